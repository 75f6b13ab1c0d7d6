/*
 * Shows a list dialog of four share targets for a fan page post and sends the post's link to the
 * one tapped. The items array fixes both the rows and their order, and share() maps the tapped
 * position back by index, so the two must change together.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBData;

final class FanPageShareDialog {

    static void show(final Activity activity, final FBData post) {
        final ShareItem[] items = {new ShareHelper(activity),
                new Channel("LINE", android.R.drawable.ic_menu_share),
                new Channel(activity.getString(R.string.fanpage_share_sms), android.R.drawable.sym_action_chat),
                new Channel(activity.getString(R.string.fanpage_share_email), android.R.drawable.sym_action_email)};
        ArrayAdapter<ShareItem> adapter = new ArrayAdapter<ShareItem>(activity, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                StateListDrawable icon = new StateListDrawable();
                // The pressed state goes in before the empty state set, because a
                // StateListDrawable uses the first state that matches and the empty set matches
                // everything.
                icon.addState(new int[]{android.R.attr.state_pressed}, activity.getResources().getDrawable(items[position].getIconResHover()));
                icon.addState(new int[0], activity.getResources().getDrawable(items[position].getIconRes()));
                // The text comes from getShareName instead of the adapter's toString-based text.
                view.setText(items[position].getShareName());
                view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                return view;
            }
        };
        new AlertDialog.Builder(activity).setTitle(R.string.fanpage_share).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(activity, post, which);
            }
        }).show();
    }

    private static void share(Activity activity, FBData post, int which) {
        // The post link is URL-encoded and then wrapped with the shop id by
        // ShareHelper.buildRefUrl; every target sends this url.
        String url = ShareHelper.buildRefUrl(Uri.encode(post.getLink()), MainApplication.getApiConfig().shopId);
        if (which == 0) {
            ShareHelper.shareLinkToFacebook(activity, post.getName(), post.getMessage(), url, post.getPicture());
        } else if (which == 1) {
            ShareHelper.shareToLine(activity, url);
        } else if (which == 2) {
            ShareHelper.shareBySms(activity, url);
        } else {
            // Position 3 and any later one land here; a null message gives a body of just the url,
            // otherwise the body is the message, a newline, then the url.
            ShareHelper.shareByEmail(activity, post.getName(), post.getMessage() == null ? url : post.getMessage() + "\n" + url, activity.getString(R.string.fanpage_share));
        }
    }

    /** A way of sharing that ShareHelper offers beside Facebook. */
    private static final class Channel implements ShareItem {
        private final String name;
        private final int icon;

        Channel(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        @Override
        public String getShareName() {
            return name;
        }

        @Override
        public int getIconRes() {
            return icon;
        }

        /**
         * Returns the same icon for both states, so a Channel row keeps its icon when pressed.
         */
        @Override
        public int getIconResHover() {
            return icon;
        }
    }
}
