/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new CourierListFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CourierListFragment;

/**
 * 选择配送员
 */
public class CourierListActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new CourierListFragment();
    }
}
