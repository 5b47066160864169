package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * Records the camera, with sound, into an mp4 file of the app's movies folder while it shows the
 * picture. The seconds recorded are counted; at the longest length the callback is told, and the
 * page then stops and keeps the file.
 */
public class RecordVideo extends SurfaceView {
    private static final int MAX_SECONDS = 10;

    public interface RecordCallback {
        /**
         * The recording has reached its longest length.
         */
        void onMaxDurationReached();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File mRecordFile;
    private int timeCount;
    private Runnable ticker;

    public RecordVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecord(final RecordCallback callback) {
        File folder = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        mRecordFile = new File(folder, "VID_" + System.currentTimeMillis() + ".mp4");
        timeCount = 0;
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setPreviewDisplay(getHolder().getSurface());
        mediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        ticker = new Runnable() {
            @Override
            public void run() {
                timeCount++;
                if (timeCount >= MAX_SECONDS) {
                    callback.onMaxDurationReached();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(ticker, 1000);
    }

    /**
     * Ends the recording; nothing happens when none is running.
     */
    public void stopRecord() {
        handler.removeCallbacks(ticker);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public File getmRecordFile() {
        return mRecordFile;
    }

    /**
     * Whole seconds recorded.
     */
    public int getTimeCount() {
        return timeCount;
    }
}
