package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

/**
 * The switches are "1" or "0" strings, and max_volume is a number string such as "100". Compare
 * them as strings or parse them first.
 */
public class VoiceRemindModel {

    /**
     * seller_order_create : 1
     * seller_order_cancel : 1
     * max_volume : 100
     * receive_new_msg : 1
     * new_msg_volume : 0
     * new_msg_vibrate : 0
     */

    public String seller_order_create;//新订单语音播放
    public String seller_order_cancel;//买家取消订单语音播放
    public String max_volume;//语音播放音量
    public String receive_new_msg;//接收新消息
    public String new_msg_volume;//消息提示音
    public String new_msg_vibrate;//消息提示震动
}
