/*
 * Reads the stored member card id; -1 means none is stored.
 */
package app.torlanix.ui;

public final class MemberCardHelper {

    public int getMemberCardId() {
        return new LoginPreferences(MainApplication.getInstance()).prefs.getInt("com.login.member.cardid", -1);
    }
}
