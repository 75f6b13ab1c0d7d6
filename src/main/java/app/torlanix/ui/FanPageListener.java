package app.torlanix.ui;

import java.util.ArrayList;

/** What the fan page loader reports: all posts so far, the ones just added and whether more wait. */
interface FanPageListener {
    void onListsChanged(ArrayList<ListItem> items, ArrayList<ListItem> added, boolean hasMore);

    void onMessage(String message);
}
