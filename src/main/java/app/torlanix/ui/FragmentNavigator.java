/*
 * Replaces whatever is in containerId with the given fragment, and when addToBackStack is set
 * records the transaction so back returns to the previous fragment.
 */
package app.torlanix.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public final class FragmentNavigator {
    public Fragment fragment;
    public int containerId;
    public boolean addToBackStack;

    public static FragmentNavigator create() {
        return new FragmentNavigator();
    }

    public void commit(Context context) {
        // The context must be a FragmentActivity, or this cast throws.
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
