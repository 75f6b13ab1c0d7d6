/*
 * Rx subscriber that casts each item to String and then calls the action listener, if one was
 * given, without passing the value on.
 */
package app.torlanix.ui;

final class CartActionSubscriber extends BaseSubscriber {

    private CartUpdatePresenter presenter;

    private ActionListener callback;

    CartActionSubscriber(CartUpdatePresenter presenter, ActionListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        String result = (String) object;
        if (callback != null) callback.onAction();
    }
}
