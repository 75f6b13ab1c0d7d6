/*
 * Builds the location wizard screen: it reads the member card id, fills the location list and the
 * map view's context menu from the server's location list, and ranges beacons while the screen is
 * resumed. Picking a location, from the list or from that context menu, goes through select, which
 * stores the location and coupon ids and asks a presenter to verify the beacon for that location.
 * The LocationDataHolder is shared with the zoom listener, so it reads the items and selection set
 * here. Ranging starts in onResume and stops in onPause, with the range callback added and removed
 * around it.
 */
package app.torlanix.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.torlanix.R;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;

/** The location wizard: member panel, beacon coupon redeem, the shop's locations and map. */
public class LocationWizardFragment extends BaseFragment {
    enum Proximity {
        Immediate, Near, Far
    }

    EditText codeInput;
    /**
     * Set by select from the chosen location; stays 0 until a location is picked.
     */
    int couponId;
    /**
     * Set together with couponId in select, and passed to the beacon check.
     */
    int locationId;
    /**
     * Card id from preferences, or -1 when none is stored.
     */
    int memberId;
    View memberInfoLayout;
    TextView memberCodeText;
    TextView memberPhoneText;
    /**
     * Created in onCreateView; its items list is replaced on each location response.
     */
    LocationDataHolder locations;
    /**
     * Created once with the fragment and handed to the zoom listener together with locations.
     */
    final GoogleMap map = new GoogleMap();
    private TextView beaconStatusText;
    private ListView locationList;
    private View mapView;
    private View zoomButton;
    /**
     * Set in onCreateView, which runs before onResume and onPause use it.
     */
    private BeaconManager beaconManager;
    /**
     * The same instance is added, removed and given to the beacon presenter, so removal matches
     * what was added.
     */
    private BeaconRangeCallback rangeCallback;
    /**
     * The same Region object starts and stops ranging, so each stop matches the start.
     */
    private final Region region = new Region("com.torlanix.locationwizard");

    /** The step after a redeem is sent: ranging stops, so the coupon is redeemed once per visit. */
    static void stopRanging(LocationWizardFragment fragment) {
        // Only ranging stops here; the range notifier stays registered until onPause removes it.
        fragment.beaconManager.stopRangingBeaconsInRegion(fragment.region);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_location_wizard, container, false);
        // Read once per view creation, so a card id stored later is not seen until the view is
        // rebuilt.
        memberId = new MemberCardHelper().getMemberCardId();
        codeInput = (EditText) root.findViewById(R.id.locationwizard_code_input);
        memberInfoLayout = root.findViewById(R.id.locationwizard_member_layout);
        memberCodeText = (TextView) root.findViewById(R.id.locationwizard_member_code_text);
        memberPhoneText = (TextView) root.findViewById(R.id.locationwizard_member_phone_text);
        beaconStatusText = (TextView) root.findViewById(R.id.locationwizard_beacon_status_text);
        locationList = (ListView) root.findViewById(R.id.locationwizard_location_list);
        mapView = root.findViewById(R.id.locationwizard_map);
        zoomButton = root.findViewById(R.id.locationwizard_zoom_button);
        // Without the location permission there is no reference location (and no zoom button).
        locations = new LocationDataHolder(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ? null : ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        // The long-press listener and the context-menu registration both target the map view,
        // whose menu onCreateContextMenu fills with the locations.
        mapView.setOnLongClickListener(new ViewLongClickHandler(this));
        registerForContextMenu(mapView);
        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the index in locations.items, because the adapter is
                // built from that list in the same order.
                select(position);
            }
        });
        root.findViewById(R.id.locationwizard_logout_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button has a null listener, so it only closes the dialog.
                new AlertDialog.Builder(activity).setMessage(R.string.locationwizard_logout_confirm)
                        .setPositiveButton(R.string.locationwizard_logout, new LogoutDialogListener(LocationWizardFragment.this))
                        .setNegativeButton(R.string.dialog_cancel, null).show();
            }
        });
        beaconManager = BeaconManager.getInstanceForApplication(activity);
        rangeCallback = new BeaconRangeCallback(this);
        // The member info and location list requests start side by side; their answers can arrive
        // in either order.
        addSubscription(TorlaNixApiClient.getLocationWizardMemberInfo().subscribe(new MemberInfoSubscriber(this)));
        addSubscription(TorlaNixApiClient.getLocationList().subscribe(new BaseSubscriber() {
            @Override
            public void onNext(Object obj) {
                showLocations(((LocationListRoot) obj).Data);
            }
        }));
        return root;
    }

    /**
     * Replaces the holder's items and shows one single-choice row per location name, in list
     * order. With an empty list the zoom button keeps whatever visibility it had.
     */
    private void showLocations(ArrayList<LocationListDataList> items) {
        locations.items = items;
        ArrayList<String> names = new ArrayList<String>();
        for (LocationListDataList item : items) {
            names.add(item.Name);
        }
        locationList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names));
        // The map shows the selected location with the reference one, so both must be known.
        if (!items.isEmpty() && LocationDataHolder.getReference(locations) != null) {
            zoomButton.setOnClickListener(new ZoomToBoundsClickListener(locations, map));
            zoomButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        beaconManager.addRangeNotifier(rangeCallback);
        beaconManager.startRangingBeaconsInRegion(region);
    }

    @Override
    public void onPause() {
        beaconManager.stopRangingBeaconsInRegion(region);
        beaconManager.removeRangeNotifier(rangeCallback);
        super.onPause();
    }

    /** The picked location becomes the wizard's location and coupon, and its beacon is verified again. */
    void select(int position) {
        // position must be a valid index into items, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        locations.selected = (LocationListDataList) locations.items.get(position);
        locationId = locations.selected.LocationId;
        couponId = locations.selected.CouponId;
        // The status reads unverified until something calls setBeaconVerified(true) for the new
        // location.
        setBeaconVerified(false);
        new BeaconWizardPresenter(rangeCallback).verifyBeacon(locationId);
    }

    void setBeaconVerified(boolean verified) {
        beaconStatusText.setText(verified ? R.string.locationwizard_beacon_verified : R.string.locationwizard_beacon_unverified);
    }

    void clearSelection() {
        locations.selected = null;
        // Clearing the choices and then requesting a layout redraws the list with no row checked.
        locationList.clearChoices();
        locationList.requestLayout();
    }

    void showContextMenu() {
        mapView.showContextMenu();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(R.string.locationwizard_choose_location);
        // Each menu item's id and order equal its index in items; for example, the third location
        // gets id 2, which onContextItemSelected passes to select.
        for (int i = 0; i < locations.items.size(); i++) {
            menu.add(0, i, i, ((LocationListDataList) locations.items.get(i)).Name);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        select(item.getItemId());
        // The row is checked after select so the list shows the location that was picked from the
        // menu; returning true marks the item as handled.
        locationList.setItemChecked(item.getItemId(), true);
        return true;
    }
}
