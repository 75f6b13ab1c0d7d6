/*
 * Promotion-list row holder that shows nothing; bind leaves the view untouched, and the stored
 * adapter is never read.
 */
package app.torlanix.ui;

import android.widget.TextView;

final class EmptyViewHolder extends BaseViewHolder {
    private PromotionAdapter adapter;

    EmptyViewHolder(PromotionAdapter adapter, TextView itemView) {
        super(itemView.getContext(), itemView);
        this.adapter = adapter;
    }

    @Override
    public final void bind(Object viewModel, int position) {
    }
}
