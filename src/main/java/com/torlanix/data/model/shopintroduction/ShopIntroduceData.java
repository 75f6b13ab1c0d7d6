/*
 * Lets the shop introduction travel as an Android Parcelable. writeToParcel writes the six strings
 * in one fixed order, and CREATOR reads them back in that same order, so any change has to be made
 * in both places. The getters expose the package-private fields.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/** The shop's introduction: its summary (HTML) and its supplier. */
public final class ShopIntroduceData implements Parcelable {
    String ShopSummary;
    String SupplierName;
    String SupplierCompanyPhone;
    String SupplierCompanyCity;
    String SupplierCompanyDistrict;
    String SupplierCompanyAddress;

    /**
     * Parcel strings carry no names, only their order; reading them in another order would, for
     * example, put the phone into SupplierName without any error.
     */
    public static final Creator<ShopIntroduceData> CREATOR = new Creator<ShopIntroduceData>() {
        @Override
        public ShopIntroduceData createFromParcel(Parcel in) {
            ShopIntroduceData data = new ShopIntroduceData();
            data.ShopSummary = in.readString();
            data.SupplierName = in.readString();
            data.SupplierCompanyPhone = in.readString();
            data.SupplierCompanyCity = in.readString();
            data.SupplierCompanyDistrict = in.readString();
            data.SupplierCompanyAddress = in.readString();
            return data;
        }

        // Gives the platform an array of the requested size, with every slot null, for
        // unparcelling arrays.
        @Override
        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };

    public String getShopSummary() {
        return ShopSummary;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getSupplierCompanyPhone() {
        return SupplierCompanyPhone;
    }

    public String getSupplierCompanyCity() {
        return SupplierCompanyCity;
    }

    public String getSupplierCompanyDistrict() {
        return SupplierCompanyDistrict;
    }

    public String getSupplierCompanyAddress() {
        return SupplierCompanyAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; a null field is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ShopSummary);
        out.writeString(SupplierName);
        out.writeString(SupplierCompanyPhone);
        out.writeString(SupplierCompanyCity);
        out.writeString(SupplierCompanyDistrict);
        out.writeString(SupplierCompanyAddress);
    }
}
