package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/** One group of the cart's lines. */
public class SalePageGroupList {
    public List<SalePageList> SalePageList;

    public List<SalePageList> getSalePageList() {
        return SalePageList;
    }
}
