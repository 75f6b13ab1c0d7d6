package app.torlanix.ui;

import android.view.View;

/** Owns a view whose height HeightPreDrawListener measures once, and uses that height. */
abstract class ViewHeightHost {
    View targetView;
    int measuredHeight;

    ViewHeightHost(View targetView) {
        this.targetView = targetView;
    }

    abstract void onHeightMeasured();
}
