/*
 * Lets a fragment's user pick an image from the album or the camera, crop it, and receive the
 * result as a bitmap and a JPEG file. showDialog offers the choices, and openAlbum and openCamera
 * launch external activities with request codes 112 and 111. The host must forward
 * onActivityResult calls back to this same instance; isPickerRequest tells which ones. The 111 and
 * 112 results start the crop activity only when aspectX is positive. The crop result is then
 * scaled to screen width, saved, and handed to onImageCropped. File fields and the aspect values
 * carry state between these calls.
 */
package com.quatevex.yishopseller.Util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lyzb.jbxsj.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImagePicker {
    private Context context;
    private Fragment fragment;
    /**
     * Set false by the only constructor, so launches go through the fragment.
     */
    private boolean useActivity;
    private Activity activity;
    private ImagePickerCallback callback;

    /**
     * Set by openCamera and read when the camera result arrives; it locates the full-size photo to
     * crop.
     */
    private String currentPhotoPath;
    private File photoFile;
    private File compressedFile;
    private File cameraCropFile;
    private File albumCropFile;

    private boolean deleteEnabled;

    /**
     * Crop aspect ratio for the next pick. It must be set (aspectX > 0) before each pick, because
     * both pick results reset it to 0 whether or not a crop was started.
     */
    int aspectX;
    int aspectY;

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    /**
     * Takes the context from the fragment at construction, so the fragment must already be
     * attached.
     */
    public ImagePicker(Fragment fragment, ImagePickerCallback callback) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.useActivity = false;
        this.callback = callback;
    }

    /**
     * onDeleteImage is invoked from the dialog's delete entry. onImageCropped receives the final bitmap
     * and the path of the JPEG written from it.
     */
    public interface ImagePickerCallback {
        void onDeleteImage();

        void onImageCropped(Bitmap croppedBitmap, String croppedFilePath);
    }

    /**
     * Read only when the dialog is built, so it must be set before showDialog.
     */
    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    /**
     * Inflates the choice sheet, wires its entries, and shows it at the bottom of the screen on a
     * transparent window background. Touching outside dismisses it.
     */
    public void showDialog() {
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_add_image, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        bindDialogActions(dialog, container);
        dialog.setView(container);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void bindDialogActions(final AlertDialog dialog, View container) {

        TextView openAlbum = (TextView) container.findViewById(R.id.dialog_add_image_photoAlbumTextView);
        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
                dialog.dismiss();
            }
        });
        TextView openCamera = (TextView) container.findViewById(R.id.dialog_add_image_takePhotoTextView);
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks this app package's camera permission through PackageManager. Without it,
                // a toast is shown and the camera is not opened; the dialog closes either way.
                boolean hasPermission = (context.getPackageManager().checkPermission(Manifest.permission.CAMERA, context.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED);
                if (hasPermission) {
                    openCamera();
                } else {
                    AppUtils.showToast(context, "未开启相机权限");
                }
                dialog.dismiss();
            }
        });
        TextView deletePhoto = (TextView) container.findViewById(R.id.dialog_add_image_deletePhotoTextView);
        // The delete entry is hidden unless deletion was enabled. Its listener only calls back and
        // leaves removal to the caller.
        if (deleteEnabled) {
            deletePhoto.setVisibility(View.VISIBLE);
        } else {
            deletePhoto.setVisibility(View.GONE);
        }
        deletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteImage();
                dialog.dismiss();
            }
        });
        TextView cancel = (TextView) container.findViewById(R.id.dialog_add_image_cancelTextView);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses a chooser over ACTION_GET_CONTENT for any image type. The picked content Uri comes back
     * in the result data under request code 112.
     */
    public void openAlbum() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        i = Intent.createChooser(i, "选择图片");

        if (useActivity) {
            activity.startActivityForResult(i, 112);
        } else {
            fragment.startActivityForResult(i, 112);
        }
    }

    /**
     * The capture is written to a file owned by this app rather than returned as a thumbnail. The
     * temp file is shared through FileProvider and its Uri is passed as EXTRA_OUTPUT.
     */
    public void openCamera() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            // If the file cannot be created, the IOException is dropped and photoFile stays null,
            // so nothing is launched and no message is shown.
            try {
                photoFile = createImageFile("photo");
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ignored) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".fileProvider"; getUriForFile throws if
                // no provider with that authority is declared.
                Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Every activity that can handle the capture intent is granted read and write
                // access to the Uri, since the camera app must write into a file owned by this
                // app.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                if (useActivity) {
                    activity.startActivityForResult(takePictureIntent, 111);
                } else {
                    fragment.startActivityForResult(takePictureIntent, 111);
                }
            }
        } else {
            Toast.makeText(context, "不支持相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a uniquely named empty .jpg in the app's external Pictures directory. createTempFile
     * inserts random characters between prefix and suffix, so repeated calls do not overwrite
     * earlier files.
     */
    private File createImageFile(String prefix) throws IOException {

        // Create an image file name
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                prefix,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    // 111: camera, 112: album, 203: crop
    public boolean isPickerRequest(int requestCode) {
        // Hosts can forward only the results for which this returns true.
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE is the crop library's own request code.
        return requestCode == 111
                || requestCode == 112
                || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // crop result
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before the result code is checked. Only RESULT_OK goes on to
            // load the bitmap; the 204 branch shows a failure toast.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = result.getUri();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                    // Sizes are logged in whole megabytes by integer division, so anything under 1
                    // MB logs as 0.
                    int size1 = bitmap.getByteCount() / 1024 / 1024;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Logger2.logWithTag("返回的图片的大小--", size1 + "M\n宽--" + width + "\n高--" + height);

                    int initialHeight = 0;
                    int initialWidth = 0;

                    initialHeight = bitmap.getHeight();
                    initialWidth = bitmap.getWidth();
                    // 获取屏幕分辨率
                    WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    //根据屏幕的宽度计算缩放后的高度
                    int endWidth = screenWidth;
                    // Keeps the aspect ratio at screen width: a 2160x1440 crop on a
                    // 1080-pixel-wide screen gives 1440*1080/2160 = 720. Only wider bitmaps are
                    // scaled, so narrower ones keep their size.
                    int endHeight = initialHeight * endWidth / initialWidth;
                    if (initialWidth > endWidth) {
                        bitmap = AppUtils.scaleBitmap(bitmap, endWidth, endHeight);
                        int size2 = bitmap.getByteCount() / 1024 / 1024;
                        int width2 = bitmap.getWidth();
                        int height2 = bitmap.getHeight();
                        Logger2.logWithTag("缩放压缩的图片的大小--", size2 + "M\n宽--" + width2 + "\n高--" + height2);
                    }

                    // The final bitmap is written as a quality-100 JPEG to a fresh temp file. The
                    // stream is closed in finally even if compress throws.
                    compressedFile = createImageFile("compressed");

                    FileOutputStream output = new FileOutputStream(compressedFile);
                    try {
                        // (0 - 100)压缩文件
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        output.flush();
                    } finally {
                        output.close();
                    }
                    // The callback receives the scaled bitmap and the path of that JPEG. Any
                    // exception up to here, including a failed bitmap load, ends in the failure
                    // toast instead.
                    callback.onImageCropped(bitmap, compressedFile.getPath());
                    int size3 = bitmap.getByteCount() / 1024 / 1024;
                    int width3 = bitmap.getWidth();
                    int height3 = bitmap.getHeight();
                    Logger2.logWithTag("质量压缩的图片的大小--", size3 + "M\n宽--" + width3 + "\n高--" + height3);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "剪切失败", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 204) {
                // crop error
                Toast.makeText(context, "剪切失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 111) {
            // Nothing happens on a cancelled capture or when no photo path was recorded on this
            // instance.
            if (resultCode != Activity.RESULT_OK || currentPhotoPath == null) {
                return;
            }
            try {
                // The crop output goes to a new "cropped" file, while the original photo stays at
                // currentPhotoPath.
                cameraCropFile = createImageFile("cropped");
                Uri cameraUri = Uri.fromFile(cameraCropFile);
                File toCrop = new File(currentPhotoPath);
                // Without a positive aspectX no crop is started, so no crop result and no
                // onImageCropped follow.
                if (aspectX > 0) {
                    startCrop(Uri.fromFile(toCrop), cameraUri, aspectX, aspectY);
                }
                this.aspectX = 0;
                this.aspectY = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 112) {
            // A result without data or without a Uri, such as a cancelled pick, is ignored and the
            // aspect values are kept.
            if (data != null && data.getData() != null) {
                try {
                    albumCropFile = createImageFile("cropped");
                    Uri albumUri = Uri.fromFile(albumCropFile);
                    if (aspectX > 0) {
                        startCrop(data.getData(), albumUri, aspectX, aspectY);
                    }
                    this.aspectX = 0;
                    this.aspectY = 0;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the crop screen with a fixed ratio, guidelines shown on touch, and an initial square
     * window as wide as the screen. If building or starting it throws, it retries with the same
     * source and destination but with a free ratio and the default window.
     */
    private void startCrop(Uri source, Uri destination, int aspectX, int aspectY) {

        try {
            Rect rect = new Rect();
            rect.left = 0;
            rect.top = 0;
            // 获取屏幕分辨率
            WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            rect.right = screenWidth;
            rect.bottom = screenWidth;
            if (useActivity) {
                CropImage.activity(source)
                        .setOutputUri(destination)
                        .setAspectRatio(aspectX, aspectY)
                        .setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setInitialCropWindowRectangle(rect)
                        .start(activity);
            } else {
                CropImage.activity(source)
                        .setOutputUri(destination)
                        .setAspectRatio(aspectX, aspectY)
                        .setFixAspectRatio(true)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setInitialCropWindowRectangle(rect)
                        .start(fragment.getContext(), fragment);
            }
        } catch (Exception e) {
            if (useActivity) {
                CropImage.activity(source)
                        .setOutputUri(destination)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .start(activity);
            } else {
                CropImage.activity(source)
                        .setOutputUri(destination)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .start(fragment.getContext(), fragment);
            }
        }
    }

}
