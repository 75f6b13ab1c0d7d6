/*
 * A reach-quantity promotion within the cart answer: the sale page ids it covers, its
 * CalculatedCondition entries, and the promotion's total quantity and payment.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class ReachQtyPromotionList {
    public int Id;
    public String Title;
    public List<Long> SalePageIdList;
    public List<CalculatedCondition> CalculatedConditions;
    public int TotalQty;
    public double TotalPayment;

    public List<Long> getSalePageIdList() {
        return SalePageIdList;
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return CalculatedConditions;
    }

    public int getTotalQty() {
        return TotalQty;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }
}
