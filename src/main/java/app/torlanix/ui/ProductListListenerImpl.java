package app.torlanix.ui;

import java.util.ArrayList;

/**
 * Forwards list and message callbacks to the owning fragment with the arguments unchanged.
 */
final class ProductListListenerImpl implements FanPageListener {
    private ProductListFragment fragment;

    ProductListListenerImpl(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void onListsChanged(ArrayList<ListItem> arrayList, ArrayList<ListItem> arrayList2, boolean z) {
        this.fragment.onListsChanged(arrayList, arrayList2, z);
    }

    @Override
    public final void onMessage(String str) {
        this.fragment.onMessage(str);
    }
}
