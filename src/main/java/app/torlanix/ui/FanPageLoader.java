/*
 * Each response's JSON is parsed by hand: every element of its data array becomes an FBData via
 * ApiConfig.gson, is wrapped in a ListItem and is appended to one growing list, which the listener
 * receives whole along with the new items. The after cursor links the pages, and the loading flag
 * drops calls made while a request is open; progress shows for each request and hides on success
 * or error.
 */
package app.torlanix.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/** Loads the fan page's posts page by page for its listener, one page at a time. */
final class FanPageLoader {
    private final String pageId;
    private final FanPageListener listener;
    private final SalePageList.SalePageViewCallbacks callbacks;
    private final ArrayList<ListItem> items = new ArrayList<ListItem>();
    /**
     * Cursor for the next page; null before the first load and after a page with no next link.
     */
    private String after;
    private boolean loading;

    FanPageLoader(String pageId, FanPageListener listener, SalePageList.SalePageViewCallbacks callbacks) {
        this.pageId = pageId;
        this.listener = listener;
        this.callbacks = callbacks;
    }

    void load() {
        if (loading) {
            return;
        }
        loading = true;
        callbacks.showProgress();
        TorlaNixApiClient.fetchFanPagePosts(pageId, after).subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object object) {
                JsonObject page = new JsonParser().parse((String) object).getAsJsonObject();
                ArrayList<ListItem> added = new ArrayList<ListItem>();
                for (JsonElement post : page.getAsJsonArray("data")) {
                    added.add(new ListItem(ApiConfig.gson.fromJson(post, FBData.class)));
                }
                items.addAll(added);
                JsonObject paging = page.getAsJsonObject("paging");
                // The cursor is kept only when paging has a next entry, so a page without one
                // leaves after null and reports hasMore as false.
                after = paging != null && paging.has("next") ? paging.getAsJsonObject("cursors").get("after").getAsString() : null;
                // Cleared before the listener runs, so the listener can call load for the next
                // page from inside onListsChanged.
                finish();
                listener.onListsChanged(items, added, after != null);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                finish();
                listener.onMessage(MainApplication.getAppResources().getString(R.string.fanpage_load_failed));
            }
        });
    }

    private void finish() {
        loading = false;
        callbacks.hideProgress();
    }
}
