/*
 * Click listener for a fan page item's share action. Each click posts a FanPageEvent on the app
 * event bus, carrying the bound FBData and ACTION_SHARE, and the subscriber decides how to share
 * it.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FanPageShareClickListener implements View.OnClickListener {
    private FanPageViewHolder viewHolder;
    private FBData data;

    FanPageShareClickListener(FanPageViewHolder fanPageViewHolder, FBData fBData) {
        this.viewHolder = fanPageViewHolder;
        this.data = fBData;
    }

    @Override
    public final void onClick(View view) {
        AppEventBus.getInstance().post(new FanPageEvent(this.data, FanPageEvent.ACTION_SHARE));
    }
}
