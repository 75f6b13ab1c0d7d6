/*
 * Builds, in code, a one-row list for the category tree screen. The row is a padded text view, and
 * its holder, CategoryTreeHolder, handles clicks on it.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The category tree screen (in ContentActivity): its list holds the back-to-home row. */
public class CategoryTreeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<CategoryTreeHolder>() {
            @Override
            public CategoryTreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(activity);
                row.setText(R.string.category_tree_home);
                // Padding is given in pixels, not dp, so the row's spacing changes with screen
                // density.
                row.setPadding(48, 48, 48, 48);
                return new CategoryTreeHolder(activity, row);
            }

            // There is nothing to bind: the row's text and its click listener are set when the
            // holder is created.
            @Override
            public void onBindViewHolder(CategoryTreeHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The list always has exactly one row, the back-to-home one.
                return 1;
            }
        });
        return list;
    }
}
