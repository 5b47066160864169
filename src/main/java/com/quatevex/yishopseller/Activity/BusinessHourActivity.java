/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new BusinessHourFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.BusinessHourFragment;

/**
 * 营业时间
 */
public class BusinessHourActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new BusinessHourFragment();
    }
}
