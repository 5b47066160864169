/*
 * Lists a seller's goods in audit pages and lets the user flip an item's audit status, open it for
 * editing, read its refusal detail, or delete checked items in bulk. onCreateView builds the list,
 * hooks up listeners, then asks for page 1. Results come back through onRequestSucceed or
 * onRequestError, keyed by HttpAction: list pages replace or extend the rows, while a successful
 * status change or delete reloads from page 1. pageNum and hasMore are shared by pull-to-refresh,
 * bottom-scroll paging and these handlers. Clicks and check changes are routed by the ViewType and
 * position that AppUtils reads from the view.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.GoodsAuditManagerActivity;
import com.quatevex.yishopseller.Activity.GoodsManagerAddGoodsActivity;
import com.quatevex.yishopseller.Adapter.GoodsAuditAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.AuditDetailDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.quatevex.yishopseller.ResponseModel.DividerModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerItemModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerModel;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.AppUtils;
import com.yolanda.nohttp.RequestMethod;

import me.zongren.pullablelayout.Main.PullableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment itself is handed to the adapter, the pull header, the bottom bar and the detail
 * dialog as their listener, so the handlers below get events from all of them.
 */
public class GoodsManagerAuditFragment extends BaseCommonFragment implements CompoundButton.OnCheckedChangeListener, me.zongren.pullablelayout.listener.OnPullListener {

    @Bind(R.id.goods_manager_audit_pullableLayout)
    PullableLayout goods_manager_audit_pullableLayout;
    @Bind(R.id.recyclerView_goods_list_audit)
    CommonRecyclerView recyclerView_goods_list_audit;
    @Bind(R.id.bottom_layout_audit)
    LinearLayout bottom_layout_audit; //底部整个布局
    @Bind(R.id.goods_manager_audit_allCheck)
    CheckBox goods_manager_audit_allCheck; //全选
    @Bind(R.id.goods_manager_audit_delete) //删除
    TextView goods_manager_audit_delete;
    /**
     * Goes false when a list response has no items; loadNextPage then appends an end divider
     * instead of requesting. Refresh, a successful status change or delete, and every request
     * start set it back to true.
     */
    private boolean hasMore = true;

    /**
     * 页码
     */
    private int pageNum = 1;

    GoodsAuditAdapter goodsAdapter;
    /**
     * Holds whichever confirmation dialog was built last, for a submit or a delete.
     */
    AlertDialog confirmDialog;
    /**
     * Created on the first refusal view and reused after that; the commit button inside it closes
     * it through onClick.
     */
    AuditDetailDialog auditDetailDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen here, before onCreateView runs.
        layoutId = R.layout.fragment_audit_manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used right after this call, so it has to come first.
        // initRecyclerView must also run before initListeners, because it creates goodsAdapter,
        // which initListeners writes to.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        initListeners();
        requestAuditProducts();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // position is only meaningful for views inside a row.
        ViewType viewType = AppUtils.getViewType(v);
        int position = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_GOODS_AUDIT_EDIT:
                // Passing the current checkMode makes this a toggle: when check mode is on it is
                // turned off, and when it is off it is turned on.
                setEditMode(goodsAdapter.checkMode);
                break;
            case VIEW_TYPE_GOODS_AUDIT_ITEM_EDIT:
                // The row at position is assumed to be a goods item rather than a divider.
                GoodsManagerItemModel item = (GoodsManagerItemModel) goodsAdapter.items.get(position);
                startEditActivity(item.getProdId(), item.getIsSale());
                break;
            case VIEW_TYPE_GOODS_AUDIT_ITEM_SUBMIT:
                confirmSubmit(position);
                break;
            case VIEW_TYPE_GOODS_AUDIT_ALL_DELETE:
                confirmDelete();
                break;
            case VIEW_TYPE_GOODS_AUDIT_ITEM_REFUSE:
                refuseItem(position);
                break;
            case VIEW_TYPE_COMMIT:
                // This type is only reachable after refuseItem has created the dialog with this
                // fragment as its listener.
                auditDetailDialog.dismiss();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Shows the selected item's stored audit detail in the shared dialog, which is created on the
     * first call.
     */
    private void refuseItem(int position) {
        if (auditDetailDialog == null) {
            auditDetailDialog = new AuditDetailDialog(getContext(), this);
        }
        GoodsManagerItemModel item = (GoodsManagerItemModel) goodsAdapter.items.get(position);
        auditDetailDialog.showWithReason(item.getAuditDetail());
    }

