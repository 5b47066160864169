/*
 * Shows one system message article in a pullable web view. onCreate reads the article id from the
 * fragment arguments. onCreateView sets the web view's font size and sends one request for that
 * id. When HTTP_SYSTEM_MESSAGE succeeds, the JSON is parsed into Model: its title fills the text
 * view, and its HTML content is loaded into the web view against a fixed base URL. Errors for this
 * action are dropped silently, and any other action is passed to CommonFragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.ResponseModel.SystemMessage.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ExtraKey;

import me.zongren.pullablelayout.View.PullableWebView;

public class SystemMessageFragment extends CommonFragment {
    @Bind(R.id.fragment_articlePullableWebView)
    PullableWebView mPullWebView;
    @Bind(R.id.fragment_articleTextview)
    TextView mArticleTitle;

    private String articleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // layoutId is assigned before super.onCreate, so the base class has it by the time it
        // needs it.
        layoutId = R.layout.fragment_system_message;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(ExtraKey.KEY_ARTICLE_ID.getKey());
        }
        if (articleId == null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The default font size is 15dp converted to pixels by AppUtils.dpToPx, so text scales
        // with screen density.
        mPullWebView.getSettings().setDefaultFontSize(AppUtils.dpToPx(getContext(), 15.0F));
        // The request is sent from onCreateView, so the article is fetched again each time the
        // view is recreated.
        loadArticle();
        return view;
    }

    @Override
    public void onRequestSucceed(int what, String result) {
        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction) {
            case HTTP_SYSTEM_MESSAGE:
                // A parse that yields null leaves the title and page as they were.
                Model model = JsonParser.fromJson(result, Model.class);
                if (model == null) {
                    break;
                }
                mArticleTitle.setText(model.data.title);
                // The base URL lets relative links and images in the article HTML resolve against
                // that host. The content is treated as UTF-8 HTML.
                mPullWebView.loadDataWithBaseURL("http://seller.shop.example", model.data.content, "text/html", "UTF-8", null);
                mPullWebView.getSettings().setUseWideViewPort(true);
                mPullWebView.getSettings().setLoadWithOverviewMode(true);
                break;

            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String result) {
        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction) {
            // Failures of the article request are ignored, with no message and no superclass
            // handling.
            case HTTP_SYSTEM_MESSAGE:
                break;
            default:
                super.onRequestError(what, result);
                break;
        }
    }

    public void loadArticle() {
        // The action code passed here comes back as what in onRequestSucceed and onRequestError,
        // where HttpAction.fromOrdinal maps it back to the action.
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/system-message-info", HttpAction.HTTP_SYSTEM_MESSAGE.getCode());
        request.add("id", articleId);
        sendRequest(request);
    }
}
