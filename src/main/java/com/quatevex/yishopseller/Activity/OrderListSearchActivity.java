/*
 * Order search page: a BaseCommonActivity whose createFragment supplies an OrderListSearchFragment
 * to carry the search.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.OrderListSearchFragment;

/**
 * 订单搜索
 */
public class OrderListSearchActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        // Each call builds a new fragment, with no arguments passed.
        return new OrderListSearchFragment();
    }
}
