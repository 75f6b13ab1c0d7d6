package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

public final class UserSession {
    private static final UserSession instance = new UserSession();
    public AuthHandler authHandler;
    public LoginReturnCode.LoginData loginInfo;

    public static UserSession getInstance() {
        return instance;
    }

    /** A successful login: its data, and the member's card id and full name kept with the stored login. */
    public static void logIn(LoginReturnCode.LoginData data) {
        instance.loginInfo = data;
        new LoginPreferences(MainApplication.getInstance()).prefs.edit().putInt("com.login.member.cardid", data.MemberCardId)
                .putString("com.login.member.fullname", data.FullName).commit();
    }
}
