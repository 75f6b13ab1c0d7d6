package com.torlanix.data.model.newo2o;

/** One of the shop's locations; the coordinates come as text. */
public class LocationListDataList {
    public String Name;
    public String Latitude;
    public String Longitude;

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }
}
