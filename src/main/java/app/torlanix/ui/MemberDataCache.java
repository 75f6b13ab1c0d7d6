package app.torlanix.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberData;

/** The member data last loaded for the e-coupon rules. */
final class MemberDataCache {
    static MemberDataCache instance;
    ECouponMemberData memberData;

    ECouponMemberData getMemberData() {
        return memberData;
    }
}
