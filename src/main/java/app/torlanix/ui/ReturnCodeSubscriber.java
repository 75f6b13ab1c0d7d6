/*
 * Rx subscriber that casts each item to ReturnCode and passes it to the listener, if one was
 * given. An item of any other type makes the cast throw.
 */
package app.torlanix.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber extends BaseSubscriber {

    private CartUpdatePresenter presenter;

    private ReturnCodeListener callback;

    ReturnCodeSubscriber(CartUpdatePresenter presenter, ReturnCodeListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object object) {
        ReturnCode code = (ReturnCode) object;
        if (callback != null) callback.onResult(code);
    }
}
