package app.torlanix.ui;

final class CouponTypeUtils {

    /** A coupon taken with the plain take button. */
    boolean isNormalCouponType(String typeDef) {
        return "Normal".equals(typeDef);
    }
}
