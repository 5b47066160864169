/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new EditShopAddressFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditShopAddressFragment;

/**
 * 详细地址
 */
public class EditShopAddressActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new EditShopAddressFragment();
    }
}
