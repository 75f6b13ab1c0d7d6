package com.torlanix.data.model.newo2o;

import java.util.ArrayList;

/** The shop's location list answer. */
public class LocationListRoot {
    public String ReturnCode;
    public ArrayList<LocationListDataList> Data;
}
