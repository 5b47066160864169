package com.quatevex.yishopseller.ViewModel;

import java.io.Serializable;

/**
 * 同城直播订单的配送信息（订单中只作为字段保存）
 */
public class Shipping implements Serializable {
}
