/*
 * A frame layout for the offline state. It finds its inner layout once inflation ends and lets a
 * retry listener be attached to its retry button.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.R;

public class OfflineView extends FrameLayout {
    public View offlineLayout;

    public OfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so the lookup waits until here; before
        // this, offlineLayout is null.
        offlineLayout = findViewById(R.id.offline_layout);
    }

    public void setOnOfflineClickListener(OfflineClickListener listener) {
        // Looks the button up on each call, so the inflated layout must contain
        // offline_retry_button.
        findViewById(R.id.offline_retry_button).setOnClickListener(listener);
    }
}
