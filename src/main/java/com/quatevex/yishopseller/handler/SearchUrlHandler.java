/*
 * Sends an all-digit match to a goods search screen, choosing the system-goods or the regular
 * goods search activity by the searchType given at construction.
 */
package com.quatevex.yishopseller.handler;

import android.content.Context;
import android.content.Intent;

import com.quatevex.common.event.UrlHandler;
import com.quatevex.yishopseller.Activity.GoodsListSearchActivity;
import com.quatevex.yishopseller.Activity.GoodsSystemListSearchActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;

import java.util.regex.Matcher;

public class SearchUrlHandler extends UrlHandler {
    private String searchType;
    public SearchUrlHandler(String searchType) {
        // The anchored group spans the whole input, so replaceAll("$1") yields the input itself:
        // "12345" becomes the search key "12345".
        super("(^\\d+$)");
        this.searchType = searchType;
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        Intent intent = new Intent();
        intent.putExtra(ExtraKey.KEY_SEARCH_KEY.getKey(), matcher.replaceAll("$1"));
        // searchType must be non-null, or equals throws when handle runs.
        if (searchType.equals("SystemGoods")) {
            intent.setClass(context, GoodsSystemListSearchActivity.class);
        } else {
            intent.setClass(context, GoodsListSearchActivity.class);
        }

        return AppUtils.startIntent(context,intent);
    }
}
