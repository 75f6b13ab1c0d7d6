package app.torlanix.ui;

import android.util.Log;

import rx.Subscriber;

/** A subscriber that needs only onNext; errors are logged. */
public abstract class BaseSubscriber extends Subscriber<Object> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.w("BaseSubscriber", throwable);
    }
}
