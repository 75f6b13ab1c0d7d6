/*
 * Tints the compound drawables of a TextView so they change color when pressed.
 */
package app.torlanix.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

import app.ButtonTintHelper;

final class TextViewTintHelper {

    static void tintCompoundDrawables(TextView view, int color, int pressedColor) {
        Drawable[] drawables = view.getCompoundDrawables();
        // Drawables are tinted in place in the array, which keeps the start, top, end and bottom
        // positions for the call below.
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                // mutate gives this view its own drawable state, so the tint does not reach other
                // users of the same drawable.
                drawables[i] = DrawableCompat.wrap(drawables[i]).mutate();
                // The tint list comes from ButtonTintHelper.colors, built from the normal and
                // pressed colors.
                DrawableCompat.setTintList(drawables[i], ButtonTintHelper.colors(color, pressedColor));
            }
        }
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
