package com.torlanix.data.model.locationwizard;

/** The answer of the location wizard's actions (coupon redeem, logout): return code and message. */
public class LocationWizardResultRoot {
    public String ReturnCode;
    public String Message;
}
