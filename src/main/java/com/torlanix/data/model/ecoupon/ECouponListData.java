package com.torlanix.data.model.ecoupon;

import java.util.List;

/** The e-coupons of each shop. */
public class ECouponListData {
    public List<ShopECoupon> ShopECouponList;

    public static class ShopECoupon {
        public int ShopId;
        public List<ECouponDetail> ECouponList;
    }
}
