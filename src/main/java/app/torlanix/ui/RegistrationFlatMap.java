/*
 * Step in the registration chain: it takes the trace-list string from the previous step, marks it
 * on the helper, and returns the request that merges it.
 */
package app.torlanix.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class RegistrationFlatMap implements Func1<Object, Observable<?>> {
    private final RegistrationHelper helper;

    RegistrationFlatMap(RegistrationHelper helper) {
        this.helper = helper;
    }

    @Override
    public Observable<?> call(Object traceList) {
        // The flag is set before the merge request is returned, so the helper records that a trace
        // list arrived even if the merge later fails.
        helper.isTraceListAvailable = true;
        // The incoming value must be a String, or the cast throws.
        return TorlaNixApiClient.mergeTraceList((String) traceList);
    }
}
