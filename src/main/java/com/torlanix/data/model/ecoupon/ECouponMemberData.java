/*
 * Answer of the e-coupon member data call: the HasTakenFirstDownloadCoupon flag.
 */
package com.torlanix.data.model.ecoupon;

public class ECouponMemberData {
    public boolean HasTakenFirstDownloadCoupon;
}
