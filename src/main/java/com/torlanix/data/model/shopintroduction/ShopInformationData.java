package com.torlanix.data.model.shopintroduction;

/** The shop's information, in the sections that the screen's pages show. */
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
