package app.torlanix.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * On click, moves the camera to bounds covering the selected location and the holder's reference location.
 */
final class ZoomToBoundsClickListener implements View.OnClickListener {
    private LocationDataHolder data;
    private GoogleMap map;

    ZoomToBoundsClickListener(LocationDataHolder data, GoogleMap map) {
        this.data = data;
        this.map = map;
    }

    @Override
    public final void onClick(View v) {

        LatLngBounds.Builder latlngBoundsBuilder = new LatLngBounds.Builder();

        // With no selection, the first item becomes the selection and stays stored for later
        // clicks. items must be non-empty, or get(0) throws.
        if (data.selected == null) {
            data.selected = (LocationListDataList) data.items.get(0);
        }

        // Coordinates are stored as strings, so a null or non-numeric value throws while parsing.
        latlngBoundsBuilder.include(
                new LatLng(Double.parseDouble(data.selected.getLatitude()),
                        Double.parseDouble(data.selected.getLongitude())
                )
        );
        // The second point is the reference location from getReference. If both points coincide,
        // the bounds collapse to a single point.
        latlngBoundsBuilder.include(
                new LatLng(LocationDataHolder.getReference(data).getLatitude(),
                        LocationDataHolder.getReference(data).getLongitude())
        );
        // 50 is the padding in pixels. This overload throws IllegalStateException if the map has
        // not been laid out yet.
        this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBoundsBuilder.build(), 50));
    }
}
