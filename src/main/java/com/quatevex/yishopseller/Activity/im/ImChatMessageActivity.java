/*
 * Supplies a ChatFragment whose arguments are the extras of the intent that launched this
 * activity.
 */
package com.quatevex.yishopseller.Activity.im;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Fragment.ChatFragment;

public class ImChatMessageActivity extends GroupActivity {

    @Override
    protected CommonFragment createFragment() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
