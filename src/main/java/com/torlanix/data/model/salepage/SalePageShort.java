/*
 * A sale page's id, title and price, as listed among a promotion's sale pages.
 */
package com.torlanix.data.model.salepage;

public class SalePageShort {
    public int SalePageId;
    public String Title;
    public double Price;
}
