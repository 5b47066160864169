package com.quatevex.yishopseller.Activity;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描运单号: the scanned or typed waybill number goes back to the shipping page as an
 * EVENT_WAY_BILL message, and the scanner closes.
 */
public class ScanCodeWayBillActivity extends BaseScanActivity {

    @Override
    public void onScanSuccess(String barCode) {
        postWayBill(barCode);
    }

    @Override
    public void onInputSubmit(String orderNum) {
        postWayBill(orderNum);
    }

    private void postWayBill(String wayBill) {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_WAY_BILL.getCode(), wayBill));
        finish();
    }
}
