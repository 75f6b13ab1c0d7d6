/*
 * One cart line: its sale page, SKU and group sequence ids, title, quantity and price. The ids are
 * boxed Integers, so they may be null, and unboxing a null throws NullPointerException.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class SalePageList {
    public Integer SalePageId;
    public Integer SaleProductSKUId;
    public Integer SalePageGroupSeq;
    public String Title;
    public int Qty;
    public double Price;

    public Integer getSalePageId() {
        return SalePageId;
    }

    public Integer getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public Integer getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }
}
