/*
 * A one-shot layout listener: at the anchor view's first layout it lifts both the anchor and the
 * bottom view by the anchor's height, and it sets the bottom view's bottom margin to that negative
 * height.
 */
package app.torlanix.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Listens for the anchor view's layout so we can position the bottom view.
 */
final class BottomOffsetLayoutListener implements View.OnLayoutChangeListener {
    private BottomOffsetHolder holder;

    BottomOffsetLayoutListener(BottomOffsetHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first applies the offsets only once, even though setLayoutParams below
        // starts another layout pass.
        this.holder.anchorView.removeOnLayoutChangeListener(this);
        this.holder.anchorView.setTranslationY(-this.holder.anchorView.getHeight());
        this.holder.bottomView.setTranslationY(-this.holder.anchorView.getHeight());
        // The cast requires the bottom view's parent to be a RelativeLayout; any other parameter
        // type throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.holder.bottomView.getLayoutParams();
        lp.bottomMargin = -this.holder.anchorView.getHeight();
        this.holder.bottomView.setLayoutParams(lp);
    }
}
