/*
 * Opens the phone dialer for a matched URL: handle builds an ACTION_DIAL intent from the value
 * field inherited from UrlHandler and returns AppUtils.startIntent's result.
 */
package com.quatevex.yishopseller.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quatevex.common.event.UrlHandler;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.regex.Matcher;

public class DialUrlHandler extends UrlHandler {

    public DialUrlHandler(String pattern) {
        super(pattern);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(value));
        return AppUtils.startIntent(context, intent);
    }
}
