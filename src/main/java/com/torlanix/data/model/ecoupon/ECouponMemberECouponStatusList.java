package com.torlanix.data.model.ecoupon;

/** The member's status of one e-coupon. */
public class ECouponMemberECouponStatusList {
    public int ECouponId;
    public boolean HasNormalCoupon;
}
