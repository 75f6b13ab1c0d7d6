/*
 * Shows the products and reach-quantity promotion for one promotion id in a two-column grid. On
 * first resume it loads the cart, chains to the promotion detail, and fills the raw items list,
 * which the grid span lookup reads. Later resumes branch on the shared CartCache state: they
 * either fetch the cart again or rebuild promotionCart from the cached JSON and refresh the rows.
 * Endless scrolling asks for more sale pages 50 at a time. The static helpers give the listener
 * and subscriber classes access to the fragment's dialogs, items and progress bar.
 */
package app.torlanix.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ReachQtyPromotionFragment extends ShoppingCartBaseFragment implements EndlessScrollHelper.Callback, BackHandler, PageLeaveListener {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Raw list of PromotionListItem objects, shared with the span lookup and read by refreshItems.
     * Its order fixes grid order.
     */
    ArrayList items = new ArrayList();
    PromotionAdapter adapter;
    int promotionId;
    ProgressBar progressBar;
    /**
     * Set only when this fragment starts a cart re-fetch from onResume. Back and leave events then
     * reset the shared cart state to IDLE.
     */
    private boolean isPending;
    private RecyclerView recyclerView;
    ShoppingCartV4 promotionCart;

    public ReachQtyPromotionFragment() {
    }

    /**
     * Used from retry paths. It shows the spinner and re-fetches the cart through the base class,
     * with a CartCallback bound to this fragment.
     */
    static void showProgressAndFetchCart(ReachQtyPromotionFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.fetchCart(new CartCallback(fragment));
    }

    static void showMessageDialog(ReachQtyPromotionFragment fragment, String message, DialogInterface.OnClickListener listener) {
        DialogHelper.showDialog(fragment.getActivity(), null, message, fragment.getString(R.string.dialog_confirm), listener, null, null, null);
    }

    static List getItems(ReachQtyPromotionFragment fragment) {
        return fragment.items;
    }

    /**
     * Adds a header row followed by one SalePageItem per target sale page, in list order. A null
     * or empty list adds nothing, so no header appears without pages.
     */
    static void addTargetSalePages(ReachQtyPromotionFragment fragment, PromotionDetail detail) {
        if (detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            fragment.items.add(new SalePageHeaderItem());
            for (SalePageShort salePage : detail.TargetSalePageList) {
                fragment.items.add(new SalePageItem(salePage));
            }
        }
    }

    /**
     * Unlike showMessageDialog, this also shows a cancel button, with its own listener.
     */
    static void showRetryDialog(ReachQtyPromotionFragment fragment, String message, DialogConfirmListener confirmListener, DialogCancelListener cancelListener) {
        DialogHelper.showDialog(fragment.getActivity(), null, message, fragment.getString(R.string.dialog_confirm), confirmListener, fragment.getString(R.string.dialog_cancel), cancelListener, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument falls back to promotion id 0, which is then sent as is to the
        // sale-page requests.
        this.promotionId = this.getArguments().getInt("com.torlanix.shoppingcart.reachqty.promotion.id", 0);
        View view = inflater.inflate(R.layout.fragment_promotion, null);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.scpi_recycler);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Two spans per row; PromotionSpanSizeLookup decides whether each item takes one span or
        // two.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        layoutManager.setSpanSizeLookup(new PromotionSpanSizeLookup(this));
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        DisplayMetrics metrics = MainApplication.getAppResources().getDisplayMetrics();
        // COMPLEX_UNIT_DIP turns 6dp into 12px at density 2.0. The other spacings convert the same way.
        decoration.edgeSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, metrics));
        metrics = MainApplication.getAppResources().getDisplayMetrics();
        decoration.itemSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, metrics));
        metrics = MainApplication.getAppResources().getDisplayMetrics();
        decoration.verticalSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.0F, metrics));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(decoration);
        this.adapter = new PromotionAdapter();
        this.adapter.salePageClickListener = new SalePageClickListener(this);
        this.adapter.loadMoreListener = new PromotionLoadMoreListener(this);
        this.recyclerView.setAdapter(this.adapter);
        // The helper receives this fragment as its Callback, whose loadNextPage requests the next
        // page of sale pages.
        EndlessScrollHelper scrollHelper = new EndlessScrollHelper(this, null);
        EndlessScrollListener scrollListener = new EndlessScrollListener(scrollHelper);

        this.recyclerView.addOnScrollListener(scrollListener);

            return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both menu item flags are set to false for this screen.
        this.menuHelper.setMenuItemsVisible(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = this.getString(R.string.shopping_cart_title);
        // The title is set only while the fragment is attached to its activity.
        if (this.isAdded()) {
            ActionBarHelper.setTitle(title, actionBar);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter means nothing has loaded yet. That case runs the full chain: cart
        // request with the fixed argument 1457, then flatMap into the promotion detail, then
        // PromotionDetailSubscriber.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            subscriptions.add(TorlaNixApiClient.getShoppingCart(1457, decodeString((short) 0, -1, 0).intern())
                    .flatMap(new CartToPromotionDetail(this))
                    .subscribe(new PromotionDetailSubscriber(this)));
        } else {
            // the lookup table turns the cached cart state into a branch number
            switch (CartStateSwitchMap.CASES[CartCache.getInstance().state - 1]) {
                case 1:
                    // Marking the fetch as pending lets onBackPressed and onLeave put the shared
                    // state back to IDLE if the user goes away.
                    this.isPending = true;
                    CartCache.getInstance().state = CartCache.CartState.FETCH;
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.fetchCart(new CartCallback(this));
                    break;
                case 2:
                    try {
                        CartCache cache = CartCache.getInstance();
                        // Rebuilds the cart from the JSON that CartSubscriber cached. No request
                        // is made, and the existing rows are updated in place.
                        this.promotionCart = ApiConfig.gson.fromJson(cache.cartJson, ShoppingCartV4.class);
                        this.refreshItems();
                    } catch (Exception e) {
                        throw e;
                    }
                    break;
            }
        }

    }

    /**
     * Pushes promotionCart into every ReachQtyPromotionItem so their holders show the updated
     * quantities and payments. Other item types are skipped.
     */
    final void refreshItems() {

        for (PromotionListItem item : (ArrayList<PromotionListItem>)this.items) {
            if (item instanceof ReachQtyPromotionItem) {
                ((ReachQtyPromotionItem) item).updateCart(this.promotionCart);
            }

            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() cancels pending requests but keeps the CompositeSubscription usable, so onResume
        // can add new ones. The base class clears its own separate set in super.onStop.
        this.subscriptions.clear();
    }

    @Override
    public final void loadNextPage() {
        // The number of sale pages shown is sent as the start position, with a page size of 50.
        this.subscriptions.add(TorlaNixApiClient.getPromotionSalePages(this.promotionId, this.adapter.salePageCount(), 50).subscribe(new PromotionPageSubscriber(this)));
    }

    @Override
    public final boolean onBackPressed() {
        // Always returns false, so the press is never reported as handled here. It only resets the
        // shared state when a re-fetch was pending.
        if (this.isPending) {
            CartCache.getInstance().state = CartCache.CartState.IDLE;
        }

        return false;
    }

    @Override
    public final void onLeave() {
        if (this.isPending) {
            CartCache.getInstance().state = CartCache.CartState.IDLE;
        }

    }

    /**
     * Table read by decodeString; its contents are used only through that method.
     */
    private static final byte[] ENCODED = new byte[]{35, 102, 56, -78, -3, 4, 9, -10, 9};

    // Builds a six-character string from the encoded table; only the offset is used.
    private static String decodeString(short key, int offset, int length) {
        // The starting value is written as the first character, and each later character is
        // derived from the one before it.
        int value = 50;
        // With the offset of -1 passed from onResume, reads start at table index 4 after the first
        // increment.
        int position = offset + 4;
        byte[] source = ENCODED;
        int index = -1;
        byte[] result = new byte[6];

        while (true) {
            ++index;
            result[index] = (byte) value;
            ++position;
            if (index == 5) {
                try {
                    return new String(result, 0);
                } catch (Exception e) {
                    throw e;
                }
            }

            byte delta = source[position];
            // decodeSeed and decodeMix are static counters advanced on every step. Both switch
            // branches add the same amount, so the counters never change the result.
            int mixed = decodeSeed + 113;
            decodeMix = mixed % 128;
            int branch = 0;
            int ready;
            if (mixed % 2 != 0) {
                branch = 1;
                ready = 1;
            } else {
                ready = 0;
            }
            while (true) {
                if (ready != 0) {
                    switch (branch) {
                        case 0:
                            value = delta + value - 1;
                            break;
                        case 1:
                            value = delta + value - 1;
                            break;
                        default:
                            ready = 0;
                            continue;
                    }
                    int next = decodeMix + 125;
                    decodeSeed = next % 128;
                    if (next % 2 == 0) {
                    }
                    break;
                }
                branch = 0;
                ready = 1;
            }
        }
    }

    /**
     * Shared by every call to decodeString and mutated on each character produced.
     */
    private static int decodeSeed = 1;
    private static int decodeMix = 0;
}
