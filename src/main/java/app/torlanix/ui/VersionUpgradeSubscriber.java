/*
 * Records the installed app's versionCode under lastUpgradedAppVersion in the HomeActivity's
 * preferences whenever a value is emitted; the value itself is ignored.
 */
package app.torlanix.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

final class VersionUpgradeSubscriber extends DefaultSubscriber {
    private HomeActivity activity;

    VersionUpgradeSubscriber(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        try {
            int versionCode = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode;
            SharedPreferences.Editor editor = this.activity.preferences.edit();
            editor.putInt("lastUpgradedAppVersion", versionCode);
            // commit writes synchronously on the calling thread before onNext returns.
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, nothing is written.
            e.printStackTrace();
        }
    }
}
