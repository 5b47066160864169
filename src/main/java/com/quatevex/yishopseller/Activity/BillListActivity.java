/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new BillListFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.BillListFragment;

/**
 * 财务管理
 */
public class BillListActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new BillListFragment();
    }
}
