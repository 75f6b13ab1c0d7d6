/*
 * When the view loses focus, it scrolls back to its top left corner.
 */
package app.torlanix.ui;

import android.view.View;

final class WebFocusListener implements View.OnFocusChangeListener {

    WebFocusListener(WebContentHolder holder) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            view.scrollTo(0, 0);
        }
    }
}
