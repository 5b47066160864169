package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsImportFragment;

/**
 * 商品导入
 *
 */

public class GoodsImportActivity extends BaseCommonActivity {
    /**
     * The fragment comes from newFragment, so a subclass can override that method to
     * host a different fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return newFragment();
    }

    protected GoodsImportFragment newFragment() {
        return new GoodsImportFragment();
    }
}
