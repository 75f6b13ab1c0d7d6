/*
 * One group of cart lines from a shopping cart answer, held as SalePageList entries.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class SalePageGroupList {
    public List<SalePageList> SalePageList;

    public List<SalePageList> getSalePageList() {
        return SalePageList;
    }
}
