package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a shop QR code and a name. Saving writes the image to external storage and registers it
 * with the media store.
 */
public class QrCodeDialog extends Dialog {
    private Context context;

    private TextView nameTextView;
    private ImageView qrCodeImageView;
    private TextView saveTextView;

    private String imageUrl;
    private String name;

    public QrCodeDialog(Context context, String imageUrl, String name) {
        super(context);

        this.context = context;

        this.imageUrl = imageUrl;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must precede super.onCreate and setContentView, or the window rejects the feature
        // request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_qrcode);

        this.initViews();

        this.saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeDialog.this.dismiss();

                QrCodeDialog.this.qrCodeImageView.buildDrawingCache(true);
                QrCodeDialog.this.qrCodeImageView.buildDrawingCache();
                // The saved image is the view's drawing cache, scaled to 189 x 189.
                Bitmap qrcodeBitmap = AppUtils.scaleBitmap(QrCodeDialog.this.qrCodeImageView.getDrawingCache(), 189, 189);

                if (QrCodeDialog.this.saveImage(qrcodeBitmap)) {
                    AppUtils.showToast(QrCodeDialog.this.context, "保存成功");
                } else {
                    AppUtils.showToast(QrCodeDialog.this.context, "保存失败");
                }
            }
        });

        // With the "isLocalLive" flag, the code is encoded locally from the "shopUrl" config value
        // at 200 x 200. Otherwise it is loaded from imageUrl.
        if (AppUtils.isFlagEnabled(getContext(), "isLocalLive")) {
            Bitmap bitmap = null;
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                BitMatrix bitMatrix = multiFormatWriter.encode(AppUtils.getConfigValue(getContext(), "shopUrl"),
                        BarcodeFormat.QR_CODE, 200, 200);
                BarcodeEncoder mBarcodeEncoder = new BarcodeEncoder();

                bitmap = mBarcodeEncoder.createBitmap(bitMatrix);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            this.qrCodeImageView.setImageBitmap(bitmap);
        } else {
            ImageLoader.load(this.imageUrl, this.qrCodeImageView);
        }


        this.nameTextView.setText(this.name);

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // 解决对话框宽度不填满的问题
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框
        // For example, a 1080 px wide display gives 972 px.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的90%
        dialogWindow.setAttributes(lp);

        this.setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        this.nameTextView = (TextView) this.findViewById(R.id.dialog_qrcode_nameTextView);
        this.qrCodeImageView = (ImageView) this.findViewById(R.id.dialog_qrcode_qrCodeImageView);
        this.saveTextView = (TextView) this.findViewById(R.id.dialog_qrcode_saveQrCodeTextView);
    }

    /**
     * Returns true only when the file was written and inserted into the media store. Each save
     * overwrites the same fixed file name.
     */
    private boolean saveImage(Bitmap bitmap) {
        boolean isSaved = false;

        String path = Environment.getExternalStorageDirectory() + "/YiShopSeller/";

        File dir = new File(path);
        if (!dir.exists()) {
            // If the directory cannot be made, the FileOutputStream throws and false is returned.
            dir.mkdir();
        }

        File file = new File(path + "店铺二维码.jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            // A write failure returns before anything is registered with the media store.
            return isSaved;
        }


        try {
            // Throws FileNotFoundException if the file is missing, which leaves isSaved false.
            MediaStore.Images.Media.insertImage(this.context.getContentResolver(), file.getAbsolutePath(),
                    "店铺二维码.jpg", null);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path + "店铺二维码.jpg"));
            scanIntent.setData(uri);
            this.context.sendBroadcast(scanIntent);

            isSaved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return isSaved;
    }
}
