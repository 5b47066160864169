/*
 * Turns the goods list into a search result list. It reads keyword and barcode from the fragment
 * arguments before the first request, hides the category selector, and puts the keyword in the
 * search box with the cursor at its end.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;

public class GoodsSystemListSearchFragment extends GoodsSystemListFragment {

    @Override
    protected void setupViews() {
        mClassifyTextView.setVisibility(View.GONE);
        if (!AppUtils.isEmptyText(keyword)) {
            mSearchEditText.setText(keyword);
            mSearchEditText.setSelection(keyword.length());
        }
    }

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments, keyword and barcode keep their empty defaults.
        if (AppUtils.isEmpty(bundle) || bundle.isEmpty()) return;
        keyword = bundle.getString(ExtraKey.KEY_SEARCH_KEY.getKey(), "");
        barcode = bundle.getString(ExtraKey.KEY_BARCODE.getKey(), "");
    }
}
