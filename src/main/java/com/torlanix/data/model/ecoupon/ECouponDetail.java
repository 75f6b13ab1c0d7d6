package com.torlanix.data.model.ecoupon;

/** One e-coupon; CouponTotalCount: how many are left to take. */
public class ECouponDetail {
    public int Id;
    public String Title;
    public String TypeDef;
    public DateTime EndDateTime;
    public int CouponTotalCount;

    public static class DateTime {
        public long TimeLong;

        public long getTimeLong() {
            return TimeLong;
        }
    }
}
