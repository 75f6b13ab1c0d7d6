/*
 * Feeds every touch on a view to a gesture detector without consuming it.
 */
package app.torlanix.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;

    WebViewTouchListener(ShopIntroductionFragment fragment) {
        // The detector is taken once here, so later changes to the source's field are not seen.
        gestureDetector = fragment.gestureDetector;
    }

    WebViewTouchListener(WebContentHolder holder) {
        this.gestureDetector = holder.gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the view still handle the touch itself, for scrolling and clicks.
        return false;
    }
}
