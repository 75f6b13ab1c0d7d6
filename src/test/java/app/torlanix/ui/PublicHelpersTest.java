/*
 * Unit tests for UserAgentHelper's coupon and shop-type checks and for ConfigValues when no
 * entries exist. The coupon() builder leaves the inner Coupon null when the kind is null, so each
 * check also sees an item without one. The date checks read ServerClock.instance, which
 * couponActiveWithinBothEnds replaces and shifts before formatting its dates.
 */
package app.torlanix.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest extends AppTest {
    /**
     * Formats to whole seconds, so the dates built below carry no milliseconds.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static PhpCouponItem coupon(String kind, String start, String end) {
        PhpCouponItem item = new PhpCouponItem();
        if (kind != null) {
            item.coupon = new PhpCouponItem.Coupon();
            item.coupon.kind = kind;
        }
        item.start_date = start;
        item.end_date = end;
        return item;
    }

    @Test
    public void specialCouponKinds() {
        // These four kinds count as special. An ordinary kind does not, and neither does an item
        // with no coupon object.
        for (String kind : Arrays.asList("OpenCard", "birthday", "VIP", "LocationWizard")) {
            assertTrue(kind, UserAgentHelper.isSpecialCoupon(coupon(kind, null, null)));
        }
        assertFalse(UserAgentHelper.isSpecialCoupon(coupon("normal", null, null)));
        assertFalse(UserAgentHelper.isSpecialCoupon(coupon(null, null, null)));
    }

    @Test
    public void couponActiveWithinBothEnds() {
        ServerClock.instance = new ServerClock();
        long now = ServerClock.instance.now();
        // Sets the offset to minus the milliseconds past the whole second; for example, now 12345
        // gives 12000 - 12345 = -345.
        ServerClock.instance.offset = (now / 1000) * 1000 - now;
        String at = FORMAT.format(new Date(ServerClock.instance.now()));
        String before = FORMAT.format(new Date(ServerClock.instance.now() - 60000));
        String after = FORMAT.format(new Date(ServerClock.instance.now() + 60000));
        // Also takes off the milliseconds that passed since now was read.
        ServerClock.instance.offset -= System.currentTimeMillis() - now;

        // Only a start before now together with an end after now is active. A future start, a past
        // end, or either date unparsable reads as inactive.
        assertTrue(UserAgentHelper.isCouponActive(coupon("x", before, after)));
        assertFalse(UserAgentHelper.isCouponActive(coupon("x", after, after)));
        assertFalse(UserAgentHelper.isCouponActive(coupon("x", before, before)));
        assertFalse(UserAgentHelper.isCouponActive(coupon("x", "soon", after)));
        assertFalse(UserAgentHelper.isCouponActive(coupon("x", before, "later")));
    }

    @Test
    public void firstDownloadCouponAndShopTypes() {
        UserAgentHelper helper = new UserAgentHelper();
        PhpCouponItem first = coupon("AppFirstDownload", null, null);
        // Returns the matching item itself, skipping an entry without a coupon and one of another
        // kind. No match and a null list both give null.
        assertSame(first, helper.findAppFirstDownloadCoupon(new ArrayList<PhpCouponItem>(Arrays.asList(coupon(null, null, null), coupon("vip", null, null), first))));
        assertNull(helper.findAppFirstDownloadCoupon(new ArrayList<PhpCouponItem>(Arrays.asList(coupon("vip", null, null)))));
        assertNull(helper.findAppFirstDownloadCoupon(null));

        // None of these five types counts as regular, while Outlet does.
        for (String type : Arrays.asList("TorlaNix", "shop", "FamilyFamiPort", "familycoupon", "ShopSingleCode")) {
            assertFalse(type, helper.isRegularShopType(type));
        }
        assertTrue(helper.isRegularShopType("Outlet"));
    }

    @Test
    public void configValuesAbsentReadEmpty() {
        // With every entry cleared, no custom host is reported and both getters return empty
        // strings.
        ConfigStore.entries.clear();
        assertFalse(ConfigValues.hasCustomHost());
        assertEquals("", ConfigValues.getCustomHost());
        assertEquals("", ConfigValues.getEntryN());
    }
}
