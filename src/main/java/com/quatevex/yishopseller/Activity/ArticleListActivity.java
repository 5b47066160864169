/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new ArticleListFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.ArticleListFragment;

/**
 * 平台公告
 */
public class ArticleListActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new ArticleListFragment();
    }
}
