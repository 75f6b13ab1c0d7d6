package app.torlanix.ui;

/**
 * Endless-scroll callback that asks the reach-quantity promotion fragment for its next page.
 */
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
