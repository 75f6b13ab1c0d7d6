// Stand-in for Google Maps' CameraUpdateFactory (a map renderer, not available here): makes the
// camera updates that the GoogleMap stand-in keeps.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
