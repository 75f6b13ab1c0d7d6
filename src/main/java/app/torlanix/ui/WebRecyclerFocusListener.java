/*
 * Stops the holder's list from scrolling when the view gains focus, and scrolls the view back to
 * 0,0 when it loses focus.
 */
package app.torlanix.ui;

import android.view.View;

final class WebRecyclerFocusListener implements View.OnFocusChangeListener {
    private WebContentHolder holder;

    WebRecyclerFocusListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Needs holder.recyclerView to be set by the time the view gains focus.
            holder.recyclerView.stopScroll();
        } else {
            view.scrollTo(0, 0);
        }
    }
}
