package com.torlanix.data.model.locationwizard;

/** The location wizard's beacon info answer: API0001 when the location's beacon is registered. */
public class LocationWizardBeaconInfoRoot {
    public String ReturnCode;

    public String getReturnCode() {
        return ReturnCode;
    }
}
