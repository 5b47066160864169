/*
 * Extends CaptureActivity into a base for screens that take a code either from the camera or from
 * typed text, and that send HTTP requests through NoHttp. onCreate sets up the request queue, the
 * loading dialog and the input listeners, then checks camera access before startScan registers a
 * SearchUrlHandler for the scan type passed in the intent. Non-empty scanned text goes to
 * onScanSuccess and non-empty typed text goes to onInputSubmit; subclasses fill in these empty
 * hooks. Requests enter through addRequest, are tracked in requestMap by sign, and report back
 * through the shared responseListener, which keeps the loading dialog in step with the tracked
 * requests.
 */
package com.quatevex.yishopseller.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lyzb.jbxsj.R;
import com.quatevex.common.View.LoadingDialog;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.UrlRouter;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.handler.SearchUrlHandler;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaseScanActivity extends CaptureActivity {
    /**
     * The same array drives the permission request and the check loop in hasCameraPermission;
     * request code 1 used with it is matched in onRequestPermissionsResult.
     */
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA};

    protected RequestQueue requestQueue;

    protected LoadingDialog loadingDialog;

    /**
     * Holds each queued request under its sign, at most one per sign; entries leave in onFinish,
     * which can remove by what because replaceRequest queues each request with its sign as the
     * what.
     */
    protected Map<Integer, HttpRequest> requestMap;

    protected LinearLayout searchLayout;

    protected ImageView clearTextView;

    /**
     * startScan overwrites this default with the intent extra, which is null if the extra is
     * absent.
     */
    private String scanType = "Goods";

    /**
     * Receives its SearchUrlHandler only once camera access is confirmed, in startScan.
     */
    protected UrlRouter scanController = new UrlRouter();

    protected TextView bottomMaskText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue();
        loadingDialog = new LoadingDialog(this);
        requestMap = new HashMap<Integer, HttpRequest>();
        // With outside touches ignored, the dialog is cancelled only from the device (for example
        // Back), and that cancel drops every queued request.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                requestQueue.cancelAll();
            }
        });
        searchLayout = (LinearLayout)findViewById(R.id.activity_capture_searchLayout);
        j_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNum = i.getText().toString();
                // Blank input never reaches onInputSubmit; the user gets the empty-order tip
                // instead.
                if (AppUtils.isEmptyText(orderNum)) {
                    showEmptyOrderTip();
                } else {
                    onInputSubmit(orderNum);
                }
            }
        });
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClickTopRight(v);
            }
        });
        clearTextView = (ImageView)findViewById(R.id.activity_capture_clearTextImageView);
        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.setText("");
            }
        });
        i.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while there is text, so it disappears again
                // after it empties the field.
                if (AppUtils.isEmptyText(editable.toString())) {
                    clearTextView.setVisibility(View.GONE);
                } else {
                    clearTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        // From API 23 camera access is a runtime permission; below that it is granted at install,
        // so the code tests it by actually opening the camera.
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasCameraPermission()) {
                startScan();
            } else {
                // Scanning is not started here; it waits for onRequestPermissionsResult with
                // request code 1.
                requestPermissions(cameraPermissions, 1);
            }
        } else {
            if (isCameraAvailable()) {
                startScan();
            } else {
                showToast("缺少相机的权限，此功能无法正常使用!");
                // The screen closes when the camera cannot be opened, since nothing else here can
                // work.
                finish();
            }
        }
        // setupViews runs last, so a subclass override sees every field above already assigned.
        bottomMaskText = (TextView)findViewById(R.id.capture_mask_bottom);
        setupViews();
    }

    /**
     * Registers a SearchUrlHandler built from the KEY_SCAN_TYPE extra; it runs only after camera
     * access is known to be available.
     */
    private void startScan() {
        scanType = getIntent().getStringExtra(ExtraKey.KEY_SCAN_TYPE.getKey());
        scanController.addHandler(new SearchUrlHandler(scanType));
    }

    /**
     * Opens the system details page for this package, where a denied permission can be granted by
     * hand; NEW_TASK keeps the launch valid outside the normal task flow.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    protected void setupViews() {
    }

    /**
     * Returns false at the first permission that is not granted and true only when every entry of
     * cameraPermissions is granted.
     */
    private boolean hasCameraPermission() {
        boolean hasCameraPermission = false;
        PackageManager packageManager = getPackageManager();
        for (String permission : cameraPermissions) {
            int result = packageManager.checkPermission(permission, getPackageName());
            if (result != PackageManager.PERMISSION_GRANTED) {
                return hasCameraPermission;
            }
        }
        hasCameraPermission = true;
        return hasCameraPermission;
    }

    /**
     * Opening the camera and writing its own parameters back exercises real access; any exception
     * marks it unavailable, and the finally block releases the camera so the scanner can open it
     * afterwards.
     */
    private boolean isCameraAvailable() {
        boolean isCameraAvailable = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParam = mCamera.getParameters();
            mCamera.setParameters(mParam);
        } catch (Exception e) {
            isCameraAvailable = false;
        } finally {
            if (mCamera != null) {
                try {
                    mCamera.release();
                    mCamera = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isCameraAvailable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which happens when the request is interrupted, matches neither
        // branch, so the screen neither starts scanning nor opens settings.
        if (requestCode == 1) {
            boolean hasUnpermittedFailed = false;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasUnpermittedFailed = true;
                    break;
                }
            }
            if (hasUnpermittedFailed) {
                showToast("缺少基本的权限,某些功能可能无法正常使用!");
                openAppSettings();
            } else if (grantResults.length > 0) {
                startScan();
            }
        }
    }

    @Override
    public final void a(Result result, Bundle bundle) {
        super.a(result, bundle);
        String barCode = result.getText();
        if (!AppUtils.isEmptyText(barCode)) {
            onScanSuccess(barCode);
            restartScanDelayed();
        } else {
            restartScanDelayed();
            onScanNotFound();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, and the queue is stopped and
        // emptied so no callback runs afterwards.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        requestQueue.stop();
        requestQueue.cancelAll();
        super.onDestroy();
    }

    /**
     * Shows the dialog while at least one tracked request has loading set, otherwise dismisses it;
     * requests with loading false never cause the dialog to show.
     */
    protected void updateLoadingDialog() {
        boolean isShowLoading = false;
        Iterator<HttpRequest> iterator = requestMap.values().iterator();
        while (iterator.hasNext()) {
            HttpRequest httpRequest = iterator.next();
            if (httpRequest.loading) {
                isShowLoading = true;
                break;
            }
        }
        if (isShowLoading) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    protected void onRequestStart(int what) {
    }

    protected void onRequestSucceed(int what, String result) {
    }

    protected void onRequestFailed(int what, String result) {
    }

    protected void onRequestFinished(int what) {
    }

    public void addRequest(HttpRequest request) {
        // When offline the request is only answered with a toast; it is neither queued nor put in
        // requestMap.
        if (AppUtils.isNetworkConnected(this)) {
            enqueueRequest(request);
        } else {
            AppUtils.showToast(AppContext.getNetworkErrorText());
        }
    }

    private void enqueueRequest(HttpRequest request) {
        replaceRequest(request, responseListener);
    }

    /**
     * A request whose sign is already tracked replaces the old one: the old one is cancelled by
     * sign and removed before the new one is stored and queued, so sign 5 sent twice leaves only
     * the second request live.
     */
    private void replaceRequest(HttpRequest request, OnResponseListener responseListener) {
        for (HttpRequest tempRequest : requestMap.values()) {
            if (tempRequest.getSign() == request.getSign()) {
                requestQueue.cancelBySign(request.getSign());
                requestMap.remove(tempRequest.getSign());
                // Leaving right after the removal keeps the loop from advancing an iterator over a
                // map it just changed.
                break;
            }
        }
        requestMap.put(request.getSign(), request);
        requestQueue.add(request.getSign(), request, responseListener);
    }

    protected void restartScanDelayed() {
        a(1000L);
    }

    public void onScanNotFound() {
        showToast("未找到相关信息，请仔细核对二维码并重新扫描或输入");
    }

    /**
     * Empty hook called with the non-empty scanned text.
     */
    public void onScanSuccess(String barCode) {

    }

    public void processClickTopRight(View v) {

    }

    /**
     * Empty hook called with typed text already checked for being non-blank.
     */
    public void onInputSubmit(String orderNum) {

    }

    public void showEmptyOrderTip() {
        AppUtils.showToast("请输入订单号");
    }

    /**
     * Goes through the overridden startActivity below, so it gets the same slide transition.
     */
    protected void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Forward navigation slides in from the right and finish reverses it, giving a matching
        // pair of animations.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void showToast(String text) {
        AppUtils.showToast(text);
    }

    /**
     * Shared by every request from replaceRequest; each what it receives is that request's sign.
     */
    protected OnResponseListener<String> responseListener = new OnResponseListener<String>() {

        /**
         * 请求开始，这里可以显示一个dialog
         *
         * @param what 用来和其他请求标示，一个请求对应一个what。
         */
        @Override
        public void onStart(int what) {
            // Called at this point, the dialog check already sees the starting request, because
            // replaceRequest stored it in requestMap before queuing it.
            updateLoadingDialog();
            onRequestStart(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // The response body string is handed as is to the subclass hook.
            String requestResult = response.get();
            onRequestSucceed(what, requestResult);
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            String errorString = response.get();
            onRequestFailed(what, errorString);
        }

        /**
         * 结束，成功或者失败都会回调。
         *
         * @param what 用来和其他请求标示，一个请求对应一个what。
         */
        @Override
        public void onFinish(int what) {
            // Removed before updateLoadingDialog runs, so the dialog closes once the last loading
            // request finishes.
            requestMap.remove(what);
            updateLoadingDialog();
            onRequestFinished(what);
        }
    };
}
