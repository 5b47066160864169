/*
 * Holds shop dashboard figures in private fields reached through getters and setters, unlike the
 * public-field models beside it. Counts are split by type: members, comments, today's orders and
 * unread messages are Strings, while refunds, consumed, group, scavenging and take-out orders are
 * ints, so each must be read with its own type. Each setter stores its argument unchanged. Each
 * getter returns the stored value, except getShopName, which replaces null.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class LocalLiveIndexModel {
    /**
     * Kept as text; nothing in this class parses it into a number.
     */
    private String memberCount;

    private String shopLogo;

    /**
     * A primitive int, so a refund count that was never set reads as 0 rather than null.
     */
    private int refundCount;

    private String commentCount;

    private String todayOrderCount;

    private String shopName;

    private String shopId;

    private String todayPice;

    private int consumedCount;

    private String thisWeekAcerRanking;

    private String QRCode;//二维码图片路径

    private String shareCode;//分享码

    private String unReadMsgCount;

    private String shopDescription;

    /**
     * Latitude and longitude are primitive doubles, so a shop whose position was never set reads
     * as 0.0 for both, which is also a real coordinate.
     */
    private double shopLat;

    private double shopLng;

    private String shopPoster;

    private String shopUrl;

    /**
     * These three order counts are primitive ints that default to 0, unlike the String counts
     * above, which default to null.
     */
    private int groupOrderCount;//拼团

    private int scavengingOrderCount;

    private int takeOutOrderCount;//外卖

    /**
     * A primitive boolean that defaults to false; it is read through isTakeOutStatus rather than a
     * get-prefixed getter.
     */
    private boolean takeOutStatus;//是否有起步配送费

    /**
     * Both ranks are primitive ints, so 0 stands for an unset rank as well as for a real value of
     * zero.
     */
    private int guaguaSevenSort;//直营刮刮7排行
    private int guaguaSevenNum;//门店刮刮7排行

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getConsumedCount() {
        return consumedCount;
    }

    public void setConsumedCount(int consumedCount) {
        this.consumedCount = consumedCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Returns an empty string in place of null so callers can use the name directly; setShopName
     * still stores null when given it, so the field itself may stay null.
     */
    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getThisWeekAcerRanking() {
        return thisWeekAcerRanking;
    }

    public void setThisWeekAcerRanking(String thisWeekAcerRanking) {
        this.thisWeekAcerRanking = thisWeekAcerRanking;
    }

    public String getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(String todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getTodayPice() {
        return todayPice;
    }

    public void setTodayPice(String todayPice) {
        this.todayPice = todayPice;
    }

    /**
     * The accessors keep the capitalised field name, giving getQRCode and setQRCode.
     */
    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(String unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public double getShopLat() {
        return shopLat;
    }

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public double getShopLng() {
        return shopLng;
    }

    public void setShopLng(double shopLng) {
        this.shopLng = shopLng;
    }

    public String getShopPoster() {
        return shopPoster;
    }

    public void setShopPoster(String shopPoster) {
        this.shopPoster = shopPoster;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public int getGroupOrderCount() {
        return groupOrderCount;
    }

    public void setGroupOrderCount(int groupOrderCount) {
        this.groupOrderCount = groupOrderCount;
    }

    public int getScavengingOrderCount() {
        return scavengingOrderCount;
    }

    public void setScavengingOrderCount(int scavengingOrderCount) {
        this.scavengingOrderCount = scavengingOrderCount;
    }

    public int getTakeOutOrderCount() {
        return takeOutOrderCount;
    }

    public void setTakeOutOrderCount(int takeOutOrderCount) {
        this.takeOutOrderCount = takeOutOrderCount;
    }

    public boolean isTakeOutStatus() {
        return takeOutStatus;
    }

    public void setTakeOutStatus(boolean takeOutStatus) {
        this.takeOutStatus = takeOutStatus;
    }

    public int getGuaguaSevenSort() {
        return guaguaSevenSort;
    }

    public void setGuaguaSevenSort(int guaguaSevenSort) {
        this.guaguaSevenSort = guaguaSevenSort;
    }

    public int getGuaguaSevenNum() {
        return guaguaSevenNum;
    }

    public void setGuaguaSevenNum(int guaguaSevenNum) {
        this.guaguaSevenNum = guaguaSevenNum;
    }
}
