/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new BillDetailFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.BillDetailFragment;

/**
 * 账单详情
 */
public class BillDetailActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new BillDetailFragment();
    }
}
