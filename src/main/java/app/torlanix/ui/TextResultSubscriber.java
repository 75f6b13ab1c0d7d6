/*
 * Rx subscriber that casts each item to String and passes it to the text listener, if one was
 * given.
 */
package app.torlanix.ui;

final class TextResultSubscriber extends BaseSubscriber {

    private CartUpdatePresenter presenter;

    private TextListener listener;

    TextResultSubscriber(CartUpdatePresenter presenter, TextListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void onNext(Object object) {
        String result = (String) object;
        if (listener != null) listener.onText(result);
    }
}
