/*
 * Holds a header description and a list of GoodsAttributeListModel groups, and passes both through
 * a Parcel; the list uses generic writeList/readList, so each element is stored with its class
 * name and needs a class loader to rebuild.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDescModel implements Parcelable {

    private String desc; //头部描述
    private List<GoodsAttributeListModel> prodDescAttributes;//全部列表


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<GoodsAttributeListModel> getProdDescAttributes() {
        return prodDescAttributes;
    }

    public void setProdDescAttributes(List<GoodsAttributeListModel> prodDescAttributes) {
        this.prodDescAttributes = prodDescAttributes;
    }


    // Parcelling part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        // writeList stores each group as a Parcelable through its own writeToParcel.
        parcel.writeList(prodDescAttributes);
    }

    public static final Creator<GoodsDescModel> CREATOR = new Creator<GoodsDescModel>() {
        @Override
        public GoodsDescModel createFromParcel(Parcel parcel) {
            return new GoodsDescModel(parcel);
        }

        @Override
        public GoodsDescModel[] newArray(int i) {
            return new GoodsDescModel[i];
        }
    };

    public GoodsDescModel() {
    }

    protected GoodsDescModel(Parcel in) {
        this.desc = in.readString();
        // Starts with an empty list that readList fills; a null list that was written comes back
        // as this empty list, not null.
        this.prodDescAttributes = new ArrayList<>();
        // The class loader lets readList find GoodsAttributeListModel's CREATOR for each stored
        // element.
        in.readList(this.prodDescAttributes, GoodsAttributeListModel.class.getClassLoader());
    }


}
