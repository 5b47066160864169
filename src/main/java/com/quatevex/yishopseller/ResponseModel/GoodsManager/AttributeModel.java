/*
 * Carries a name and price label pair between Android components via Parcelable; writeToParcel and
 * the Parcel constructor must handle the two strings in the same order.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributeModel implements Parcelable {

    private String descName;//标题名字
    private String descPrice;//标题附带价格

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getDescPrice() {
        return descPrice;
    }

    public void setDescPrice(String descPrice) {
        this.descPrice = descPrice;
    }


    // Parcelling part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(descName);
        parcel.writeString(descPrice);
    }

    /**
     * Android uses CREATOR to rebuild instances, including inside GoodsAttributeListModel's typed
     * list.
     */
    public static final Creator<AttributeModel> CREATOR = new Creator<AttributeModel>() {
        @Override
        public AttributeModel createFromParcel(Parcel parcel) {
            return new AttributeModel(parcel);
        }

        @Override
        public AttributeModel[] newArray(int i) {
            return new AttributeModel[i];
        }
    };

    /**
     * The no-arg constructor leaves both fields null for setter-based filling.
     */
    public AttributeModel() {
    }

    protected AttributeModel(Parcel in) {
        this.descName = in.readString();
        this.descPrice = in.readString();
    }

}
