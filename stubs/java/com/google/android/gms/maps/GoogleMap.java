// Stand-in for Google Maps' GoogleMap (a map renderer, not available here): draws nothing and
// keeps the last camera update it was told to animate to.
package com.google.android.gms.maps;

public final class GoogleMap {
    public CameraUpdate cameraUpdate;

    public void animateCamera(CameraUpdate update) {
        cameraUpdate = update;
    }
}
