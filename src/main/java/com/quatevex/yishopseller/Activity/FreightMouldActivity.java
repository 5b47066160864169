/*
 * Shows the freight template screen by handing the shared activity shell a new
 * FreightMouldFragment as its content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.FreightMouldFragment;

/**
 * 运费模板
 */

public class FreightMouldActivity extends BaseCommonActivity {

    @Override
    protected CommonFragment createFragment() {
        return new FreightMouldFragment();
    }
}
