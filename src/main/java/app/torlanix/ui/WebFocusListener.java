package app.torlanix.ui;

import android.view.View;

/** A content row's WebView that loses focus shows its content from the top again. */
final class WebFocusListener implements View.OnFocusChangeListener {
    private WebContentHolder holder;

    WebFocusListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            view.scrollTo(0, 0);
        }
    }
}
