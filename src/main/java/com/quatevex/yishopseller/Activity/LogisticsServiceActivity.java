/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new LogisticsServiceFragmentNew on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.LogisticsServiceFragmentNew;

/**
 * 选择物流方式
 */
public class LogisticsServiceActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new LogisticsServiceFragmentNew();
    }
}
