/*
 * Pager host that can set an accessibility description on one of its child views.
 */
package app.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;

public class ShopInfoView extends PagerHost {

    public ShopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * index must point to an existing child, or getChildAt returns null.
     */
    public void setContentDescription(int index, String name) {
        getChildAt(index).setContentDescription(name);
    }
}
