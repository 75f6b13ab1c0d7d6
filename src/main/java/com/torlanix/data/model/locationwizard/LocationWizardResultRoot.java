/*
 * Return code and message answered by beacon coupon redeem and location wizard logout.
 */
package com.torlanix.data.model.locationwizard;

public class LocationWizardResultRoot {
    public String ReturnCode;
    public String Message;
}
