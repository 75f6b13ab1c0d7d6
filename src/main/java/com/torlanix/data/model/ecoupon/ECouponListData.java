/*
 * Shop e-coupon list answer: each ShopECoupon entry holds its own list of ECouponDetail.
 */
package com.torlanix.data.model.ecoupon;

import java.util.List;

public class ECouponListData {
    public List<ShopECoupon> ShopECouponList;

    public static class ShopECoupon {
        public List<ECouponDetail> ECouponList;
    }
}
