package app.torlanix.ui;

/** The login screen. */
public class LoginActivity extends BasePresenter {
}
