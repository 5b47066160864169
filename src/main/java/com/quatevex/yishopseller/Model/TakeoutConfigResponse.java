/*
 * Holds a shop's takeout settings and writes them to and reads them from an Android Parcel. The
 * settings cover the delivery switch, range, average delivery time, fee, minimum order, pickup and
 * invoice options, average spend, a notice, and two lists of BusinessDay ranges for opening and
 * delivery hours. The Parcel constructor reads fields in the order writeToParcel writes them,
 * which differs from the declaration order, so the two methods must change together. The nested
 * lists are rebuilt through BusinessDay.CREATOR.
 */
package com.quatevex.yishopseller.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TakeoutConfigResponse implements Parcelable{

    private String shopId;
    private String businessDay;//营业时间

    private String dcDay;
    public String getDcDay() {
        return dcDay;
    }
    public void setDcDay(String dcDay) {
        this.dcDay = dcDay;
    }
    private boolean dcStatus;           //是否开启外送
    private double dcRange;             //最大配送距离
    private int dcDeliveryTime;         //平均送达时间
    private double dcCost;              //配送费
    private double dcLeastCost;         //起步价
    private boolean automaticReceipt;
    private boolean toShop;             //支持到店取餐
    private boolean invoiceStatus;      //是否支持发票
    private int     invoiceType;        //发票类型
    /**
     * averageCost is a String while the other money values are doubles, so it is stored and
     * parcelled as text.
     */
    private String  averageCost;        //人均消费

    //**********营业时间的设置****************
     private List<BusinessDay>businessDayList;   //营业时间
     private List<BusinessDay>dcDayList;         //外送时间
     private boolean dcBusinessSame;             //外送时间是否与营业时间一致
     private String notice;                      //公告

//**********营业时间的设置****************
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBusinessDay() {
        return businessDay;
    }

    public void setBusinessDay(String businessDay) {
        this.businessDay = businessDay;
    }

    public boolean isDcStatus() {
        return dcStatus;
    }

    public void setDcStatus(boolean dcStatus) {
        this.dcStatus = dcStatus;
    }

    public int getDcDeliveryTime() {
        return dcDeliveryTime;
    }

    public void setDcDeliveryTime(int dcDeliveryTime) {
        this.dcDeliveryTime = dcDeliveryTime;
    }

    public boolean isAutomaticReceipt() {
        return automaticReceipt;
    }

    public void setAutomaticReceipt(boolean automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    public boolean isToShop() {
        return toShop;
    }

    public void setToShop(boolean toShop) {
        this.toShop = toShop;
    }

    public String getAverageCost() {
        return averageCost;
    }

    public void setAverageCost(String averageCost) {
        this.averageCost = averageCost;
    }

    public boolean isInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(boolean invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    //*******************营业时间*****************************

    public List<BusinessDay> getBusinessDayList() {
        return businessDayList;
    }

    public void setBusinessDayList(List<BusinessDay> businessDayList) {
        this.businessDayList = businessDayList;
    }


    public List<BusinessDay> getDcDayList() {
        return dcDayList;
    }

    public void setDcDayList(List<BusinessDay> dcDayList) {
        this.dcDayList = dcDayList;
    }

    public boolean isDcBusinessSame() {
        return dcBusinessSame;
    }

    public void setDcBusinessSame(boolean dcBusinessSame) {
        this.dcBusinessSame = dcBusinessSame;
    }

    public TakeoutConfigResponse() {

    }

    //*******************营业时间*****************************

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public double getDcRange() {
        return dcRange;
    }

    public void setDcRange(double dcRange) {
        this.dcRange = dcRange;
    }


    public double getDcCost() {
        return dcCost;
    }

    public void setDcCost(double dcCost) {
        this.dcCost = dcCost;
    }



    public double getDcLeastCost() {
        return dcLeastCost;
    }

    public void setDcLeastCost(double dcLeastCost) {
        this.dcLeastCost = dcLeastCost;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is shopId, businessDay, the delivery flag and numbers, the pickup and
        // invoice fields, then the two lists, the notice, the same-hours flag, and dcDay last.
        dest.writeString(this.shopId);
        dest.writeString(this.businessDay);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.dcStatus ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.dcRange);
        dest.writeInt(this.dcDeliveryTime);
        dest.writeDouble(this.dcCost);
        dest.writeDouble(this.dcLeastCost);
        dest.writeByte(this.automaticReceipt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.toShop ? (byte) 1 : (byte) 0);
        dest.writeString(this.averageCost);
        dest.writeByte(this.invoiceStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.invoiceType);
        //营业时间
        dest.writeTypedList(this.businessDayList);
        // Each list is written as its size followed by each BusinessDay through its own
        // writeToParcel. A null list is written as -1 and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.dcDayList);
        dest.writeString(this.notice);
        dest.writeByte(this.dcBusinessSame ? (byte) 1 : (byte) 0);
        // dcDay is declared near the top but written last, so it must also stay last on the read
        // side.
        dest.writeString(this.dcDay);


    }

    /**
     * Reads fields in the same sequence that writeToParcel used. Reading one field out of place
     * shifts every later field; for example, swapping the first two reads would put businessDay
     * into shopId.
     */
    protected TakeoutConfigResponse(Parcel in) {
        this.shopId = in.readString();
        this.businessDay = in.readString();
        this.dcStatus = in.readByte() != 0;
        this.dcRange = in.readDouble();
        this.dcDeliveryTime = in.readInt();
        this.dcCost = in.readDouble();
        this.dcLeastCost = in.readDouble();
        this.automaticReceipt = in.readByte() != 0;
        this.toShop = in.readByte() != 0;
        this.averageCost = in.readString();
        this.invoiceStatus = in.readByte() != 0;
        this.invoiceType = in.readInt();
        //营业时间
        this.businessDayList = in.createTypedArrayList(BusinessDay.CREATOR);
        // Both lists use BusinessDay.CREATOR, so the BusinessDay Parcel constructor rebuilds each
        // element.
        this.dcDayList = in.createTypedArrayList(BusinessDay.CREATOR);
        this.notice = in.readString();
        this.dcBusinessSame = in.readByte() != 0;
        this.dcDay = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances; newArray only allocates an array of the requested
     * size filled with nulls.
     */
    public static final Creator<TakeoutConfigResponse> CREATOR = new Creator<TakeoutConfigResponse>() {
        @Override
        public TakeoutConfigResponse createFromParcel(Parcel source) {
            return new TakeoutConfigResponse(source);
        }

        @Override
        public TakeoutConfigResponse[] newArray(int size) {
            return new TakeoutConfigResponse[size];
        }
    };



}
