/*
 * Records a video while the shoot button is held and returns the file's path to the calling
 * activity as its result. Pressing the button starts recording. Releasing it either finishes
 * through the handler or, if the recording is too short, deletes the file, stops recording and
 * shows a toast. Reaching the recorder's maximum duration finishes through the same handler
 * message.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.RecordVideo;
import com.quatevex.yishopseller.constant.ExtraKey;

public class TranscribeVideoFragment extends CommonFragment {
    @Bind(R.id.fragment_transcribe_movieRecorderView)
    public RecordVideo mRecorderView;
    @Bind(R.id.fragment_transcribe_shootButton)
    public Button mShootButton;

    private boolean canShoot = true;

    /**
     * Any message, whatever its what value, stops recording, puts the file's absolute path under
     * the video path key, sets RESULT_OK and finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mRecorderView.stopRecord();
            Intent intent = new Intent();
            intent.putExtra(ExtraKey.KEY_VIDEO_PATH.getKey(), mRecorderView.getmRecordFile().getAbsolutePath());
            setResult(getActivity().RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_transcribe_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mShootButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The callback only posts a message, so finishing after the maximum duration
                    // goes through the same path as a normal release.
                    mRecorderView.startRecord(new RecordVideo.RecordCallback() {
                        @Override
                        public void onMaxDurationReached() {
                            handler.sendEmptyMessage(1);
                        }
                    });
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The clip is kept only if the count exceeds 1: a count of 2 finishes and
                    // returns the file, while 1 or 0 discards it.
                    if (mRecorderView.getTimeCount() > 1) {
                        handler.sendEmptyMessage(1);
                    } else {
                        if (mRecorderView.getmRecordFile() != null) {
                            mRecorderView.getmRecordFile().delete();
                        }
                        mRecorderView.stopRecord();
                        Toast.makeText(getActivity(), "视频录制时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true on every event consumes the gesture, which is what lets the later
                // ACTION_UP reach this listener.
                return true;
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        canShoot = true;
    }
}
