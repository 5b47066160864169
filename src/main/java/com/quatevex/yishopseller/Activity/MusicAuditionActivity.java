/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new MusicAuditionFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.MusicAuditionFragment;

/**
 * 试听
 */
public class MusicAuditionActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new MusicAuditionFragment();
    }
}
