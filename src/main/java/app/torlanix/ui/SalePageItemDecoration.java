package app.torlanix.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds a horizontal gap after every item, the last one included.
 */
final class SalePageItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 8 dp is turned into pixels and rounded. A density of 1.5 gives 12 px and 2.0 gives 16
        // px.
        outRect.right = Math.round(8 * view.getResources().getDisplayMetrics().density);
    }
}
