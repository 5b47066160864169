/*
 * On an incoming call broadcast, opens the video or voice call screen for the caller, but only if
 * the chat client reports an earlier login. The avatar and nickname come from the first received
 * message in the conversation with that caller.
 */
package com.quatevex.yishopseller.Activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;

import java.util.List;

/**
 * 来电的广播接收者
 *
 */
public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (EMClient.getInstance().isLoggedInBefore()) {
			// 接收方获取视频语音通话邀请
			String from = intent.getStringExtra("from");
			String type = intent.getStringExtra("type");
			// These stay null when there is no conversation or no received message, and the call
			// screen then gets null extras.
			String avatar = null;
			String nickname = null;
			EMConversation conversation = EMClient.getInstance().chatManager().getConversation(from);
			if (null != conversation) {
				List<EMMessage> emMessages = conversation.getAllMessages();
				if (null != emMessages) {
					// 取第一条收到的消息中的头像和昵称
					for (EMMessage emMessage : emMessages) {
						if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
							// An empty string is the fallback when the message lacks the
							// attribute.
							avatar = emMessage.getStringAttribute("fromHeader", "");
							nickname = emMessage.getStringAttribute("fromName", "");
							break;
						}
					}
				}
			}
			// 启动视音频通话页面
			Intent callIntent = new Intent();
			// Any type other than "video", including a missing one, opens the voice call screen.
			if ("video".equals(type)) {
				callIntent.setClass(context, VideoCallActivity.class);
			} else {
				callIntent.setClass(context, VoiceCallActivity.class);
			}
			callIntent.putExtra("username", from);
			callIntent.putExtra("isComingCall", true);
			callIntent.putExtra("nickname", nickname);
			callIntent.putExtra("headimg", avatar);
			// Needed because the Context here belongs to a receiver, not an Activity.
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(callIntent);

			EMLog.d(CallReceiver.class.getSimpleName(), "app received a incoming call");
		}
	}

}
