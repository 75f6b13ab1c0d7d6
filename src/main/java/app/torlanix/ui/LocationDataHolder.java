package app.torlanix.ui;

import android.location.Location;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/**
 * The location wizard's locations: the shop's list, the selected one (null when none is) and the
 * reference location (the device's last known position) that the map shows with it.
 */
final class LocationDataHolder {
    ArrayList items = new ArrayList();
    LocationListDataList selected;
    private Location reference;

    LocationDataHolder(Location reference) {
        this.reference = reference;
    }

    /** The reference location. */
    static Location getSelected(LocationDataHolder holder) {
        return holder.reference;
    }
}
