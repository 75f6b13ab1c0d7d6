package app.torlanix.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The base of the app's fragments: the host activity, the toolbar's menu items, and the
 * subscriptions that end with the fragment.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected MenuPresenterContract menuHelper;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        menuHelper = new MenuPresenterContract(activity);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /** How the host changes for this screen; nothing changes unless the screen says so. */
    protected ChangeMode getChangeType() {
        return ChangeMode.DontChange;
    }
}
