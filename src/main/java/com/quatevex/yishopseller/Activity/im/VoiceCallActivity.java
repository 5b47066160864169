package com.quatevex.yishopseller.Activity.im;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Login.ChatInfo;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.yolanda.nohttp.rest.Response;

import java.util.UUID;

/**
 * Voice call screen for both outgoing and incoming calls. The "isComingCall" extra picks the mode,
 * and the SDK call-state listener drives every later screen change.
 */
public class VoiceCallActivity extends BaseCallActivity implements View.OnClickListener {

	private LinearLayout incomingCallLayout;
	private TextView refuseButton;
	private TextView answerButton;
	private TextView hangupButton;
	private TextView muteButton;
	private TextView handsfreeButton;
	private boolean isMuteState;
	private boolean isHandsfreeState;
	private TextView callStateIndicator;
	private TextView nickIndicator;
	private Chronometer chronometer;
	private LinearLayout voiceControlLayout;
	private TextView netwrokStatusIndicator;
    private EaseImageView adView ;

	/**
	 * Holds the connecting text so the CONNECTING callback can show it again.
	 */
	String st3;
	/**
	 * Both flags must be true before the call counts as established. CONNECTING clears them again.
	 */
	private boolean isConnected;
	private boolean isAccepted;
	private boolean monitor = false;
	
	/**
	 * Set when this side presses hang up. The disconnect handler then keeps the hanging-up text
	 * instead of saying the other party hung up.
	 */
	private boolean endCallTriggerByMe = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance closes at once instead of rebuilding the call screen from saved
		// state.
		if(savedInstanceState != null){
		    finish();
			return;
		}
		setContentView(R.layout.em_activity_voice_call);

		callType = 0;
		incomingCallLayout = (LinearLayout) findViewById(R.id.ll_coming_call);
		refuseButton = (TextView) findViewById(R.id.btn_refuse_call);
		answerButton = (TextView) findViewById(R.id.btn_answer_call);
		hangupButton = (TextView) findViewById(R.id.btn_hangup_call);
		muteButton = (TextView) findViewById(R.id.iv_mute);
		handsfreeButton = (TextView) findViewById(R.id.iv_handsfree);
		callStateIndicator = (TextView) findViewById(R.id.tv_call_state);
		nickIndicator = (TextView) findViewById(R.id.tv_nick);
		TextView timePassIndicator = (TextView) findViewById(R.id.tv_calling_duration);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
		netwrokStatusIndicator = (TextView) findViewById(R.id.tv_network_status);
		adView = (EaseImageView) findViewById(R.id.swing_card);

		refuseButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		handsfreeButton.setOnClickListener(this);

		// 注册语音电话的状态的监听
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The flags above let the call screen appear over the lock screen, wake the display and
		// keep it on for the whole call.
		registerCallListener();
		
		
		// A fresh random id for each screen instance.
		number = UUID.randomUUID().toString();
		username = getIntent().getStringExtra("username");
		isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        // nick and headImage may still be empty here. onSucceed fills both when chat info arrives.
        if(!TextUtils.isEmpty(nick)){
            nickIndicator.setText(nick);
            ImageLoader.displayImage(headImage,adView);
        }
		
		if (!isInComingCall) { // 拨打电话
			// Plays at most one stream, on the ring stream.
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			outgoing = soundPool.load(this, R.raw.em_outgoing, 1);

			incomingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			st3 = getResources().getString(R.string.Are_connected_to_each_other);
			callStateIndicator.setText(st3);
			handler.sendEmptyMessage(1);
			// SoundPool.load is asynchronous. The 300 ms delay gives the sample time to load
			// before it is played.
			handler.postDelayed(new Runnable() {
				public void run() {
					streamID = playMakeCallSounds();
				}
			}, 300);
		} else { // 有电话进来
			voiceControlLayout.setVisibility(View.INVISIBLE);
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// Incoming calls ring through the speaker in ringtone mode.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
		}
		// Removing first leaves only one timeout pending. It fires after 50 * 1000 = 50000 ms
		// unless the call is established or disconnects first.
		handler.removeCallbacks(timeoutHangup);
		handler.postDelayed(timeoutHangup, 50 * 1000);

