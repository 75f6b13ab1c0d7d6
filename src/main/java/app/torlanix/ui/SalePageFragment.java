/*
 * Sale-page screen with a scrolling content list, a price section and a bottom bar. onCreateView
 * sets up the list spacing and the layout listeners that keep the content clear of the price block
 * and the bottom bar. It adds a PriceFragment that shares this fragment's arguments, then loads
 * the page content. That content fills the bottom bar's title and the list's rows and tabs, and
 * tab taps scroll the list to their row.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.product.productplus.stickytab.StickyTab;
import com.torlanix.retrofit.TorlaNixApiClient;

public class SalePageFragment extends BaseFragment implements StickyTab.OnTabClickListener {
    private ContentRecyclerView contentList;
    private TextView bottomBar;

    /**
     * The same bundle is given to PriceFragment, which reads the id key from it.
     */
    public static Bundle createArguments(int salePageId, int salePageGroupSeq, ShopEntryType entryType) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.salepage.id", salePageId);
        bundle.putInt("com.torlanix.salepage.groupseq", salePageGroupSeq);
        bundle.putSerializable("com.torlanix.salepage.entrytype", entryType);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salepage, container, false);
        contentList = (ContentRecyclerView) view.findViewById(R.id.salepage_content_list);
        contentList.addItemDecoration(new ItemSpacingDecoration());
        bottomBar = (TextView) view.findViewById(R.id.salepage_bottom_bar);
        View priceBlock = view.findViewById(R.id.salepage_price_container);
        // The price block's layout changes are forwarded to BottomOffsetLayoutListener, which is
        // given both the price block and the bottom bar.
        priceBlock.addOnLayoutChangeListener(new BottomOffsetLayoutListener(new BottomOffsetHolder(priceBlock, bottomBar)));
        // The list's last row scrolls clear of the bottom bar.
        bottomBar.getViewTreeObserver().addOnPreDrawListener(new HeightPreDrawListener(new ViewHeightHost(bottomBar) {
            @Override
            void onHeightMeasured() {
                // measuredHeight comes from ViewHeightHost once the bar has been measured, so the
                // padding matches the bar's real height.
                contentList.setPadding(0, 0, 0, measuredHeight);
            }
        }));
        // After a restore the child fragment manager brings the PriceFragment back, so adding it
        // again would give two price sections.
        if (savedInstanceState == null) {
            PriceFragment priceFragment = new PriceFragment();
            priceFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.salepage_price_container, priceFragment).commit();
        }
        // The page id and group seq come from the keys that createArguments writes.
        addSubscription(TorlaNixApiClient.getSalePageContent(getArguments().getInt("com.torlanix.salepage.id"),
                getArguments().getInt("com.torlanix.salepage.groupseq")).subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object obj) {
                ContentData data = (ContentData) obj;
                bottomBar.setText(data.title);
                // This fragment is passed as the tab click listener, so tab taps reach onTabClick.
                contentList.setContent(data.items, data.tabs, SalePageFragment.this);
            }
        }));
        return view;
    }

    @Override
    public void onTabClick(TabData.TabItem tab) {
        ((LinearLayoutManager) contentList.getLayoutManager()).scrollToPositionWithOffset(tab.position, 0);
    }
}
