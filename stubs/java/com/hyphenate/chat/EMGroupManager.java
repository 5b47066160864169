// Stand-in for the Hyphenate chat SDK's group manager (com.hyphenate.chat.EMGroupManager).
package com.hyphenate.chat;

public class EMGroupManager {
    /**
     * The stand-in's accounts have no groups, so there is nothing to load.
     */
    public void loadAllGroups() {
    }
}
