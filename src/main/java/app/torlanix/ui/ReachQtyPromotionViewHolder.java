/*
 * Binds one reach-quantity promotion row. It filters the cart's sale pages down to those in the
 * promotion and shows them in a horizontal list. It then rebuilds one condition line per
 * calculated condition and fills the row totals. The condition lines are inflated fresh on every
 * bind, so a recycled holder never keeps lines from an earlier promotion.
 */
package app.torlanix.ui;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ReachQtyPromotionViewHolder extends BaseViewHolder
{
    private LayoutInflater inflater;
    private final LinearLayout conditionContainer;
    private TextView totalPaymentText;
    private RecyclerView promotionRecycler;
    private SalePageAdapter promotionAdapter;
    private final TextView totalQtyText;

    public ReachQtyPromotionViewHolder(View view)
    {
        super(view.getContext(), view);
        // The inflater is kept so that bind can create a condition view per condition without
        // looking it up each time.
        this.inflater = LayoutInflater.from(this.itemView.getContext());
        promotionRecycler = (RecyclerView)view.findViewById(R.id.promotion_recycler);
        conditionContainer = (LinearLayout)view.findViewById(R.id.condition_container);
        totalPaymentText = (TextView)view.findViewById(R.id.total_payment_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.itemView.getContext());
        // Sale pages of the promotion scroll sideways inside the vertical promotion list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        promotionRecycler.setLayoutManager(layoutManager);
        promotionRecycler.addItemDecoration(new SalePageItemDecoration());
        promotionAdapter = new SalePageAdapter();
        promotionRecycler.setAdapter(promotionAdapter);
        totalQtyText = (TextView)view.findViewById(R.id.total_qty_text);
    }

    @Override
    public final void bind(Object viewModel, int position)
    {
        ReachQtyPromotionItem model = (ReachQtyPromotionItem)viewModel;
        // Holders are reused, so any earlier condition views must be dropped before new ones are
        // added.
        this.conditionContainer.removeAllViews();
        ShoppingCartV4 cart = model.cart;
        ReachQtyPromotionList reachQtyPromotionList = model.promotion;
        // Ids are compared as strings, so a Long id from the promotion matches a cart sale page
        // whose id has the same toString form.
        Set<String> salePageIdListSet = new HashSet<String>();
        for (Long id : reachQtyPromotionList.getSalePageIdList())
        {
            salePageIdListSet.add(id.toString());
        }
        ArrayList<SalePageList> salePageLists = new ArrayList<SalePageList>();
        // Keeps cart order, not promotion order. A sale page that appears in several groups is
        // added once per appearance.
        for (SalePageGroupList salePageGroupList : cart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList salePageList : salePageGroupList.getSalePageList())
            {
                if (salePageIdListSet.contains(salePageList.getSalePageId().toString()))
                    salePageLists.add(salePageList);
            }
        }
        promotionAdapter.salePages = salePageLists;
        promotionAdapter.notifyDataSetChanged();
        for (CalculatedCondition calculatedCondition : reachQtyPromotionList.getCalculatedConditions())
        {
            View conditionItem = inflater.inflate(R.layout.shoppingcart_condition, this.conditionContainer, false);
            TextView totalQtyTextView = (TextView)conditionItem.findViewById(R.id.condition_qty_text);
            TextView totalPaymentTextView = (TextView)conditionItem.findViewById(R.id.condition_payment_text);
            // A matched condition with a nonzero id gets a blue check icon, its payment and its
            // quantity. For example, a payment of 12345.0 becomes "$12,345"; the grouping
            // separator follows the default locale.
            if (calculatedCondition.getId() != 0 && calculatedCondition.getIsMatched())
            {
                totalQtyTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoppingcart_condition_v, 0, 0, 0);
                TextViewTintHelper.tintCompoundDrawables(totalQtyTextView, Color.parseColor("#428bca"), Color.parseColor("#428bca"));
                totalPaymentTextView.setText(String.format("$%,.0f", calculatedCondition.getTotalPayment()));
                totalQtyTextView.setText(String.format("%d件", calculatedCondition.getSalePageTotalQty()));
                this.conditionContainer.addView(conditionItem);
                continue;
            }
            // Only conditions with id 0 and a nonzero quantity reach the unmatched layout. For
            // example, id 0 with 3 pieces shows a grey cross, the fixed unmatched label and "3件".
            // A nonzero id that is unmatched, or a quantity of 0, adds no line.
            if (calculatedCondition.getId() != 0 || calculatedCondition.getSalePageTotalQty() == 0)
                continue;
            totalQtyTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoppingcart_condition_x, 0, 0, 0);
            TextViewTintHelper.tintCompoundDrawables(totalQtyTextView, Color.parseColor("#bcbcbc"), Color.parseColor("#bcbcbc"));
            StyledText unmatchedPromotionText = new ColoredText(new PlainText("未符合優惠"), Color.parseColor("#666666"));
            totalPaymentTextView.setText(unmatchedPromotionText.build());
            totalQtyTextView.setText(String.format("%d件", calculatedCondition.getSalePageTotalQty()));
            this.conditionContainer.addView(conditionItem);
        }
        this.totalQtyText.setText(String.format("共%d件", reachQtyPromotionList.getTotalQty()));
        // The decorators wrap from the inside out: the plain amount is sized to 25, coloured red
        // and then made bold before build() produces the text.
        totalPaymentText.setText((new BoldText(new ColoredText(new SizedText(new PlainText(String.format("$%,.0f", reachQtyPromotionList.getTotalPayment())), 25), Color.parseColor("#FF5353")))).build());
    }
}
