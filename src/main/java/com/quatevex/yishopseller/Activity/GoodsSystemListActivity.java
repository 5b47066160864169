package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsSystemListFragment;

/**
 * 商品库
 *
 */

public class GoodsSystemListActivity extends BaseCommonActivity {
    /**
     * The fragment comes from isNotExcludedActivity, so subclasses can override that method to
     * host another fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return isNotExcludedActivity();
    }

    protected GoodsSystemListFragment isNotExcludedActivity() {
        return new GoodsSystemListFragment();
    }
}
