/*
 * On attach it keeps the host activity and a fresh menu presenter. Subscriptions added during the
 * fragment's life are cleared in onDestroy.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** The base of the app's fragments: host activity, menu items, subscriptions ended with the fragment. */
public class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected MenuPresenterContract menuHelper;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Made anew on each attach, so a reattached fragment gets a presenter for its current
        // host.
        menuHelper = new MenuPresenterContract(activity);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes every added subscription and leaves the container usable, unlike
        // unsubscribe().
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * The default is DontChange; subclasses override this to pick another mode.
     */
    protected ChangeMode getChangeType() {
        return ChangeMode.DontChange;
    }
}
