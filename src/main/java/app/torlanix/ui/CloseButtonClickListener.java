/*
 * Collapses the web content row the close button belongs to: it hides the row, zeroes its minimum
 * and layout height, then asks for a new layout.
 */
package app.torlanix.ui;

import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener {
    private WebContentHolder holder;

    CloseButtonClickListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        View row = holder.itemView;
        row.setVisibility(View.GONE);
        row.setMinimumHeight(0);
        row.getLayoutParams().height = 0;
        row.requestLayout();
    }
}
