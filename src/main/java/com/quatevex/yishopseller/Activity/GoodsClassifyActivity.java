/*
 * Shows the category page by giving the common activity shell a new GoodsClassifyFragment as its
 * content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsClassifyFragment;

/**
 * 分类页控制器
 *
 */

public class GoodsClassifyActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new GoodsClassifyFragment();
    }
}
