package app.torlanix.ui;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Supplies Retrofit with the RxJava call adapter, so service methods can return Observables.
 */
public final class RxCallAdapterFactory {

    public static CallAdapter.Factory create() {
        return RxJavaCallAdapterFactory.create();
    }
}
