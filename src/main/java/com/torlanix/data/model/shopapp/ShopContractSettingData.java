/*
 * Contract setting of the shop; IsCRMEnabled tells whether CRM is switched on.
 */
package com.torlanix.data.model.shopapp;

public class ShopContractSettingData {
    public boolean IsCRMEnabled;
}
