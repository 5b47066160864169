/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new EditAddressFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditAddressFragment;

/**
 * 收货信息
 */
public class EditAddressActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new EditAddressFragment();
    }
}
