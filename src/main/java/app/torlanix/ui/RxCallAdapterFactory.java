package app.torlanix.ui;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** Service calls as RxJava Observables. */
public final class RxCallAdapterFactory {

    public static CallAdapter.Factory create() {
        return RxJavaCallAdapterFactory.create();
    }
}
