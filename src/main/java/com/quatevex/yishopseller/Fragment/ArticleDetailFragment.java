/*
 * Shows one article in a web view. onCreate picks the layout and reads the article id, title and
 * message content from the fragment arguments. onCreateView then loads the article page with the
 * id as a query parameter, after the parent call has produced the view.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 文章详情
 */
public class ArticleDetailFragment extends CommonFragment {
    @Bind(R.id.fragment_article_detail_titleTextView)
    TextView mTitleTextView;
    @Bind(R.id.fragment_article_detail_contentTextView)
    TextView mContentTextView;
    @Bind(R.id.fragment_article_detail_webView)
    WebView webView;

    private String articleId;
    private String articleTitle;
    private String messageContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is in place before onCreateView runs.
        layoutResId = R.layout.fragment_article_detail;

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            articleId = bundle.getString(ExtraKey.KEY_ARTICLE_ID.getKey());
            articleTitle = bundle.getString(ExtraKey.KEY_ARTICLE_TITLE.getKey());
            messageContent = bundle.getString(ExtraKey.KEY_MESSAGE_CONTENT.getKey());
        }

        if (articleId == null) return ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // With no arguments or no id, articleId is null, and string concatenation appends the text
        // null to the query.
        webView.loadUrl("http://seller.shop.example/article/article-info/index.html?article_id="+articleId);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        return view;
    }
}
