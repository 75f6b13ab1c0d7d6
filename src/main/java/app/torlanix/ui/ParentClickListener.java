package app.torlanix.ui;

import android.view.View;

final class ParentClickListener implements View.OnClickListener {
    private ContentPage parent;

    ParentClickListener(ContentPage parent) {
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forwards the click to ContentPage.close with the stored page.
        ContentPage.close(this.parent);
    }
}
