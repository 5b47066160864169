/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new DeliveryFragmentGD on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.DeliveryFragmentGD;

/**
 * 配送员位置
 */
public class DeliveryActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new DeliveryFragmentGD();
    }
}
