/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new LoginFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.LoginFragment;

/**
 * 登录界面
 */
public class LoginActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new LoginFragment();
    }
}
