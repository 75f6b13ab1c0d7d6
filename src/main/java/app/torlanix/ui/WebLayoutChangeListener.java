/*
 * Asks the holder's RecyclerView to lay out again whenever the observed view's height changes.
 */
package app.torlanix.ui;

import android.view.View;

final class WebLayoutChangeListener implements View.OnLayoutChangeListener {
    private WebContentHolder holder;

    WebLayoutChangeListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only height counts. For example, 0..800 becoming 0..1200 triggers a layout, while a
        // change in width alone does not, and a holder without a RecyclerView is skipped.
        if (bottom - top != oldBottom - oldTop && holder.recyclerView != null) {
            holder.recyclerView.requestLayout();
        }
    }
}
