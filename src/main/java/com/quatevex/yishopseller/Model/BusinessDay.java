/*
 * Holds one shop time range (an id, a shop id, a config type, and start and end times kept as
 * strings) and writes it to and reads it from an Android Parcel. writeToParcel and the Parcel
 * constructor work as a pair, so they must read and write the fields in the same order.
 */
package com.quatevex.yishopseller.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessDay implements Parcelable{

    private int id;
    private int shopId;
    private int configType;
    private String businessTimeStart;//营业时间开始
    private String businessTimeEnd;//营业时间结束

    public Integer getId() {
        return id;
    }
    /**
     * Takes a boxed Integer but the field is a primitive int, so passing null throws a
     * NullPointerException on unboxing.
     */
    public void setId(Integer id) {
        this.id = id;
    }
    public int getShopId() {
        return shopId;
    }
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
    public int getConfigType() {
        return configType;
    }
    public void setConfigType(int configType) {
        this.configType = configType;
    }
    public String getBusinessTimeStart() {
        return businessTimeStart;
    }
    public void setBusinessTimeStart(String businessTimeStart) {
        this.businessTimeStart = businessTimeStart;
    }
    public String getBusinessTimeEnd() {
        return businessTimeEnd;
    }
    public void setBusinessTimeEnd(String businessTimeEnd) {
        this.businessTimeEnd = businessTimeEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints and then two strings; the Parcel constructor reads them back in
        // exactly this order, so any new field must go in the same position in both methods.
        dest.writeInt(this.id);
        dest.writeInt(this.shopId);
        dest.writeInt(this.configType);
        dest.writeString(this.businessTimeStart);
        dest.writeString(this.businessTimeEnd);
    }

    public BusinessDay() {
    }

    protected BusinessDay(Parcel in) {
        this.id = in.readInt();
        this.shopId = in.readInt();
        this.configType = in.readInt();
        this.businessTimeStart = in.readString();
        this.businessTimeEnd = in.readString();
    }

    /**
     * TakeoutConfigResponse passes this creator to createTypedArrayList to rebuild its lists of
     * these objects from a Parcel.
     */
    public static final Creator<BusinessDay> CREATOR = new Creator<BusinessDay>() {
        @Override
        public BusinessDay createFromParcel(Parcel source) {
            return new BusinessDay(source);
        }

        @Override
        public BusinessDay[] newArray(int size) {
            return new BusinessDay[size];
        }
    };
}
