/*
 * A list row holder that hands clicks on its whole row to an OpenHomeClickListener bound to
 * itself.
 */
package app.torlanix.ui;

import android.content.Context;
import android.view.View;

final class CategoryTreeHolder extends BaseViewHolder {

    CategoryTreeHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new OpenHomeClickListener(this));
    }
}
