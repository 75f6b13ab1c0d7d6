/*
 * Feed screen of fan-page posts. onCreateView wires a SalePageList to this fragment, to its
 * callbacks and to a FanPageLoader, then starts the first load. Event-bus events are handled only
 * between onResume and onPause. A post's context menu stores the post and posts a FanPageEvent,
 * which this fragment then receives on the main thread. An open event resolves the link on a
 * background thread and comes back as a FanPageRedirectEvent, which the list opens. A share event
 * shows the share dialog.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.event.FanPageRedirectEvent;

import java.util.ArrayList;

public class ProductListFragment extends BaseFragment {
    View progressView;
    private SalePageList listView;
    private FBData menuPost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        progressView = view.findViewById(R.id.product_list_progress);
        listView = (SalePageList) view.findViewById(R.id.product_list);
        // The fragment is set before anything is bound, because the list's view holders call
        // fragment.registerForContextMenu when they are created.
        listView.fragment = this;
        // Callbacks are assigned before the loader is built, because the loader is handed
        // listView.callbacks and would otherwise get null.
        listView.callbacks = new SalePageCallbacks(this);
        listView.loader = new FanPageLoader(getString(R.string.facebook_page_id), new ProductListListenerImpl(this), listView.callbacks);
        listView.loader.load();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause means events posted while the screen is
        // hidden are not handled.
        AppEventBus.getInstance().subscribe(this, false, 0);
    }

    @Override
    public void onPause() {
        AppEventBus.getInstance().unsubscribe(this);
        super.onPause();
    }

    void onListsChanged(ArrayList<ListItem> items, ArrayList<ListItem> added, boolean hasMore) {
        // Only the count of new rows is passed, so the list inserts just the rows at the end. With
        // 20 items of which 10 are new, rows 10 to 19 are inserted.
        listView.show(items, added.size(), hasMore);
    }

    void onMessage(String message) {
        MessageHelper.show(message, activity);
    }

    public void onEventMainThread(FanPageEvent event) {
        // An open request with no link is ignored.
        if (event.action == FanPageEvent.ACTION_OPEN && event.data.getLink() != null) {
            // The redirect check runs on a new thread, off the main thread.
            new Thread(new FanPageRedirectTask(new RedirectChecker(), event.data.getLink())).start();
        } else if (event.action == FanPageEvent.ACTION_SHARE) {
            FanPageShareDialog.show(activity, event.data);
        }
    }

    public void onEventMainThread(FanPageRedirectEvent event) {
        listView.open(event.url);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The tag is the FBData that SalePageList set on the more button when it bound the row.
        menuPost = (FBData) view.getTag();
        menu.add(0, FanPageEvent.ACTION_OPEN, 0, R.string.fanpage_open);
        menu.add(0, FanPageEvent.ACTION_SHARE, 0, R.string.fanpage_share);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item id is used as the event action, because the items were added with
        // FanPageEvent.ACTION_OPEN and ACTION_SHARE as their ids.
        AppEventBus.getInstance().post(new FanPageEvent(menuPost, item.getItemId()));
        return true;
    }
}
