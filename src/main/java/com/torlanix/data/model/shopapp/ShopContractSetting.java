/*
 * Answer of the shop contract setting call, wrapping the data that holds the CRM switch.
 */
package com.torlanix.data.model.shopapp;

public class ShopContractSetting {
    public ShopContractSettingData Data;
}
