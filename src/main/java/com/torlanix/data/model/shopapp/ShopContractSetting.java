package com.torlanix.data.model.shopapp;

/** The shop contract's settings as the API answers them. */
public class ShopContractSetting {
    public String ReturnCode;
    public ShopContractSettingData Data;
}
