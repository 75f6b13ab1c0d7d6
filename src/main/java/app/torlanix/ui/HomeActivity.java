package app.torlanix.ui;

/** The home screen. */
public class HomeActivity extends BasePresenter {
}
