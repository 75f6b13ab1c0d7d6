// Stand-in for the AltBeacon library's Region (the library is not served here): the region a
// screen ranges beacons in, named by its id.
package org.altbeacon.beacon;

public class Region {
    public final String uniqueId;

    public Region(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
