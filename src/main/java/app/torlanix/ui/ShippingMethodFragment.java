/*
 * Shows the cart's shipping options in a RecyclerView, grouped by temperature type. onCreateView
 * wires an adapter over the shared items list and asks the host CartDataPresenter to load
 * shipping. The answer reaches show through ShippingCallback. show rebuilds items, and
 * selectDeliveryType changes selection in place; each then notifies the adapter.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;

public class ShippingMethodFragment extends ActionBarFragment {
    /**
     * Indexed by TemperatureTypeDef ordinal, so it needs an entry for every constant.
     */
    private static final String[] HEADS = {"NORMAL_HEAD", "FREEZER_HEAD", "REFRIGERATOR_HEAD"};
    final ArrayList<DeliveryTypeItem> items = new ArrayList<DeliveryTypeItem>();
    ShippingTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list that show and selectDeliveryType change in place, so a
        // notify is enough to redraw.
        adapter = new ShippingTypeAdapter(items, false);
        adapter.listener = new TemperatureSelectListener(this);
        list.setAdapter(adapter);
        ((CartDataPresenter) getActivity()).loadShipping(new ShippingCallback(this));
        return list;
    }

    /** A shipping answer still pending is dropped with the list. */
    @Override
    public void onDestroyView() {
        ((CartDataPresenter) getActivity()).clearSubscriptions();
        super.onDestroyView();
    }

    /**
     * A null shipping answer only shows an error and keeps the old rows. Otherwise, take types A
     * and B for the first constant, none for the second and C for the third: the result is [head0,
     * A, B, head2, C]. Each header goes in at the list size before its group, and an empty group
     * gets no header.
     */
    void show(ShopShipping shipping) {
        if (shipping == null) {
            MessageHelper.show(getString(R.string.cart_shipping_error), getContext());
            return;
        }
        items.clear();
        for (TemperatureTypeDef temperature : TemperatureTypeDef.values()) {
            int head = items.size();
            for (DeliveryTypeList type : shipping.DeliveryTypes) {
                if (temperature.name().equals(type.TemperatureTypeDef)) {
                    items.add(new DeliveryTypeItem(temperature.name(), type));
                }
            }
            if (items.size() > head) {
                items.add(head, new DeliveryTypeItem(HEADS[temperature.ordinal()], null));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only rows of the given temperature change, so that group ends with just the selected type
     * marked and the other groups stay as they were.
     */
    static void selectDeliveryType(ShippingMethodFragment owner, DeliveryTypeItem selected, String temperatureType) {
        for (DeliveryTypeItem item : owner.items) {
            if (item.temperatureType.equals(temperatureType)) {
                item.deliveryType.IsSelected = item == selected;
            }
        }
        owner.adapter.notifyDataSetChanged();
    }
}
