/*
 * Per-coupon member status: the e-coupon id and its HasNormalCoupon flag.
 */
package com.torlanix.data.model.ecoupon;

public class ECouponMemberECouponStatusList {
    public int ECouponId;
    public boolean HasNormalCoupon;
}
