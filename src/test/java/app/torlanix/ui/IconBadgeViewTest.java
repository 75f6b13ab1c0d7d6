/*
 * Lays out an IconBadgeView at 100 by 100 px in a bare activity and checks that the icon is
 * centred, that the label sits on the circle's 45-degree point, and that hiding the badge hides
 * the label only.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class IconBadgeViewTest extends AppTest {

    @Test
    public void iconCentredLabelOnCircleAndHidable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IconBadgeView badge = new IconBadgeView(activity);
        activity.setContentView(badge, new android.view.ViewGroup.LayoutParams(100, 100));
        badge.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        badge.layout(0, 0, 100, 100);
        View icon = badge.findViewById(R.id.view_iconbadge_icon);
        View label = badge.findViewById(R.id.view_iconbadge_label);
        // A centred icon at 30, 30 in a 100 px square implies an icon 40 px wide and high.
        assertEquals(30, icon.getLeft());
        assertEquals(30, icon.getTop());
        // The circle's 45-degree point (64.1, 35.9), 1dp left and down.
        assertEquals(63, (label.getLeft() + label.getRight()) / 2, 1);
        assertEquals(37, (label.getTop() + label.getBottom()) / 2, 1);

        // Only the label changes visibility; the icon stays visible.
        badge.setBadgeVisibility(View.GONE);
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }
}
