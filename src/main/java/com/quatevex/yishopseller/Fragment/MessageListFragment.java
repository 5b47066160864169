/*
 * Shows a seller's messages in two tabs that share one ListView, one adapter and one pair of
 * paging counters: internal letters (mTextViewTwo, selected at start) and system notices
 * (mTextViewOne). Tab clicks and top pulls request page 1 of the active tab, and bottom pulls
 * request curPage + 1. onRequestSucceed routes each response by its HttpAction code: first pages
 * replace messageList, and later pages append to its list. Tapping an internal letter sends a read
 * request. Its response updates the global unread count and posts EVENT_MESSAGE_CHANGE, which
 * onEvent turns into a reload of the internal tab.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Activity.MessageDetailActivity;
import com.quatevex.yishopseller.Activity.SystemMessageActivity;
import com.quatevex.yishopseller.Adapter.MessageListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel;
import com.quatevex.yishopseller.ResponseModel.MessageList.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;

import java.util.ArrayList;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.View.PullableListView;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends BaseCommonFragment implements me.zongren.pullablelayout.listener.OnPullListener {

    /**
     * Page numbers come from the latest list response. A tab switch resets them to 1, so a bottom
     * pull before the new response arrives finds curPage >= pageCount (1 >= 1) and only shows the
     * no-more-data toast.
     */
    private int                 curPage;
    private int                 pageCount;
    /**
     * Created once in onCreateView with an empty list; both tabs fill it through setItems.
     */
    private MessageListAdapter  adapter;

    @Bind(R.id.fragment_messagelistListView)
    PullableListView  mListView;
    @Bind(R.id.fragment_message_list_text_view_oneTextView)
    TextView          mTextViewOne;
    @Bind(R.id.fragment_message_list_text_view_twoTextView)
    TextView          mTextViewTwo;
    @Bind(R.id.fragment_messagelist_layoutPullableLayout)
    PullableLayout    mPullableLayout;
    @Bind(R.id.fragment_message_list_nullRelativeLayout)
    RelativeLayout    mNullRelativeLayout;

    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;

    /**
     * Holds the last first-page response of the active tab. Load-more responses append into its
     * data.list, and item clicks index into that list by row position, so it must match what the
     * adapter shows.
     */
    private Model messageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate so it is already set when onCreateView calls the superclass.
        layoutResId = R.layout.fragment_message_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mTextViewOne.setOnClickListener(this);
        mTextViewTwo.setOnClickListener(this);
        // The internal-letter tab is the starting tab, matching the loadInternalMessages(true)
        // call at the end of this method. onPullRefresh and onClick read these selected flags to
        // tell which tab is active.
        mTextViewTwo.setSelected(true);

        // One listener handles both ends; onPullRefresh tells them apart by the component's side.
        mPullableLayout.topComponent.setOnPullListener(this);
        mPullableLayout.bottomComponent.setOnPullListener(this);


        adapter = new MessageListAdapter(new ArrayList<>());

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Rows with an empty title take the internal-letter path: they are marked read on
                // the server and locally, then opened with their content. Other rows are opened as
                // system notices, and only when they carry an article_id.
                if (AppUtils.isEmptyText(messageList.data.list.get(position).title) )
                {

                    HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/view", HttpAction.HTTP_MESSAGE_ARTICLE_READ.getCode());
                    // Sent without a progress indicator; the reply is handled in the
                    // HTTP_MESSAGE_ARTICLE_READ case of onRequestSucceed.
                    request.showProgress = false;
                    request.add("msg_id", messageList.data.list.get(position).msg_id);
                    sendRequest(request);
                    // Status "1" is set locally so the row redraws as read without waiting for the
                    // server.
                    messageList.data.list.get(position).status = "1";
                    adapter.notifyDataSetChanged();

                    // 查看详情
                    intent.putExtra(ExtraKey.KEY_MESSAGE_TITLE.getKey(), "站内信");
                    intent.putExtra(ExtraKey.KEY_MESSAGE_CONTENT.getKey(), messageList.data.list.get(position).content);
                    intent.setClass(getActivity(), MessageDetailActivity.class);
                    startActivity(intent);
                } else {
                    if (!AppUtils.isEmptyText(messageList.data.list.get(position).article_id)) {
                        intent.putExtra(ExtraKey.KEY_ARTICLE_ID.getKey(), messageList.data.list.get(position).article_id);
                        intent.setClass(getActivity(), SystemMessageActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
        // Loads page 1 of the starting tab with a progress indicator.
        loadInternalMessages(true);

        return view;
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullable) {
        // A top pull reloads page 1 of the active tab without a progress indicator. A bottom pull
        // loads the next page. When curPage >= pageCount, for example 3 of 3, it ends the bottom
        // component and shows a toast instead of sending a request. With curPage 1 of pageCount 3
        // it requests page 2.
        if (pullable.getSide().toString().equals("TOP")) {
            if (mTextViewOne.isSelected()) {
                // 显示系统消息
                loadSystemMessages(false);
            } else {
                loadInternalMessages(false);
            }
        } else {
            if (mTextViewOne.isSelected()) {
                if (curPage >= pageCount) {
                    mPullableLayout.bottomComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                    ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    loadMoreSystemMessages();
                }
            } else {
                if (curPage >= pageCount) {
                    mPullableLayout.bottomComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                    ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    loadMoreInternalMessages();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click resets the paging counters, empties the shared list and reloads page 1 of
        // the chosen tab with a progress indicator. Other ids go to the base class.
        switch (v.getId()) {
            case R.id.fragment_message_list_text_view_twoTextView:
                mTextViewOne.setSelected(false);
                mTextViewTwo.setSelected(true);
                // 显示内信
                curPage = 1;
                pageCount = 1;
                if (messageList != null && messageList.data.list != null) {
                    messageList.data.list.clear();
                }
                adapter.notifyDataSetChanged();
                loadInternalMessages(true);
                break;
            case R.id.fragment_message_list_text_view_oneTextView:
                mTextViewOne.setSelected(true);
                mTextViewTwo.setSelected(false);
                // 显示系统消息
                curPage = 1;
                pageCount = 1;
                if (messageList != null && messageList.data.list != null) {
                    messageList.data.list.clear();
                }
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                loadSystemMessages(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Every successful response first posts EVENT_REFRESH_INDEX, before the action is checked.
     * This includes responses that fall through to the base class.
     */
    @Override
    protected void onRequestSucceed(int id, String result) {
        // 首页需要更新数据
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getCode()));
        switch (HttpAction.fromOrdinal(id)) {
            case HTTP_MESSAGE_ARTICLE_READ:
                ResponseModel model = JsonParser.fromJson(result, ResponseModel.class);
                // Stores the server's unread count in the shared singleton. The
                // EVENT_MESSAGE_CHANGE posted next reaches onEvent, which reloads the internal tab
                // when it is selected.
                CancelReasonConfig.getInstance().unreadMessageCount = model.data.unread_msg_cnt;
                //本界面数量变化
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getCode()));
                break;
            case HTTP_MESSAGE_LIST_ONE:
                // A first-page response replaces messageList. With code 0 it takes over the paging
                // counters and then either fills the adapter and refreshes both tab counters, or
                // clears the adapter and shows the empty layout. Code 403 shows the no-permission
                // layout. Any other code leaves the views as they are, apart from ending the top
                // pull.
                messageList = JsonParser.fromJson(result, com.quatevex.yishopseller.ResponseModel.MessageList.Model.class);
                if (messageList.code == 0) {
                    noOperatePermissionLinearLayout.setVisibility(View.GONE);
                    curPage = messageList.data.page.cur_page;
                    pageCount = messageList.data.page.page_count;
                    if (!AppUtils.isEmptyList(messageList.data.list)) {
                        adapter.setItems(messageList.data.list);
                        adapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.GONE);

                        mTextViewOne.setText("系统公告(" + messageList.data.sys_msg_cnt + ")");
                        mTextViewTwo.setText("站内信(" + messageList.data.int_msg_cnt + ")");
                    } else {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.VISIBLE);
                    }
                    mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                } else if (messageList.code == 403) {
                    noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                }
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_TWO:
                messageList = JsonParser.fromJson(result, com.quatevex.yishopseller.ResponseModel.MessageList.Model.class);
                if (messageList.code == 0) {
                    noOperatePermissionLinearLayout.setVisibility(View.GONE);
                    curPage = messageList.data.page.cur_page;
                    pageCount = messageList.data.page.page_count;
                    if (!AppUtils.isEmptyList(messageList.data.list)) {
                        adapter.setItems(messageList.data.list);
                        adapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.GONE);
                        // Only this tab's branch registers the empty layout as the ListView's
                        // empty view. After that, the ListView itself shows or hides the layout
                        // whenever the adapter has no rows.
                        mListView.setEmptyView(mNullRelativeLayout);

                        mTextViewOne.setText("系统公告(" + messageList.data.sys_msg_cnt + ")");
                        mTextViewTwo.setText("站内信(" + messageList.data.int_msg_cnt + ")");
                    } else {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.VISIBLE);
                    }
                } else if (messageList.code == 403) {
                    noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                }
                // Ends the top pull for every code, so the refresh indicator never stays open
                // after a response.
                mPullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_ONE_ADD:
                // Appends the next page to messageList.data.list one item at a time and hands the
                // combined list to the adapter. For example, 10 rows on page 1 plus 10 on page 2
                // give 20 rows and curPage 2. Non-zero codes leave the list as it is.
                Model responseModel = JsonParser.fromJson(result, Model.class);
                if (responseModel.code == 0) {
                    mListView.setVisibility(View.VISIBLE);
                    curPage = responseModel.data.page.cur_page;
                    pageCount = responseModel.data.page.page_count;

                    for (int i = 0; i < responseModel.data.list.size(); i++) {
                        messageList.data.list.add(responseModel.data.list.get(i));
                    }
                    adapter.setItems(messageList.data.list);
                    adapter.notifyDataSetChanged();
                }
                // The bottom pull ends whatever the code. Because curPage is unchanged after a
                // failure, pulling again requests the same page.
                mPullableLayout.bottomComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_TWO_ADD:
                // Same append path as the system case, applied to the internal tab.
                Model nextPage = JsonParser.fromJson(result, Model.class);
                if (nextPage.code == 0) {
                    curPage = nextPage.data.page.cur_page;
                    pageCount = nextPage.data.page.page_count;
                    for (int i = 0; i < nextPage.data.list.size(); i++) {
                        messageList.data.list.add(nextPage.data.list.get(i));
                    }
                    adapter.setItems(messageList.data.list);
                    adapter.notifyDataSetChanged();
                }
                mPullableLayout.bottomComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                break;
            default:
                super.onRequestSucceed(id, result);
                break;
        }
    }

    /**
     * Pull progress and release need no handling; only onPullRefresh acts.
     */
    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullable, int value) {

    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullable) {

    }

    /**
     * Always requests page 1; onRequestSucceed replaces the whole list with the response.
     */
    private void loadSystemMessages(boolean isShowProgress) {
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/system-message-list", HttpAction.HTTP_MESSAGE_LIST_ONE.getCode());
        request.add("page[cur_page]", 1);
        request.showProgress = isShowProgress;
        sendRequest(request);
    }

    /**
     * Requests curPage + 1 without a progress indicator. curPage itself advances only when the
     * response is handled.
     */
    private void loadMoreSystemMessages() {
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/system-message-list", HttpAction.HTTP_MESSAGE_LIST_ONE_ADD.getCode());
        request.add("page[cur_page]", curPage + 1);
        request.showProgress = false;
        sendRequest(request);
    }

    /**
     * Internal-letter counterpart of loadSystemMessages, answered under HTTP_MESSAGE_LIST_TWO.
     */
    private void loadInternalMessages(boolean isShowProgress) {
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/internal-message-list", HttpAction.HTTP_MESSAGE_LIST_TWO.getCode());
        request.add("page[cur_page]", 1);
        request.showProgress = isShowProgress;
        sendRequest(request);
    }

    /**
     * Internal-letter counterpart of loadMoreSystemMessages, answered under
     * HTTP_MESSAGE_LIST_TWO_ADD.
     */
    private void loadMoreInternalMessages() {
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/message/internal-message-list", HttpAction.HTTP_MESSAGE_LIST_TWO_ADD.getCode());
        request.add("page[cur_page]", curPage + 1);
        request.showProgress = false;
        sendRequest(request);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // EVENT_MESSAGE_CHANGE, which the read response also posts, reloads page 1 of the internal
        // tab only while that tab is selected. EVENT_NO_PERMISSION shows the no-permission layout.
        // Other events are ignored.
        switch (EventType.fromOrdinal(eventMessage.getType())) {
            case EVENT_MESSAGE_CHANGE:
                if (mTextViewTwo.isSelected())
                    loadInternalMessages(false);
                break;
            case EVENT_NO_PERMISSION:
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every activity started through this method, including both message screens opened on
        // item click, gets the pop enter and exit animations.
        super.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }
}
