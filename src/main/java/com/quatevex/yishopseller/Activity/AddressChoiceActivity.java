/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new AddressChoiceFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.AddressChoiceFragment;

/**
 * 选择
 */
public class AddressChoiceActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new AddressChoiceFragment();
    }
}
