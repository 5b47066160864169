/*
 * Shows a paged list of message settings, each row with a switch, and reports switch changes to
 * the server. The first page is requested when the view is created and on pull-to-refresh. The
 * next page is requested when scrolling stops at the bottom, and a switch tap flips the row's
 * is_open locally before sending an update. onRequestSucceed routes each response by HttpAction to
 * the refresh, load-more or update handler. messageModel holds the list and paging cursor shared
 * by these paths, and adapter.items is kept as an index-for-index copy of its list.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.MessageConfigAdapter;
import com.quatevex.yishopseller.ResponseModel.ChangeMessageConfig.ResponseChangeMessageConfigModel;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigItemModel;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigModel;
import com.quatevex.yishopseller.ResponseModel.MessageConfig.ResponseMessageConfigPageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.constant.Result;
import me.zongren.pullablelayout.constant.Side;
import me.zongren.pullablelayout.listener.OnPullListener;

/*
* 消息设置
* */
public class MessageConfigFragment extends CommonFragment implements CompoundButton.OnCheckedChangeListener, OnPullListener {

    @Bind(R.id.fragment_message_config_pullableLayout)
    PullableLayout mPullableLayout;
    @Bind(R.id.fragment_message_config_pullableRecyclerView)
    CommonRecyclerView mRecyclerView;

