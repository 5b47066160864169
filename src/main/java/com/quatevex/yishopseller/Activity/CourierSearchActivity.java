/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new CourierSearchFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CourierSearchFragment;

/**
 * 搜索配送员
 */
public class CourierSearchActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new CourierSearchFragment();
    }
}
