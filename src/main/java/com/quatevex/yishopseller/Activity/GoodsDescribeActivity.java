/*
 * Shows the goods description fragment in the common shell. After the base onCreate has run, it
 * sets the toolbar title to the fixed label 宝贝描述.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsDescribeFragment;

/**
 * 宝贝描述
 */

public class GoodsDescribeActivity extends BaseCommonActivity {

    @Override
    public CommonFragment createFragment() {
        return new GoodsDescribeFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("宝贝描述");
    }

}
