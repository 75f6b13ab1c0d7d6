package app.torlanix.ui;

/**
 * Forwards the selected page to the pager host.
 */
final class PagerListener implements ViewPagerHelper.OnPageChangeListener {
    private PagerHost pagerHost;

    PagerListener(PagerHost pagerHost) {
        this.pagerHost = pagerHost;
    }

    @Override
    public final void onPageSelected(int page) {
        // Only forwards the page to PagerHost.setPage; nothing else reacts to the selection here.
        PagerHost.setPage(this.pagerHost, page);
    }
}
