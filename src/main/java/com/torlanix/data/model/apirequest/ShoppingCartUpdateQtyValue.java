/*
 * Quantity update request fields; the boxed ids may be null, while ShopId and Qty may not.
 */
package com.torlanix.data.model.apirequest;

public class ShoppingCartUpdateQtyValue {
    public Integer SalePageId;
    public int ShopId;
    public Integer SaleProductSKUId;
    public Integer SalePageGroupSeq;
    public int Qty;
}
