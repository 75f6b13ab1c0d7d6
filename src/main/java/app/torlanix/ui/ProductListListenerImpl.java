/*
 * Adapter that passes each FanPageListener callback straight on to ProductListFragment, unchanged,
 * so the fragment receives list updates and messages without implementing the interface itself.
 */
package app.torlanix.ui;

import java.util.ArrayList;

final class ProductListListenerImpl implements FanPageListener {
    private ProductListFragment fragment;

    ProductListListenerImpl(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void onListsChanged(ArrayList<ListItem> items, ArrayList<ListItem> added, boolean hasMore) {
        this.fragment.onListsChanged(items, added, hasMore);
    }

    @Override
    public final void onMessage(String message) {
        this.fragment.onMessage(message);
    }
}
