package app.torlanix.ui;

/** Loads the promotion screen's next page (a retry after a failed page). */
final class PromotionLoadMoreListener implements EndlessScrollHelper.Callback {
    private final ReachQtyPromotionFragment fragment;

    PromotionLoadMoreListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadNextPage() {
        fragment.loadNextPage();
    }
}
