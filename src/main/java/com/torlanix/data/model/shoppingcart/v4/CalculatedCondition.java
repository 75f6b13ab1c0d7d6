package com.torlanix.data.model.shoppingcart.v4;

/** A promotion condition as applied to the cart; id 0 holds the items that reach none. */
public class CalculatedCondition {
    public long Id;
    public boolean IsMatched;
    public double TotalPayment;
    public int SalePageTotalQty;

    public long getId() {
        return Id;
    }

    public boolean getIsMatched() {
        return IsMatched;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }

    public int getSalePageTotalQty() {
        return SalePageTotalQty;
    }
}
