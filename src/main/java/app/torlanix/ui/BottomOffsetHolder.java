package app.torlanix.ui;

import android.view.View;

/** The views BottomOffsetLayoutListener moves: an anchor and the bottom bar lifted by its height. */
final class BottomOffsetHolder {
    View anchorView;
    View bottomView;

    BottomOffsetHolder(View anchorView, View bottomView) {
        this.anchorView = anchorView;
        this.bottomView = bottomView;
    }
}
