package app.torlanix.ui;

import android.view.View;

final class ParentClickListener implements View.OnClickListener {
    private ContentPage parent;

    ParentClickListener(ContentPage parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the click to ContentPage.close with the stored page.
        ContentPage.close(this.parent);
    }
}
