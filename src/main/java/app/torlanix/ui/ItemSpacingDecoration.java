/*
 * Adds a bottom gap of 1dp, rounded to whole pixels once at construction, under every RecyclerView
 * item.
 */
package app.torlanix.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Needs MainApplication.onCreate to have set its static instance first.
     */
    private int spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, MainApplication.getAppResources().getDisplayMetrics()));

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.spacingPx;
    }
}
