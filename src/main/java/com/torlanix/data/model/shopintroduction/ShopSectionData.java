/*
 * Makes one HTML section Parcelable by writing and reading its single Content string.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

/** A section of the shop's information, as HTML. */
public final class ShopSectionData implements Parcelable {
    public String Content;

    /**
     * Reads back the one string that writeToParcel wrote; a null Content comes back as null, and
     * any new field would need a matching read here.
     */
    public static final Creator<ShopSectionData> CREATOR = new Creator<ShopSectionData>() {
        @Override
        public ShopSectionData createFromParcel(Parcel in) {
            ShopSectionData data = new ShopSectionData();
            data.Content = in.readString();
            return data;
        }

        @Override
        public ShopSectionData[] newArray(int size) {
            return new ShopSectionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Content);
    }
}
