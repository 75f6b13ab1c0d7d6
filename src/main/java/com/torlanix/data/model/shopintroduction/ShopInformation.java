/*
 * Answer of the shop information call: a return code and the shop information data.
 */
package com.torlanix.data.model.shopintroduction;

public final class ShopInformation {
    public String ReturnCode;
    public ShopInformationData Data;
}
