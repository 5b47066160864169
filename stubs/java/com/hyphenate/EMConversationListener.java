// Stand-in for the Hyphenate chat SDK's conversation listener, with the method name the app spells.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
