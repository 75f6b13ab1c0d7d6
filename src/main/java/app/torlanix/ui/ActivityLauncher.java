package app.torlanix.ui;

/** A content redirect to one fragment class, without animations. */
public class ActivityLauncher extends ContentRedirect {

    public static ActivityLauncher of(Class fragmentClass) {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.fragmentClass = fragmentClass;
        return launcher;
    }
}
