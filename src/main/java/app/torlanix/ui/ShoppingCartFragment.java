package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * The cart's lines, sold-out lines and promotions with its totals, and the cart actions: quantity,
 * remove, sale page info, add a sold-out line back, clear the sold-out list, shipping.
 */
public class ShoppingCartFragment extends CartUpdatePresenter implements QtyUpdateView, ActionListener, TextListener {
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
        view.findViewById(R.id.cart_clear_soldout_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSoldOut(cart.getShoppingCartData().SoldoutSalePageList, new CartManager.CartActionListener() {
                    @Override
                    public void onAction() {
                        host().syncCart(host());
                    }
                });
            }
        });
        view.findViewById(R.id.cart_shipping_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host().open(new ShippingMethodFragment());
            }
        });
        if (host().cart != null) {
            show(host().cart);
        }
        return view;
    }

    private ShoppingCartActivity host() {
        return (ShoppingCartActivity) getActivity();
    }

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
            itemsLayout.addView(row);
        }
        totalText.setText(getString(R.string.cart_total, data.TotalQty, AdTrackingPrefs.formatPrice(data.TotalPayment)));
    }

    private void addLine(final SalePageList line, boolean soldOut) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_item, itemsLayout, false);
        ((TextView) row.findViewById(R.id.cart_item_title)).setText(line.Title);
        ((TextView) row.findViewById(R.id.cart_item_qty)).setText(soldOut ? getString(R.string.cart_sold_out) : String.valueOf(line.Qty));
        Button minus = (Button) row.findViewById(R.id.cart_item_minus);
        Button plus = (Button) row.findViewById(R.id.cart_item_plus);
        Button remove = (Button) row.findViewById(R.id.cart_item_remove);
        if (soldOut) {
            minus.setVisibility(View.GONE);
            plus.setVisibility(View.GONE);
            remove.setText(R.string.cart_add_back);
        }
        minus.setEnabled(line.Qty > 1);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQty(ShoppingCartFragment.this, new SalePageItem(line, line.Qty - 1));
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQty(ShoppingCartFragment.this, new SalePageItem(line, line.Qty + 1));
            }
        });
        remove.setOnClickListener(soldOut ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBack(line, new CartManager.CartActionListener() {
                    @Override
                    public void onAction() {
                        ShoppingCartFragment.this.onAction();
                    }
                });
            }
        } : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeLine(line, ShoppingCartFragment.this);
            }
        });
        row.findViewById(R.id.cart_item_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSalePageInfo(line, ShoppingCartFragment.this);
            }
        });
        itemsLayout.addView(row);
    }

    /** Empties the cached cart's sold-out list (asking each line's info) and reports at the end. */
    final void clearSoldOut(List<SalePageList> soldOut, CartManager.CartActionListener listener) {
        subscriptions.add(Observable.from(soldOut).flatMap(new SoldOutFilterFunc(this)).subscribe(new CartCompletedSubscriber(this, listener)));
    }

    final void removeLine(SalePageList line, ActionListener listener) {
        subscriptions.add(TorlaNixApiClient.removeShoppingCartItem(lineJson(line, 0)).subscribe(new CartActionSubscriber(this, listener)));
    }

    /** Puts a sold-out line back in the cart (one piece), then asks its info. */
    final void addBack(SalePageList line, CartManager.CartActionListener listener) {
        subscriptions.add(TorlaNixApiClient.addShoppingCartItem(lineJson(line, 1))
                .flatMap(new SalePageInfoFunc(this, 1457, line.getSalePageId(), line.getSaleProductSKUId(), line.getSalePageGroupSeq()))
                .subscribe(new CartDoneSubscriber(this, listener)));
    }

    /** The line's sale page detail, then the info of its SKU as text. */
    final void showSalePageInfo(SalePageList line, TextListener listener) {
        subscriptions.add(Observable.just(line).flatMap(new SalePageDetailFunc(this)).subscribe(new TextResultSubscriber(this, listener)));
    }

    private static String lineJson(SalePageList line, int qty) {
        JsonObject json = new JsonObject();
        json.addProperty("SalePageId", line.getSalePageId());
        json.addProperty("SaleProductSKUId", line.getSaleProductSKUId());
        json.addProperty("SalePageGroupSeq", line.getSalePageGroupSeq());
        json.addProperty("Qty", qty);
        return json.toString();
    }

    @Override
    public void onResult(ReturnCode code) {
        if (!ApiReturnCode.API0001.name().equals(code.ReturnCode)) {
            MessageHelper.show(code.Message, getContext());
        }
        onAction();
    }

    @Override
    public void onAction() {
        if (isAdded()) {
            host().loadCart(host());
        }
    }

    @Override
    public void onText(String text) {
        infoText.setText(text);
    }
}
