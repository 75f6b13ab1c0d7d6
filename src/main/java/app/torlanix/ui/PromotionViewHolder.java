/*
 * Recycled cell for one sale page in the promotion list. bind writes the title and the formatted
 * price and keeps the sale page, and a tap on the cell reports that sale page to the listener.
 */
package app.torlanix.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

final class PromotionViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final Listener listener;
    private final TextView titleText;
    private final TextView priceText;
    /**
     * Replaced on every bind, so a tap on a recycled cell reports the page bound most recently.
     */
    private SalePageShort salePage;

    PromotionViewHolder(Context context, View view, Listener listener) {
        super(context, view);
        this.listener = listener;
        titleText = (TextView) view.findViewById(R.id.promotion_salepage_title);
        priceText = (TextView) view.findViewById(R.id.promotion_salepage_price);
        // The whole row is the tap target.
        view.setOnClickListener(this);
    }

    @Override
    public void bind(Object item, int position) {
        salePage = ((SalePageItem) item).salePage;
        titleText.setText(salePage.Title);
        priceText.setText(AdTrackingPrefs.formatPrice(salePage.Price));
    }

    @Override
    public void onClick(View view) {
        // The listener is fixed when the holder is created.
        listener.onSalePageClick(salePage);
    }

    /**
     * onRetry is part of the contract but is not called from this holder.
     */
    interface Listener {
        void onSalePageClick(SalePageShort salePage);

        void onRetry();
    }
}
