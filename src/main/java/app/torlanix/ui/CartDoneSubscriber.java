/*
 * Rx subscriber that calls the cart action listener, if set, for every emitted item and ignores
 * the item itself.
 */
package app.torlanix.ui;

final class CartDoneSubscriber extends BaseSubscriber {

    private CartUpdatePresenter presenter;

    private CartManager.CartActionListener callback;

    CartDoneSubscriber(CartUpdatePresenter presenter, CartManager.CartActionListener listener) {
        this.presenter = presenter;
        this.callback = listener;
    }

    @Override
    public final void onNext(Object object) {
        if (callback != null) callback.onAction();
    }
}
