/*
 * Shows a seller's two message tabs, system notices and internal messages, in one pull-to-refresh
 * list. Each tab loads page 1 with its own request, and pulling the bottom edge asks for that
 * tab's next page. Responses come back through onRequestSucceed, keyed by HttpAction code, which
 * either replaces messageModel or appends to its list, then refreshes the shared adapter.
 * currentPage and pageCount track paging for whichever tab is selected, so every tab switch resets
 * them. Opening an internal message reports it as read, and the reply's unread count is published
 * over EventBus.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.yishopseller.Activity.MessageDetailActivity;
import com.quatevex.yishopseller.Activity.SystemMessageActivity;
import com.quatevex.yishopseller.Adapter.MessageListAdapter;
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
import me.zongren.pullablelayout.constant.Result;
import me.zongren.pullablelayout.listener.OnPullListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知列表界面
 */
public class MessageListNoticeFragment extends CommonFragment implements OnPullListener {

    @Bind(R.id.fragment_message_list_text_view_oneTextView)
    TextView mTextViewOne;
    @Bind(R.id.fragment_message_list_text_view_twoTextView)
    TextView mTextViewTwo;
    @Bind(R.id.fragment_messagelist_layoutPullableLayout)
    PullableLayout mPullableLayout;
    @Bind(R.id.fragment_messagelistListView)
    PullableListView mListView;
    @Bind(R.id.fragment_message_list_nullRelativeLayout)
    RelativeLayout mNullRelativeLayout;
    private MessageListAdapter messageAdapter;
    /**
     * Both are copied from the page block of the selected tab's latest successful response, and
     * load-more stops once currentPage is greater than or equal to pageCount.
     */
    private int currentPage, pageCount;
    /**
     * Holds the latest first-page response of the selected tab. Its data.list is what the adapter
     * shows, what later pages are appended to, and what item clicks index by position. It stays
     * null until the first response arrives.
     */
    private Model messageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is set here so it is already in place when onCreateView runs.
        this.layoutId = R.layout.fragment_message_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTextViewOne.setOnClickListener(this);
        mTextViewTwo.setOnClickListener(this);
        // The internal-message tab starts selected, matching the request made at the end of this
        // method.
        mTextViewTwo.setSelected(true);
        // Both edges report to onPullRefresh, which tells them apart by side.
        mPullableLayout.topComponent.setOnPullListener(this);
        mPullableLayout.bottomComponent.setOnPullListener(this);
        messageAdapter = new MessageListAdapter(new ArrayList<>());
        mListView.setAdapter(messageAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent();
                // An item without a title is opened as an internal message and reported as read.
                // An item with a title opens as a system article only when article_id is
                // non-empty; otherwise the click does nothing.
                if (AppUtils.isEmptyText(messageModel.data.list.get(position).title)) {
                    // The read report shows no toast, and its reply is handled in the
                    // HTTP_MESSAGE_ARTICLE_READ branch of onRequestSucceed.
                    HttpRequest request = new HttpRequest("http://shop.example/shop/message/view", HttpAction.HTTP_MESSAGE_ARTICLE_READ.getCode());
                    request.showToast = false;
                    request.add("msg_id", messageModel.data.list.get(position).msg_id);
                    addRequest(request);
                    // The status is set to "1" locally at once, so the row is redrawn without
                    // waiting for the server reply.
                    messageModel.data.list.get(position).status = "1";
                    messageAdapter.notifyDataSetChanged();
                    intent.putExtra(ExtraKey.KEY_MESSAGE_TITLE.getKey(), "站内信");
                    intent.putExtra(ExtraKey.KEY_MESSAGE_CONTENT.getKey(), messageModel.data.list.get(position).content);
                    intent.setClass(getActivity(), MessageDetailActivity.class);
                    startActivity(intent);
                } else if (!AppUtils.isEmptyText(messageModel.data.list.get(position).article_id)) {
                    intent.putExtra(ExtraKey.KEY_ARTICLE_ID.getKey(), messageModel.data.list.get(position).article_id);
                    intent.setClass(getActivity(), SystemMessageActivity.class);
                    startActivity(intent);
                }
            }
        });

        requestInternalMessages(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_message_list_text_view_oneTextView:
                mTextViewOne.setSelected(true);
                mTextViewTwo.setSelected(false);
                // Resetting both to 1 means a bottom pull made before the new first page arrives
                // hits the check 1 >= 1. It reports no more data instead of asking for page 2 of
                // the other tab.
                currentPage = 1;
                pageCount = 1;
                // messageModel is null before any response. Clearing its list stops the old tab's
                // items from being clicked or appended to.
                if (messageModel != null && messageModel.data.list != null) {
                    messageModel.data.list.clear();
                }
                messageAdapter.getItems().clear();
                messageAdapter.notifyDataSetChanged();
                // This first-page load shows a toast, unlike the silent reload from a top pull.
                requestSystemMessages(true);
                break;
            case R.id.fragment_message_list_text_view_twoTextView:
                mTextViewOne.setSelected(false);
                mTextViewTwo.setSelected(true);
                currentPage = 1;
                pageCount = 1;
                if (messageModel != null && messageModel.data.list != null) {
                    messageModel.data.list.clear();
                }
                messageAdapter.getItems().clear();
                messageAdapter.notifyDataSetChanged();
                requestInternalMessages(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int code, String httpInfo) {
        //更新最新items数据
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getCode()));
        // Every successful response posts EVENT_REFRESH_INDEX just above, whatever its action,
        // including read reports and codes passed to super.
        switch (HttpAction.fromOrdinal(code)) {
            case HTTP_MESSAGE_LIST_ONE:
                messageModel = JsonParser.fromJson(httpInfo, Model.class);
                // Only code 0 updates paging and data. Either tab's response sets both tab labels
                // from its sys_msg_cnt and int_msg_cnt counts.
                if (messageModel.code == 0) {
                    currentPage = messageModel.data.page.cur_page;
                    pageCount = messageModel.data.page.page_count;
                    mTextViewOne.setText("系统公告(" + messageModel.data.sys_msg_cnt + ")");
                    mTextViewTwo.setText("站内信(" + messageModel.data.int_msg_cnt + ")");
                    // An empty page clears the adapter and shows the empty placeholder instead of
                    // the list.
                    if (!AppUtils.isEmptyList(messageModel.data.list)) {
                        messageAdapter.setItems(messageModel.data.list);
                        messageAdapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.GONE);
                    } else {
                        messageAdapter.getItems().clear();
                        messageAdapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.VISIBLE);
                    }
                    mPullableLayout.topComponent.finish(Result.SUCCEED);
                }else if(messageModel.code==403){
                    mNullRelativeLayout.setVisibility(View.GONE);
                }
                mPullableLayout.topComponent.finish(Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_TWO:
                messageModel = JsonParser.fromJson(httpInfo, Model.class);
                if (messageModel.code == 0) {
                    currentPage = messageModel.data.page.cur_page;
                    pageCount = messageModel.data.page.page_count;
                    mTextViewOne.setText("系统公告(" + messageModel.data.sys_msg_cnt + ")");
                    mTextViewTwo.setText("站内信(" + messageModel.data.int_msg_cnt + ")");
                    if (!AppUtils.isEmptyList(messageModel.data.list)) {
                        messageAdapter.setItems(messageModel.data.list);
                        messageAdapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.GONE);
                        // From here on the list view shows or hides the placeholder itself
                        // whenever the adapter is empty. This is set only on a non-empty first
                        // page of this tab.
                        mListView.setEmptyView(mNullRelativeLayout);
                    } else {
                        messageAdapter.getItems().clear();
                        messageAdapter.notifyDataSetChanged();
                        mNullRelativeLayout.setVisibility(View.VISIBLE);
                    }
                }else if(messageModel.code==403){
                    // A 403 on this tab hides the list view itself. A later successful page append
                    // on the system tab is the only place shown that makes it visible again.
                    mListView.setVisibility(View.GONE);
                }
                mPullableLayout.topComponent.finish(Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_ONE_ADD:
                Model model = JsonParser.fromJson(httpInfo, Model.class);
                // The page is applied only while the system tab is still selected, so a reply that
                // arrives after a tab switch is dropped. For example, with page 2 of 3 loaded, the
                // next pull asks for page 3. After that, 3 >= 3 ends paging.
                if (model.code == 0 && mTextViewOne.isSelected()) {
                    mListView.setVisibility(View.VISIBLE);
                    currentPage = model.data.page.cur_page;
                    pageCount = model.data.page.page_count;
                    for (int i = 0; i < model.data.list.size(); i++) {
                        // Appending needs messageModel from an earlier first page. The adapter is
                        // then pointed at the grown list again.
                        messageModel.data.list.add(model.data.list.get(i));
                    }
                    messageAdapter.setItems(messageModel.data.list);
                    messageAdapter.notifyDataSetChanged();
                }
                // The bottom edge is finished whatever the code or tab, so the load indicator
                // never stays open.
                mPullableLayout.bottomComponent.finish(Result.SUCCEED);
                break;
            case HTTP_MESSAGE_LIST_TWO_ADD:
                Model nextPage = JsonParser.fromJson(httpInfo, Model.class);
                // The same guard as for system notices, so a reply that arrives after switching to
                // the system tab is dropped.
                if (nextPage.code == 0 && mTextViewTwo.isSelected()) {
                    currentPage = nextPage.data.page.cur_page;
                    pageCount = nextPage.data.page.page_count;
                    for (int i = 0; i < nextPage.data.list.size(); i++) {
                        messageModel.data.list.add(nextPage.data.list.get(i));
                    }
                    messageAdapter.setItems(messageModel.data.list);
                    messageAdapter.notifyDataSetChanged();
                }
                mPullableLayout.bottomComponent.finish(Result.SUCCEED);
                break;
            case HTTP_MESSAGE_ARTICLE_READ:
                ResponseModel responseModel = JsonParser.fromJson(httpInfo, ResponseModel.class);
                //更新未读消息条数
                CancelReasonConfig.getInstance().unreadMessageCount = responseModel.data.unread_msg_cnt;
                // The unread count is kept in the shared CancelReasonConfig instance for other
                // screens. EVENT_MESSAGE_CHANGE is the type onEvent below handles by reloading the
                // internal list.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getCode()));

                break;
            default:
                super.onRequestSucceed(code, httpInfo);
                break;
        }
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent component) {

    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent component) {
        //刷新
        if (component.getSide().toString().equals("TOP")) {
            // A top pull silently reloads page 1 of the selected tab. The side is matched by
            // comparing getSide().toString() with "TOP", and any other side counts as the bottom.
            if (mTextViewOne.isSelected()) {
                requestSystemMessages(false);
            } else {
                requestInternalMessages(false);

            }
        } else {//加载更多
            if (mTextViewOne.isSelected()) {
                // When the last page is already loaded, the bottom edge is finished at once so its
                // indicator closes, and no request is sent.
                if (currentPage >= pageCount) {
                    //没有更多数据了
                    mPullableLayout.bottomComponent.finish(Result.SUCCEED);
                    ButtonUtils.ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    loadNextSystemMessagePage();
                }
            } else {
                if (currentPage >= pageCount) {
                    mPullableLayout.bottomComponent.finish(Result.SUCCEED);
                    ButtonUtils.ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    loadNextInternalMessagePage();
                }
            }
        }

    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent component, int i) {

    }

    /***请求系统公告***/
    private void requestSystemMessages(boolean isShowToast) {
        HttpRequest request = new HttpRequest("http://shop.example/shop/message/system-message-list", HttpAction.HTTP_MESSAGE_LIST_ONE.getCode());
        // Always page 1, because the reply replaces the list instead of appending to it.
        request.add("page[cur_page]", 1);
        request.showToast = isShowToast;
        addRequest(request);
    }

    /***系统公告加载下一页***/
    private void loadNextSystemMessagePage() {
        HttpRequest request = new HttpRequest("http://shop.example/shop/message/system-message-list", HttpAction.HTTP_MESSAGE_LIST_ONE_ADD.getCode());
        // Requests the page after currentPage, with no toast. The reply is appended by the
        // HTTP_MESSAGE_LIST_ONE_ADD branch.
        request.add("page[cur_page]", currentPage + 1);
        request.showToast = false;
        addRequest(request);
    }

    /***请求站内信***/
    private void requestInternalMessages(boolean isShowToast) {
        HttpRequest request = new HttpRequest("http://shop.example/shop/message/internal-message-list", HttpAction.HTTP_MESSAGE_LIST_TWO.getCode());
        request.add("page[cur_page]", 1);
        request.showToast = isShowToast;
        addRequest(request);
    }

    /***站内信加载下一页***/
    private void loadNextInternalMessagePage() {
        HttpRequest request = new HttpRequest("http://shop.example/shop/message/internal-message-list", HttpAction.HTTP_MESSAGE_LIST_TWO_ADD.getCode());
        // Requests the next internal-message page. The reply is appended by the
        // HTTP_MESSAGE_LIST_TWO_ADD branch.
        request.add("page[cur_page]", currentPage + 1);
        request.showToast = false;
        addRequest(request);
    }

    /***接收事件消息***/
    @Override
    public void onEvent(EventMessage eventMessage) {
        // Only EVENT_MESSAGE_CHANGE is acted on. It reloads page 1 of the internal messages, and
        // only while that tab is selected, so the system list is never reset by it.
        switch (EventType.fromOrdinal(eventMessage.getType())) {
            case EVENT_MESSAGE_CHANGE:
                if (mTextViewTwo.isSelected()) {
                    requestInternalMessages(false);
                }
                break;
        }
    }

}
