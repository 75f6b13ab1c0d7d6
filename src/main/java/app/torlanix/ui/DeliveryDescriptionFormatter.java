package app.torlanix.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;

/** A delivery type's description; the full form adds the free-shipping threshold not yet reached. */
final class DeliveryDescriptionFormatter {

    String format(DeliveryTypeList type, boolean full) {
        String text = type.Description == null ? "" : type.Description;
        if (full && FeeTypeDef.OverPrice.name().equals(type.FeeTypeDef) && !type.IsReachFreeFee) {
            text += String.format("（滿$%,.0f免運）", type.OverPrice);
        }
        return text;
    }
}
