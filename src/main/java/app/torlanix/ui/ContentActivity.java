/*
 * Creates a bare frame container and places in it the fragment whose class name and argument
 * bundle arrive as intent extras.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.torlanix.R;

/** Hosts one screen fragment, named with its arguments in the intent. */
public class ContentActivity extends BasePresenter {
    public static final String EXTRA_FRAGMENT = "com.torlanix.content.fragment";
    public static final String EXTRA_ARGUMENTS = "com.torlanix.content.arguments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.content_container);
        setContentView(container);
        // On recreation the fragment manager restores the earlier fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // instantiate builds the class from its name and sets the bundle as the fragment's
            // arguments.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, fragment).commit();
        }
    }
}
