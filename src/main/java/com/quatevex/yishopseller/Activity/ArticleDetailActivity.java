/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new ArticleDetailFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.ArticleDetailFragment;

/**
 * 公告详情
 */
public class ArticleDetailActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new ArticleDetailFragment();
    }
}
