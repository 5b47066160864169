/*
 * Base activity for the seller screens: it keeps a handle on the title view and adds toasts, a
 * camera permission check and a helper that starts another activity with optional extras.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.quatevex.common.Activity.BaseActivity;
import com.quatevex.yishopseller.Util.AppUtils;

/**
 * Base screen of the seller app: one page in the common layout, under the toolbar.
 */
public abstract class BaseCommonActivity extends BaseActivity {
    protected TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleText holds whatever titleView is once super.onCreate has returned.
        titleText = titleView;
    }

    public void showToast(String message) {
        AppUtils.showToast(this, message);
    }

    public boolean checkCameraAvailable() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Without permission it asks with request code 0 and returns false; the caller has to try
        // again after the user answers.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        return false;
    }

    public void openActivityWithBundle(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
