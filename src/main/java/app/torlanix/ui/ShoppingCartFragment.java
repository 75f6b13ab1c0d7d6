/*
 * Shows the cart's lines, its sold-out lines and its reach-quantity promotion rows in one
 * LinearLayout. One onClick dispatches every button, using the view id and the tag that holds the
 * line or promotion. Quantity, remove, add-back and info requests run as Rx chains added to
 * subscriptions. Their results come back through onResult, onAction or onText, and onAction asks
 * the host activity to reload the cart, which calls show again. The cart field keeps the last
 * shown cart so onClick can tell sold-out lines apart.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import rx.Observable;

public class ShoppingCartFragment extends CartUpdatePresenter implements QtyUpdateView, ActionListener,
        CartManager.CartActionListener, TextListener, View.OnClickListener {
    private LinearLayout itemsLayout;
    private TextView totalText;
    private TextView infoText;
    private ShoppingCartV4 cart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        itemsLayout = (LinearLayout) view.findViewById(R.id.cart_items);
        totalText = (TextView) view.findViewById(R.id.cart_total_text);
        infoText = (TextView) view.findViewById(R.id.cart_info_text);
        // These three buttons share this listener. Any clicked view not matched by an earlier
        // branch of onClick falls to the checkout-or-promotion branch.
        for (int id : new int[]{R.id.cart_clear_soldout_button, R.id.cart_shipping_button, R.id.cart_checkout_button}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // A view rebuilt after returning from the back stack shows the host's last loaded cart at
        // once instead of waiting for the next load.
        if (host().cart != null) {
            show(host().cart);
        }
        return view;
    }

    private ShoppingCartActivity host() {
        return (ShoppingCartActivity) getActivity();
    }

    /**
     * Rebuilds every row from scratch, in this order: grouped lines, then sold-out lines, then
     * promotion rows. removeAllViews keeps repeated loads from stacking rows.
     */
    void show(ShoppingCartV4 cart) {
        this.cart = cart;
        itemsLayout.removeAllViews();
        ShoppingCartV4.ShoppingCartData data = cart.getShoppingCartData();
        for (SalePageGroupList group : data.getSalePageGroupList()) {
            for (SalePageList line : group.getSalePageList()) {
                addLine(line, false);
            }
        }
        for (SalePageList line : data.SoldoutSalePageList) {
            addLine(line, true);
        }
        for (ReachQtyPromotionList promotion : data.ReachQtyPromotionList) {
            TextView row = new TextView(getContext());
            row.setText(getString(R.string.cart_promotion, promotion.Title));
            // The tag lets onClick read the promotion's Id.
            row.setTag(promotion);
            row.setOnClickListener(this);
            itemsLayout.addView(row);
        }
        totalText.setText(getString(R.string.cart_total, data.TotalQty, AdTrackingPrefs.formatPrice(data.TotalPayment)));
    }

    private void addLine(SalePageList line, boolean soldOut) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_item, itemsLayout, false);
        ((TextView) row.findViewById(R.id.cart_item_title)).setText(line.Title);
        ((TextView) row.findViewById(R.id.cart_item_qty)).setText(soldOut ? getString(R.string.cart_sold_out) : String.valueOf(line.Qty));
        // Each of the four buttons carries the line as its tag, so onClick knows which line was
        // pressed.
        for (int id : new int[]{R.id.cart_item_minus, R.id.cart_item_plus, R.id.cart_item_remove, R.id.cart_item_info}) {
            row.findViewById(id).setTag(line);
            row.findViewById(id).setOnClickListener(this);
        }
        // Minus is disabled at quantity 1, so it never sends a quantity below 1. With Qty 2, minus
        // sends 1; removing a line goes through the remove button.
        row.findViewById(R.id.cart_item_minus).setEnabled(line.Qty > 1);
        // Sold-out rows cannot change quantity, and their remove button reads as add back; onClick
        // sends it to addBack.
        if (soldOut) {
            row.findViewById(R.id.cart_item_minus).setVisibility(View.GONE);
            row.findViewById(R.id.cart_item_plus).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.cart_item_remove)).setText(R.string.cart_add_back);
        }
        itemsLayout.addView(row);
    }

    @Override
    public void onClick(View view) {
        // Null for the three bottom buttons and for promotion rows, whose tag is a
        // ReachQtyPromotionList.
        SalePageList line = view.getTag() instanceof SalePageList ? (SalePageList) view.getTag() : null;
        int id = view.getId();
        if (id == R.id.cart_item_minus || id == R.id.cart_item_plus) {
            // The new quantity is the shown one plus or minus one, so Qty 3 with plus sends 4.
            updateQty(this, new SalePageItem(line, line.Qty + (id == R.id.cart_item_plus ? 1 : -1)));
        } else if (id == R.id.cart_item_remove && cart.getShoppingCartData().SoldoutSalePageList.contains(line)) {
            addBack(line);
        } else if (id == R.id.cart_item_remove) {
            removeLine(line);
        } else if (id == R.id.cart_item_info) {
            showSalePageInfo(line);
        } else if (id == R.id.cart_clear_soldout_button) {
            // After the sold-out lines are handled, the host syncs the cart.
            clearSoldOut(cart.getShoppingCartData().SoldoutSalePageList, new CartManager.CartActionListener() {
                @Override
                public void onAction() {
                    host().syncCart(host());
                }
            });
        } else if (id == R.id.cart_shipping_button) {
            host().open(new ShippingMethodFragment());
        } else {
            Bundle args = new Bundle();
            BaseFragment screen;
            if (id == R.id.cart_checkout_button) {
                screen = new BrowserFragment();
                args.putString(BaseWebFragment.ARG_URL, ApiConfig.getPrimaryDomain() + "/V2/ShoppingCart/Checkout?shopId=1457");
            } else {
                screen = new ReachQtyPromotionFragment();
                // The promotion screen gets the Id of the promotion held in the row's tag.
                args.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", ((ReachQtyPromotionList) view.getTag()).Id);
            }
            screen.setArguments(args);
            host().open(screen);
        }
    }

    /**
     * Emits every sold-out line through SoldOutFilterFunc. CartCompletedSubscriber receives the
     * results together with the given listener.
     */
    private void clearSoldOut(List<SalePageList> soldOut, CartManager.CartActionListener listener) {
        subscriptions.add(Observable.from(soldOut).flatMap(new SoldOutFilterFunc(this)).subscribe(new CartCompletedSubscriber(this, listener)));
    }

    private void removeLine(SalePageList line) {
        // A remove request carries the line with Qty 0, and CartActionSubscriber reports back to
        // this fragment.
        subscriptions.add(TorlaNixApiClient.removeShoppingCartItem(lineJson(line, 0)).subscribe(new CartActionSubscriber(this, this)));
    }

    private void addBack(SalePageList line) {
        // An add-back request carries the line with Qty 1, and the follow-up call to
        // SalePageInfoFunc uses the line's page, SKU and group ids.
        subscriptions.add(TorlaNixApiClient.addShoppingCartItem(lineJson(line, 1))
                .flatMap(new SalePageInfoFunc(this, 1457, line.getSalePageId(), line.getSaleProductSKUId(), line.getSalePageGroupSeq()))
                .subscribe(new CartDoneSubscriber(this, this)));
    }

    private void showSalePageInfo(SalePageList line) {
        // TextResultSubscriber gets this fragment as its TextListener, and onText puts any text it
        // delivers into infoText.
        subscriptions.add(Observable.just(line).flatMap(new SalePageDetailFunc(this)).subscribe(new TextResultSubscriber(this, this)));
    }

    /**
     * Serialises the line with the shared Gson, then sets Qty. addProperty replaces a serialised
     * Qty member, so a line with Qty 3 sent with qty 0 carries "Qty":0.
     */
    private static String lineJson(SalePageList line, int qty) {
        JsonObject json = ApiConfig.gson.toJsonTree(line).getAsJsonObject();
        json.addProperty("Qty", qty);
        return json.toString();
    }

    @Override
    public void onResult(ReturnCode code) {
        // Any code other than API0001 shows the server's message, but the cart still reloads so
        // the screen matches the server.
        if (!ApiReturnCode.API0001.name().equals(code.ReturnCode)) {
            MessageHelper.show(code.Message, getContext());
        }
        onAction();
    }

    @Override
    public void onAction() {
        // A result can arrive after the fragment is detached, when getActivity() would give null,
        // so the reload is skipped then.
        if (isAdded()) {
            host().loadCart(host());
        }
    }

    @Override
    public void onText(String text) {
        infoText.setText(text);
    }
}
