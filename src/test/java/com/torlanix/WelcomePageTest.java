/*
 * Robolectric tests for WelcomePageActivity's start-up against the local API server: offline
 * handling, loading config, member, contract and push registration before opening HomeActivity,
 * and ad tracking per launch kind. Each test resets the server and push availability. launch()
 * closes the previous controller, so only one launcher lives at a time, and the @After closes the
 * last one. await() and next() run the looper until a server call or a started activity appears.
 */
package com.torlanix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.JsonObject;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.concurrent.Callable;

import app.GuidStore;
import app.OfflineView;
import app.WelcomeRouter;
import app.torlanix.ui.AdTrackingPrefs;
import app.torlanix.ui.AppEventBus;
import app.torlanix.ui.AppTest;
import app.torlanix.ui.AppUrlUtils;
import app.torlanix.ui.ConfigStore;
import app.torlanix.ui.HomeActivity;
import app.torlanix.ui.KeyStrings;
import app.torlanix.ui.PrefsProvider;
import app.torlanix.ui.TestServer;
import app.torlanix.ui.UserSession;
import localapi.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomePageTest extends AppTest {
    /**
     * The live launcher, or null once closed.
     */
    private ActivityController<WelcomePageActivity> current;

    @Before
    public void resetServer() throws Exception {
        // Restores push availability, which one test turns off.
        GoogleCloudMessaging.available = true;
        server.reset();
    }

    /** Stops the last launcher, so that it leaves the event bus. */
    @After
    public void close() {
        if (current != null) {
            // Clearing current makes a second call do nothing, so both launch() and the @After can
            // call it.
            current.pause().stop().destroy();
            current = null;
        }
    }

    private WelcomePageActivity launch(Intent intent) {
        close();
        // Whatever intent a test passes is aimed at WelcomePageActivity before setup runs the
        // lifecycle up to resumed.
        current = Robolectric.buildActivity(WelcomePageActivity.class, intent.setComponent(new ComponentName(app, WelcomePageActivity.class))).setup();
        return current.get();
    }

    /**
     * Returns the latest call to the path once one has arrived.
     */
    private Call await(final String path) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastCall(path) != null;
            }
        });
        return server.lastCall(path);
    }

    /**
     * Peeking leaves the intent queued until it appears, then taking it removes it so the next
     * call waits for a new start.
     */
    private Intent next() throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(app).getNextStartedActivity();
    }

    private JsonObject launchData() {
        return server.store.section("launch");
    }

    private boolean crmStored() {
        // A missing key counts as false, so true means the activity stored the CRM flag.
        return app.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE).getBoolean("com.torlanix.shopapp.iscrmenabled", false);
    }

    @Test
    public void offlineRetryRestartsAndNetworkBackShowsNormalLayout() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        ShadowConnectivityManager cm = shadowOf(manager);
        // With no active network the offline layout must show, and no config request is made.
        cm.setActiveNetworkInfo(null);
        launchData().remove("contracts");
        WelcomePageActivity activity = launch(new Intent());
        final OfflineView offline = (OfflineView) activity.findViewById(R.id.method_toolbar_offlineview_layout);
        assertTrue(offline.offlineLayout.isShown());
        assertNull(server.lastCall("/webapi/AppConfig/GetConfig"));

        // Retry must hide the offline layout (INVISIBLE) and request member data.
        activity.findViewById(R.id.offline_retry_button).performClick();
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return offline.offlineLayout.getVisibility() == View.INVISIBLE;
            }
        });
        assertNotNull(server.lastCall("/webapi/Member/GetMemberData"));

        // After restoring the network and clearing the server, a pause and resume of the same
        // activity must show the normal layout and fetch the contract setting again.
        cm.setActiveNetworkInfo(network);
        server.reset();
        current.pause().resume();
        assertNotNull(activity.findViewById(R.id.activity_welcomepage_root_relativelayout));
        await("/webapi/ShopContract/GetSetting");
    }

    @Test
    public void loadsConfigMemberContractAndPushThenOpensHome() throws Exception {
        // The push extra must reach HomeActivity unchanged.
        WelcomePageActivity activity = launch(new Intent().putExtra(WelcomeRouter.EXTRA_PUSH, "p1"));
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("p1", home.getStringExtra(WelcomeRouter.EXTRA_PUSH));
        assertTrue(activity.isFinishing());
        assertEquals("托拉尼斯商店", ConfigStore.entries.get("ShopName"));
        assertTrue(crmStored());
        // Push type 0 registers the device under the stored guid; the next launch (type 1) updates it.
        Call register = server.lastCall("/webapi/Device/Register");
        // With no login the device is registered with an empty userId.
        assertEquals("", register.param("userId"));
        String guid = new GuidStore().getGuid();
        // The registered token must be stored on the server under the device's stored guid.
        assertEquals(register.param("token"), launchData().getAsJsonObject("devices").getAsJsonObject(guid).get("Token").getAsString());
        launch(new Intent());
        next();
        assertEquals(guid, server.lastCall("/webapi/Device/UpdateGuid").param("guid"));
        launch(new Intent().putExtra(WelcomeRouter.EXTRA_DEEP_LINK, "d1"));
        assertEquals("d1", next().getStringExtra(WelcomeRouter.EXTRA_DEEP_LINK));
    }

    @Test
    public void allFourFlagsNeededAndAdTypePerLaunchKind() throws Exception {
        // With "devices" removed, the register and contract calls still happen and the CRM flag is
        // stored. Yet no screen opens and the activity keeps running after a further 500 ms of
        // looper time.
        launchData().remove("devices");
        WelcomePageActivity activity = launch(new Intent());
        await("/webapi/Device/Register");
        await("/webapi/ShopContract/GetSetting");
        final long end = System.currentTimeMillis() + 500;
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
        assertTrue(crmStored());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The reset lets the later launches reach HomeActivity, which next() needs.
        server.reset();
        // {fromwhere, frCode, link, ad type}; the last (https) launch leaves the previous "ref".
        String[][] kinds = {{"FromGcm", "fr9", null, "fr9"}, {"FromGcm", null, null, "direct"},
                {null, null, "http://shop.test/a", "ref"}, {null, null, "torlanix://a", "ref"}, {null, null, "https://x/y", "ref"}};
        // Push rows carry fromwhere and frcode extras; link rows set the intent data instead.
        for (String[] kind : kinds) {
            Intent intent = new Intent();
            if (kind[0] != null) {
                intent.putExtra("com.torlanix.welcomepageactivity.fromwhere", kind[0]).putExtra("com.torlanix.welcomepageactivity.frcode", kind[1]);
            } else {
                intent.setData(Uri.parse(kind[2]));
            }
            launch(intent);
            next();
            // kind[2] is only the failure message; for push rows it is null.
            assertEquals(kind[2], kind[3], new AdTrackingPrefs(app).prefs.getString("AdTrackingHelper.adtype", null));
        }
    }

    @Test
    public void pushFailureSendsEmptyTokenAndType1NeedsAStoredGuid() throws Exception {
        // With push unavailable, registration is still sent, with an empty token.
        GoogleCloudMessaging.available = false;
        launch(new Intent());
        next();
        assertEquals("", server.lastCall("/webapi/Device/Register").param("token"));

        new GuidStore().setGuid("");
        // A type 1 event with an empty guid must not send UpdateGuid.
        AppEventBus.getInstance().post(new GCMRegEvent("t1", 1));
        assertNull(server.lastCall("/webapi/Device/UpdateGuid"));
        new GuidStore().setGuid("g1");
        // A type 1 failure with guid "g1" must send UpdateGuid with that guid and an empty token.
        AppEventBus.getInstance().post(new GCMFailEvent(1));
        Call update = await("/webapi/Device/UpdateGuid");
        assertEquals("g1", update.param("guid"));
        assertEquals("", update.param("token"));
    }

    @Test
    public void autoLoginOnlyWithAuthCookieAndNoGuid() throws Exception {
        // A stored auth cookie plus a non-empty guid must not trigger AppLogin.
        PrefsProvider.from(app).prefs.edit().putString("com.torlanix.cookie.auth", "auth-m1001").commit();
        app.cookieHeader = "";
        new GuidStore().setGuid("g1");
        launch(new Intent());
        next();
        assertNull(server.lastCall("/webapi/Login/AppLogin"));

        // With an empty guid the cookie is sent as the AppLogin token, the card id 1001 is stored,
        // and the stored cookie is replaced.
        new GuidStore().setGuid("");
        launch(new Intent());
        assertEquals("auth-m1001", await("/webapi/Login/AppLogin").param("token"));
        TestServer.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return PrefsProvider.from(app).prefs.getInt("com.login.member.cardid", -1) == 1001;
            }
        });
        assertEquals("王小明", UserSession.getInstance().loginInfo.FullName);
        assertNotEquals("auth-m1001", PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null));
    }

    @Test
    public void refUrlsAndInstalledPackages() {
        ConfigStore.entries.clear();
        // With config entries cleared the default host is used: ("p", 3) gives "/ref/1457/p/3".
        assertEquals("http://" + KeyStrings.getDefaultHost() + "/ref/1457/p/3", AppUrlUtils.getRefUrlWithId("p", 3));
        // The app's own package counts as installed, and an unknown name does not.
        assertTrue(AppUrlUtils.isPackageInstalled(app.getPackageName()));
        assertFalse(AppUrlUtils.isPackageInstalled("no.such.app"));
    }
}
