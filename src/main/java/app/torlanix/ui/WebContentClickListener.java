package app.torlanix.ui;

import android.view.View;

final class WebContentClickListener implements View.OnClickListener {
    private WebContentHolder holder;

    WebContentClickListener(WebContentHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forwards the click to WebContentHolder.access$2300 with the stored holder.
        WebContentHolder.access$2300(this.holder);
    }
}
