// Stand-in for the Hyphenate chat SDK's call state listener (com.hyphenate.chat.EMCallStateChangeListener).
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    /**
     * The SDK's CallState has more values, such as RINGING.
     */
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, NETWORK_UNSTABLE, NETWORK_NORMAL, DISCONNECTED
    }

    enum CallError {
        ERROR_NONE, ERROR_NO_DATA, REJECTED, ERROR_TRANSPORT, ERROR_UNAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
