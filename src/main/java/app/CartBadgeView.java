/*
 * A TextView subclass with only the inflation constructor, so it can be declared in layout XML.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CartBadgeView extends TextView {

    public CartBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