    /**
     * Check mode shows the bottom bar with select-all and delete and switches the adapter into
     * checkMode; leaving it hides the bar again. The host's action text is changed to match, and
     * the cast means this only works inside GoodsAuditManagerActivity.
     */
    private void setEditMode(boolean isSetEdit) {
        if (isSetEdit) {
            bottom_layout_audit.setVisibility(View.GONE);
            ((GoodsAuditManagerActivity) getActivity()).setActionText("编辑");
            goodsAdapter.checkMode = false;
        } else {
            bottom_layout_audit.setVisibility(View.VISIBLE);
            ((GoodsAuditManagerActivity) getActivity()).setActionText("完成");
            goodsAdapter.checkMode = true;
        }
        // The whole list is redrawn so every row picks up the new mode.
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the add-goods screen in edit mode for prodId. Example: a goodType of "10001" sends the
     * group-goods key as goodsType, while any other value, including null, sends the takeout key.
     */
    private void startEditActivity(long prodId, String goodType) {
        Intent intent = new Intent(getActivity(), GoodsManagerAddGoodsActivity.class);
        intent.putExtra(ExtraKey.KEY_IS_GOODS_EDIT.getKey(), true);
        intent.putExtra(ExtraKey.KEY_PRODID.getKey(), prodId);
        intent.putExtra("goodsType", "10001".equals(goodType)?
                ExtraKey.KEY_TYPE_GROUP_GOODS.getKey() : ExtraKey.KEY_TYPE_TAKEOUT_GOODS.getKey());
        startActivity(intent);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // The pull header is finished on every success, whether or not a refresh started the
        // request.
        goods_manager_audit_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_AUDIT_PRODUCT:
                handleListResponse(response);
                break;
            case HTTP_AUDIT_PRODUCT_OPTION:
            case HTTP_DELETE_PRODUCT:
                // After a status change or delete, the list is reloaded from page 1 so the new
                // state is shown.
                pageNum = 1;
                hasMore = true;
                requestAuditProducts();
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    @Override
    protected void onRequestError(int what, String message) {
        goods_manager_audit_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_AUDIT_PRODUCT:
                // This undoes the increment from loadNextPage. Example: a failed request for page
                // 3 puts pageNum back to 2, so the next bottom scroll asks for page 3 again. Page
                // 1 is left unchanged.
                if (pageNum > 1) {
                    pageNum--;
                }
                break;
            default:
                super.onRequestError(what, message);
        }
    }

    @Override
    protected void onRequestStart(int what) {
        // This runs for every request type, including status changes and deletes.
        hasMore = true;
        switch (HttpAction.fromOrdinal(what)) {
            default:
        }
        super.onRequestStart(what);
    }

    private void requestAuditProducts() {
        // The only parameter is pageNum, and the reply reaches handleListResponse through
        // HTTP_AUDIT_PRODUCT.
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/auditProduct", HttpAction.HTTP_AUDIT_PRODUCT.getCode(), RequestMethod.GET);
        request.add("pageNum", pageNum);
        addRequest(request);
    } private void requestAuditStatus(boolean pass, long prodId) {
        // Sends a single product ID in prodIds, with prodStatus 2 when pass is true and 5
        // otherwise. A successful reply triggers a reload from page 1.
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/auditProductOption", HttpAction.HTTP_AUDIT_PRODUCT_OPTION.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            array.put(prodId);
            object.put("prodIds", array);
            if (pass) {
                object.put("prodStatus", 2);
            } else {
                object.put("prodStatus", 5);
            }
            // If building the body throws, the request is never added and only a stack trace is
            // printed.
            request.setDefineRequestBodyForJson(object.toString());
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when scrolling settles at the bottom. pageNum is raised first. Once hasMore is false, a
     * single DividerModel is appended as an end marker, and checking the last item keeps a second
     * one from being added.
     */
    private void loadNextPage() {
        pageNum++;
        if (!hasMore) {
            DividerModel dividerModel = new DividerModel();
            if (goodsAdapter.items.size() > 0 && goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof DividerModel) {
                return;
            }
            goodsAdapter.items.add(dividerModel);
            goodsAdapter.notifyDataSetChanged();
            return;
        }
        requestAuditProducts();
    }

    private void initListeners() {
        goods_manager_audit_pullableLayout.topComponent.setOnPullListener(this);
        goodsAdapter.itemClickListener = this;
        goodsAdapter.checkChangeListener = this;
        recyclerView_goods_list_audit.addOnScrollListener(scrollListener);
        AppUtils.setViewStatus(goods_manager_audit_allCheck,ViewType.VIEW_TYPE_GOODS_AUDIT_ALL_CHECK);
        goods_manager_audit_allCheck.setOnCheckedChangeListener(this);
        AppUtils.setViewStatus(goods_manager_audit_delete, ViewType.VIEW_TYPE_GOODS_AUDIT_ALL_DELETE);
        goods_manager_audit_delete.setOnClickListener(this);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A newState of 0 is SCROLL_STATE_IDLE, so paging only fires after scrolling stops at
            // the bottom edge, not during a fling.
            if (newState == 0 && recyclerView_goods_list_audit.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                loadNextPage();
            }
        }
    };


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_goods_list_audit.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Rows are spaced with the empty_divider drawable instead of the default line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_divider));
        recyclerView_goods_list_audit.addItemDecoration(dividerItemDecoration);
        goodsAdapter = new GoodsAuditAdapter();
        recyclerView_goods_list_audit.setAdapter(goodsAdapter);
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // Every pending request in requestQueue is dropped when the pull is released.
        requestQueue.cancelAll();
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // A refresh starts again at page 1, so the response replaces all existing rows.
        this.pageNum = 1;
        hasMore = true;
        requestAuditProducts();
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int state) {

    }

    private void handleListResponse(String response) {
        // Page 1 replaces the list and later pages append to it. Example: after a refresh, pageNum
        // is 1, so the old rows are cleared before the new items are added.
        if (pageNum == 1) {
            goodsAdapter.items.clear();
            goodsAdapter.notifyDataSetChanged();
        }

        GoodsManagerModel goodsManagerModel = JsonParser.fromJson(response, GoodsManagerModel.class);
        // A null or empty list marks the end, and hasMore false makes the next bottom scroll add
        // the end divider.
        if (goodsManagerModel.getList() != null && goodsManagerModel.getList().size() > 0) {
            goodsAdapter.items.addAll(goodsManagerModel.getList());
            goodsAdapter.notifyDataSetChanged();
        } else {
            hasMore = false;
        }
    }

    /**
     * Asks for confirmation before toggleAudit runs for the row. The "否" button only closes the
     * dialog.
     */
    private void confirmSubmit(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否执行此操作?");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleAudit(position);
            }
        });
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    private void confirmDelete() {
        // The dialog only appears when at least one goods item is checked; otherwise the delete
        // click does nothing.
        boolean hasSelect = false;
        for (Object item : goodsAdapter.items) {
            if (item instanceof GoodsManagerItemModel && ((GoodsManagerItemModel) item).isCheck()) {
                hasSelect = true;
                break;
            }
        }

        if (hasSelect) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("是否执行此操作?");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSelected();
                }
            });
            confirmDialog = builder.create();
            confirmDialog.show();
        }
    }

    /**
     * The instanceof guard skips dividers. Example: an item with prodStatus 5 or 3 sends
     * pass=true, which requests status 2; an item with status 2 sends pass=false, which requests
     * status 5. Any other status sends nothing.
     */
    private void toggleAudit(int position) {
        if (!(goodsAdapter.items.get(position) instanceof GoodsManagerItemModel)) {
            return;
        }
        GoodsManagerItemModel itemModel = (GoodsManagerItemModel) goodsAdapter.items.get(position);
        if (itemModel.getProdStatus() == 5 || itemModel.getProdStatus() == 3) {
            pageNum = 1;
            requestAuditStatus(true, itemModel.getProdId());
        } else if (itemModel.getProdStatus() == 2) {
            pageNum = 1;
            requestAuditStatus(false, itemModel.getProdId());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewType viewType = AppUtils.getViewType(buttonView);
        int position = AppUtils.getViewPosition(buttonView);
        switch (viewType) {
            case VIEW_TYPE_GOODS_AUDIT_ITEM_CHECK:
                ((GoodsManagerItemModel) goodsAdapter.items.get(position)).setCheck(isChecked);
                break;
            case VIEW_TYPE_GOODS_AUDIT_ALL_CHECK:
                for (Object item : goodsAdapter.items) {
                    // Select-all skips dividers and items with prodStatus 2 or 6, so those can
                    // only be checked one row at a time.
                    if (item instanceof GoodsManagerItemModel && ((GoodsManagerItemModel) item).getProdStatus() != 2 && ((GoodsManagerItemModel) item).getProdStatus() != 6) {
                        ((GoodsManagerItemModel) item).setCheck(isChecked);
                    }
                }
                // Redraw so the row checkboxes reflect the models just changed.
                goodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Collects the IDs of all checked goods items, in list order, into prodIds and posts them. A
     * successful reply reloads the list from page 1.
     */
    private void deleteSelected() {
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/deleteProduct", HttpAction.HTTP_DELETE_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();

        try {
            JSONArray array = new JSONArray();
            for (Object item : goodsAdapter.items) {
                if (item instanceof GoodsManagerItemModel && ((GoodsManagerItemModel) item).isCheck()) {
                    array.put(((GoodsManagerItemModel) item).getProdId());
                }
            }
            object.put("prodIds", array);
            request.setDefineRequestBodyForJson(object.toString());
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
