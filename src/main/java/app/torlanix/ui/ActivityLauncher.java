/*
 * A ContentRedirect whose factory method sets only the fragment class to open.
 */
package app.torlanix.ui;

public class ActivityLauncher extends ContentRedirect {

    public static ActivityLauncher of(Class fragmentClass) {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.fragmentClass = fragmentClass;
        return launcher;
    }
}
