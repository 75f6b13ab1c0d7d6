package app.torlanix.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds a WebView's touches to its owner's gesture detector (which opens the content on a
 * confirmed tap) and leaves them to the WebView as well.
 */
final class WebViewTouchListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;

    WebViewTouchListener(ShopIntroductionFragment fragment) {
        gestureDetector = fragment.gestureDetector;
    }

    WebViewTouchListener(WebContentHolder holder) {
        this.gestureDetector = holder.gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
