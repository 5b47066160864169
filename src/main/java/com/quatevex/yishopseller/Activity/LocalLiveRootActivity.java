package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.Fragment.LocalLiveIndexFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveSettingsFragment;

/**
 * The local-life seller's home: the store's home page and its settings.
 */
public class LocalLiveRootActivity extends RootActivity {
    @Override
    protected void addTabs() {
        addTab(new LocalLiveIndexFragment(), "首页");
        addTab(new LocalLiveSettingsFragment(), "设置");
    }
}
