/*
 * Holds a titled list of AttributeModel entries and passes it through a Parcel, writing the title
 * then the typed list; the Parcel constructor reads them back in that same order, using
 * AttributeModel.CREATOR for each element.
 */
package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsAttributeListModel implements Parcelable {
    private String descTitle;//表列的标题
    private List<AttributeModel> list;//当前列表的数据

    public String getDescTitle() {
        return descTitle;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public List<AttributeModel> getList() {
        return list;
    }

    public void setList(List<AttributeModel> list) {
        this.list = list;
    }


    // Parcelling part
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(descTitle);
        // Each element is written by AttributeModel.writeToParcel; a null list is written as a
        // null marker rather than skipped.
        parcel.writeTypedList(list);
    }

    public static final Creator<GoodsAttributeListModel> CREATOR = new Creator<GoodsAttributeListModel>() {
        @Override
        public GoodsAttributeListModel createFromParcel(Parcel parcel) {
            return new GoodsAttributeListModel(parcel);
        }

        @Override
        public GoodsAttributeListModel[] newArray(int i) {
            return new GoodsAttributeListModel[i];
        }
    };

    public GoodsAttributeListModel() {
    }

    protected GoodsAttributeListModel(Parcel in) {
        this.descTitle = in.readString();
        // Rebuilds elements with AttributeModel.CREATOR; a null list written earlier comes back as
        // null, not as an empty list.
        this.list = in.createTypedArrayList(AttributeModel.CREATOR);
    }


}
