package app.torlanix.ui;

/** The cart list's menu presenter: the host applies it when it prepares its menu. */
final class CartMenuPresenter extends MenuPresenterContract {

    CartMenuPresenter() {
        super(null);
    }
}
