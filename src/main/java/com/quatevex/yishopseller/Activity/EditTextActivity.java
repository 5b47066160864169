/*
 * Hosts an EditTextFragment supplied through createFragment, and takes its title from the
 * KEY_TITLE extra when the caller gives one.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditTextFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 编辑
 */
public class EditTextActivity extends BaseCommonActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so a title from the intent is set last; without the extra
        // setTitle is not called.
        String title = getIntent().getStringExtra(ExtraKey.KEY_TITLE.getKey());
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return new EditTextFragment();
    }
}
