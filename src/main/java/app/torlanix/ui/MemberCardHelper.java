package app.torlanix.ui;

/** The member card of the logged-in member; -1 when there is none. */
public final class MemberCardHelper {

    public int getMemberCardId() {
        return new LoginPreferences(MainApplication.getInstance()).prefs.getInt("com.login.member.cardid", -1);
    }
}
