/*
 * Keeps a target view and a measured height; subclasses react in onHeightMeasured.
 */
package app.torlanix.ui;

import android.view.View;

abstract class ViewHeightHost {
    View targetView;
    int measuredHeight;

    ViewHeightHost(View targetView) {
        this.targetView = targetView;
    }

    abstract void onHeightMeasured();
}
