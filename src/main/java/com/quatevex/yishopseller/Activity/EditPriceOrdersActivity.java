/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new EditPriceOrdersFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditPriceOrdersFragment;

/**
 * 修改订单价格
 */
public class EditPriceOrdersActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new EditPriceOrdersFragment();
    }
}
