/*
 * Picks up the host's support action bar on attach and turns on the options menu. Each time the
 * menu is created, it replaces the base menu helper with whatever createMenuPresenter returns.
 */
package app.torlanix.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;

/** The base of the cart screens: the host's action bar, and a menu presenter made for the menu. */
public class ActionBarFragment extends BaseFragment {
    protected ActionBar actionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that are not AppCompatActivity leave actionBar null, so users must check for null,
        // as ActionBarHelper.setTitle does.
        if (activity instanceof AppCompatActivity) {
            actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper = createMenuPresenter(menu);
    }

    /**
     * Subclasses override this to supply their own presenter; the default keeps the one
     * BaseFragment made in onAttach.
     */
    public MenuPresenterContract createMenuPresenter(Menu menu) {
        return menuHelper;
    }
}
