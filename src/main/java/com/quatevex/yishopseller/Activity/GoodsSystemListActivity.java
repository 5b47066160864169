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
     * The fragment comes from newFragment, so subclasses can override that method to
     * host another fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return newFragment();
    }

    protected GoodsSystemListFragment newFragment() {
        return new GoodsSystemListFragment();
    }
}
