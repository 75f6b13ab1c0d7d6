package app.torlanix.ui;

import android.view.View;

final class WebContentClickListener implements View.OnClickListener {
    private WebContentHolder holder;

    WebContentClickListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the click to WebContentHolder.openWebContent with the stored holder.
        WebContentHolder.openWebContent(this.holder);
    }
}
