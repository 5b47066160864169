/*
 * Generic host that builds its fragment from a class passed in the intent extras under
 * KEY_DIRECTION. The nested bundle under KEY_BUNDLE becomes the fragment's arguments. If the
 * extras are missing or the class cannot be instantiated, the activity finishes. Back is passed to
 * the fragment's closeActivity when the fragment is a BaseCommonFragment.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 通用子控制器
 *
 */
public class GroupActivity extends BaseCommonActivity {
    CommonFragment fragment;

    @Override
    protected CommonFragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 根据传入的 Fragment 类创建实例
            Class clazz = (Class) bundle.getSerializable(ExtraKey.KEY_DIRECTION.getKey());
            try {
                // newInstance needs an accessible no-argument constructor. Any failure, including
                // a missing class entry, is caught and leaves fragment null.
                fragment = (CommonFragment) clazz.newInstance();
                fragment.setArguments(bundle.getBundle(ExtraKey.KEY_BUNDLE.getKey()));
            } catch (Exception e) {
            }
        }
        // finish is called, but null is still returned to the caller.
        if (fragment == null)
            finish();
        return fragment;
    }

    public void hideActionBar() {
        // actionBar is checked first because it may be null.
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    // Pages with a title bar of their own hide the host's under each of these names.
    public void hideToolbar() {
        hideActionBar();
    }

    public void hideTitleBar() {
        hideActionBar();
    }

    public void setupToolbar() {
        hideActionBar();
    }

    public void setupTitleBar() {
        hideActionBar();
    }

    public void onFragmentCreated() {
        hideActionBar();
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof BaseCommonFragment)
            ((BaseCommonFragment) fragment).closeActivity();
        else
            super.onBackPressed();
    }
}
