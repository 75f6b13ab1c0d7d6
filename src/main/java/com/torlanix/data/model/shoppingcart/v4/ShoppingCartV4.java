package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/** The member's cart as the cart API answers it: a return code and the cart's data. */
public class ShoppingCartV4 {
    public String ReturnCode;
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
