/*
 * Holds what the call screens share: who the call is with and how, the ring and dial tones, and
 * the call actions, which become Hyphenate call-manager calls. Subclasses trigger an action by
 * sending its message code to handler, which runs on the main looper, so dial, answer, refuse and
 * hang-up run one at a time in the order posted. Answer, refuse and hang-up each stop any ringing
 * first. onCreate reads the display name and picture from the intent and, when no nickname came,
 * asks the server for the peer's chat profile. onCallEnded frees the tone player and puts audio
 * routing back to normal.
 */
package com.quatevex.yishopseller.Activity.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * Base of the call screens: the call's parties and state, the ring and dial tones, and the call
 * actions, sent as handler messages (1 dial, 2 answer, 3 refuse, 4 hang up).
 */
@SuppressLint("Registered")
public class BaseCallActivity extends BaseRequestActivity {
    enum CallingState {
        CANCELLED, NORMAL, REFUSED, BEREFUSED, UNANSWERED, OFFLINE, NO_RESPONSE, BUSY, VERSION_NOT_SAME
    }

    /**
     * 0 voice, 1 video.
     */
    protected int callType;
    protected String number;
    protected String username;
    protected boolean isInComingCall;
    protected String nick;
    protected String headImage;
    protected SoundPool soundPool;
    /**
     * Sound ID of the loaded outgoing tone that playMakeCallSounds plays.
     */
    protected int outgoing;
    /**
     * stopRinging stops the SoundPool stream with this ID; it stays -1 until a stream ID is stored
     * here.
     */
    protected int streamID = -1;
    protected AudioManager audioManager;
    protected Ringtone ringtone;
    protected EMCallStateChangeListener callStateListener;
    protected boolean isRefused;
    /**
     * Set once an incoming call is answered, so its end reads as a hang-up.
     */
    protected boolean isHangup;
    protected String callDruationText;
    protected CallingState callingState = CallingState.CANCELLED;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Dial username: a video call when callType is 1, otherwise a voice call.
                    case 1:
                        if (callType == 1) {
                            EMClient.getInstance().callManager().makeVideoCall(username);
                        } else {
                            EMClient.getInstance().callManager().makeVoiceCall(username);
                        }
                        break;
                    case 2:
                        stopRinging();
                        // Set before answerCall, so it stays true even when answerCall throws.
                        isHangup = true;
                        EMClient.getInstance().callManager().answerCall();
                        break;
                    case 3:
                        stopRinging();
                        EMClient.getInstance().callManager().rejectCall();
                        break;
                    // Hang up; this is also the code timeoutHangup sends when nobody answers.
                    case 4:
                        stopRinging();
                        EMClient.getInstance().callManager().endCall();
                        break;
                    default:
                        break;
                }
            } catch (HyphenateException e) {
                // A failing call-manager action is only logged; no field of this screen is
                // changed.
                e.printStackTrace();
            }
        }
    };

    /**
     * Nobody answered in time: the call is ended.
     */
    protected Runnable timeoutHangup = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(4);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        nick = getIntent().getStringExtra("nickname");
        headImage = getIntent().getStringExtra("headimg");
        // Without a name the caller's chat profile is asked for; onSucceed shows it.
        if (TextUtils.isEmpty(nick)) {
            // The reply comes back under HTTP_GET_CHATINFO; the body is JSON text holding the
            // intent's username.
            SignedRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/queryUserNameAndPassword", HttpAction.HTTP_GET_CHATINFO.getCode(), RequestMethod.POST);
            request.setDefineRequestBodyForJson("{\"userName\":\"" + getIntent().getStringExtra("username") + "\"}");
            addRequest(request);
        }
    }

    /**
     * Stops both tones: the ringtone only while it is playing, and the SoundPool stream streamID;
     * each is skipped while its player is null.
     */
    private void stopRinging() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        if (soundPool != null) {
            soundPool.stop(streamID);
        }
    }

    protected int playMakeCallSounds() {
        // Ringtone mode with the speaker on, so the dialling tone is heard aloud.
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        audioManager.setSpeakerphoneOn(true);
        // Volume 0.3 left and right, priority 1, loop -1 repeats until stopped, rate 1; returns
        // the new stream ID, or 0 when playback could not start.
        return soundPool.play(outgoing, 0.3f, 0.3f, 1, -1, 1);
    }

    /**
     * Stops the tones, releases the SoundPool, and resets audio to normal mode with the speaker
     * off; the released SoundPool cannot play again.
     */
    protected void onCallEnded() {
        stopRinging();
        if (soundPool != null) {
            soundPool.release();
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    protected void enableHandsfree() {
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Routes the call back to the earpiece; the mode stays MODE_IN_COMMUNICATION, as with
     * handsfree on.
     */
    protected void disableHandsfree() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
}
