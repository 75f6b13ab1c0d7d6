/*
 * One delivery option of a shop shipping answer, with its Fee, OverPrice amount and flags. Its
 * temperature and fee types arrive as strings, not as the TemperatureTypeDef and FeeTypeDef enums.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class DeliveryTypeList {
    public String TypeName;
    public String Description;
    public String TemperatureTypeDef;
    public String FeeTypeDef;
    public double Fee;
    public double OverPrice;
    public boolean IsReachFreeFee;
    public boolean IsSelected;

    public boolean getIsSelected() {
        return IsSelected;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getFeeTypeDef() {
        return FeeTypeDef;
    }

    public double getFee() {
        return Fee;
    }

    public boolean getIsReachFreeFee() {
        return IsReachFreeFee;
    }
}
