/*
 * Answer of the location list call: Data holds one LocationListDataList per location.
 */
package com.torlanix.data.model.newo2o;

import java.util.ArrayList;

public class LocationListRoot {
    public ArrayList<LocationListDataList> Data;
}
