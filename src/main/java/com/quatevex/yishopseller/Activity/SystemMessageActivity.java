/*
 * Hosts the system notice list: the common base activity shows the page createFragment returns,
 * here a new SystemMessageFragment.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.SystemMessageFragment;

/**
 * 系统公告
 */
public class SystemMessageActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new SystemMessageFragment();
    }
}
