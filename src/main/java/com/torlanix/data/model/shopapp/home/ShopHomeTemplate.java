package com.torlanix.data.model.shopapp.home;

/** The shop's home template, read from raw/config. */
public class ShopHomeTemplate {
    public int ShopId;
    public String Name;
}
