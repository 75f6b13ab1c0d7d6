package app.torlanix.ui;

import com.torlanix.data.model.fanpage.FBData;

/** A tap on a fan page post: open it or share it. */
final class FanPageEvent {
    static final int ACTION_OPEN = 1;
    static final int ACTION_SHARE = 2;
    final FBData data;
    final int action;

    FanPageEvent(FBData data, int action) {
        this.data = data;
        this.action = action;
    }
}
