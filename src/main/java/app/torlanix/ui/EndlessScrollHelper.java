package app.torlanix.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Asks for the next page once the last item shows, once per item count. */
final class EndlessScrollHelper {
    private final Callback callback;
    private final LinearLayoutManager layoutManager;
    private int requestedAt = -1;

    /** A null layout manager means the list's own. */
    EndlessScrollHelper(Callback callback, LinearLayoutManager layoutManager) {
        this.callback = callback;
        this.layoutManager = layoutManager;
    }

    void onScrolled(RecyclerView list) {
        LinearLayoutManager manager = layoutManager != null ? layoutManager : (LinearLayoutManager) list.getLayoutManager();
        int count = manager.getItemCount();
        if (count > 0 && count != requestedAt && manager.findLastVisibleItemPosition() >= count - 1) {
            requestedAt = count;
            callback.loadNextPage();
        }
    }

    interface Callback {
        void loadNextPage();
    }
}
