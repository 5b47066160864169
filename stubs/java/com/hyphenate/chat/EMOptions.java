// Stand-in for the Hyphenate chat SDK's options (com.hyphenate.chat.EMOptions).
package com.hyphenate.chat;

public class EMOptions {
    /**
     * Push through Xiaomi is not part of the stand-in, so the ids are not kept.
     */
    public void setMipushConfig(String appId, String appKey) {
    }
}
