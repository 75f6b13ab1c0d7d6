/*
 * Groups the shop's information: the introduction, plus customer service and shopping notice as
 * sections. The fields are package-private, so code outside the package reads them through the
 * getters.
 */
package com.torlanix.data.model.shopintroduction;

public final class ShopInformationData {
    ShopIntroduceData ShopIntroduce;
    ShopSectionData CustomerService;
    ShopSectionData ShoppingNotice;

    public ShopIntroduceData getShopIntroduceData() {
        return ShopIntroduce;
    }

    public ShopSectionData getShopCustomerServiceData() {
        return CustomerService;
    }

    public ShopSectionData getShopShoppingNoticeData() {
        return ShoppingNotice;
    }
}
