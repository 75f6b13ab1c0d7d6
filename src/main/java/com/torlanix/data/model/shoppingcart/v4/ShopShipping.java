/*
 * Answer of the shop shipping call: the delivery options offered for the cart.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class ShopShipping {
    public List<DeliveryTypeList> DeliveryTypes;
}
