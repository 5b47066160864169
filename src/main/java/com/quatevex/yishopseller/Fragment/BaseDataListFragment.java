/*
 * Base for paged list screens: it wires a RecyclerView, pull-to-refresh and a back-to-top button,
 * then drives paging through requestPage, which subclasses implement by building a request and
 * passing it to handleResult. Paging state lives in page and pageCount, which onPageChanged sets;
 * showItems appends each page and hideEmpty adds an end-of-list row. Scrolling near the end calls
 * loadNextPage, which adds a loading row and advances page. A successful response goes to
 * handleResponse, while an error or an offline state takes back that row and page step. Subclasses
 * hook in through createAdapter, onPrepareList, setupViews, setupListeners and onRelease.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.View.BackToTopView;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.view.PagedListView;

import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

/**
 * 列表基类
 */
public abstract class BaseDataListFragment<A extends LoadMoreAdapter> extends BaseCommonFragment implements PagedListView, me.zongren.pullablelayout.listener.OnPullListener {

    @Bind(R.id.layout_data_list_recyclerView)
    protected CommonRecyclerView mRecyclerView;
    @Bind(R.id.layout_data_list_pullLayout)
    protected PullableLayout mPullLayout;
    @Bind(R.id.layout_data_list_backToTopImageView)
    protected BackToTopView mBackToTopView;

    // 分页
    protected int page = 1;
    /**
     * Total page count as last set by onPageChanged; it starts at 0, so loadNextPage asks for
     * nothing until a response has set it.
     */
    protected int pageCount;
    protected String status;
    protected A adapter;

    /**
     * Passed as the flag of the first request made from loadInitialPage; subclasses may change it
     * before onCreateView runs.
     */
    protected boolean autoLoad = true;

    /**
     * loadingMore keeps the scroll listener from starting a second next-page load until a success,
     * an error or an offline result clears it; refreshing is true only while a pull-to-refresh is
     * pending, so the header is finished once.
     */
    private boolean loadingMore, refreshing;

    /**
     * Last scroll state seen by the scroll listener; isScrolling reads it.
     */
    private int scrollState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields used below are dereferenced right away, so they must already be bound
        // when the parent's onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // BackToTop 功能
        mBackToTopView.attachToRecyclerView(mRecyclerView, 0);

        // The adapter is created before the hooks below, since subclasses use onPrepareList,
        // setupViews and setupListeners to attach things to it.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyViewClickListener(this);
        // 加载更多
        mRecyclerView.addOnScrollListener(scrollListener);
        // 下拉刷新
        mPullLayout.topComponent.setOnPullListener(this);
        adapter.setClickListener(this);
        // 数据源准备，放在初始化View后
        onPrepareList();
        setupViews();
        setupListeners();

