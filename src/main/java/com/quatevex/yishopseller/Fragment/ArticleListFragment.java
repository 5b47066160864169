/*
 * Shows a paged list of articles and opens a detail screen for a tapped one. onCreateView attaches
 * the adapter and, if the adapter holds nothing yet, requests page 1. Replies reach
 * onRequestSucceed, and handleArticleList appends them to the adapter and records the current and
 * total page counts. A pull on the top component or onRefresh clears the list and reloads page 1,
 * and scrolling to the bottom while idle asks for the next page until the total is reached.
 * isRefreshing tracks an active pull so that success, error and the offline branch can each close
 * the pull indicator.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.ArticleDetailActivity;
import com.quatevex.yishopseller.Adapter.ArticleListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Article.ArticleModel;
import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;

import me.zongren.pullablelayout.Main.PullableLayout;

/**
 * 文章列表
 */

public class ArticleListFragment extends BaseCommonFragment implements me.zongren.pullablelayout.listener.OnPullListener {
    @Bind(R.id.fragment_article_list_pullLayout)
    PullableLayout mPullableLayout;
    @Bind(R.id.fragment_article_list_recyclerView)
    CommonRecyclerView mRecyclerView;
    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;

    private ArticleListAdapter adapter;
    /**
     * True only between the start of a pull-to-refresh and its first outcome; it decides whether
     * the pull indicator must be finished.
     */
    private boolean isRefreshing;
    /**
     * Pages count from 1. handleArticleList overwrites this with the server's cur_page, and the
     * scroll listener advances it.
     */
    private int currentPage = 1;
    private int totalPages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_article_list;
        adapter = new ArticleListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The adapter is created in onCreate and outlives view recreation, so a returning view
        // reuses its items instead of reloading page 1.
        if (adapter.items.isEmpty()) {
            loadArticles(currentPage, true);
        }
        initListeners();

        return view;
    }

    private void initListeners() {
        mPullableLayout.topComponent.setOnPullListener(this);
        // Item clicks come back to this fragment's onClick, which routes them by the view type
        // tagged on the clicked view.
        adapter.onItemClickListener = this;
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setEmptyViewClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);

        switch (viewType) {
            case VIEW_TYPE_ARTICLE: {
                openArticleDetail(position);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void openArticleDetail(int position) {
        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
        // The position indexes adapter.items, whose elements are cast to ListModel. The id, title
        // and content go out under the same keys that ArticleDetailFragment reads from its
        // arguments.
        intent.putExtra(ExtraKey.KEY_ARTICLE_ID.getKey(), ((ListModel) adapter.items.get(position)).article_id);
        intent.putExtra(ExtraKey.KEY_ARTICLE_TITLE.getKey(), ((ListModel) adapter.items.get(position)).title);
        intent.putExtra(ExtraKey.KEY_MESSAGE_CONTENT.getKey(), ((ListModel) adapter.items.get(position)).content);
        startActivity(intent);
    }

    /**
     * The cache flag only sets the request's cacheEnabled. Pull-to-refresh passes false; the first
     * load, onRefresh and paging pass true.
     */
    private void loadArticles(int page, boolean cache) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadingDialog.show();
            // onRequestSucceed switches on this action code to route the reply to
            // handleArticleList.
            HttpRequest request = new HttpRequest("http://seller.shop.example/article/article/list", HttpAction.HTTP_SYSTEM_MESSAGE.getCode());
            request.add("page[cur_page]", page);
            request.cacheEnabled = cache;
            enqueueRequest(request);
        } else {
            if (isRefreshing) {
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
                isRefreshing = false;
            }
            // When offline with items already shown, only a toast appears and the list stays; with
            // nothing shown, the recycler view shows its no-network state.
            if (adapter.items.size() > 0) {
                AppUtils.showToast(getContext(), getResources().getString(R.string.please_checkout_your_network));
            } else {
                mRecyclerView.showNoNetwork();
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page is reset and the items cleared before the load, so the reply appends to an
        // empty list instead of after stale rows.
        currentPage = 1;
        adapter.items.clear();
        loadArticles(currentPage, true);
    }

    @Override
    protected void onRequestSucceed(int actionCode, String json) {
        if (isRefreshing) {
            mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
            isRefreshing = false;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        switch (HttpAction.fromOrdinal(actionCode)) {
            case HTTP_SYSTEM_MESSAGE: {
                handleArticleList(json);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onRequestError(int actionCode, String json) {
        super.onRequestError(actionCode, json);
        if (isRefreshing) {
            mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
            isRefreshing = false;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void handleArticleList(String json) {
        ArticleModel model = JsonParser.fromJson(json, ArticleModel.class);
        // Code 0 means success, 403 reveals the no-permission panel, and any other code shows the
        // server's message as a toast.
        if (model.code == 0) {
            // An empty list shows the empty view and leaves currentPage and totalPages as they
            // were.
            if (AppUtils.isEmptyList(model.data.list)) {
                mRecyclerView.setEmptySubtitle(R.string.hintNullMessage);
                mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                mRecyclerView.showEmptyView();
            } else {
                currentPage = model.data.page.cur_page;
                totalPages = model.data.page.page_count;
                // Items are appended, not replaced, so paging builds one growing list; each
                // refresh clears it beforehand.
                adapter.items.addAll(model.data.list);
                adapter.notifyDataSetChanged();
            }
        } else if (model.code == 403) {
            noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast(getContext(), model.message);
        }
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent component) {

    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent component) {
        // Unlike onRefresh, a pull sets isRefreshing, so the reply or the offline branch closes
        // the indicator, and it loads with caching off.
        isRefreshing = true;
        currentPage = 1;
        adapter.items.clear();
        loadArticles(currentPage, false);
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent component, int progressHeight) {

    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with cur_page 2 and page_count 5, coming to rest at the bottom requests
            // page 3; at page 5 of 5 nothing more is loaded.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    loadArticles(currentPage, true);
                }
            }
        }
    };
}
