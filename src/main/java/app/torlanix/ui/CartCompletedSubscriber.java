/*
 * Rx subscriber that does nothing for each item and notifies the cart action listener once the
 * stream completes.
 */
package app.torlanix.ui;

final class CartCompletedSubscriber extends BaseSubscriber {

    private CartUpdatePresenter presenter;

    private CartManager.CartActionListener callback;

    CartCompletedSubscriber(CartUpdatePresenter presenter, CartManager.CartActionListener listener) {
        this.presenter = presenter;
        this.callback = listener;
    }

    @Override
    public final void onNext(Object object) {

    }

    @Override
    public final void onCompleted() {
        // The base class finishes its completion handling before the listener is called.
        super.onCompleted();
        if (callback != null) callback.onAction();
    }
}
