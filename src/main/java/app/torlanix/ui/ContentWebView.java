package app.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** The WebView of a content row: the list it sits in keeps scrolling under a finger on it. */
public class ContentWebView extends WebView {
    private ContentRecyclerView recyclerView;

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(ContentRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (recyclerView != null) {
            recyclerView.requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
