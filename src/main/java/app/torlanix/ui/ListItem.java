package app.torlanix.ui;

import com.torlanix.data.model.fanpage.FBData;

/** One row of the product list: a fan page post. */
final class ListItem {
    final FBData post;

    ListItem(FBData post) {
        this.post = post;
    }
}
