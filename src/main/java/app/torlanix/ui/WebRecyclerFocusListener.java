package app.torlanix.ui;

import android.view.View;

/**
 * WebFocusListener's part once the row knows its list: also, a WebView taking focus stops the
 * list's scrolling.
 */
final class WebRecyclerFocusListener implements View.OnFocusChangeListener {
    private WebContentHolder holder;

    WebRecyclerFocusListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.recyclerView.stopScroll();
        } else {
            view.scrollTo(0, 0);
        }
    }
}
