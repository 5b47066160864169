/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new MessageConfigFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MessageConfigFragment;

/**
 * 消息设置
 */
public class MessageConfigActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new MessageConfigFragment();
    }
}
