/*
 * Shows one kind of seller message in a paged list; the kind is an int stored in the fragment
 * arguments, and paging, adapter and empty state come from BaseDataListFragment. requestPage picks
 * the message-list or system-message-list request by messageType. handleResponse routes the JSON
 * by HttpAction to parsers on OrderResponseHandler, whose callbacks update paging, the empty view
 * and the counts passed to countListener. Opening an unread type-1 message marks it read locally
 * and on the server. The server's reply updates the global unread count and posts
 * EVENT_MESSAGE_CHANGE.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.MessageDetailActivity;
import com.quatevex.yishopseller.Activity.SystemMessageActivity;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.ReadMessageListAdapter;
import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.PagedListView;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.listener.TitleContentCallback;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragmentNew extends BaseDataListFragment implements PagedListView {

    private TradeRequests messageApi;
    private OrderResponseHandler messageService;
    /**
     * A value of 1 selects the message-list request and the read-on-open path, and 2 selects
     * notices opened by article id. It stays 0 when the arguments hold nothing; then requestPage
     * fetches system messages and openMessage does nothing.
     */
    private int messageType;
    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;
    /**
     * Receives (int_msg_cnt, sys_msg_cnt) after each successful list response; it may be null.
     */
    private TitleContentCallback countListener;



    @Override
    protected LoadMoreAdapter createAdapter() {
        return createReadMessageAdapter();
    }

    /**
     * The type goes into the arguments, while the callback is set directly on the instance.
     */
    public static MessageListFragmentNew newInstance(int messageType, TitleContentCallback callback) {
        final MessageListFragmentNew instance = new MessageListFragmentNew();
        instance.setCountListener(callback);
        final Bundle args = new Bundle();
        args.putInt(ExtraKey.KEY_TYPE.getKey(), messageType);
        instance.setArguments(args);
        return instance;
    }

    public void setCountListener(TitleContentCallback countListener) {
        this.countListener = countListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_message_list_new;
        messageApi = TradeRequests.getInstance();
        messageService = OrderResponseHandler.getInstance();
        // createReadMessageAdapter passes messageType to the adapter's read filter, so the arguments are
        // read here in onCreate.
        readArguments();
    }

    @Override
    public void requestPage(int page, boolean showProgress) {
        // Any messageType other than 1, including the default 0, takes the system-message request.
        if (messageType == 1) {
            handleResult(messageApi.messageList(page, showProgress));
        } else {
            handleResult(messageApi.systemMessageList(page, showProgress));
        }
    }

    @Override
    public void readArguments() {
        final Bundle args = getArguments();
        // Either early return leaves messageType at its previous value, which is 0 on a fresh
        // instance.
        if (AppUtils.isEmptyBundle(args)) return;
        if (args.isEmpty()) return;
        messageType = args.getInt(ExtraKey.KEY_TYPE.getKey());
    }

    protected ReadMessageListAdapter createReadMessageAdapter(){
        ReadMessageListAdapter messageListAdapter = new ReadMessageListAdapter();
        messageListAdapter.setReadFilter(messageType);
        return messageListAdapter;
    }

    @Override
    protected void handleResponse(int id, String json) {
        // Any other action is ignored here.
        switch (HttpAction.fromOrdinal(id)) {
            case HTTP_MESSAGE_LIST:
                loadMessageList(json);
                break;
            case HTTP_MESSAGE_ARTICLE_READ:
                markArticleRead(json);
                break;
        }
    }

    private void markArticleRead(String json) {
        messageService.parseMessageRead(json, new GenericCallback<com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel>() {
            @Override
            public void onResult(com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel data) {
                // Same effect as a read in MessageListFragment: store the server's unread count,
                // then notify subscribers. This class's onEvent has no case for
                // EVENT_MESSAGE_CHANGE.
                CancelReasonConfig.getInstance().unreadMessageCount = data.data.unread_msg_cnt;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getCode()));
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
            }
        });
    }

    private void loadMessageList(String json) {
        messageService.parseMessageList(json, new GenericCallback<com.quatevex.yishopseller.ResponseModel.MessageList.Model>() {
            @Override
            public void onResult(com.quatevex.yishopseller.ResponseModel.MessageList.Model data) {
                noOperatePermissionLinearLayout.setVisibility(View.GONE);
                int curPage = data.data.page.cur_page;
                int pageCount = data.data.page.page_count;
                // Paging counters are passed on before any rows are shown.
                onPageChanged(curPage, pageCount);
                if (countListener != null){
                    countListener.onTitleContent(data.data.int_msg_cnt,data.data.sys_msg_cnt);
                }
                // An empty or missing list shows the empty state. Otherwise the rows are shown,
                // and the empty view is hidden only on the last page: page 3 of 3, but not page 2
                // of 3.
                if (AppUtils.isEmptyList(data.data.list) || data.data.list.size() <= 0) {
                    showEmpty();
                } else {
                    showItems(data.data.list);
                    if (curPage == pageCount) {
                        hideEmpty();
                    }
                }
            }

            @Override
            public void onMessage(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Row views carry their type and position, which are read back through AppUtils; only item
        // clicks act.
        final ViewType status = AppUtils.getViewStatus(v);
        final int position = AppUtils.getViewPosition(v);
        switch (status) {
            case VIEW_TYPE_ITEM:
                openMessage(position);
                break;
        }
    }
    private void openMessage(int position){
        // A position past the end of the adapter's items returns without opening anything.
        if (AppUtils.isIndexPastSize(position,((ReadMessageListAdapter)adapter).getItems())){
            return;
        }
        ListModel model = (ListModel) ((ReadMessageListAdapter)adapter).getItems().get(position);
        Bundle bundle = new Bundle();
        if (messageType == 1){
            // Only a status of "0" sends the read request, so reopening a read message sends
            // nothing. The local change redraws the row as read at once.
            if (model.status.equals("0")){
                model.status = "1";
                adapter.notifyDataSetChanged();
                handleResult(messageApi.readMessage(model.msg_id));
            }
            bundle.putString(ExtraKey.KEY_MESSAGE_CONTENT.getKey(),model.content);
            openActivityWithBundle(MessageDetailActivity.class,bundle);
        }else if (messageType == 2){
            bundle.putString(ExtraKey.KEY_ARTICLE_ID.getKey(),model.article_id);
            openActivityWithBundle(SystemMessageActivity.class,bundle);
        }

    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromOrdinal(eventMessage.getType())) {
            case EVENT_NO_PERMISSION:
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
            // EVENT_MESSAGE_REFRESH drops every row and reloads page 1 with a progress indicator.
            case EVENT_MESSAGE_REFRESH:
                ((ReadMessageListAdapter)adapter).clearItems();
                requestPage(1,true);
                break;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Adds the pop animations to each activity started through this method.
        getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }
}
