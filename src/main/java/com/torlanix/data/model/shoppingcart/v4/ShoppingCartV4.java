/*
 * Shopping cart answer: Data holds the line groups, the sold-out lines, the reach-quantity
 * promotions and the cart's total quantity and payment, with a getter only for the groups.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class ShoppingCartV4 {
    public ShoppingCartData Data;

    public ShoppingCartData getShoppingCartData() {
        return Data;
    }

    public static class ShoppingCartData {
        public List<SalePageGroupList> SalePageGroupList;
        public List<SalePageList> SoldoutSalePageList;
        public List<ReachQtyPromotionList> ReachQtyPromotionList;
        public int TotalQty;
        public double TotalPayment;

        public List<SalePageGroupList> getSalePageGroupList() {
            return SalePageGroupList;
        }
    }
}
