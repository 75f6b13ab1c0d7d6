/*
 * Robolectric tests for LocationWizardFragment in ContentActivity against the local test server.
 * open() can store a member's session cookies, then opens the screen and waits for two requests
 * and a location list. pick() selects a location and waits for one more request, and range() feeds
 * beacons through BeaconManager. Through these the tests cover the member panel, beacon
 * redemption, verification of the picked location's beacon, the map's long press and zoom, and
 * logout. The controller field is kept so that a test can pause and resume the activity, and the
 * server is reset before each test.
 */
package app.torlanix.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.torlanix.R;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LocationWizardTest extends AppTest {
    /**
     * Beacons with this UUID can redeem; a beacon with another UUID is ignored in the ranging
     * test.
     */
    private static final String UUID = "0b50238d-d3ef-4586-b3a0-12b31b3b3077";
    private ActivityController<ContentActivity> controller;

    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /** Stores member 1001's or 1002's session (0: none), opens the screen as Home's menu does and waits for its two loads. */
    private LocationWizardFragment open(int member) throws Exception {
        if (member > 0) {
            // The values are auth-m and u- followed by the member number, for example auth-m1001
            // and u-1001.
            PrefsProvider.from(app).prefs.edit().putString("com.torlanix.cookie.auth", "auth-m" + member)
                    .putString("com.torlanix.cookie.uauth", "u-" + member).commit();
        }
        app.cookieHeader = "";
        // Counting from here makes the wait count only requests made by this screen.
        final int before = server.received.size();
        controller = Robolectric.buildActivity(ContentActivity.class, new Intent(app, ContentActivity.class)
                .putExtra(ContentActivity.EXTRA_FRAGMENT, LocationWizardFragment.class.getName())).setup();
        final LocationWizardFragment fragment = (LocationWizardFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container);
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.received.size() >= before + 2 && fragment.locations.items.size() > 0;
            }
        });
        // Another 300 ms of looping lets callbacks that follow the loads run before the fragment
        // is returned.
        idle(300);
        return fragment;
    }

    /** Picks a location in the list, or in the map's context menu, and waits for its beacon's answer. */
    private void pick(LocationWizardFragment fragment, int row, boolean fromMenu) throws Exception {
        final int before = server.received.size();
        if (fromMenu) {
            // The RoboMenuItem's id is the row index.
            fragment.onContextItemSelected(new RoboMenuItem(row));
        } else {
            ((ListView) fragment.getView().findViewById(R.id.locationwizard_location_list)).performItemClick(null, row, row);
        }
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.received.size() > before;
            }
        });
        idle(300);
    }

    private static void idle(final long millis) throws Exception {
        // Runs the idle loop on wall-clock time; tests use it where they assert that no request
        // was made.
        final long end = System.currentTimeMillis() + millis;
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    private static void awaitToast(final String text) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void range(Beacon... beacons) {
        BeaconManager.getInstanceForApplication(app).rangeBeacons(Arrays.asList(beacons));
    }

    @Test
    public void memberPanelShowsCodeAndPhone() throws Exception {
        LocationWizardFragment fragment = open(1001);
        assertEquals(View.VISIBLE, fragment.memberInfoLayout.getVisibility());
        assertEquals("M000101", fragment.memberCodeText.getText().toString());
        assertEquals("0912345678", fragment.memberPhoneText.getText().toString());
    }

    @Test
    public void memberPanelFallsBackWithoutPhoneAndStaysHiddenOnOtherCodes() throws Exception {
        assertEquals(app.getString(R.string.locationwizard_no_phone), open(1002).memberPhoneText.getText().toString());
        PrefsProvider.from(app).prefs.edit().clear().commit();
        assertEquals(View.GONE, open(0).memberInfoLayout.getVisibility());
    }

    @Test
    public void nearShopBeaconRedeemsTheCouponOnceAndStopsRanging() throws Exception {
        LocationWizardFragment fragment = open(1001);
        int before = server.received.size();
        range(new Beacon(UUID, "1", "2", 1.5)); // nothing is redeemed before a pick
        // With no pick made, ranging sends no request.
        idle(200);
        assertEquals(before, server.received.size());
        pick(fragment, 0, false);
        // The code is typed after the pick, and a beacon at 1.5 then redeems it; the server keeps
        // it under the key "1001:501".
        fragment.codeInput.setText("A1");
        range(new Beacon(UUID, "1", "2", 1.5));
        awaitToast("兌換成功");
        assertEquals("A1", server.store.section("location").getAsJsonObject("redeemed").getAsJsonObject("1001:501").get("Code").getAsString());
        int calls = server.received.size();
        // After a success, another beacon adds no request, so ranging has stopped.
        range(new Beacon(UUID, "1", "2", 1.5));
        idle(200);
        assertEquals(calls, server.received.size());

        // Pause and resume start ranging again, and the same coupon is then reported as already
        // redeemed.
        controller.pause().resume();
        range(new Beacon(UUID, "1", "2", 1.5));
        awaitToast("此優惠券已兌換過");
    }

    @Test
    public void onlyTheShopsBeaconAtImmediateOrNearRedeems() throws Exception {
        pick(open(1001), 0, false);
        int calls = server.received.size();
        // Neither beacon redeems: the shop's UUID is at 3.5 and the close one at 0.2 has another
        // UUID.
        range(new Beacon(UUID, "1", "2", 3.5), new Beacon("11111111-2222-3333-4444-555555555555", "1", "2", 0.2));
        idle(200);
        assertEquals(calls, server.received.size());
        range(new Beacon(UUID, "1", "2", 0.2));
        awaitToast("兌換成功");
    }

    private static String statusOf(LocationWizardFragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.locationwizard_beacon_status_text)).getText().toString();
    }

    @Test
    public void pickedLocationsBeaconIsVerified() throws Exception {
        LocationWizardFragment fragment = open(1001);
        // No beacon info is requested until a location is picked.
        assertNull(server.lastCall("/webapi/LocationWizard/GetBeaconInfo"));
        pick(fragment, 0, false);
        assertEquals(app.getString(R.string.locationwizard_beacon_verified), statusOf(fragment));
        pick(fragment, 1, true);
        // Row 1 picked from the context menu asks for location 12, whose beacon comes back
        // unverified.
        assertEquals("12", server.lastCall("/webapi/LocationWizard/GetBeaconInfo").param("locationId"));
        assertEquals(app.getString(R.string.locationwizard_beacon_unverified), statusOf(fragment));
    }

    @Test
    public void longPressClearsSelectionAndZoomCoversSelectedAndReference() throws Exception {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(25.5);
        here.setLongitude(121.0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With coarse location granted, the last known network fix is 25.5, 121.0, which the zoom
        // uses as its reference point.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        LocationWizardFragment fragment = open(1001);
        fragment.locations.selected = (com.torlanix.data.model.newo2o.LocationListDataList) fragment.locations.items.get(1);
        fragment.getView().findViewById(R.id.locationwizard_map).performLongClick();
        // The long press clears the selection and shows a dialog.
        assertNull(fragment.locations.selected);
        assertNotNull(ShadowDialog.getLatestDialog());

        fragment.getView().findViewById(R.id.locationwizard_zoom_button).performClick();
        assertEquals("信義門市", fragment.locations.selected.Name);
        CameraUpdate update = fragment.map.cameraUpdate;
        assertEquals(50, update.padding);
        // The bounds span the selected shop and the fix: the south-west corner takes 25.033 from
        // the shop and 121.0 from the fix, and the north-east corner takes 25.5 from the fix and
        // 121.5654 from the shop.
        assertEquals(25.033, update.bounds.southwest.latitude, 1e-9);
        assertEquals(121.0, update.bounds.southwest.longitude, 1e-9);
        assertEquals(25.5, update.bounds.northeast.latitude, 1e-9);
        assertEquals(121.5654, update.bounds.northeast.longitude, 1e-9);
    }

    @Test
    public void logoutEndsTheSessionOnServerAndApp() throws Exception {
        // Logs in through the real login screen and waits for it to finish, so the stored auth
        // value is the live session checked after logout.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.screen.accountInput.setText("member@torlanix.tw");
        login.screen.passwordInput.setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        String auth = PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null);
        // open(0) stores no cookies and relies on the session the login left.
        LocationWizardFragment fragment = open(0);
        fragment.getView().findViewById(R.id.locationwizard_logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("已登出");
        // Logout must remove the session on the server, the stored auth cookie and the card id
        // (read back as the -1 default), and hide the panel.
        assertFalse(server.store.section("login").getAsJsonObject("sessions").has(auth));
        assertNull(PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null));
        assertEquals(-1, PrefsProvider.from(app).prefs.getInt("com.login.member.cardid", -1));
        assertEquals(View.GONE, fragment.memberInfoLayout.getVisibility());
    }
}
