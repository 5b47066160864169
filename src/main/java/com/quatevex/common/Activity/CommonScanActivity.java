/*
 * Full-screen barcode scanner built on BaseActivity with no hosted fragment: the camera runs only
 * between onResume and onPause, and each decoded text goes to ScanResultHandler together with this
 * activity, while a result without text closes the activity.
 */
package com.quatevex.common.Activity;

import android.os.Bundle;

import com.google.zxing.Result;
import com.quatevex.common.ResourceIds;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.utils.ScanResultHandler;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CommonScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    protected ZXingScannerView scannerView;

    @Override
    public void handleResult(Result result) {
        if (result != null && result.getText() != null) {
            new ScanResultHandler().handle(this, result.getText());
        } else {
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts.
        this.scannerView.setResultHandler(this);
        this.scannerView.startCamera();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.scannerView.stopCamera();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so BaseActivity inflates the scan layout.
        this.layoutResId = ResourceIds.LayoutIds.activity_scan;
        super.onCreate(savedInstanceState);
        // -3 is PixelFormat.TRANSLUCENT, used for the window surface behind the camera preview.
        this.getWindow().setFormat(-3);
        this.scannerView = (ZXingScannerView) this.findViewById(ResourceIds.id.activity_scan_scannerView);
    }
}
