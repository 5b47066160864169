/*
 * Declares an empty fragment on the common base whose onCreate only calls the superclass.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.BaseCommonFragment;

public class TakeoutGoodsStatisticsFragment extends BaseCommonFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
