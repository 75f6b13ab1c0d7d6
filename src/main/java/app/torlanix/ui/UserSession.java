package app.torlanix.ui;

import com.torlanix.data.model.login.LoginReturnCode;

public final class UserSession {
    private static final UserSession instance = new UserSession();
    public AuthHandler authHandler;
    public LoginReturnCode.LoginData loginInfo;

    public static UserSession getInstance() {
        return instance;
    }
}
