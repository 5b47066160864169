/*
 * Single shared holder, reached through getInstance, for cancel-order settings (an enabled flag,
 * note, extra text and five preset reasons) and for assorted app-wide values such as user id,
 * unread count, location and a token.
 */
package com.quatevex.yishopseller.Util;

/**
 * 取消理由设置
 * <p>
 * 单例模式
 */
public class CancelReasonConfig {

    private static CancelReasonConfig instance;

    /**
     * 是否打开
     *
     * @param enabled 是否开启
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 是否开启
     */
    private boolean enabled = false;

    /**
     * 取消原因文本
     */
    private String note = "";

    /**
     * getReasons returns this same public array, so any caller that changes an element changes it
     * for every later caller.
     */
    public String[] reasons = new String[]{"预约不上", "商家营业但不接待", "店里活动更优惠", "商家停业/装修/转让", "买错/不想买了"};


    public void setExtra(String extra) {
        // A null argument is ignored, so extra keeps its previous value and never becomes null
        // through this setter.
        if (null != extra)
            this.extra = extra;
    }

    /**
     * 备注
     */
    private String extra = "";


    public void setNote(String note) {
        // Same null rule as setExtra: note only changes when a non-null value is passed.
        if (null != note)
            this.note = note;
    }

    public String getNote() {
        return note;
    }

    private CancelReasonConfig() {
    }

    public static CancelReasonConfig getInstance() {
        if (instance == null) {
            instance = new CancelReasonConfig();
        }
        return instance;
    }

    public String[] getReasons() {
        return reasons;
    }

    public String userId = "";

    public String unreadMessageCount = "0";

    public static int sequence = 0;

    public String selectedShippingId = "";


    public boolean  flag;
    public double    longitude;
    public double    latitude;
    public String    lbsToken = "";


}
