/*
 * Assigns layoutResId before super.onCreate runs, and builds its content through
 * createWeekFragment, which a subclass can override to supply a different WeekFragment.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.WeekFragment;

public class WeekActivity extends BaseCommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.activity_week;
        super.onCreate(savedInstanceState);
    }

    @Override
    public CommonFragment createFragment() {
        return createWeekFragment();
    }

    public WeekFragment createWeekFragment() {
        return new WeekFragment();
    }
}
