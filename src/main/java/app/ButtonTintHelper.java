/*
 * Wraps the button's drawable with DrawableCompat so a tint list applies, gives it a pressed and
 * an unpressed colour, and sets it back on the button.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageButton;

/** Tints an image button's icon: one colour at rest, the other while pressed. */
public final class ButtonTintHelper {

    public static void tint(ImageButton button, int color, int pressedColor) {
        // mutate() keeps the tint on this button's copy, so other views sharing the same drawable
        // state stay unchanged.
        Drawable icon = DrawableCompat.wrap(button.getDrawable()).mutate();
        DrawableCompat.setTintList(icon, colors(color, pressedColor));
        button.setImageDrawable(icon);
    }

    public static ColorStateList colors(int color, int pressedColor) {
        // State sets match in order, so the pressed entry must come first. The empty set matches
        // anything and acts as the default.
        return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color});
    }
}