        // The first request goes out only after every hook has run.
        loadInitialPage();
        return view;
    }

    /**
     * 起始页，默认自动请求数据
     */
    protected void loadInitialPage() {
        // Always asks for page 1, with autoLoad as the request flag.
        requestFirstPage(autoLoad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclass cleanup, such as detaching a presenter, runs after the parent's onDestroy.
        onRelease();
    }

    /**
     * 释放资源
     */
    protected void onRelease() {
    }

    protected void onPrepareList() {
    }

    public void readArguments() {
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    @Override
    public void showEmpty() {
        mRecyclerView.setEmptySubtitle(R.string.emptyList);
        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // 分页信息
        this.page = page;
        this.pageCount = pageCount;
    }

    @Override
    public void showItems(List list) {
        // Page 1 replaces the whole list. For a later page, the last row is dropped before the new
        // items are appended, because loadNextPage left a loading row there. For example, with 20
        // items plus the loading row on page 2, the row at index 20 is removed and the new items
        // follow.
        if (page == 1) {
            adapter.getItems().clear();
        }

        int len = adapter.getItems().size();
        if (len > 0 && page > 1) {
            adapter.getItems().remove(len - 1);
        }

        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载完毕
     */
    @Override
    public void hideEmpty() {
        // Appends an end-of-list marker row below the loaded items.
        adapter.getItems().add(new ViewModelNoMore());
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据，page=1，清空
     */
    public void refreshData() {
        // Resets page before the request, so that the following showItems clears the old rows.
        page = 1;
        requestFirstPage(false);
        Logger2.logWithTag("pullLoadingPage", page + "");
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Stops at the last reported page. For example, page 3 of 3 returns at once, while page 2
        // of 3 asks for page 3; with pageCount still 0 nothing loads.
        if (page >= pageCount) {
            return;
        }
        page++;
        // 加载得更多的过渡
        adapter.getItems().add(new ViewModelLoading());
        adapter.notifyDataSetChanged();
        requestPage(page, false);
        Logger2.logWithTag("loadMorePage", page + "");
    }

    public void requestFirstPage(boolean bIsRuao) {
        // Always sends page 1; the flag is passed through unchanged.
        requestPage(1, bIsRuao);
    }

    /**
     * 根据page请求新数据并刷新数据
     */
    public void requestPage(int page, boolean isRuao) {
    }

    /**
     * 判断网络和数据
     */
    public void handleResult(HttpRequest request) {
        // Offline, nothing is queued, so no success or error callback follows; a pending load-more
        // is taken back here instead.
        if (isNetworkConnected()) {
            // 联网请求
            addRequest(request);
        } else {
            // Offline, no callback will clear loadingMore or take back the loading row, so both
            // happen here.
            loadingMore = false;
            rollBackLoadMore();
            showNoData();
        }
    }

    /**
     * 无网环境
     */
    public void showNoData() {
        // When rows are already shown, a toast is enough; an empty list shows the offline view
        // instead.
        if (adapter.getItems().size() > 0) {
            showToast(AppContext.getNetworkErrorText());
        } else {
            mRecyclerView.showOfflineView();
        }
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload() {
        // Reloads from page 1 with the flag set.
        super.onReload();
        requestPage(1, true);
    }

    private void updatePullState(me.zongren.pullablelayout.constant.Result state) {
        // Finishes the pull header only when a pull-to-refresh started it, so ordinary page loads
        // leave it alone.
        if (refreshing) {
            refreshing = false;
            mPullLayout.topComponent.finish(state);
        }
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent component) {
        // Pull Released
        refreshing = false;
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent component) {
        // Pull Release Loading
        Logger2.log("onLoading");
        // Marks the refresh as pending so the next success or error callback finishes the header.
        refreshing = true;

        me.zongren.pullablelayout.constant.Side pullDirection = component.getSide();
        switch (pullDirection) {
            case TOP:// 下拉刷新
                // Offline, no request is made, so the header is finished as failed right away.
                if (AppUtils.isNetworkAvailable(
                        getContext())) {
                    refreshData();
                } else {
                    showToast(getString(R.string.net_work_connect_failed));
                    updatePullState(me.zongren.pullablelayout.constant.Result.FAILED);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int action, String data) {
        loadingMore = false;
        // Order matters: the load flag is cleared and the header finished before the subclass
        // parses the data.
        updatePullState(me.zongren.pullablelayout.constant.Result.SUCCEED);
        handleResponse(action, data);
    }

    @Override
    protected void onRequestError(int action, String data) {
        loadingMore = false;
        updatePullState(me.zongren.pullablelayout.constant.Result.FAILED);
        // Takes back a pending load-more so that the next scroll retries the same page.
        rollBackLoadMore();
        showToast(getString(R.string.requestFailed));
    }

    /**
     * Takes back a pending load-more: its placeholder row goes, and the page step with it, so the
     * next scroll asks for the same page again.
     */
    private void rollBackLoadMore() {
        int len = adapter.getItems().size();
        // Only a trailing loading row past page 1 counts, so a first page or a list that ends with
        // real items is left alone. For example, if page 3 fails while its loading row is last,
        // the row is removed and page goes back to 2.
        if (len > 0 && page > 1 && adapter.getItems().get(len - 1) instanceof ViewModelLoading) {
            adapter.getItems().remove(len - 1);
            page--;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent component, int i) {
        // Pull progress
    }

    protected abstract A createAdapter();

    /**
     * 得到数据后处理
     */
    protected abstract void handleResponse(int action, String data);

    /**
     * 滑动事件
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Scroll events can still arrive after the views are unbound; they are ignored then.
            if (mRecyclerView != null) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                onListScrollStateChanged(newState);
                // 滑动停止检测是否需要加载更多...
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // Loads more when the last visible row is among the final four. For example,
                    // with 30 rows and last visible index 26, 30 < 31 holds, so the next page
                    // loads; at index 25, 30 < 30 is false.
                    int count = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // 加载更多
                    if (!loadingMore && count < lastVisibleItem + 5) {
                        loadingMore = true;
                        loadNextPage();
                    }
                }
            }
        }
    };

    /**
     * True during drag or settle; subclasses use it to ignore taps while the list moves.
     */
    protected boolean isScrolling() {
        return scrollState != RecyclerView.SCROLL_STATE_IDLE;
    }

    /**
     * Called on every scroll state change, before the load-more check.
     */
    protected void onListScrollStateChanged(int newState) {
        // 给子类的接口
    }

}
