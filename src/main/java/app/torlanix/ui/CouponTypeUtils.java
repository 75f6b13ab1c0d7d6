package app.torlanix.ui;

/** The kinds of e-coupons. */
final class CouponTypeUtils {

    /** A coupon taken with the plain take button. */
    boolean isNormalCouponType(String typeDef) {
        return "Normal".equals(typeDef);
    }
}
