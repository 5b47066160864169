/*
 * Shows one page of shop reviews, filtered by a reply status taken from its arguments and by a
 * star level, and lets the seller reply to a review or edit a reply. requestPage queues a signed
 * list request under the refresh action, and handleResponse feeds the parsed page into the
 * CommentAdapter and toggles the empty view. Adapter callbacks either send a reply straight away
 * or store the ids and open CommentReplyDialog; tapping the dialog's commit view in onClick sends
 * the edit. A successful reply or edit posts a CommentEvent, which brings subscribed lists back
 * through onDataSynEvent to refreshData.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.CommentAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.BaseLazyFragment;
import com.quatevex.yishopseller.Model.CommentEvent;
import com.quatevex.yishopseller.ResponseModel.Comment.ResponseCommentList;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.CommentReplyDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalLiveCommentListFragment extends BaseLazyFragment {

    /**
     * Star level sent as evalScore with every list request; it is set from a CommentEvent, and
     * reset to 0 on a page that is not visible when the event arrives.
     */
    private int evalScore;

    /**
     * Ids saved by showReplyDialog and read back by onClick when the dialog's commit view is
     * tapped; they keep the values from the last opened dialog.
     */
    private String replyId, toUserId, evalId;

    @Override
    protected LoadMoreAdapter createAdapter() {
        // The adapter comes from tryLazyLoad, which also wires its reply, modify and detail
        // callbacks to this fragment.
        return tryLazyLoad();
    }

    /**
     * Stores evalStatus under the KEY_STATUS key, so requestPage sends it as the evalStatus filter
     * on every page; the manage screen passes "2" for its unreplied tab and "1" for its replied
     * tab.
     */
    public static LocalLiveCommentListFragment newInstance(String evalStatus) {
        LocalLiveCommentListFragment fragment = new LocalLiveCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_STATUS.getKey(), evalStatus);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Built on the first showReplyDialog call and reused afterwards; onClick and handleResponse
     * both read it.
     */
    CommentReplyDialog replyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.layout_data_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CommentEvent event) {
        // only the visible page applies the star filter; the other pages reload unfiltered
        if (getUserVisibleHint()) {
            evalScore = event.getLevel();
        } else {
            evalScore = 0;
        }
        // Reloads the list so that the next request carries the new evalScore.
        refreshData();
    }

    CommentAdapter commentAdapter;

    /**
     * Creates the adapter and keeps it in commentAdapter, which handleResponse reads to count
     * loaded items; the listener turns a typed reply into a request, a modify tap into the reply
     * dialog, and a detail tap into the matching order screen.
     */
    protected CommentAdapter tryLazyLoad() {
        commentAdapter = new CommentAdapter();
        commentAdapter.setListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onReply(String replyMsg, String toUserId, String evalId) {
                replyComment(replyMsg, toUserId, evalId);
            }

            @Override
            public void onModify(String replyId, String toUserId, String evalId) {
                showReplyDialog(replyId, toUserId, evalId);
            }

            @Override
            public void onDetailClick(String orderId, int shopType) {
                openOrderDetail(orderId, shopType);
            }
        });
        return commentAdapter;
    }


    @Override
    protected void handleResponse(int what, String response) {
        // The action code chosen when the request was built decides the branch: replies and edits
        // use HTTP_COMMENT_ADD, while list pages use the refresh code and land in default.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_COMMENT_ADD:
                showToast("回复成功");
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
                // Posting a new CommentEvent reaches onDataSynEvent in the subscribed list
                // fragments, so they reload and show the new reply.
                EventBus.getDefault().post(new CommentEvent());
                break;
            default:
                int totalCount = 0;
                // A parse failure or a missing list leaves totalCount at 0 and the adapter
                // unchanged, so the checks below see only the items loaded earlier.
                ResponseCommentList list = JsonParser.fromJson(response, ResponseCommentList.class);
                if (list != null && list.getList() != null) {
                    showItems(list.getList());
                    totalCount = list.getTotal();
                    onPageChanged(page, list.getPages());
                }
                // If the adapter is still empty after this page, the empty view is shown and the
                // method stops.
                if (commentAdapter.getItems().size() == 0) {
                    showEmpty();
                    return;
                }
                // The empty view is hidden only when the loaded count equals the server total; for
                // example, 12 items with a total of 12 hides it, and otherwise it is left as it
                // was.
                if (commentAdapter.getItems().size() == totalCount) {
                    hideEmpty();
                }
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String response) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_COMMENT_ADD:
                showToast("回复失败");
                break;
            default:
                // A failed list request goes through the same handling, so an empty adapter still
                // shows the empty view; the inherited page counter then steps back by one, so the
                // next load asks for the same page again.
                handleResponse(what, response);
                page--;
                break;
        }
    }

    @Override
    public void requestPage(int pageNum, boolean isNext) {
        // Every page uses the refresh action code, which sends its response to the default branch
        // of handleResponse.
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/oncommentList", HttpAction.HTTP_REFRESH.getCode());
        Bundle bundle = getArguments();
        // evalStatus is sent only when arguments exist and are non-empty; newInstance always sets
        // them.
        if (!AppUtils.isNull(bundle) && !bundle.isEmpty()) {
            request.add("evalStatus", bundle.getString(ExtraKey.KEY_STATUS.getKey(), ""));
        }
        request.refresh = isNext;
        // Page size is fixed at 30; evalScore is 0 for a page that was not visible at the last
        // filter event.
        request.add("pageSize", 30);
        request.add("evalScore", evalScore);
        request.add("pageNum", pageNum);
        addRequest(request);
    }

    private void replyComment(String replyMsg, String toUserId, String evalId) {
        // Posts a JSON body with evalId, replyMsg and toUserId; if a JSONException is thrown,
        // addRequest is skipped and nothing is sent.
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/addShopComment", HttpAction.HTTP_COMMENT_ADD.getCode(), RequestMethod.POST);
        JSONObject json = new JSONObject();
        try {
            json.put("evalId", evalId);
            json.put("replyMsg", replyMsg);
            json.put("toUserId", toUserId);
            request.setDefineRequestBodyForJson(json.toString());
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same endpoint and action code as replyComment but also sends the existing reply's
     * id, so success takes the same HTTP_COMMENT_ADD path in handleResponse.
     */
    private void editComment(String replyMsg, String id, String toUserId, String evalId) {
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/addShopComment", HttpAction.HTTP_COMMENT_ADD.getCode(), RequestMethod.POST);
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("evalId", evalId);
            json.put("toUserId", toUserId);
            json.put("replyMsg", replyMsg);
            request.setDefineRequestBodyForJson(json.toString());
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        ViewType type = AppUtils.getViewStatus(v);
        switch (type) {
            case VIEW_TYPE_COMMIT:
                // Commit takes the text from the dialog and the ids saved by showReplyDialog, so
                // it relies on replyDialog having been created there first.
                editComment(replyDialog.getComment(), replyId, toUserId, evalId);
                break;
            case VIEW_TYPE_CANCEL:
                replyDialog.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Saves the ids before the dialog is created or shown, so a later commit in onClick sends
     * them; the dialog gets this fragment as its click listener.
     */
    private void showReplyDialog(String replyId, String toUserId, String evalId) {
        this.replyId = replyId;
        this.toUserId = toUserId;
        this.evalId = evalId;
        if (replyDialog == null) {
            replyDialog = new CommentReplyDialog(getContext(), this);
        } else {
            replyDialog.show();
        }
    }

    /**
     * shopType 10001 opens the group order detail and 10002 opens the takeout order detail, each
     * with orderId in the bundle; any other value opens nothing.
     */
    private void openOrderDetail(String orderId, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (shopType == 10001) {
            openGroupWithBundle(GroupOrderDetailFragment.class, bundle);
        } else if (shopType == 10002) {
            openGroupWithBundle(TakeoutOrderDetailFragment.class, bundle);
        }
    }
}
