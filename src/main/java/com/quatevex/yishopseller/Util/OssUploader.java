/*
 * Uploads one local image file as a multipart form POST and reports the result through an
 * UploadCallback on the main thread. uploadImage starts a new thread that runs upload. upload
 * reads the whole file into memory, builds an object key, and sends a "key" part followed by a
 * "file" part, with a token taken from CancelReasonConfig. Once the body is written it calls
 * onProgress with the full byte count. It then calls onSuccess with a URL built from OBJECT_URL
 * and the key when the server answers 200, and onFailure for any other status or any exception.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 图片上传到对象存储
 * <p>
 * Uploads a local image as a form post (field "key" with the object key, part "file" with the
 * bytes) and hands back the URL the object is served at. The upload carries the seller's token.
 * The callbacks run on the main thread.
 */
public class OssUploader {
    /**
     * The same address receives the upload and prefixes the returned URL, which is built locally
     * rather than read from the response.
     */
    private static final String OBJECT_URL = "http://m.shop.example/oss/object";
    /**
     * Must not occur inside the key, the file name or the file bytes, because the parts are
     * separated only by this marker.
     */
    private static final String BOUNDARY = "----OssUploaderBoundary";

    private static OssUploader instance;
    /**
     * Bound to the main looper, so every callback runs on the UI thread even though upload runs on
     * a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        void onSuccess(String url);

        void onProgress(int currentSize);

        void onFailure();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public void uploadImage(Context context, final String localPath, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the whole blocking upload off the caller's thread; nothing is returned
                // here, and results arrive only through the callback.
                upload(localPath, callback);
            }
        }).start();
    }

    private void upload(String localPath, final UploadCallback callback) {
        try {
            // Loads the entire file before connecting, so a missing or unreadable file fails here
            // and goes straight to onFailure.
            final byte[] bytes = readFile(new File(localPath));
            String name = new File(localPath).getName();
            // Builds a key of the form "lbs/yyyyMMdd/" plus a 32-character hex UUID plus the
            // extension after the last dot. For example, "a.b.png" keeps ".png", and a name with
            // no dot gets no extension.
            String key = "lbs/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/"
                    + UUID.randomUUID().toString().replace("-", "") + (name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')));
            HttpURLConnection connection = (HttpURLConnection) new URL(OBJECT_URL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("token", CancelReasonConfig.getInstance().lbsToken);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            int status;
            try {
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n").getBytes("UTF-8"));
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                            + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                    out.write(bytes);
                    out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                // Posted only after the full body is written and closed, so it fires once with the
                // total size rather than incrementally.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(bytes.length);
                    }
                });
                // Reading the status sends the request and waits for the answer; it stays inside
                // the try so the connection is disconnected on every path.
                status = connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
            // Any status other than 200, for example 201 or 500, is turned into an exception so
            // that the single catch below reports onFailure. By then onProgress has already been
            // posted.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("upload answered " + status);
            }
            final String url = OBJECT_URL + "?key=" + key;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure();
                }
            });
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Reads in 8 KB chunks until read returns no more bytes; the stream is closed even when a read
     * throws.
     */
    private static byte[] readFile(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
