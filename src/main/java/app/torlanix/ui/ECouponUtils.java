package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** The device's e-coupon settings, such as whether a first-download coupon was picked here. */
final class ECouponUtils {
    final SharedPreferences preferences;

    ECouponUtils(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.ecoupon", Context.MODE_PRIVATE);
    }
}
