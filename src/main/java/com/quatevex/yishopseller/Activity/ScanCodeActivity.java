package com.quatevex.yishopseller.Activity;

import android.text.TextUtils;

import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫. With a KEY_SCAN_TYPE ("Goods", "Index", "SystemGoods") a scanned or typed code opens the
 * matching goods search through scanController; without one (the write-off screen) the code is
 * posted as EVENT_SCAN to the screen that opened the scanner.
 */
public class ScanCodeActivity extends BaseScanActivity {

    @Override
    public void onScanSuccess(String barCode) {
        handleCode(barCode);
    }

    @Override
    public void onInputSubmit(String code) {
        handleCode(code);
    }

    private void handleCode(String code) {
        if (TextUtils.isEmpty(getIntent().getStringExtra(ExtraKey.KEY_SCAN_TYPE.getKey()))) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_SCAN.getCode(), code));
            finish();
        } else if (scanController.route(this, code)) {
            finish();
        } else {
            onScanNotFound();
        }
    }
}
