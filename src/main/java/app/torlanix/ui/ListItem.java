/*
 * Wraps one fan-page post so a list can hold it as an item.
 */
package app.torlanix.ui;

import com.torlanix.data.model.fanpage.FBData;

final class ListItem {
    final FBData post;

    ListItem(FBData post) {
        this.post = post;
    }
}
