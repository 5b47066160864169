/*
 * Reuses the goods list screen for a keyword search. It shows a single GoodsListSearchFragment
 * page, hides the tabs and the category view, and pre-fills the search box with the keyword from
 * the intent. Later searches pass the new key to that same page instead of opening another
 * activity.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.Menu;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Fragment.GoodsListSearchFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 商品搜索 子控制器
 *
 */

public class GoodsListSearchActivity extends GoodsListActivity {
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyword must be read before super.onCreate, because that call runs createFragments,
        // which builds the page with it.
        Bundle bundle = getIntent().getExtras();
        if (!AppUtils.isBundleNull(bundle) && !bundle.isEmpty()) {
            keyword = bundle.getString(ExtraKey.KEY_SEARCH_KEY.getKey());
        }
        super.onCreate(savedInstanceState);
        if (!AppUtils.isEmptyText(keyword)) {
            searchEditText.setText(keyword);
            searchEditText.setSelection(keyword.length());
        }
        hideClassifyScan();
        hideTabLayout();
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void createFragments() {
        // The page is also stored as currentFragment, so later searches and edit calls reach it.
        GoodsListSearchFragment searchFragment = (GoodsListSearchFragment) (currentFragment = GoodsListSearchFragment.newSearchInstance(keyword, true));
        fragments.add(searchFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so no edit item is shown here.
        return true;
    }

    @Override
    protected boolean search() {
        String key = searchEditText.getText().toString().trim();
        if (AppUtils.isEmptyText(key)) {
            showToast(getResources().getString(R.string.hintSearchGoods));
            return false;
        }
        currentFragment.onTitleChange(key);
        return false;
    }
}
