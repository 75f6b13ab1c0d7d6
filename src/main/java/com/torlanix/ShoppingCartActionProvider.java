/*
 * Supplies a toolbar action view made of a cart icon and a count badge. onCreateActionView
 * inflates the layout, tints the icon, gives the badge a two-layer circular background, and reads
 * the stored cart count to decide whether the badge shows. Taps on the whole bar, the icon or the
 * badge all go to onClick, which opens the cart through CartLauncher. The count is read only when
 * the view is created, so the badge shows the value stored at that moment.
 */
package com.torlanix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import app.AppResources;
import app.ButtonTintHelper;
import app.CartBadgeView;
import app.CartLauncher;
import app.torlanix.ui.CartManager;

public class ShoppingCartActionProvider extends ActionProvider implements View.OnClickListener {

    private final Context context;
    public CartBadgeView badgeView;
    /**
     * Created in the constructor so onCreateActionView can read the saved cart count from its
     * preferences.
     */
    public CartManager.Store cartStore;

    public ShoppingCartActionProvider(Context context) {
        super(context);

        this.context = context;
        this.cartStore = new CartManager.Store(context);
    }

    @Override
    public View onCreateActionView() {

        View cartBarView = LayoutInflater.from(this.context).inflate(R.layout.toolbaricon_shoppingcart, null);
        ImageButton cartIconImageButton = (ImageButton)cartBarView.findViewById(R.id.button);

        AppResources.getInstance();
        AppResources.getInstance();
        ButtonTintHelper.tint(cartIconImageButton, 0xFF666666, 0xFF666666);

        // Cart Badge
        badgeView = (CartBadgeView) cartBarView.findViewById(R.id.activity_product_info_gouwuche_badge);
        AppResources.getInstance();
        badgeView.setTextColor(Color.WHITE);

        // The same listener goes on all three views because the ImageButton, and possibly the
        // badge, would otherwise take the tap for themselves and the bar's listener would not
        // fire.
        cartBarView.setOnClickListener(this);
        cartIconImageButton.setOnClickListener(this);
        this.badgeView.setOnClickListener(this);

        // Loads the layered badge background, then recolours its two GradientDrawable layers
        // before the badge uses it: the circle layer is filled white and the stroke layer red.
        LayerDrawable bgDrawable = (LayerDrawable)this.getContext().getResources().getDrawable(R.drawable.dram_shopcart_cord);

        GradientDrawable circle = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.dram_shopcart_cord_circle);
        circle.setColor(Color.WHITE);

        GradientDrawable circleStroke = (GradientDrawable) bgDrawable.findDrawableByLayerId(R.id.dram_shopcart_cord_circle_stroke);
        AppResources.getInstance();
        circleStroke.setColor(0xFFFF2750);

        this.badgeView.setBackgroundDrawable(bgDrawable);

        CartManager.Store store = this.cartStore;
        int cartCount;
        // A missing key and a stored 0 lead to the same result, a count of 0, which hides the
        // badge below.
        if (store.preferences.contains(CartManager.Store.KEY_CART_COUNT)) {
            cartCount = store.preferences.getInt(CartManager.Store.KEY_CART_COUNT, 0);
        } else {
            cartCount = 0;
        }

        if (this.badgeView != null) {
            // A count of 3 shows the text "3". Zero or a negative count uses GONE rather than
            // INVISIBLE, so the badge gives up its space in the layout.
            if (cartCount > 0) {
                this.badgeView.setVisibility(View.VISIBLE);
                this.badgeView.setText("" + cartCount);
            } else {
                this.badgeView.setVisibility(View.GONE);
            }
        }

        return cartBarView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, because every registered view leads to the same cart
        // screen.
        CartLauncher.open(this.context);
    }
}
