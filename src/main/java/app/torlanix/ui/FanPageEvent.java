/*
 * Pairs a fan page post with one of two actions, ACTION_OPEN (1) or ACTION_SHARE (2).
 */
package app.torlanix.ui;

import com.torlanix.data.model.fanpage.FBData;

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
