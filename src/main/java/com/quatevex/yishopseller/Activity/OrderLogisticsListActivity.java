package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.OrderLogisticsListFragment;

/**
 * 物流信息
 */
public class OrderLogisticsListActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new OrderLogisticsListFragment();
    }
}
