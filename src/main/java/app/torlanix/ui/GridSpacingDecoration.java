/*
 * Adds gaps around grid items: outer columns get edgeSpacing on their outside, inner sides get
 * half of itemSpacing, and every item gets verticalSpacing below it and nothing above.
 */
package app.torlanix.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    int edgeSpacing;
    int itemSpacing;
    int verticalSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        boolean first = params.getSpanIndex() == 0;
        boolean last = params.getSpanIndex() + params.getSpanSize() == spans;
        // For example, with 3 spans, edge 16 and item 8, the columns get 16/4, 4/4 and 4/16 left
        // and right, while an item spanning all 3 gets 16/16.
        outRect.set(first ? edgeSpacing : itemSpacing / 2, 0, last ? edgeSpacing : itemSpacing / 2, verticalSpacing);
    }
}
