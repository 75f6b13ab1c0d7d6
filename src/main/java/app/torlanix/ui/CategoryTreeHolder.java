package app.torlanix.ui;

import android.content.Context;
import android.view.View;

/** The category tree's row that leads back to Home. */
final class CategoryTreeHolder extends BaseViewHolder {

    CategoryTreeHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new OpenHomeClickListener(this));
    }
}
