/*
 * Holder for one delivery-method row. bind fills the name (bold when selected), a description from
 * DeliveryDescriptionFormatter and a fee label chosen by the fee type. It also sets the radio
 * button and attaches a click handler that passes the item to the adapter's listener.
 */
package app.torlanix.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;

public final class ShippingTypeViewHolder extends BaseShippingViewHolder {
    private DeliveryDescriptionFormatter formatter;
    private final TextView descriptionText;
    private final TextView feeText;
    private final RadioButton radioButton;
    private final TextView nameText;
    ShippingTypeAdapter.OnItemSelectedListener listener;
    private boolean isCompact;

    public ShippingTypeViewHolder(View view, boolean isCompact, ShippingTypeAdapter.OnItemSelectedListener listener) {
        super(view);
        this.isCompact = false;
        // The earlier false assignment is overwritten at once, so the value passed in decides the
        // description format.
        this.isCompact = isCompact;
        // 80 dp in pixels. At density 2.0 this gives 160. The cast drops any fraction, so 80 × 1.5
        // gives exactly 120.
        int height = (int) (this.itemView.getContext().getResources().getDisplayMetrics().density * 80.0F);
        this.itemView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        );
        this.itemView.setBackgroundResource(R.drawable.shoppingcart_delivery_list_background);
        this.formatter = new DeliveryDescriptionFormatter();
        this.listener = listener;
        radioButton = (RadioButton) itemView.findViewById(R.id.delivery_list_selection_radio);
        nameText = (TextView) itemView.findViewById(R.id.delivery_list_fee_text);
        descriptionText = (TextView) itemView.findViewById(R.id.delivert_list_description_text);
        feeText = (TextView) itemView.findViewById(R.id.delivert_list_fee_type_text);
    }

    @Override
    public final void bind(DeliveryTypeItem itemWrapper) {
        // Selection state drives the background drawable through itemView's selected flag, as well
        // as the bold name and the checked radio button below.
        itemView.setSelected(itemWrapper.deliveryType.getIsSelected());

        DeliveryTypeList deliveryType = itemWrapper.deliveryType;

        if (itemWrapper.deliveryType.getIsSelected()) {
            PlainText plainName = new PlainText(deliveryType.getTypeName());
            BoldText boldName = new BoldText(plainName);

            this.nameText.setText(boldName.build());
        } else {
            this.nameText.setText(deliveryType.getTypeName());
        }

        // The formatter's flag is the inverse of isCompact: compact rows pass false, all others
        // pass true.
        if (isCompact) {
            this.descriptionText.setText(formatter.format(deliveryType, false));
        } else {
            this.descriptionText.setText(formatter.format(deliveryType, true));
        }

        String fee;
        // Fixed shows the fee amount and Free shows the fixed free-shipping label. OverPrice shows
        // that label once the free threshold is reached, and the fee otherwise. Any other fee type
        // shows an empty string.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            MainApplication.getInstance();
            fee = String.format("$%,.0f", deliveryType.getFee());
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            MainApplication.getInstance();
            fee = "免運";
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (deliveryType.getIsReachFreeFee()) {
                MainApplication.getInstance();
                fee = "免運";
            } else {
                MainApplication.getInstance();
                fee = String.format("$%,.0f", deliveryType.getFee());
            }
        } else {
            fee = "";
        }

        this.feeText.setText(fee);
        if (itemWrapper.deliveryType.getIsSelected()) {
            this.radioButton.setChecked(true);
            this.feeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            this.radioButton.setChecked(false);
            this.feeText.setTypeface(Typeface.DEFAULT);
        }

        // A new handler is attached on each bind, so a recycled row reports the item it shows now.
        itemView.setOnClickListener(new ShippingTypeClickListener(this, itemWrapper));
    }
}
