package app.torlanix.ui;

import android.support.v7.widget.RecyclerView;

/** Hands each scroll (and each layout) of the list to its EndlessScrollHelper. */
final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final EndlessScrollHelper helper;

    EndlessScrollListener(EndlessScrollHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        helper.onScrolled(recyclerView);
    }
}
