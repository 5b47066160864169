/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new AssignOrderFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.AssignOrderFragment;

/**
 * 指派订单
 */
public class AssignOrderActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new AssignOrderFragment();
    }
}
