/*
 * Reuses the goods list for search results: the key arrives in the arguments and becomes
 * searchKey. refreshData clears the rows and reloads page 1 with loading false, without the
 * parent's category reset.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Adapter.GoodsAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;

public class GoodsListSearchFragment extends GoodsListFragment {
    /**
     * Only the key and the autoLoad flag, stored under KEY_ALARM, are put in the arguments; no
     * listeners are set.
     */
    public static GoodsListSearchFragment newSearchInstance(String key, boolean autoLoad) {
        GoodsListSearchFragment fragment = new GoodsListSearchFragment();
        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_SEARCH_KEY.getKey(), key);
        args.putBoolean(ExtraKey.KEY_ALARM.getKey(), autoLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        Bundle args = getArguments();
        if (!AppUtils.isNull(args) && !args.isEmpty()) {
            searchKey=args.getString(ExtraKey.KEY_SEARCH_KEY.getKey(),"");
        }
    }

    @Override
    public void refreshData() {
        ((GoodsAdapter) adapter).getItems().clear();
        requestFirstPage(false);
    }

}
