// Stands in for NoHttp's BasicBinary (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Content of a multipart file part. Writing it reports to the upload listener on the main thread.
 */
public abstract class BasicBinary {
    private final String fileName;
    private final String mimeType;
    private int what;
    private OnUploadListener uploadListener;
    private volatile boolean canceled;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public void setUploadListener(int what, OnUploadListener uploadListener) {
        this.what = what;
        this.uploadListener = uploadListener;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public abstract long getLength();

    protected abstract InputStream openInputStream() throws IOException;

    /**
     * Stops a write in progress; the listener gets onCancel and the write throws IOException.
     */
    public void cancel() {
        canceled = true;
    }

    /**
     * Copies the content to out, reporting start, progress in percent, and finish, cancel or error.
     */
    public void writeTo(OutputStream out) throws IOException {
        final OnUploadListener listener = uploadListener;
        final int what = this.what;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        long length = getLength();
        long written = 0;
        int lastProgress = 0;
        InputStream in = null;
        try {
            in = openInputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                if (canceled) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancel(what);
                        }
                    });
                    throw new IOException("Upload canceled");
                }
                out.write(buffer, 0, count);
                written += count;
                final int progress = length > 0 ? (int) (written * 100 / length) : 100;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(what, progress);
                        }
                    });
                }
            }
        } catch (final IOException e) {
            if (!canceled) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(what, e);
                    }
                });
            }
            throw e;
        } finally {
            if (in != null) {
                in.close();
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what);
            }
        });
    }

    private void post(Runnable runnable) {
        if (uploadListener != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
