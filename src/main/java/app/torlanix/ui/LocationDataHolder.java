package app.torlanix.ui;

import android.location.Location;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/** The shop's locations, the selected one, and the device's last known position (the reference). */
final class LocationDataHolder {
    ArrayList items = new ArrayList();
    LocationListDataList selected;
    private Location reference;

    LocationDataHolder(Location reference) {
        this.reference = reference;
    }

    /** The reference location. */
    static Location getReference(LocationDataHolder holder) {
        return holder.reference;
    }
}
