/*
 * Shows one HTML section of the shop information, chosen from its arguments.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopSectionData;

public class ShopSectionFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_section, container, false);
        // The keys of ShopInformationFragment's bundles.
        String key = getArguments().containsKey("com.torlanix.shopintroduction.customer")
                ? "com.torlanix.shopintroduction.customer" : "com.torlanix.shopintroduction.shopping.introduction";
        ShopSectionData section = getArguments().getParcelable(key);
        // A null section or null content leaves the text view as inflated.
        if (section != null && section.Content != null) {
            ((TextView) view.findViewById(R.id.shop_section_content)).setText(Html.fromHtml(section.Content));
        }
        return view;
    }
}
