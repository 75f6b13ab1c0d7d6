/*
 * Long-click listener for LocationWizardFragment. It clears the current selection and then shows
 * the fragment's context menu.
 */
package app.torlanix.ui;

import android.view.View;

final class ViewLongClickHandler implements View.OnLongClickListener {
    private LocationWizardFragment fragment;

    ViewLongClickHandler(LocationWizardFragment locationWizardFragment) {
        this.fragment = locationWizardFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.clearSelection();
        this.fragment.showContextMenu();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
