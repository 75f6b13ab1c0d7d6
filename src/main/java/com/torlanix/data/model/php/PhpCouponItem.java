package com.torlanix.data.model.php;

/** A coupon of the shop's web site, with its validity dates ("yyyy-MM-dd HH:mm:ss"). */
public class PhpCouponItem {
    public String start_date;
    public String end_date;
    public Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public static class Coupon {
        public String kind;
    }
}
