package app.torlanix.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberData;

final class CouponRules {

    static final class FirstDownloadRule {
        /** A member takes one first-download coupon; without member data nothing is known against it. */
        static boolean canTake(ECouponMemberData member, ECouponDetail detail) {
            return member == null || !member.HasTakenFirstDownloadCoupon;
        }
    }
}
