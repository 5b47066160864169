/*
 * Shows a WebViewFragment as this activity's fragment, passing the launching intent's extras to it
 * as arguments.
 */
package com.quatevex.yishopseller.Activity.im;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.WebViewFragment;

public class WebviewActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(getIntent().getExtras());
        return webViewFragment;
    }
}
