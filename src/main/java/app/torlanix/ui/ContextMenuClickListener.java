/*
 * Click listener that makes a plain click open the clicked view's own context menu, so the menu
 * appears without needing a long press.
 */
package app.torlanix.ui;

import android.view.View;

final class ContextMenuClickListener implements View.OnClickListener {
    private ProductListFragment fragment;

    ContextMenuClickListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void onClick(View view) {
        view.showContextMenu();
    }
}
