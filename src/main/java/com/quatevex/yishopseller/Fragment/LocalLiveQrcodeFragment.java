/*
 * Shows the shop's payment QR code and the order total for the last 30 days, and lets the owner
 * save the code to the gallery. onCreate works out the date range. onActivityCreated renders the
 * code from the payCode argument on a background thread and requests the matching orders, and
 * onRequestSucceed then puts the total into the history label. Clicks go back, open the payment
 * history screen, or open a confirmation dialog that writes the rendered image to external storage
 * and registers it with the media store.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderResponseModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class LocalLiveQrcodeFragment extends BaseCommonFragment {

    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;
    @Bind(R.id.history)
    TextView history;

    /**
     * Written by the rendering thread and read on the UI thread in the posted runnable; it stays
     * null if encoding fails on the first attempt.
     */
    Bitmap qrcodeBitmap=null;
    private String startDate;
    private String endDate;
    RefundCheckDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_locallive_qrcode;
        getActivity().setTitle("收款码");
        // Assumes the host is a GroupActivity; the toolbar is hidden because this layout has its
        // own back view.
        GroupActivity activity = (GroupActivity) getActivity();
        activity.hideToolbar();
        Calendar calendar = Calendar.getInstance();
        int endYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the + 1. The fields are not zero-padded, so month
        // index 2 becomes 3 in the text, not 03.
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDate = endYear + "-" + endMonth + "-" + endDay;
        // 查询最近 30 天的收款记录
        calendar.add(Calendar.DATE, -29);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = startYear + "-" + startMonth + "-" + startDay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class inflates the view, sets the @Bind fields;
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showQrCode();
        requestOrders();

    }

    private void showQrCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without arguments nothing is rendered and the image stays empty.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String payCode = bundle.getString("payCode");
                    MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
                    try {
                        // Encodes payCode as a 500 by 500 QR matrix. Any exception is only logged,
                        // and the bitmap keeps its previous value.
                        BitMatrix bitMatrix = qrCodeWriter.encode(payCode,
                                BarcodeFormat.QR_CODE, 500, 500);
                        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                        qrcodeBitmap = barcodeEncoder.createBitmap(bitMatrix);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // ivQrcode is read once into a local because onDestroyView may clear it while
                    // this thread runs. The post then sets the bitmap on the UI thread, since
                    // views must not be touched from this worker thread.
                    final ImageView imageView = ivQrcode;
                    if (imageView == null) {
                        return;
                    }
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(qrcodeBitmap);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void requestOrders() {
        HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/getOrdersByStoreID", HttpAction.HTTP_REFRESH.getCode());
        // Asks for orders with orderMent 2 and orderStatus 5, first page only, limited to the date
        // range from onCreate. The reply is handled in onRequestSucceed under HTTP_REFRESH.
        request.add("orderMent", 2);
        request.add("orderStatus", 5);
        request.add("pageNum", 1);
        request.add("startDate",startDate);
        request.add("endDate",endDate);
        addRequest(request);
    }

    @OnClick({R.id.back, R.id.tv_save_qrcode, R.id.history})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.tv_save_qrcode:
                showSaveDialog();
                break;
            case R.id.history:
                openGroup(QrcodePayHistoryFragment.class);
                break;
        }
    }

    private void showSaveDialog() {
        // The dialog is built once and reused on later taps.
        if (dialog == null) {
            dialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setCancelButton("取消", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String action) {
                            dialog.dismiss();
                        }
                    }).setConfirmButton("保存收款码", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String action) {
                            // Dismissing first closes the dialog before the file write runs on
                            // this thread.
                            dialog.dismiss();
                            if (saveQrcodeToGallery()) {
                                AppUtils.showToast(getContext(), "保存成功");
                            } else {
                                AppUtils.showToast(getContext(), "保存失败");
                            }
                        }
                    }).setHeight(60).setContent("可保存收款码到手机相册并打印出来，方便收款").build();
        }
        dialog.show();
    }

    private boolean saveQrcodeToGallery() {
        // The drawing cache captures what the ImageView shows, which is then scaled to 189 by 189
        // pixels before saving.
        ivQrcode.buildDrawingCache(true);
        ivQrcode.buildDrawingCache();
        Bitmap bitmap = AppUtils.scaleBitmap(ivQrcode.getDrawingCache(), 189, 189);
        String saveDir = Environment.getExternalStorageDirectory() + "/YiShopSeller/";
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // A fixed file name means each save overwrites the previous image.
        File qrcodeFile = new File(saveDir + "店铺收款二维码.jpg");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(qrcodeFile);
            BufferedOutputStream bos = new BufferedOutputStream(outputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // The scaled bitmap is recycled right after compression, so it cannot be used again.
            bitmap.recycle();
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        try {
            // insertImage adds a copy to the system gallery, and the scan broadcast makes the file
            // itself visible to media apps. A FileNotFoundException here counts as failure even
            // though the file was already written.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    qrcodeFile.getAbsolutePath(), "店铺收款二维码.jpg", null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(saveDir + "店铺收款二维码.jpg"));
            intent.setData(uri);
            getContext().sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        // requestCode is the HttpAction code passed when the request was added, mapped back with
        // fromOrdinal; only HTTP_REFRESH is handled.
        HttpAction action = HttpAction.fromOrdinal(requestCode);
        switch (action) {
            case HTTP_REFRESH:
                showHistoryTotal(result);
                break;
        }
    }

    private void showHistoryTotal(String result) {
        LocalLiveOrderResponseModel model = JsonParser.fromJson(result, LocalLiveOrderResponseModel.class);
        // Shows the total from the response, formatted by AppUtils.formatWanAmount, in parentheses
        // after the label text.
        history.setText("收款记录 （" + AppUtils.formatWanAmount(model.getTotal()) + "）");
    }
}
