package app.torlanix.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

/** Shop data held for the whole app. */
public final class ShopStore {
    public ShopHomeTemplate shopHomeTemplate;
}
