/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new MessageDetailFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MessageDetailFragment;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new MessageDetailFragment();
    }
}
