/*
 * Shows the required goods attributes screen by giving the common shell a new
 * GoodsRequiredAttributeFragment as its content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsRequiredAttributeFragment;

/**
 * 商品必选属性
 *
 */
public class GoodsRequiredAttributeActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new GoodsRequiredAttributeFragment();
    }
}
