/*
 * Click listener for a fan page item. Each click posts a FanPageEvent on the app event bus,
 * carrying the bound FBData and ACTION_OPEN, and leaves the opening to whichever subscriber
 * handles that event.
 */
package app.torlanix.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

final class FanPageItemClickListener implements View.OnClickListener {
    private FanPageViewHolder viewHolder;
    private FBData data;

    FanPageItemClickListener(FanPageViewHolder fanPageViewHolder, FBData fBData) {
        this.viewHolder = fanPageViewHolder;
        this.data = fBData;
    }

    @Override
    public final void onClick(View view) {
        AppEventBus.getInstance().post(new FanPageEvent(this.data, FanPageEvent.ACTION_OPEN));
    }
}
