package com.quatevex.yishopseller.Activity.im;

import android.os.Bundle;

/**
 * Video call screen: the voice call's screen and states for a video call.
 */
public class VideoCallActivity extends VoiceCallActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callType = 1;
    }
}
