/*
 * Shows one group-buy order to the seller and lets the seller act on it. onCreateView binds the
 * views and requests the order whose id comes from the fragment arguments. The response goes
 * through onRequestSucceed to renderOrder, which fills the goods, attributes, status, payment and
 * first customer comment. Replying to a comment, accepting a refund and refusing a refund each
 * send a signed POST; on success onRequestSucceed reloads the order and posts an event on the
 * default EventBus. orderId, the reply ids and shownAttributeCount are state shared between the
 * render, the dialogs and the attribute list.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Adapter.CommentImageAdapter;
import com.quatevex.yishopseller.Adapter.GoodsDetailAttributeAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.CommentEvent;
import com.quatevex.yishopseller.Model.OrderEvent;
import com.quatevex.yishopseller.ResponseModel.Comment.Comment;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.AttributeModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAttributeListModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsDescModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.View.RatingBar;
import com.quatevex.yishopseller.ViewModel.LocalLiveGoodsModel;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.CommentReplyDialog;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购订单详情页面
 *
 */
public class GroupOrderDetailFragment extends BaseCommonFragment
{
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_total_count)
    TextView goodsTotalCount;
    @Bind(R.id.saved_price)
    TextView savedPrice;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.order_paycode)
    TextView orderPaycode;
    @Bind(R.id.order_paytime)
    TextView orderPaytime;
    @Bind(R.id.order_usetime)
    TextView orderUsetime;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_paytype)
    TextView orderPaytype;
    @Bind(R.id.comment_time)
    TextView commentTime;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.comment_content)
    TextView commentContent;
    @Bind(R.id.comment_imgs)
    RecyclerView commentImgs;
    @Bind(R.id.comment_reply)
    CommonEditText commentReply;
    @Bind(R.id.reply)
    TextView reply;
    @Bind(R.id.modify)
    ImageView modify;
    @Bind(R.id.functions)
    LinearLayout functions;
    @Bind(R.id.comment_layout)
    LinearLayout commentLayout;
    @Bind(R.id.costCode)
    TextView costCode;
    @Bind(R.id.groupInfo)
    RecyclerView groupInfo;
    @Bind(R.id.groupGoodsLayout)
    LinearLayout groupGoodsLayout;
    @Bind(R.id.moreInfo)
    TextView moreInfo;
    @Bind(R.id.orderStatusIcon)
    ImageView orderStatusIcon;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.refuse)
    TextView refuse;
    /**
     * Made visible only for status 4, and hidden again as soon as a refund acceptance or refusal
     * succeeds.
     */
    @Bind(R.id.refund_layout)
    LinearLayout refundLayout;
    @Bind(R.id.refundPrice)
    TextView refundPrice;

    @Bind(R.id.refundReason)
    TextView refundReason;
    /**
     * Bound to id refundInfo; renderOrder shows it only for statuses 4 and 6.
     */
    @Bind(R.id.refundInfo)
    LinearLayout refundReasonLayout;

    /**
     * Dialog for changing an existing shop reply; it is built with this fragment as its click
     * listener, so its commit and cancel buttons arrive in onClick.
     */
    CommentReplyDialog replyInputPopup;
    /**
     * Set only by showCommentDialog and read by onClick on commit, so they describe the comment
     * whose modify icon was tapped last.
     */
    String replyId, toUserId;
    String evalId;
    private GoodsDetailAttributeAdapter attributeAdapter;
    /**
     * Full attribute list, shown when expanded and whenever there are six or fewer entries in all.
     */
    private List<GoodsAttributeListModel> goodsAttributes;
    private List<GoodsAttributeListModel> collapsedAttributes;
    /**
     * Read from the arguments on each load and reused by the refund accept and refuse requests.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is already in place when onCreateView calls the base
        // implementation.
        this.layoutId = R.layout.fragment_locallive_grouporder_detail;
        getActivity().setTitle("订单详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before requestOrderInfo, since the response handlers write straight
        // into these fields.
        ButterKnife.bind(this, view);
        requestOrderInfo();
        return view;
    }

    /**
     * Loads the order on first view creation and again after every successful reply, refund
     * acceptance or refusal. Without arguments nothing is sent and orderId keeps its earlier
     * value.
     */
    private void requestOrderInfo()
    {
        Bundle bundle = getArguments();

        if (bundle != null)
        {
            orderId = bundle.getString("orderId");
            // Tagged with HTTP_REFRESH so that onRequestSucceed hands the body to renderOrder.
            HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/getOrderInfo",
                    HttpAction.HTTP_REFRESH.getCode());
            request.add("orderId", orderId);
            addRequest(request);
        }
    }

    @Override
    protected void onRequestSucceed(int what, String responseResult)
    {
        // what is the action code the request was created with; codes with no case here are
        // ignored.
        switch (HttpAction.fromOrdinal(what))
        {
            case HTTP_REFRESH:
                renderOrder(responseResult);
                break;
            case HTTP_COMMENT_ADD:
                showToast("回复成功");
                if (replyInputPopup != null)
                    replyInputPopup.dismiss();
                // Reloading shows the new text as the stored shop comment, which switches the
                // comment row from the reply button to the modify icon.
                requestOrderInfo();
                // Posted so that any subscriber on the default EventBus can refresh its own
                // comment data.
                EventBus.getDefault().post(new CommentEvent());
                break;
            case HTTP_ORDER_ADOPT:
                // The refund panel is hidden at once, before the reload returns, so its buttons
                // can't be tapped again for a refund that is already decided.
                refundLayout.setVisibility(View.GONE);
                requestOrderInfo();
                EventBus.getDefault().post(new OrderEvent());
                break;
            case HTTP_ORDER_REFUSE:
                // The refusal dialog is closed here, when the server has accepted the refusal, not
                // when its commit button is tapped.
                refuseInputPopup.dismiss();
                refundLayout.setVisibility(View.GONE);
                requestOrderInfo();
                EventBus.getDefault().post(new OrderEvent());
                break;
        }
    }

    private void renderOrder(String responseResult)
    {

        // A null model, such as from a body that does not parse, leaves every view as it was.
        final LocalLiveOrderModel orderModel = JsonParser.fromJson(responseResult, LocalLiveOrderModel.class);

        if (orderModel != null)
        {
            List<LocalLiveGoodsModel> goodsList = orderModel.getGoodsList();
            GoodsDescModel goodsDescModel = null;
            if (goodsList != null && goodsList.size() > 0)
            {
                // Only the first goods entry is shown, even when the order lists several.
                final LocalLiveGoodsModel localLiveGoodsModel = goodsList.get(0);
                ImageLoader.displayImage(AppUtils.toAbsoluteUrl(localLiveGoodsModel.getOrderProdLogo()), goodsImg);
                goodsName.setText(localLiveGoodsModel.getProdName());
                goodsPrice.setText("￥" + localLiveGoodsModel.getProdPrice());
                goodsTotalCount.setText(localLiveGoodsModel.getProdNum() + "");

                try
                {
                    // The goods detail is JSON stored as text inside the goods entry. A parse
                    // failure or null model throws into the empty catch and leaves goodsDescModel
                    // null, which hides the attribute section below.
                    goodsDescModel = JsonParser.fromJson(localLiveGoodsModel.getOrderProdContent(), GoodsDescModel.class);
                    goodsAttributes = goodsDescModel.getProdDescAttributes();
                    // Parsed a second time to get separate objects: refreshAttributeList trims
                    // this copy with subList and setList, which must not shorten goodsAttributes.
                    collapsedAttributes = JsonParser.fromJson(localLiveGoodsModel.getOrderProdContent(), GoodsDescModel.class).getProdDescAttributes();
                    // Resetting the counter makes the next refreshAttributeList rebuild the
                    // collapsed list for this order.
                    shownAttributeCount = 0;
                } catch (Exception e)
                {
                    //不处理
                }

            }
            // goodsDescModel is checked as well because goodsAttributes may still hold an earlier
            // load's list when this load's parse failed.
            if (goodsDescModel != null && goodsAttributes != null && goodsAttributes.size() > 0)
            {

                groupGoodsLayout.setVisibility(View.VISIBLE);
                groupInfo.setLayoutManager(new LinearLayoutManager(getContext()));
                // A fresh adapter on each render; refreshAttributeList fills it.
                attributeAdapter = new GoodsDetailAttributeAdapter();
                groupInfo.setAdapter(attributeAdapter);
                refreshAttributeList();
            } else
                groupGoodsLayout.setVisibility(View.GONE);

            // Every status-dependent view is reset before the switch, so a reload after a status
            // change does not keep the previous status's panels or icon.
            refundLayout.setVisibility(View.GONE);
            refundReasonLayout.setVisibility(View.GONE);
            orderStatusIcon.setImageResource(0);
            payTypeLayout.setVisibility(View.VISIBLE);
            payCodeLayout.setVisibility(View.VISIBLE);
            // Each status differs only in what it shows. 1 and 7 hide the payment type and code
            // rows. 4 shows refundLayout with the paid amount and the reason. 6 sets the amount
            // and reason and shows the reason row but not refundLayout. Any other value keeps the
            // reset state with no icon.
            switch (orderModel.getOrderStatus())
            {
                case 1:
                    orderStatusIcon.setImageResource(R.mipmap.ic_dfk);
                    payTypeLayout.setVisibility(View.GONE);
                    payCodeLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    orderStatusIcon.setImageResource(R.mipmap.ic_dsyk);
                    break;
                case 3:
                    orderStatusIcon.setImageResource(R.mipmap.ic_dpjk);
                    break;
                case 4:
                    orderStatusIcon.setImageResource(R.mipmap.ic_tkzz);
                    refundPrice.setText("￥" + orderModel.getPayAmount());
                    // refundType is a 1-based index into the configured reasons: with 5 reasons,
                    // type 2 shows reasons[1], while 0 or 6 leaves the reason text from an earlier
                    // render.
                    if (orderModel.getRefundType() > 0 && orderModel.getRefundType() <= CancelReasonConfig.getInstance().getReasons().length)
                        refundReason.setText(CancelReasonConfig.getInstance().getReasons()[orderModel.getRefundType() - 1]);
                    refundLayout.setVisibility(View.VISIBLE);
                    refundReasonLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    orderStatusIcon.setImageResource(R.mipmap.ic_ywck);
                    break;
                case 6:
                    orderStatusIcon.setImageResource(R.mipmap.ic_tkzz);
                    refundPrice.setText("￥" + orderModel.getPayAmount());
                    if (orderModel.getRefundType() > 0 && orderModel.getRefundType() <= CancelReasonConfig.getInstance().getReasons().length)
                        refundReason.setText(CancelReasonConfig.getInstance().getReasons()[orderModel.getRefundType() - 1]);
                    // This second call replaces the ic_tkzz icon set above, so status 6 ends with
                    // ic_ytkz.
                    orderStatusIcon.setImageResource(R.mipmap.ic_ytkz);
                    refundReasonLayout.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    orderStatusIcon.setImageResource(R.mipmap.ic_yqxk);
                    payTypeLayout.setVisibility(View.GONE);
                    payCodeLayout.setVisibility(View.GONE);
                    break;
            }
            savedPrice.setText("￥" + orderModel.getPayPoint());
            orderPrice.setText("￥" + orderModel.getPayAmount());
            orderCode.setText(orderModel.getOrderCode());
            orderPaycode.setText(orderModel.getPayCode());
            orderPaytime.setText(orderModel.getGmtCreate());
            // The cost code and use time are shown only when both are non-empty; with either one
            // missing, both rows are hidden.
            if (!TextUtils.isEmpty(orderModel.getCostCode()) && !TextUtils.isEmpty(orderModel.getCostTime()))
            {
                costCode.setVisibility(View.VISIBLE);
                costCode.setText("核销码：" + orderModel.getCostCode());
                orderUsetime.setText("使用时间：" + orderModel.getCostTime());
                orderUsetime.setVisibility(View.VISIBLE);
            } else
            {
                orderUsetime.setVisibility(View.GONE);
                costCode.setVisibility(View.GONE);
            }
            orderPhone.setText(orderModel.getUserPhone());
            orderPaytype.setText(orderModel.getPayMentMsg());

            List<Comment> evaluationList = orderModel.getEvaluationList();
            if (evaluationList != null && evaluationList.size() > 0)
            {
                commentLayout.setVisibility(View.VISIBLE);
                // Only the first evaluation is shown.
                final Comment comment = evaluationList.get(0);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // Horizontal layout so the comment images sit in one scrolling row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                commentImgs.setLayoutManager(linearLayoutManager);
                CommentImageAdapter adapter = new CommentImageAdapter();
                adapter.items = comment.getContentImg();
                commentImgs.setAdapter(adapter);
                commentTime.setText(comment.getGmtCreate());
                ratingbar.setStar(comment.getEvalScore());
                commentContent.setText(comment.getEvalContent());
                // An empty shop comment means the seller hasn't replied yet: the field stays
                // editable and reply sends its text as a first reply. Otherwise the field is
                // locked to show the stored reply, and modify opens the dialog instead.
                if (TextUtils.isEmpty(comment.getShopComment()))
                {
                    commentReply.setFocusable(true);
                    reply.setVisibility(View.VISIBLE);
                    modify.setVisibility(View.GONE);

                } else
                {
                    commentReply.setFocusable(false);
                    commentReply.setText(comment.getShopComment());
                    reply.setVisibility(View.GONE);
                    modify.setVisibility(View.VISIBLE);
                }

                // Listeners are set again on every render, replacing the earlier ones, so they
                // capture the comment of the latest load.
                reply.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        submitEvaluationReply(commentReply.getText().toString(), comment.getUserId(), comment.getId());
                    }
                });

                modify.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The stored reply's id goes along with the user and comment ids, and
                        // submitCommentReply sends it as id.
                        showCommentDialog(comment.getReplyId(), comment.getUserId(), comment.getId());
                    }
                });
            } else
                commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the attribute adapter with either the collapsed list or the full list. The collapsed
     * list is built only while shownAttributeCount is 0, that is, on the first refresh after a
     * load. Later calls from the moreInfo toggle reuse it and only switch which list goes into the
     * adapter.
     */
    private void refreshAttributeList()
    {
        if (goodsAttributes != null && attributeAdapter != null)
        {
            attributeAdapter.clearItems();

            // Build the collapsed list once, keeping at most 6 entries (groups and their values together)
            if (collapsedAttributes != null && shownAttributeCount == 0)
                for (int i = 0; i < collapsedAttributes.size(); i++)
                {
                    GoodsAttributeListModel descAttribute = collapsedAttributes.get(i);
                    shownAttributeCount++;
                    // Trace with groups A (a1, a2), B (b1, b2, b3) and C: A=1, a1=2, a2=3, B=4,
                    // b1=5, b2=6, then b3=7 cuts B to [b1, b2], and C=8 cuts the list to [A, B].
                    // Six entries remain and the count ends above 6.
                    if (shownAttributeCount > 6)
                    {
                        // subList(0, i) drops the group that pushed the count over 6 and every
                        // group after it.
                        collapsedAttributes = collapsedAttributes.subList(0, i);
                        break;
                    }
                    List<AttributeModel> valueModels = descAttribute.getList();
                    if (valueModels != null)
                    {
                        for (int j = 0; j < valueModels.size(); j++)
                        {
                            shownAttributeCount++;
                            if (shownAttributeCount > 6)
                            {
                                // Keeps the values before index j and stops counting this group;
                                // the outer loop then reaches the next group, which is over the
                                // limit at once. If this was the last group, the outer loop simply
                                // ends with the count above 6.
                                descAttribute.setList(valueModels.subList(0, j));
                                break;
                            }
                        }
                    }
                }

            // The label text holds the toggle state. Above 6 entries, a label reading "展开更多" means
            // collapsed, so the short list goes in; after the toggle sets "收起", the full list is
            // used.
            if (shownAttributeCount > 6 && "展开更多".equals(moreInfo.getText()))
                attributeAdapter.addItems(collapsedAttributes);
            else
            {
                // With 6 or fewer entries nothing was trimmed, so the toggle is hidden and the
                // full list is shown.
                if (shownAttributeCount <= 6)
                    moreInfo.setVisibility(View.GONE);
                attributeAdapter.addItems(goodsAttributes);
            }
            attributeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the reply dialog's buttons, since that dialog was built with this fragment as its
     * listener; other views fall back to the base class handling.
     */
    @Override
    public void onClick(View v)
    {
        ViewType type = AppUtils.getViewStatus(v);
        switch (type)
        {
            case VIEW_TYPE_COMMIT:
                // Uses the ids that showCommentDialog stored before the dialog appeared.
                submitCommentReply(replyInputPopup.getComment(), replyId, toUserId, evalId);
                break;
            case VIEW_TYPE_CANCEL:
                replyInputPopup.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Sends a changed reply: unlike submitEvaluationReply it also sends id, the stored reply's id.
     * Both use HTTP_COMMENT_ADD, so success is handled the same way.
     */
    private void submitCommentReply(String content, String id, String touid, String evalId)
    {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/addShopComment",
                HttpAction.HTTP_COMMENT_ADD.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("id", id);
            jsonObject.put("evalId", evalId);
            jsonObject.put("toUserId", touid);
            jsonObject.put("replyMsg", content);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            addRequest(request);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Sends the first reply to a comment, with the comment id as evalId and the commenter as
     * toUserId; there is no reply id yet.
     */
    private void submitEvaluationReply(String content, String uid, String evalId)
    {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/addShopComment",
                HttpAction.HTTP_COMMENT_ADD.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("evalId", evalId);
            jsonObject.put("replyMsg", content);
            jsonObject.put("toUserId", uid);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            addRequest(request);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    private void showCommentDialog(String id, String toUserId, String evalId)
    {
        // The ids are stored before the dialog is used, so the commit in onClick sends them for
        // this comment.
        this.replyId = id;
        this.toUserId = toUserId;
        this.evalId = evalId;
        // The first call only constructs the dialog; later calls reuse the same instance and show
        // it.
        if (replyInputPopup == null)
            replyInputPopup = new CommentReplyDialog(getContext(), this);

        else
        {
            replyInputPopup.show();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears all bound view fields, so no code may touch them after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Toggles the label between "展开更多" and "收起" and swaps the arrow icon. The label is the state
     * that refreshAttributeList reads, so it must change before the refresh call at the end.
     */
    @OnClick(R.id.moreInfo)
    public void onViewClicked()
    {
        if ("展开更多".equals(moreInfo.getText()))
        {
            moreInfo.setText("收起");
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.icon_up_close);
            //对drawable进行按比例绘制,setBound之后图片才会显示
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                    drawableLeft.getMinimumHeight());
            moreInfo.setCompoundDrawables(null, null, drawableLeft, null);
        } else
        {
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.icon_down_open);
            //对drawable进行按比例绘制,setBound之后图片才会显示
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                    drawableLeft.getMinimumHeight());
            moreInfo.setCompoundDrawables(null, null, drawableLeft, null);
            moreInfo.setText("展开更多");
        }
        refreshAttributeList();
    }

    /**
     * Counts groups and values together. It is reset only when the order is loaded, so the collapsed
     * list is built on the first refresh after each load and reused after that.
     */
    int shownAttributeCount = 0;
    @Bind(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    @Bind(R.id.payCodeLayout)
    LinearLayout payCodeLayout;

    /**
     * Both refund dialogs are built on first use and reused afterwards.
     */
    RefundCheckDialog refundConfirmDialog;
    CommentReplyDialog refuseInputPopup;

    @OnClick({R.id.confirm, R.id.refuse})
    public void onViewClicked(View view)
    {
        // Chooses the action by the clicked view's id; other ids are ignored.
        switch (view.getId())
        {
            case R.id.confirm:
                showRefundConfirm();
                break;
            case R.id.refuse:
                showRefuseDialog();
                break;
        }
    }

    private void showRefundConfirm()
    {
        if (refundConfirmDialog == null)
        {
            // Built once; the confirm handler sends the acceptance for the current orderId and
            // closes the dialog without waiting for the response.
            refundConfirmDialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext()).setTitle("提示")
                    .setConfirmButton("确定", new RefundCheckDialog.ButtonClickListener()
                    {
                        @Override
                        public void onButtonClick(String text)
                        {
                            requestRefundAdopt(orderId);
                            refundConfirmDialog.dismiss();
                        }
                    }).setCancelButton("取消", new RefundCheckDialog.ButtonClickListener()
                    {
                        @Override
                        public void onButtonClick(String text)
                        {
                            refundConfirmDialog.dismiss();
                        }
                    }).setContent("同意退款后，订单自动取消，资金直接退回用户的支付账户").build();
        }
        refundConfirmDialog.show();
    }

    /**
     * Posts the order id to accept the refund; success is handled under HTTP_ORDER_ADOPT in
     * onRequestSucceed.
     */
    private void requestRefundAdopt(String orderId)
    {
        HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/refundAdopt",
                HttpAction.HTTP_ORDER_ADOPT.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("orderId", orderId);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            request.showLoading = true;
            addRequest(request);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    private void showRefuseDialog()
    {

        if (refuseInputPopup == null)
        {
            // A second CommentReplyDialog instance, separate from the reply dialog, with its own
            // listener. Commit sends the typed text as the refusal reason and leaves closing to
            // the success handler, while cancel closes the dialog at once.
            refuseInputPopup = new CommentReplyDialog(getContext(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ViewType type = AppUtils.getViewStatus(v);
                    switch (type)
                    {
                        case VIEW_TYPE_COMMIT:
                            requestRefundRefuse(orderId, refuseInputPopup.getComment());
                            break;
                        case VIEW_TYPE_CANCEL:
                            refuseInputPopup.dismiss();
                            break;
                    }

                }
            });
        } else
        {
            refuseInputPopup.show();
        }

    }

    /**
     * Posts the order id and the seller's refusal message; on success, onRequestSucceed closes
     * refuseInputPopup and reloads the order.
     */
    private void requestRefundRefuse(String orderId, String msg)
    {
        HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/refundRefuse",
                HttpAction.HTTP_ORDER_REFUSE.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("orderId", orderId);
            jsonObject.put("refundRefuseMsg", msg);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            request.showLoading = true;
            addRequest(request);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }
}
