/*
 * Gives coupon buttons a two-level background, built by levels from two plain colour shapes. The
 * take and first-download styles differ only in corner radius: square corners versus 24 pixels.
 */
package app.torlanix.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.Button;

/** The take button's backgrounds: level 0 the coupon's colour, level 1 the disabled one. */
final class CouponButtonStyles {

    static void applyTakeStyle(Button button, int color, int disabledColor) {
        button.setBackground(levels(color, disabledColor, 0));
    }

    static void applyFirstDownloadStyle(Button button, int color, int disabledColor) {
        button.setBackground(levels(color, disabledColor, 24));
    }

    /**
     * Each level range is a single value, so only levels 0 and 1 show a shape; any other level
     * draws nothing.
     */
    private static LevelListDrawable levels(int color, int disabledColor, float radius) {
        LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, shape(color, radius));
        drawable.addLevel(1, 1, shape(disabledColor, radius));
        return drawable;
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }
}
