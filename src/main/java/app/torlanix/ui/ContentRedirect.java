package app.torlanix.ui;

import android.content.Context;
import android.os.Bundle;

public class ContentRedirect {
    public Class fragmentClass;
    /** The redirect's name; the content activity reads only the fragment and its arguments. */
    public String action;
    public int enterAnim;
    public int exitAnim;
    public Bundle args;

    public void start(Context context) {
        FragmentLauncher launcher = new FragmentLauncher();
        launcher.fragmentClass = fragmentClass;
        launcher.arguments = args;
        launcher.enterAnimation = enterAnim;
        launcher.exitAnimation = exitAnim;
        launcher.launch(context);
    }
}
