// Stand-in for the Hyphenate chat SDK's call manager (com.hyphenate.chat.EMCallManager): call states without audio.
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private static final String INCOMING_CALL_ACTION = "com.lyzb.jbxsj.action.INCOMING_CALL";

    private final CopyOnWriteArrayList<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<EMCallStateChangeListener>();
    /** The other party of the call; null when there is no call. */
    private String peer;
    private boolean incoming;
    private boolean answered;

    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    /**
     * Stand-in only, in place of a call from the chat cloud: a call from "from" rings on this
     * device, which the app hears as the incoming-call broadcast with extras "from" and "type"
     * ("video" or "voice"). It rings only when an account is logged in and no call is on, and
     * says whether it rang.
     */
    public boolean ringIncomingCall(Context context, String from, String type) {
        synchronized (this) {
            if (!EMClient.getInstance().isLoggedInBefore() || peer != null) {
                return false;
            }
            peer = from;
            incoming = true;
            answered = false;
        }
        Intent intent = new Intent(INCOMING_CALL_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
        return true;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls username: the listeners hear CONNECTING. No other device takes part in the stand-in,
     * so nobody answers; the call rings out until endCall.
     */
    public synchronized void makeVoiceCall(String username) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (peer != null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "a call is on with " + peer);
        }
        peer = username;
        incoming = false;
        answered = false;
        report(EMCallStateChangeListener.CallState.CONNECTING);
    }

    /**
     * The stand-in carries no picture, so a video call goes as a voice call.
     */
    public void makeVideoCall(String username) throws HyphenateException {
        makeVoiceCall(username);
    }

    /**
     * Answers the ringing incoming call: the listeners hear ACCEPTED, then CONNECTED.
     */
    public synchronized void answerCall() throws HyphenateException {
        if (peer == null || !incoming || answered) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no ringing call");
        }
        answered = true;
        report(EMCallStateChangeListener.CallState.ACCEPTED);
        report(EMCallStateChangeListener.CallState.CONNECTED);
    }

    /**
     * Turns the ringing incoming call down: the listeners hear DISCONNECTED.
     */
    public synchronized void rejectCall() throws HyphenateException {
        if (peer == null || !incoming || answered) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no ringing call");
        }
        peer = null;
        report(EMCallStateChangeListener.CallState.DISCONNECTED);
    }

    /**
     * Ends the call, answered or not: the listeners hear DISCONNECTED.
     */
    public synchronized void endCall() throws HyphenateException {
        if (peer == null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no call");
        }
        peer = null;
        answered = false;
        report(EMCallStateChangeListener.CallState.DISCONNECTED);
    }

    /**
     * The stand-in carries no voice, so muting only needs an answered call.
     */
    public synchronized void pauseVoiceTransfer() throws HyphenateException {
        if (!answered) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no answered call");
        }
    }

    public synchronized void resumeVoiceTransfer() throws HyphenateException {
        if (!answered) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "no answered call");
        }
    }

    private void report(final EMCallStateChangeListener.CallState state) {
        EMClient.worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EMCallStateChangeListener listener : listeners) {
                    listener.onCallStateChanged(state, EMCallStateChangeListener.CallError.ERROR_NONE);
                }
            }
        });
    }
}
