package com.torlanix.data.model.shopintroduction;

/** The shop information answer: its return code and data. */
public final class ShopInformation {
    public String ReturnCode;
    public ShopInformationData Data;
}
