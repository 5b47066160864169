package com.quatevex.yishopseller.Activity.im;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MessageConfigFragment;

/**
 * The chat list's settings: which messages the shop is told of.
 */
public class ImSettingActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new MessageConfigFragment();
    }
}
