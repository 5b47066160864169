/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new OrderDetailFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.OrderDetailFragment;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new OrderDetailFragment();
    }
}
