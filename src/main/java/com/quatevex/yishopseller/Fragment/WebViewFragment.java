/*
 * Shows a web page in a pullable web view, using the "url" and optional "title" strings from the
 * fragment's arguments. The layout is chosen in onCreate, and the page is loaded in
 * onActivityCreated once the view exists.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;

import me.zongren.pullablelayout.View.PullableWebView;

public class WebViewFragment extends BaseCommonFragment {

    @Bind(R.id.fragment_articlePullableWebView)
    PullableWebView fragmentArticlePullableWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_webview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments, no settings are changed and nothing is loaded.
        Bundle bundle = getArguments();
        if(bundle != null) {
            WebSettings webSettings = fragmentArticlePullableWebView.getSettings();
            // Cached content is used whenever it exists, even if stale, and the network is used
            // only when nothing is cached. JavaScript and DOM storage are turned on so
            // script-driven pages can run.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // The "url" argument is passed to loadUrl as given, and a missing key gives null.
            fragmentArticlePullableWebView.loadUrl(bundle.getString("url"));
            String title = bundle.getString("title");
            // The activity title changes only when a non-empty title is passed, otherwise the
            // current title stays.
            if(!TextUtils.isEmpty(title)) {
                getActivity().setTitle(title);
            }
        }
    }
}
