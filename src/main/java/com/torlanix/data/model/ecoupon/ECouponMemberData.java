package com.torlanix.data.model.ecoupon;

/** What the e-coupon rules know of the member. */
public class ECouponMemberData {
    public boolean HasTakenFirstDownloadCoupon;
}
