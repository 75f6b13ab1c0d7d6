package com.torlanix.data.model.apirequest;

/** The request to set a cart line's quantity. */
public class ShoppingCartUpdateQtyValue {
    public Integer SalePageId;
    public int ShopId;
    public Integer SaleProductSKUId;
    public Integer SalePageGroupSeq;
    public int Qty;
}
