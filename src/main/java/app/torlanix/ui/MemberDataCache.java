/*
 * Holds one e-coupon member data object in memory; the static instance is shared.
 */
package app.torlanix.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberData;

final class MemberDataCache {
    static MemberDataCache instance;
    ECouponMemberData memberData;

    ECouponMemberData getMemberData() {
        return memberData;
    }
}
