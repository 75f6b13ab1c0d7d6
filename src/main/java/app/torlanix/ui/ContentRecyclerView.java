package app.torlanix.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/** The sale page's content list. */
public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }
}
