package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;

/** The ad tracking record: how the app was opened (ad type), the ad track id and its expiry. */
public final class AdTrackingPrefs {
    static final long TRACK_ID_LIFETIME = 30L * 24 * 60 * 60 * 1000;
    public final SharedPreferences prefs;

    public AdTrackingPrefs(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.adtracking", Context.MODE_PRIVATE);
    }

    public void saveAdType(String adType) {
        prefs.edit().putString("AdTrackingHelper.adtype", adType).apply();
    }

    public void setAdTrackId(String trackId) {
        prefs.edit().putString("AdTrackingHelper.adtrackid", trackId)
                .putLong("AdTrackingHelper.timekey", System.currentTimeMillis() + TRACK_ID_LIFETIME).apply();
    }

    /** A price as the shop shows it, "$1,235". */
    public static String formatPrice(double price) {
        return "$" + new DecimalFormat("#,##0.##").format(price);
    }
}
