package com.torlanix.data.model.promotion;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

/** A promotion's sale pages (the first page of them, or the page asked for). */
public class PromotionDetail {
    public List<SalePageShort> TargetSalePageList;
}
