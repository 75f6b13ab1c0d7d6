/*
 * Wraps the default SharedPreferences for notification switches and the e-mail notification
 * settings. Switch values default to true when unset. The three e-mail switches are also mirrored
 * in a JSON copy of EmailNotificationData stored under one key.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.notify.EmailNotificationData;

public final class PrefsHelper {

    public static PrefsEditor from(Context context) {
        return new PrefsEditor(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static final class PrefsEditor {
        public final SharedPreferences prefs;

        PrefsEditor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** A switch that was never set is on. */
        public static boolean getBoolean(String key, SharedPreferences prefs) {
            return prefs.getBoolean(key, true);
        }

        public void toggle(String key, SharedPreferences prefs) {
            // Toggling an unset key stores false, because the unset value reads as true.
            prefs.edit().putBoolean(key, !getBoolean(key, prefs)).commit();
        }

        /**
         * Call after a switch changes: it reads the switch's current value and copies it into the
         * matching field of the stored JSON.
         */
        public void syncEmailNotifyData(String key, SharedPreferences prefs) {
            EmailNotificationData data = JsonUtils.gson.fromJson(prefs.getString("pref_email_notify_data", ""), EmailNotificationData.class);
            // When parsing yields null, the switch value stays only under its own key.
            if (data == null) {
                return;
            }
            boolean value = getBoolean(key, prefs);
            // Keys other than the three e-mail switches leave data unchanged, but the JSON is
            // still written back.
            if ("pref_email_promotion".equals(key)) {
                data.promotion = value;
            } else if ("pref_email_price_drop".equals(key)) {
                data.priceDrop = value;
            } else if ("pref_email_trades_order".equals(key)) {
                data.tradesOrder = value;
            }
            prefs.edit().putString("pref_email_notify_data", JsonUtils.gson.toJson(data)).commit();
        }

        /**
         * Writes the JSON and all three switch keys in one commit, so both copies agree.
         */
        void storeEmailNotifyData(EmailNotificationData data) {
            prefs.edit().putString("pref_email_notify_data", JsonUtils.gson.toJson(data))
                    .putBoolean("pref_email_promotion", data.promotion)
                    .putBoolean("pref_email_price_drop", data.priceDrop)
                    .putBoolean("pref_email_trades_order", data.tradesOrder).commit();
        }
    }
}
