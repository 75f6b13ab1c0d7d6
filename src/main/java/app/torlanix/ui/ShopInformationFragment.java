/*
 * Fragment for the shop information screen. It inflates a header, view pager and progress bar,
 * then requests shop information when the view is created and hands the response to
 * ShopInfoSubscriber. The static helpers each wrap one part of ShopInformationData in a new Bundle
 * under its own key. createShopIntroductionBundle uses the key that ShopIntroductionFragment reads
 * back. A title message is shown once the activity exists, and the menu items are hidden.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ShopInformationFragment extends BaseFragment {

    /**
     * Looked up from the inflated layout in onCreateView.
     */
    ShopInfoView headerView;

    ViewPager viewPager;

    ProgressBar progressBar;

    /**
     * Only the customer service part of the data goes into the Bundle, so any reader must use the
     * same key.
     */
    static Bundle createCustomerServiceBundle(ShopInformationFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.customer", data.getShopCustomerServiceData());
        return bundle;
    }

    /**
     * Stores the introduction data under the key ShopIntroductionFragment.onCreateView reads.
     */
    static Bundle createShopIntroductionBundle(ShopInformationFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.shop.introduction", data.getShopIntroduceData());
        return bundle;
    }

    /**
     * Stores only the shopping notice part, under its own key.
     */
    static Bundle createShoppingNoticeBundle(ShopInformationFragment fragment, ShopInformationData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shopintroduction.shopping.introduction", data.getShopShoppingNoticeData());
        return bundle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The message is shown only while the fragment is attached.
        if (isAdded())
            MessageHelper.show(activity.getString(R.string.shop_information), activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_activity, container, false);
        headerView = (ShopInfoView) view.findViewById(R.id.shop_information_header_view);
        viewPager = (ViewPager) view.findViewById(R.id.shop_information_viewpager);
        progressBar = (ProgressBar) view.findViewById(R.id.shop_information_progressbar);

        // The request is registered through addSubscription after the views are found.
        // ShopInfoSubscriber receives its result together with this fragment.
        addSubscription(TorlaNixApiClient.getShopInformation(1457, decodeText((short) 0, 0, 0).intern()).subscribe(new ShopInfoSubscriber(this)));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both flags are false, hiding the menu items this helper controls on this screen.
        menuHelper.setMenuItemsVisible(false, false);
    }

    private static int    loadCount      = 0;
    private static final byte[] encodedBytes = { 124, 110, -117, -28, 3,
            -4, -9, 10, -9 };

    // Decodes the obfuscated string constant from encodedBytes.
    private static String decodeText(short unused1, int unused2, int unused3) {
        // The arguments are ignored. The loop writes a first byte of 50, then derives each
        // following byte by subtracting the next table entry and one, reading from index 4 on,
        // until six bytes are filled. new String(bytes, 0) makes one char per byte.
        byte[] source = encodedBytes;
        int index = 4;
        int byteCounter = 0;
        int currentByte = 0 + 50;
        byte[] byteArray = new byte[6];

        while (true){
            byteArray[byteCounter++] = (byte) currentByte;
            if (byteCounter == 6) {
                String decodeString = new String(byteArray, 0);
                return decodeString;
            }
            byte nextByte = source[index];
            index++;
            currentByte = currentByte - nextByte - 1;
        }
    }
}
