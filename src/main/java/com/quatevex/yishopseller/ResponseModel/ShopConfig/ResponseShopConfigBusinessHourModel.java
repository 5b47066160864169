/*
 * Holds a shop's weekly opening hours as five parallel string lists, where index i of each list
 * describes one entry, and lets them pass between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the lists in the same fixed order, and CREATOR rebuilds
 * instances through that constructor. shortDescription turns the hour and minute lists into one
 * comma-separated summary string.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ResponseShopConfigBusinessHourModel implements Parcelable {

    /**
     * week : ["1","2","3","4","5","6","7"]
     * begin_hour : ["14","14","14","14","14","14","16"]
     * begin_minute : ["00","00","00","00","00","00","00"]
     * end_hour : ["17","17","17","17","17","17","17"]
     * end_minute : ["00","00","00","00","00","00","00"]
     */

    public List<String> week;
    public List<String> begin_hour;
    public List<String> begin_minute;
    public List<String> end_hour;
    public List<String> end_minute;

    public ResponseShopConfigBusinessHourModel() {
    }

    /**
     * Reads the lists back in exactly the order writeToParcel writes them; changing either order
     * alone would put values into the wrong fields.
     */
    protected ResponseShopConfigBusinessHourModel(Parcel in) {
        week = in.createStringArrayList();
        begin_hour = in.createStringArrayList();
        begin_minute = in.createStringArrayList();
        end_hour = in.createStringArrayList();
        end_minute = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.week);
        dest.writeStringList(this.begin_hour);
        dest.writeStringList(this.begin_minute);
        dest.writeStringList(this.end_hour);
        dest.writeStringList(this.end_minute);
    }

    public static final Creator<ResponseShopConfigBusinessHourModel> CREATOR = new Creator<ResponseShopConfigBusinessHourModel>() {
        @Override
        public ResponseShopConfigBusinessHourModel createFromParcel(Parcel in) {
            return new ResponseShopConfigBusinessHourModel(in);
        }

        @Override
        public ResponseShopConfigBusinessHourModel[] newArray(int size) {
            return new ResponseShopConfigBusinessHourModel[size];
        }
    };

    /**
     * 获取营业时间概述
     *
     * @return 营业时间概述
     */
    public String shortDescription() {
        List<String> businessTime = new ArrayList<>();

        // The entry count comes from begin_hour, so begin_minute, end_hour and end_minute must
        // each hold at least that many items; week is not consulted here.
        int count = begin_hour.size();

        for (int i = 0; i < count; i++) {
            // With the sample data, index 0 gives 14:00-17:00 and index 6 gives 16:00-17:00;
            // minutes are used exactly as sent, so "00" keeps its leading zero.
            String businessTimeString = begin_hour.get(i) + ":"
                    + begin_minute.get(i) + "-"
                    + end_hour.get(i) + ":"
                    + end_minute.get(i);

            businessTime.add(businessTimeString);
        }

        return AppUtils.join(businessTime, ",");
    }

}
