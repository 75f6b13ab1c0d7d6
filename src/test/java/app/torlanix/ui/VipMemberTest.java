/*
 * Tests that VipMemberFragment asks for the member data again while the server reports it is
 * updating, and shows the server's notice as a toast. open() resets the server and sets "updating"
 * and an optional "notice" on member 1457. It launches the fragment through FragmentLauncher,
 * builds the ContentActivity from the started intent, and waits until the name text appears.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import localapi.Call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VipMemberTest extends AppTest {

    /** Opens the zone with the server's member state; answers how often the data was asked. */
    private int open(int updating, String notice) throws Exception {
        server.reset();
        JsonObject vip = server.store.section("vipmember").getAsJsonObject("1457");
        vip.addProperty("updating", updating);
        if (notice != null) {
            vip.addProperty("notice", notice);
        }
        FragmentLauncher launcher = new FragmentLauncher();
        launcher.fragmentClass = VipMemberFragment.class;
        launcher.launch(Robolectric.buildActivity(Activity.class).setup().get());
        // FragmentLauncher only starts an activity, so the test builds ContentActivity from that
        // started intent itself.
        final Activity zone = Robolectric.buildActivity(ContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestServer.idleUntil(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) zone.findViewById(R.id.vipmember_name)).length() > 0;
            }
        });
        assertEquals("點數：320", ((TextView) zone.findViewById(R.id.vipmember_points)).getText().toString());
        // Counts received requests whose path ends with GetVipMemberData.
        int calls = 0;
        for (Call call : server.received) {
            calls += call.path.endsWith("GetVipMemberData") ? 1 : 0;
        }
        return calls;
    }

    @Test
    public void asksAgainWhileUpdatingAndToastsNotices() throws Exception {
        // With updating 1 there are two requests and with 0 there is one, whether or not a notice
        // is set.
        assertEquals(2, open(1, null));
        assertEquals(1, open(0, null));
        assertEquals(1, open(0, "資料更新中"));
        assertEquals("資料更新中", ShadowToast.getTextOfLatestToast());
        assertEquals(2, open(1, "資料更新中"));
    }
}
