package app.torlanix.ui;

import android.os.Bundle;

/** The sale page (product) screen. */
public class SalePageFragment extends BaseFragment {

    public static Bundle createArguments(int salePageId, int salePageGroupSeq, ShopEntryType entryType) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.salepage.id", salePageId);
        bundle.putInt("com.torlanix.salepage.groupseq", salePageGroupSeq);
        bundle.putSerializable("com.torlanix.salepage.entrytype", entryType);
        return bundle;
    }
}
