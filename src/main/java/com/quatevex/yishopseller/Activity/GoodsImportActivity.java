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
     * The fragment comes from isNotExcludedActivity, so a subclass can override that method to
     * host a different fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return isNotExcludedActivity();
    }

    protected GoodsImportFragment isNotExcludedActivity() {
        return new GoodsImportFragment();
    }
}