        // Both directions start with handsfree on, which also sets isHandsfreeState to true.
        enableHandsfree();

	}


    @Override
    public void onSucceed(int what, Response<String> response) {
        super.onSucceed(what, response);
        // what carries an HttpAction ordinal.
        switch (HttpAction.fromOrdinal(what)){
            case HTTP_GET_CHATINFO:
                // A parse failure is ignored, and the name and picture stay as they were.
                try {
                    ChatInfo chatInfo = JsonParser.fromJson(response.get(), ChatInfo.class);
                    headImage = AppUtils.toAbsoluteUrl(chatInfo.getHeadimg());
                    nick = chatInfo.getNickName();
                    ImageLoader.displayImage(headImage,adView);
                    nickIndicator.setText(nick);
                }catch (Exception ex){

                }
                break;
            default:
                break;
        }
    }

	/**
	 * CONNECTED and ACCEPTED can arrive in either order. Only the second of them gets past this
	 * check and starts the call timer.
	 */
	void onCallEstablished() {
		if (!isConnected || !isAccepted)
			return;
		// Cancel the 50 s no-answer timeout now that the call is live.
		handler.removeCallbacks(timeoutHangup);
		
		// This runs from the call-state listener, so view changes are posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			public void run() {
				// Stop the outgoing tone. Any error from the pool is ignored.
				try {
					if (soundPool != null)
						soundPool.stop(streamID);
				} catch (Exception e) {
				}

				chronometer.setVisibility(View.VISIBLE);
				chronometer.setBase(SystemClock.elapsedRealtime());
				// 计时器时长计算
				int minute = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
				chronometer.setFormat("0" + String.valueOf(minute) + ":%s");
				chronometer.start();
				String s1 = getResources().getString(R.string.In_the_call);
				callStateIndicator.setText(s1);
				// NORMAL marks the call as answered. The disconnect handler relies on it to tell a
				// hang-up from a cancelled dial.
				callingState = CallingState.NORMAL;
				startCallMonitor();

			}
		});

	}

	/**
	 * 注册电话状态monitor
	 */
	void registerCallListener() {
		callStateListener = new EMCallStateChangeListener() {

			public void onCallStateChanged(CallState callState, CallError error) {
				EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
				switch (callState) {

				case CONNECTING: // 正在连接对方
					isConnected = false;
					isAccepted = false;
					runOnUiThread(new Runnable() {

						public void run() {
							callStateIndicator.setText(st3);
						}
					});
					break;
				case CONNECTED: // 双方已经建立连接
					isConnected = true;
					onCallEstablished();
					break;

				case ACCEPTED: // 电话接通成功
					isAccepted = true;
					onCallEstablished();
					break;
				case NETWORK_UNSTABLE: // 网络不稳定
					runOnUiThread(new Runnable() {

						public void run() {
							netwrokStatusIndicator.setVisibility(View.VISIBLE);
							// ERROR_NO_DATA gets its own message. Every other error shows the
							// generic unstable-network text.
							if (error == CallError.ERROR_NO_DATA) {
								netwrokStatusIndicator.setText(R.string.no_call_data);
							} else {
								netwrokStatusIndicator.setText(R.string.network_unstable);
							}

						}
					});

					break;
				case NETWORK_NORMAL: // 网络恢复正常
					runOnUiThread(new Runnable() {

						public void run() {
							netwrokStatusIndicator.setVisibility(View.GONE);
						}
					});
					break;
				case DISCONNECTED: // 电话断了
					// Stop the timeout so it cannot fire on a call that has already ended.
					handler.removeCallbacks(timeoutHangup);
					runOnUiThread(new Runnable() {

						// Keeps the final status text on screen for 200 ms, then unregisters the
						// listener, ends the call and closes the screen.
						private void postDelayedCloseMsg() {
							handler.postDelayed(new Runnable() {

								public void run() {

									runOnUiThread(new Runnable() {

										public void run() {
										    Log.d("AAA","CALL DISCONNETED");
											unregisterCallListener();
											onCallEnded();
                                            AlphaAnimation mAlphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
                                            mAlphaAnimationOut.setDuration(800);
                                            findViewById(R.id.root_layout).startAnimation(mAlphaAnimationOut);
                                            finish();
										}
									});
								}
							}, 200);
						}

						public void run() {
							chronometer.stop();
							// Save the shown duration before the screen closes.
							callDruationText = chronometer.getText().toString();

							String s1 = getResources().getString(R.string.Refused);
							String s2 = getResources().getString(R.string.The_other_party_refused_to_accept);
							String s3 = getResources().getString(R.string.Connection_failure);
							String s4 = getResources().getString(R.string.The_other_party_is_not_online);
							String s5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
							String s6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
							String s7 = getResources().getString(R.string.hang_up);
							String s8 = getResources().getString(R.string.The_other_is_hang_up);
							String s9 = getResources().getString(R.string.did_not_answer);
							String s10 = getResources().getString(R.string.Has_been_cancelled);

							// SDK errors are checked first. The local flags decide the final state
							// only when no listed error matches. ERROR_TRANSPORT changes the text
							// but not callingState.
							if (error == CallError.REJECTED) {
								callingState = CallingState.BEREFUSED;
								callStateIndicator.setText(s2);
							} else if (error == CallError.ERROR_TRANSPORT) {
							    callStateIndicator.setText(s3);
							} else if (error == CallError.ERROR_UNAVAILABLE) {
								callingState = CallingState.OFFLINE;
								callStateIndicator.setText(s4);
							} else if (error == CallError.ERROR_BUSY) {
								callingState = CallingState.BUSY;
								callStateIndicator.setText(s5);
							} else if (error == CallError.ERROR_NORESPONSE) {
								callingState = CallingState.NO_RESPONSE;
								callStateIndicator.setText(s6);
							} else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
									|| error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
								callingState = CallingState.VERSION_NOT_SAME;
								callStateIndicator.setText(R.string.call_version_inconsistent);
							} else {

								if (isRefused) {
									callingState = CallingState.REFUSED;
									callStateIndicator.setText(s1);
								} else if (isHangup) {
										callingState = CallingState.NORMAL;
										if (!endCallTriggerByMe) {
											callStateIndicator.setText(s8);
										}
								} else if (isInComingCall) {
									callingState = CallingState.UNANSWERED;
									callStateIndicator.setText(s9);
								} else {
									// A dialled call that never reached NORMAL was cancelled
									// before it was answered.
									if (callingState != CallingState.NORMAL) {
										callingState = CallingState.CANCELLED;
										callStateIndicator.setText(s10);
									} else {
										callStateIndicator.setText(s7);
									}

								}
							}
							postDelayedCloseMsg();
						}

					});

					break;

				default:
					break;
				}

			}
		};

		// The listener stays registered until the disconnect path removes it.
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	void unregisterCallListener() {
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}

	/**
	 * 按钮点击事件
	 * 
	 * @param view
	 */
	public void onClick(View view) {
		int i = view.getId();
		// 拒绝接听
		if (i == R.id.btn_refuse_call) {
			// Set before the message so the disconnect handler reports Refused.
			isRefused = true;
			// Each action button is disabled on its first press so a second tap cannot repeat the
			// action.
			refuseButton.setEnabled(false);
			handler.sendEmptyMessage(3);
			// 接听电话

		} else if (i == R.id.btn_answer_call) {
			answerButton.setEnabled(false);
			callStateIndicator.setText("正在接听...");
			incomingCallLayout.setVisibility(View.INVISIBLE);
			hangupButton.setVisibility(View.VISIBLE);
			voiceControlLayout.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(2);

			// 挂电话
		} else if (i == R.id.btn_hangup_call) {
			hangupButton.setEnabled(false);
			chronometer.stop();
			// Must be set before message 4 so the disconnect handler leaves the hanging-up text in
			// place.
			endCallTriggerByMe = true;
			callStateIndicator.setText(getResources().getString(R.string.hanging_up));
			handler.sendEmptyMessage(4);

		}
		// 静音
		else if (i == R.id.iv_mute) {
			// isMuteState flips even if the SDK call throws, so it follows the icon, not the SDK.
			if (isMuteState) {
				// 关闭静音
				muteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jyy,0, 0);
				try {
					EMClient.getInstance().callManager().resumeVoiceTransfer();
					Toast.makeText(this,"静音已关闭",Toast.LENGTH_SHORT).show();
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
				isMuteState = false;
			} else {
				// 打开静音
				muteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_jy_, 0, 0);
				try {
					EMClient.getInstance().callManager().pauseVoiceTransfer();
					Toast.makeText(this,"静音已开启",Toast.LENGTH_SHORT).show();
				} catch (HyphenateException e) {
					e.printStackTrace();
				}
				isMuteState = true;
			}
		}
		// 免提
		else if (i == R.id.iv_handsfree) {
			if (isHandsfreeState) {
				disableHandsfree();
			}else {
				enableHandsfree();
			}
		}
	}

    /**
     * Keeps isHandsfreeState and the icon in step with the base class audio switch.
     */
    @Override
	protected void disableHandsfree() {
        super.disableHandsfree();
		// 关闭免提
		handsfreeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mtt,0, 0);
		isHandsfreeState = false;
	}

	@Override
    protected void enableHandsfree() {
        super.enableHandsfree();
        handsfreeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_mt, 0, 0);
        isHandsfreeState = true;
    }

	void releaseResources(){
	}

	@Override
	protected void onDestroy() {
		releaseResources();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Records the duration but skips super, so the back key does not close the call screen.
		callDruationText = chronometer.getText().toString();
	}

	/**
	 * A background thread wakes every 1500 ms while monitor is true. Interrupts are ignored and
	 * the loop continues.
	 */
	void startCallMonitor() {

		monitor = true;
		Thread outCallMonitor = new Thread(new Runnable() {

			public void run() {
				while (monitor) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
					}
				}
			}
		}, "CallMonitor");

		outCallMonitor.start();

	}

}
