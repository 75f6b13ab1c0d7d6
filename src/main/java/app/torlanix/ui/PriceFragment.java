/*
 * Price section of a sale page: inflates its layout, keeps its two text views, and starts loading
 * the page's price as soon as the view exists.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.retrofit.TorlaNixApiClient;

public class PriceFragment extends BaseFragment {
    TextView suggestPriceText;
    TextView priceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        suggestPriceText = (TextView) view.findViewById(R.id.price_suggest_text);
        priceText = (TextView) view.findViewById(R.id.price_text);
        // The id comes from the same bundle key that SalePageFragment.createArguments writes,
        // because SalePageFragment passes its own arguments to this fragment. The subscription
        // goes through addSubscription, and PriceSubscriber receives this fragment so it can write
        // into the two text views.
        addSubscription(TorlaNixApiClient.getSalePagePrice(getArguments().getInt("com.torlanix.salepage.id"))
                .subscribe(new PriceSubscriber(this)));
        return view;
    }
}
