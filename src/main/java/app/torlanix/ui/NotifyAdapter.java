/*
 * Shows notification settings rows in a RecyclerView, and each item's layout resource is also its
 * view type. Every layout gets its title if it has a title view. Only the row layout also gets an
 * icon, a subtitle, a switch and a click listener.
 */
package app.torlanix.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate it directly.
        return items.get(position).layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        // An empty anonymous holder is enough, because views are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotifyItem item = items.get(position);
        View view = holder.itemView;
        TextView title = (TextView) view.findViewById(R.id.notify_item_title);
        if (title != null) {
            title.setText(item.title);
        }
        if (item.layout != R.layout.notify_item_row) {
            return;
        }
        ((ImageView) view.findViewById(R.id.notify_item_icon)).setImageResource(item.icon);
        TextView subtitle = (TextView) view.findViewById(R.id.notify_item_subtitle);
        subtitle.setText(item.subtitle);
        // A null subtitle hides the line, so rows without one take no space.
        subtitle.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
        CompoundButton switchView = (CompoundButton) view.findViewById(R.id.notify_item_switch);
        switchView.setVisibility(item instanceof SwitchItem ? View.VISIBLE : View.GONE);
        // The checked state is set on every row, so a recycled view does not keep an old state.
        switchView.setChecked(item.checked);
        view.setOnClickListener(item.listener);
        // A row without a listener is made unclickable, because setting a null listener does not
        // reset clickable on a recycled view.
        view.setClickable(item.listener != null);
    }
}
