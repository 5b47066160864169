package com.quatevex.yishopseller;

import android.support.v7.widget.RecyclerView;

import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Fragment.BaseDataListFragment;

/**
 * A list page of a pager: it asks for its first page only once it is first shown.
 */
public abstract class BaseLazyFragment extends BaseDataListFragment<LoadMoreAdapter> {
    private boolean viewReady;
    private boolean dataRequested;

    @Override
    protected void loadInitialPage() {
        viewReady = true;
        if (getUserVisibleHint()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!dataRequested) {
            dataRequested = true;
            super.loadInitialPage();
        }
    }

    public boolean isDataRequested() {
        return dataRequested;
    }

    /**
     * Taps are ignored while the list moves.
     */
    protected boolean isScrolling() {
        return mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    public void requestWithNetworkCheck(HttpRequest request) {
        handleResult(request);
    }
}
