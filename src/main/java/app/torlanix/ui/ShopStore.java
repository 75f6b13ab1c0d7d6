/*
 * Holds one mutable ShopHomeTemplate, which is null until it is assigned.
 */
package app.torlanix.ui;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

public final class ShopStore {
    public ShopHomeTemplate shopHomeTemplate;
}
