package com.torlanix.data.model.salepage;

/** A sale page's prices: the suggested (list) price and the selling price. */
public class SalePagePrice {
    public double SuggestPrice;
    public double Price;
}