    /**
     * Holds the last successful first-page response and is null until one arrives. Its data.page
     * is the paging cursor that loadNextPage advances and stepPageBack rewinds, and its data.list
     * receives appended pages.
     */
    private ResponseMessageConfigModel messageModel;
    private MessageConfigAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate rather than onCreateView, so the same adapter and its
        // items outlive a recreated view. clickListener routes switch taps to onClick.
        adapter = new MessageConfigAdapter();
        adapter.clickListener = this;
        layoutId = R.layout.fragment_message_config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(scrollListener);
        // Only the top component gets the pull listener, so pulling down refreshes and loading at
        // the bottom comes from scrollListener instead.
        mPullableLayout.topComponent.setOnPullListener(this);
        loadFirstPage();
        return view;
    }

    @Override
    public void onPullProgress(PullableComponent pullable, int percent) {

    }

    @Override
    public void onPullReleased(PullableComponent pullable) {

    }

    @Override
    public void onPullRefresh(PullableComponent pullable) {
        if (messageModel != null) {
            // Clearing page blocks load-more while the refresh is in flight, so a bottom scroll
            // cannot append a page onto a list that is about to be replaced.
            messageModel.data.page = null;
        }
        loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The view's ViewType and position come from AppUtils. Only VIEW_TYPE_SWITCH is handled
        // here, and other views go to CommonFragment.
        ViewType viewStatus = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        switch (viewStatus) {
            case VIEW_TYPE_SWITCH:
                // position indexes adapter.items, which refreshList keeps equal to
                // messageModel.data.list, so toggleItem can use the same index there.
                ResponseMessageConfigItemModel itemModel = adapter.items.get(position);
                toggleItem(position, itemModel.is_open);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewType viewStatus = AppUtils.getViewStatus(buttonView);
        switch (viewStatus) {
            default:
                break;
        }
    }

    private void setMessageOpen(String tpl_id) {
        String url = "http://seller.example/shop/message/set-is-open";
        HttpRequest request = new HttpRequest(url, HttpAction.HTTP_UPDATE.getCode());
        // The request carries only the template id; the is_open value flipped in toggleItem is not
        // part of it.
        request.add("tpl_id", tpl_id);
        addRequest(request);
    }

    @Override
    protected void onRequestFinish(int what) {
        super.onRequestFinish(what);
    }

    @Override
    protected void onRequestSucceed(int requestType, String response) {
        // The code given to each HttpRequest comes back as requestType and is mapped back through
        // HttpAction.fromOrdinal to pick the handler.
        switch (HttpAction.fromOrdinal(requestType)) {
            case HTTP_REFRESH:
                handleRefreshResult(response);
                break;
            case HTTP_LOAD_MORE:
                handleMoreResult(response);
                break;
            case HTTP_UPDATE:
                handleUpdateResult(response);
                break;
            default:
                super.onRequestSucceed(requestType, response);
        }
    }

    private void handleUpdateResult(String response) {
        ResponseChangeMessageConfigModel model = JsonParser.fromJson(response, ResponseChangeMessageConfigModel.class);
        // On success the is_open value already flipped locally is kept, and notifyDataSetChanged
        // redraws the switch with it.
        if (model.code == 0) {
            Toast.makeText(getContext(), "更新成功", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), "更新失败", Toast.LENGTH_SHORT).show();
            // Reload so each switch shows the value the server still holds.
            loadFirstPage();
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires once scrolling stops with the list at its bottom edge, rather than on every
            // scroll step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.reachEdgeOfSide(Side.BOTTOM)) {
                loadNextPage();
            }
        }
    };

    private void loadNextPage() {
        // page is cleared on pull-to-refresh and stays unset if that refresh fails
        if (messageModel != null && messageModel.data.page != null) {
            // Both values are strings from the server; Integer.valueOf throws
            // NumberFormatException if either is not a decimal integer.
            int curPage = Integer.valueOf(messageModel.data.page.cur_page);
            int maxPage = Integer.valueOf(messageModel.data.page.page_count);
            // Example: cur_page "2" with page_count "5" is raised to "3" before page 3 is
            // requested, so a failed request has to be undone by stepPageBack. At "5" of "5"
            // nothing is sent.
            if (curPage < maxPage) {
                ResponseMessageConfigPageModel pageModel = messageModel.data.page;
                curPage++;
                pageModel.cur_page = String.valueOf(curPage);
                String url = "http://seller.example/shop/message/message-set";
                HttpRequest request = new HttpRequest(url, HttpAction.HTTP_LOAD_MORE.getCode(), RequestMethod.GET);
                request.add("page[cur_page]", messageModel.data.page.cur_page);
                request.add("page[page_size]", messageModel.data.page.page_size);
                addRequest(request);
            }
        }
    }

    private void handleMoreResult(String response) {
        ResponseMessageConfigModel model = JsonParser.fromJson(response, ResponseMessageConfigModel.class);
        if (model.code == 0) {
            // The server's page object replaces the old one, so cur_page and page_count follow the
            // server. The new rows are appended to data.list before being copied into the adapter.
            messageModel.data.page = model.data.page;
            messageModel.data.list.addAll(model.data.list);
            refreshList();
        } else {
            stepPageBack();
        }
    }

    @Override
    protected void onRequestError(int what, String response) {
        super.onRequestError(what, response);
        // A failed load-more steps cur_page back, as a nonzero code does in handleMoreResult.
        if (HttpAction.fromOrdinal(what) == HttpAction.HTTP_LOAD_MORE && messageModel != null) {
            stepPageBack();
        }
    }

    /**
     * loadNextPage advanced cur_page before a load-more that failed; stepping it back asks for the
     * same page again on the next scroll.
     */
    private void stepPageBack() {
        if (messageModel.data.page != null) {
            ResponseMessageConfigPageModel pageModel = messageModel.data.page;
            // Example: "3" becomes "2", and the next loadNextPage raises it to "3" again.
            pageModel.cur_page = String.valueOf(Integer.valueOf(pageModel.cur_page) - 1);
        }
    }

    private void loadFirstPage() {
        String url = "http://seller.example/shop/message/message-set";
        HttpRequest request = new HttpRequest(url, HttpAction.HTTP_REFRESH.getCode(), RequestMethod.GET);
        // Always page 1 with 20 rows; later pages reuse page_size from the server's page object.
        request.add("page[cur_page]", "1");
        request.add("page[page_size]", "20");
        addRequest(request);
    }

    private void handleRefreshResult(String response) {
        ResponseMessageConfigModel model = JsonParser.fromJson(response, ResponseMessageConfigModel.class);
        if (model.code == 0) {
            // The whole model is replaced, list and page cursor included, so pages appended before
            // the refresh are dropped.
            messageModel = model;
            refreshList();
            mPullableLayout.topComponent.finish(Result.SUCCEED);
        } else if (model.code == 403) {
            // A 403 code shows the empty view with the nullPowerHint text and leaves messageModel
            // as it was.
            mRecyclerView.setEmptyTitle(R.string.nullPowerHint);
            mRecyclerView.showEmptyView();
            mPullableLayout.topComponent.finish(Result.FAILED);
        } else {
            mPullableLayout.topComponent.finish(Result.FAILED);
        }
    }

    private void refreshList() {
        // Clear then addAll makes adapter.items hold the same item objects as data.list in the
        // same order, so a toggled is_open shows up in both.
        adapter.items.clear();
        adapter.items.addAll(messageModel.data.list);
        adapter.notifyDataSetChanged();
    }

    private void toggleItem(int position, String isOpen) {
        ResponseMessageConfigItemModel model = messageModel.data.list.get(position);
        // Any value other than "1" becomes "1"; a null isOpen throws NullPointerException.
        if (isOpen.equals("1")) {
            model.is_open = "0";
        } else {
            model.is_open = "1";
        }
        setMessageOpen(model.id);
    }

}
