/*
 * Shows the goods library search screen by giving the common activity shell a new
 * GoodsSystemListSearchFragment as its content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsSystemListSearchFragment;

/**
 * 商品库搜索
 *
 */

public class GoodsSystemListSearchActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new GoodsSystemListSearchFragment();
    }
}
