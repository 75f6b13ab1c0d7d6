/*
 * Builds referral URLs for a package name on a configured custom host or the default host, and
 * checks whether a package is installed. Every URL method picks the host the same way: the custom
 * host only when one is flagged and its value is non-empty.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUrlUtils {

    Activity activity;

    public AppUrlUtils(BasePresenter presenter) {
        this.activity = presenter;
    }

    /**
     * Walks every installed package, fetched with no extra flags, and returns true at the first
     * exact, case-sensitive name match, or false when none match.
     */
    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = MainApplication.getInstance().getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        boolean result = false;
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals(packagename)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public AppUrlUtils() {}

    public static String getRefUrlWithId(String packageName, int shopCategoryId) {
        if (ConfigValues.hasCustomHost() && !ConfigValues.getCustomHost().isEmpty()) {
            return String.format("http://"+ConfigValues.getCustomHost()+"/ref/1457/%s/%d",packageName ,shopCategoryId);
        } else {
            return String.format("http://"+KeyStrings.getDefaultHost()+"/ref/1457/%s/%d",packageName ,shopCategoryId);
        }
    }

    public static String getRefUrl(String packageName) {
        if (ConfigValues.hasCustomHost() && !ConfigValues.getCustomHost().isEmpty()) {
            return String.format("http://"+ConfigValues.getCustomHost()+"/ref/1457/%s/",packageName);
        } else {
            return String.format("http://"+KeyStrings.getDefaultHost()+"/ref/1457/%s/",packageName);
        }
    }

    /**
     * Produces exactly the same URL as getRefUrlWithId for the same arguments.
     */
    public static String getRefUrlWithIdSecondary(String packageName, int shopCategoryId) {
        if (ConfigValues.hasCustomHost() && !ConfigValues.getCustomHost().isEmpty()) {
            return String.format("http://"+ConfigValues.getCustomHost()+"/ref/1457/%s/%d",packageName ,shopCategoryId);
        } else {
            return String.format("http://"+KeyStrings.getDefaultHost()+"/ref/1457/%s/%d",packageName ,shopCategoryId);
        }
    }
}
