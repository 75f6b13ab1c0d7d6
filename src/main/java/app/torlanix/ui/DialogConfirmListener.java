package app.torlanix.ui;

import android.content.DialogInterface;

/** Retry of the promotion screen: its promotion when nothing shows yet, else the next page. */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private final ReachQtyPromotionFragment fragment;

    DialogConfirmListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.adapter.getItemCount() == 0) {
            fragment.adapter.salePageClickListener.onRetry();
        } else {
            fragment.adapter.loadMoreListener.loadNextPage();
        }
    }
}
