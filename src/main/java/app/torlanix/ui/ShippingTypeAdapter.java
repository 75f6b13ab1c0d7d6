/*
 * Adapter for the shipping-method list. It maps each DeliveryTypeItem's temperatureType string to
 * a view type, then to a layout and holder: a temperature header, a selectable delivery row, or an
 * empty fallback. Rows forward taps to the listener field, which must be set before rows are
 * created.
 */
package app.torlanix.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;

public final class ShippingTypeAdapter extends RecyclerView.Adapter {
    ArrayList items;
    ShippingTypeAdapter.OnItemSelectedListener listener;
    /**
     * Passed into every ShippingTypeViewHolder as its second constructor argument, which that
     * holder stores as isCompact.
     */
    private final boolean isSelectable;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseShippingViewHolder) holder).bind((DeliveryTypeItem) items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 3 to 5 are headers, each with its own temperature layout. Types 0 to 2 share the
        // single-row layout, inflated without a parent because ShippingTypeViewHolder sets its own
        // layout params. Type 6 or any other gets a bare TextureView.
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_normal_temperature, parent, false);
            return new TemperatureHeaderViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_single, null);
            return new ShippingTypeViewHolder(view, isSelectable, listener);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_freeze_temperature, parent, false);
            return new TemperatureHeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_single, null);
            return new ShippingTypeViewHolder(view, isSelectable, listener);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_refrigerator_temperature, parent, false);
            return new TemperatureHeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.shoppingcart_shippingmethod_single, null);
            return new ShippingTypeViewHolder(view, isSelectable, listener);
        } else {
            return new EmptyShippingViewHolder(this, new TextureView(parent.getContext()));
        }
    }

    public ShippingTypeAdapter(ArrayList<DeliveryTypeItem> items, boolean isSelectable) {
        this.items = items;
        this.isSelectable = isSelectable;
    }

    @Override
    public final int getItemViewType(int position) {
        // temperatureType is compared with equals on itself, so it must not be null. For example,
        // "FREEZER_HEAD" yields 4 and the freezer header, and an unknown string yields 6.
        String temp = ((DeliveryTypeItem) items.get(position)).temperatureType;
        if (temp.equals(TemperatureTypeDef.Normal.name())) {
            return 0;
        } else if (temp.equals(TemperatureTypeDef.Freezer.name())) {
            return 1;
        } else if (temp.equals(TemperatureTypeDef.Refrigerator.name())) {
            return 2;
        } else if (temp.equals("NORMAL_HEAD")) {
            return 3;
        } else if (temp.equals("FREEZER_HEAD")) {
            return 4;
        } else {
            return temp.equals("REFRIGERATOR_HEAD") ? 5 : 6;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(DeliveryTypeItem itemWrapper);
    }
}
