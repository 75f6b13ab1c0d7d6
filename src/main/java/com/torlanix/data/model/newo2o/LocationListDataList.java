package com.torlanix.data.model.newo2o;

/** One of the shop's locations and the coupon that its beacon redeems; the coordinates come as text. */
public class LocationListDataList {
    public int LocationId;
    public int CouponId;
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
