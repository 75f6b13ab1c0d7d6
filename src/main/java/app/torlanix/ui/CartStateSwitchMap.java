package app.torlanix.ui;

/** Maps a CartCache.state (less one) to the branch of ReachQtyPromotionFragment.onResume. */
final class CartStateSwitchMap {
    static final int[] CASES = {1, 2};
}
