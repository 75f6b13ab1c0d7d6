package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/** The shop's delivery types for the member's cart. */
public class ShopShipping {
    public String ReturnCode;
    public List<DeliveryTypeList> DeliveryTypes;
}
