package com.torlanix.data.model.ecoupon;

import java.util.List;

/** The member's statuses of e-coupons; no statuses when no member is logged in. */
public class ECouponStatusList {
    public String ReturnCode;
    public String Message;
    public List<ECouponMemberECouponStatusList> MemberECouponStatusList;
}
