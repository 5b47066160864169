package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.OrderToDeliveryFragment;

/**
 * 订单发货
 */
public class OrderToDeliveryActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new OrderToDeliveryFragment();
    }
}
