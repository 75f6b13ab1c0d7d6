package app.torlanix.ui;

import android.view.ViewTreeObserver;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that will measure and remember
 * the height of the host's view before it is drawn.
 */
final class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ViewHeightHost host;

    HeightPreDrawListener(ViewHeightHost host) {
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first makes the measurement one-shot, and returning true lets this frame
        // draw.
        host.targetView.getViewTreeObserver().removeOnPreDrawListener(this);

        host.measuredHeight = host.targetView.getMeasuredHeight();
        host.onHeightMeasured();
        return true;
    }
}
