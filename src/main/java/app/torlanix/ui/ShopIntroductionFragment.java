/*
 * Fragment that shows the shop's introduction from the ShopIntroduceData in its arguments. It
 * renders the summary HTML in a WebView with zoom and JavaScript turned off and fills the supplier
 * name, phone and address texts. A GestureDetector built around ShopSummaryTapListener opens the
 * summary in WebViewActivity on a confirmed single tap. When the arguments hold no introduction
 * data, the views stay as inflated and no detector is built.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopIntroduceData;

/**
 * 關於掌櫃.
 */
public class ShopIntroductionFragment extends BaseFragment {

    GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_information, container, false);
        WebView wvShopIntroduction = (WebView) view.findViewById(R.id.shop_information_summary);
        TextView tvSupplierName = (TextView) view.findViewById(R.id.shop_information_supplier_name);
        TextView tvSupplierPhone = (TextView) view.findViewById(R.id.shop_information_supplier_phone);
        TextView tvSupplierAddress = (TextView) view.findViewById(R.id.shop_information_supplier_address);

        // getArguments must not return null, because the next line reads from the Bundle. The
        // Bundle from ShopInformationFragment.createShopIntroductionBundle uses the same key.
        Bundle data = getArguments();
        ShopIntroduceData shopIntroduceData = data.getParcelable("com.torlanix.shopintroduction.shop.introduction");
        if (shopIntroduceData != null) {
            // The detector is assigned only here, so it is left unset when there is no data.
            gestureDetector = new GestureDetector(getActivity(), new ShopSummaryTapListener(getActivity(), shopIntroduceData.getShopSummary()));

            wvShopIntroduction.getSettings().setSupportZoom(false);
            wvShopIntroduction.getSettings().setBuiltInZoomControls(false);
            wvShopIntroduction.getSettings().setJavaScriptEnabled(false);
            // With a null base URL and an explicit text/html type in UTF-8, the summary string is
            // loaded as the page content.
            wvShopIntroduction.loadDataWithBaseURL(null, shopIntroduceData.getShopSummary(), "text/html", "UTF-8", null);
            wvShopIntroduction.setOnTouchListener(new WebViewTouchListener(this));
            WebViewHelper.configure(wvShopIntroduction);

            // Each string resource is a format. The address format takes city, district and
            // address as three arguments, in that order.
            String supplierName = getString(R.string.shop_setting_item_store_name, shopIntroduceData.getSupplierName());
            String supplierPhone = getString(R.string.shop_setting_item_store_phone, shopIntroduceData.getSupplierCompanyPhone());
            String supplierAddress = getString(R.string.shop_setting_item_store_address,
                    shopIntroduceData.getSupplierCompanyCity(),
                    shopIntroduceData.getSupplierCompanyDistrict(),
                    shopIntroduceData.getSupplierCompanyAddress());
            tvSupplierName.setText(supplierName);
            tvSupplierPhone.setText(supplierPhone);
            tvSupplierAddress.setText(supplierAddress);
        }

        return view;
    }

    static final class ShopSummaryTapListener extends GestureDetector.SimpleOnGestureListener {
        private String summaryHtml;

        private Context context;

        /**
         * Keeps the activity as the Context that starts WebViewActivity, along with the summary
         * HTML to pass to it.
         */
        public ShopSummaryTapListener(FragmentActivity activity, String shopSummary) {
            summaryHtml = shopSummary;
            context = activity;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            // Returns true only when the tap started WebViewActivity. When StringUtils.isEmpty
            // reports the summary empty, the tap is left unhandled.
            boolean confirm = false;
            if (!StringUtils.isEmpty(summaryHtml)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The summary HTML travels to WebViewActivity as a string extra under this key.
                bundle.putString("com.torlanix.product.productplus.webviewContent", summaryHtml);
                intent.putExtras(bundle);
                context.startActivity(intent);
                confirm = true;
            }
            return confirm;
        }
    }
}
