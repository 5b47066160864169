/*
 * Runs a seller's goods list split by store category. When the view is created it fetches the
 * categories, checks the first one and loads that category's products page by page into
 * goodsAdapter; pull-to-refresh reloads page 1 and reaching the bottom loads the next page. Clicks
 * from the bottom bar and from adapter rows carry a ViewType tag set through AppUtils and are
 * dispatched to actions: reordering a product, taking one product off or putting it on the shelf,
 * editing or adding, and a batch mode whose checked rows feed regroup, off-shelf and delete
 * requests. Results come back through onRequestSucceed and onRequestError, keyed by HttpAction.
 * The shared fields pageNum, hasMore and storeClassifyId decide which page of which category the
 * next product list call asks for.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.quatevex.yishopseller.Activity.GoodsManagerClassifyActivity;
import com.quatevex.yishopseller.Adapter.GoodsManagerAdapter;
import com.quatevex.yishopseller.Adapter.StoreGoodsClassifyAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.DividerModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerItemModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.ResponseStoreGoodsClassifyModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.StoreGoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the click, checked-change and pull listener for its own views and for both
 * adapters, so one onClick and one onCheckedChanged handle all of these events.
 */
public class GroupGoodsManagerFragment extends BaseCommonFragment implements CompoundButton.OnCheckedChangeListener,
        me.zongren.pullablelayout.listener.OnPullListener {
    /**
     * Filled in by GroupGoodsManagerFragment$$ViewBinder. bottom_layout and
     * bottom_layout_batchManager switch between visible and invisible when batch mode is entered
     * or left.
     */
    @Bind(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @Bind(R.id.bottom_layout_batchManager)
    LinearLayout bottom_layout_batchManager;
    @Bind(R.id.goods_manager_pullableLayout)
    PullableLayout goods_manager_pullableLayout;
    @Bind(R.id.recyclerView_goods_list)
    CommonRecyclerView recyclerView_goods_list;
    @Bind(R.id.recyclerView_classify)
    CommonRecyclerView recyclerView_classify;
    @Bind(R.id.goods_manager_bottom_auditManager)
    TextView goods_manager_bottom_auditManager;
    @Bind(R.id.goods_manager_bottom_classifyManage)
    TextView goods_manager_bottom_classifyManage;
    @Bind(R.id.goods_manager_bottom_batchManager)
    TextView goods_manager_bottom_batchManager;

    @Bind(R.id.goods_manager_batch_allCheck)
    CheckBox goods_manager_batch_allCheck;
    @Bind(R.id.goods_manager_batch_amend)
    TextView goods_manager_batch_amend;
    @Bind(R.id.goods_manager_batch_undercarriage)
    TextView goods_manager_batch_undercarriage;
    @Bind(R.id.goods_manager_batch_delete)
    TextView goods_manager_batch_delete;
    /**
     * Category id of the checked classify row. It is sent with product list, off-shelf and delete
     * requests, and it changes when categories load or another row is tapped.
     */
    private long storeClassifyId;
    private int total;
    private StoreGoodsClassifyAdapter classifyAdapter;

    /**
     * 1-based page of the latest product list request. Every full reload sets it back to 1 first,
     * so handleProductListResponse replaces the list instead of appending.
     */
    private int pageNum = 1;
    private AlertDialog dialog;
    /**
     * 0 means regroup, 1 off-shelf and 2 delete. onClick sets it just before showBatchDialog,
     * which picks the dialog from it.
     */
    private int batchAction;//批量操作
    /**
     * Becomes false once a page comes back empty, after which loadMore appends an end divider
     * instead of requesting.
     */
    private boolean hasMore = true;
    private GoodsManagerAdapter goodsAdapter;
    /**
     * Request codes for startActivityForResult. onActivityResult compares against them to choose
     * between a category reload and a product reload.
     */
    public static int classifyRequestCode = 0;
    public static int productRequestCode = 1;
    /**
     * -1 moves a row up and 1 moves it down. showMoveDialog presets it to match the first listed
     * choice, the dialog list changes it, and requestSortProducts uses it as the swap offset.
     */
    private int moveDirection = 0;

    /**
     * Calls loadMore only when scrolling has stopped with the bottom edge reached, so a fling to
     * the end triggers one load rather than one per scroll event.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && recyclerView_goods_list.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                //加载更多
                loadMore();
            }
        }
    };

    /**
     * layoutId is set here so it is already in place when onCreateView calls super.onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_manager;
    }

    /**
     * initRecyclerViews and initListeners use the bound view fields, so they come after
     * super.onCreateView. The adapters are created before the category request so its response has
     * lists to fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerViews();
        initListeners();
        requestShopCategoryList();
        return view;
    }

    /**
     * Closes the pull header as succeeded for any action, then dispatches. The four
     * product-changing actions reload page 1 of the current category. A sort success applies the
     * already reordered sortList without fetching again.
     */
    @Override
    protected void onRequestSucceed(int what, String resultData) {
        goods_manager_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);

        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_GET_SHOP_CATEGORY_LIST:
                handleClassifyResponse(resultData.trim());
                break;
            case HTTP_SHOP_PRODUCT_LIST:
                handleProductListResponse(resultData.trim());
                break;
            case HTTP_UPDATE_GROUP_PRODUCT:
            case HTTP_UPDATE_SHELF_PRODUCT:
            case HTTP_DELETE_PRODUCT:
            case HTTP_UPDATE_SHELVES_PRODUCT:
                pageNum = 1;
                hasMore = true;
                requestProductList();
                break;
            case HTTP_UPDATE_SORT_PRODUCT:
                applySortList();
                break;
            default:
                super.onRequestSucceed(what, resultData);
                break;
        }
    }

    /**
     * Closes the pull header as failed. Failures of the category list and of the regroup,
     * off-shelf and delete requests stop here; all other actions, including put-on-shelf and sort,
     * go on to the base class.
     */
    @Override
    protected void onRequestError(int what, String resultData) {
        goods_manager_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_SHOP_PRODUCT_LIST:
                // A later page that did not arrive is requested again on the next load-more.
                if (pageNum > 1) {
                    // For example, a failed page 3 leaves pageNum at 2, so the next loadMore asks
                    // for page 3 again.
                    pageNum = pageNum - 1;
                }
                break;
            case HTTP_GET_SHOP_CATEGORY_LIST:
            case HTTP_UPDATE_GROUP_PRODUCT:
            case HTTP_UPDATE_SHELF_PRODUCT:
            case HTTP_DELETE_PRODUCT:
                break;
            default:
                super.onRequestError(what, resultData);
                break;
        }
    }

    /**
     * Each branch is empty, so every action reaches super.onRequestStart unchanged.
     */
    @Override
    protected void onRequestStart(int what) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_GET_SHOP_CATEGORY_LIST:
                break;
            case HTTP_SHOP_PRODUCT_LIST:
                break;
            default:
                break;
        }
        super.onRequestStart(what);
    }

    /**
     * Reads the ViewType and position that AppUtils stored on the clicked view. Row actions index
     * goodsAdapter.items with that position, so the position must match the current list. The
     * batch buttons only set batchAction before opening the batch dialog.
     */
    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewStatus(v);
        int viewPosition = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_CLASSIFY_NAME://切换商品
                selectClassify(viewPosition);
                break;
            case VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER://审核管理
                openAuditManager();
                break;
            case VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER://分类管理
                openClassifyManager();
                break;
            case VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER://批量管理
                enterBatchMode();
                break;
            case VIEW_TYPE_GOODS_MANAGER_BATCH_FINISH://完成
                exitBatchMode();
                break;
            case VIEW_TYPE_GOODS_BATCH_AMEND://修改分组
                batchAction = 0;
                showBatchDialog();
                break;
            case VIEW_TYPE_GOODS_BATCH_UNDERCARRIAGE://下架
                batchAction = 1;
                showBatchDialog();
                break;
            case VIEW_TYPE_GOODS_BATCH_DELETE://删除
                batchAction = 2;
                showBatchDialog();
                break;
            case VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN://下架单个商品
                // Row actions pass a real prodId, so the request builders below take their
                // single-id branch instead of collecting the checked rows.
                requestUpdateShelf(((GoodsManagerItemModel) goodsAdapter.items.get(viewPosition)).getProdId());
                break;
            case VIEW_TYPE_GOODS_UNDERCARRIAGE_UP://上架单个商品
                requestUpdateShelves(((GoodsManagerItemModel) goodsAdapter.items.get(viewPosition)).getProdId());
                break;
            case VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT://编辑
                startGoodsEdit(true, ((GoodsManagerItemModel) goodsAdapter.items.get(viewPosition)).getProdId());
                break;
            case VIEW_TYPE_ADD_GOODS://添加新商品
                // With isEdit false no extras are added, so the 0 passed here is never sent.
                startGoodsEdit(false, 0);
                break;
            case VIEW_TYPE_ITEM_GOODS_MANAGER_SORT://排序上移下移
                showMoveDialog(viewPosition);
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * Offers only the moves that are valid for the row. The first row can only go down; the last
     * product row can only go up, whether or not a DividerModel follows it; every other row gets
     * up, then down.
     */
    private void showMoveDialog(final int viewPosition) {
        moveDirection = -1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final List<String> labels = new ArrayList<>();
        if (viewPosition == 0) {
            labels.add("下移");
            moveDirection = 1;
        } else if ((goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof DividerModel && viewPosition == goodsAdapter.items.size() - 2) || (goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof GoodsManagerItemModel && viewPosition == goodsAdapter.items.size() - 1)) {
            labels.add("上移");
            moveDirection = -1;
        } else {
            // Up is listed first, so the preset -1 matches the item that the dialog starts with
            // checked.
            moveDirection = -1;
            labels.add("上移");
            labels.add("下移");
        }

        // Item 0 starts checked, but this listener fires only on a tap, so the preset
        // moveDirection covers the case where the user confirms without choosing.
        builder.setSingleChoiceItems(labels.toArray(new String[labels.size()]), 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("上移".equals(labels.get(which))) {
                    moveDirection = -1;
                } else {
                    moveDirection = 1;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only the confirm button sends the reorder; cancelling or dismissing leaves both lists
        // untouched.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (moveDirection != 0) {
                    requestSortProducts(viewPosition);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Swaps the row with its neighbour at viewPosition + moveDirection and posts every product id
     * with a new sort value. Example: items [A, B, C], position 1, direction -1 gives [B, A, C]
     * and sends B:0, A:1, C:2.
     */
    private void requestSortProducts(int viewPosition) {
        // Reordering works on a copy. The adapter keeps the old order until the server confirms,
        // and then applySortList copies sortList in.
        sortList.clear();
        sortList.addAll(goodsAdapter.items);
        // Returns without a request when the move would leave the list, for example up from
        // position 0.
        if ((moveDirection == -1 && viewPosition == 0) || (moveDirection == 1 && viewPosition == sortList.size() - 1)) {
            return;
        }
        Collections.swap(sortList, viewPosition, viewPosition + moveDirection);
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateSortProduct", HttpAction.HTTP_UPDATE_SORT_PRODUCT.getCode(), RequestMethod.POST);
        // Counts only product rows, so the sort values stay consecutive even when a DividerModel
        // sits in the list.
        int sort = 0;
        JSONObject requestObject = new JSONObject();
        try {
            JSONArray prodIds = new JSONArray();
            for (Object itemModel : sortList) {
                if (itemModel instanceof GoodsManagerItemModel) {
                    GoodsManagerItemModel model = (GoodsManagerItemModel) itemModel;
                    JSONObject object = new JSONObject();
                    object.put("prodId", model.getProdId());
                    object.put("sort", sort++);
                    prodIds.put(object);
                }
            }
            requestObject.put("extProductList", prodIds);
            request.setDefineRequestBodyForJson(requestObject.toString());
            // This is the only change request here that sets showLoading.
            request.showLoading = true;
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs only after HTTP_UPDATE_SORT_PRODUCT succeeds. It replaces the adapter's entries with
     * sortList's order so the screen shows the order the server accepted.
     */
    private void applySortList() {
        goodsAdapter.items.clear();
        goodsAdapter.items.addAll(sortList);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Pending order built by requestSortProducts. It is a separate list holding the same item
     * objects as goodsAdapter.items.
     */
    List<Object> sortList = new ArrayList<>();

    /**
     * Opens the add or edit screen under productRequestCode. Only edit adds the edit flag, the
     * prodId and the group goods type. A returned KEY_IS_PRODUCT_EDIT of true makes
     * onActivityResult reload page 1.
     */
    private void startGoodsEdit(boolean isEdit, long prodId) {
        Intent intent = new Intent(getActivity(), GoodsManagerAddGoodsActivity.class);
        if (isEdit) {
            intent.putExtra(ExtraKey.KEY_IS_GOODS_EDIT.getKey(), true);
            intent.putExtra(ExtraKey.KEY_PRODID.getKey(), prodId);
            intent.putExtra("goodsType", ExtraKey.KEY_TYPE_GROUP_GOODS.getKey());
        }
        startActivityForResult(intent, productRequestCode);
    }

    /**
     * When the category screen reports KEY_IS_CLASSIFY_EDIT as true, onActivityResult reloads the
     * categories.
     */
    private void openClassifyManager() {
        startActivityForResult(new Intent(getActivity(), GoodsManagerClassifyActivity.class), classifyRequestCode);
    }

    /**
     * Started without a result, so nothing here refreshes when it returns.
     */
    private void openAuditManager() {
        startActivity(new Intent(getActivity(), GoodsAuditManagerActivity.class));
    }

    /**
     * The response goes to handleClassifyResponse, which also starts the first product list load.
     */
    private void requestShopCategoryList() {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/getShopCategoryList", HttpAction.HTTP_GET_SHOP_CATEGORY_LIST.getCode(), RequestMethod.GET);
        sendRequest(request);
    }

    /**
     * Sends the current pageNum and storeClassifyId, so callers set these first: page 1 and the
     * chosen category on a reload, or the incremented page in loadMore.
     */
    private void requestProductList() {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/productList", HttpAction.HTTP_SHOP_PRODUCT_LIST.getCode(), RequestMethod.GET);
        request.add("pageNum", pageNum);
        request.add("storeClassifyId", storeClassifyId);
        sendRequest(request);
    }

    /**
     * Same id rule as the three methods below: a prodId of 0 or more sends only that id, and a
     * negative one sends the ids of all checked product rows. Here classifyId is sent as the
     * target group.
     */
    private void requestUpdateGroup(long prodId, long classifyId) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateGroupProduct", HttpAction.HTTP_UPDATE_GROUP_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject requestObject = new JSONObject();
        try {
            JSONArray prodIds = new JSONArray();
            if (prodId >= 0) {
                prodIds.put(prodId);
            } else {
                for (Object itemModel : goodsAdapter.items) {
                    if (itemModel instanceof GoodsManagerItemModel) {
                        if (((GoodsManagerItemModel) itemModel).isCheck()) {
                            prodIds.put(((GoodsManagerItemModel) itemModel).getProdId());
                        }
                    }
                }
            }

            requestObject.put("prodIds", prodIds);
            requestObject.put("storeClassifyId", classifyId);
            request.setDefineRequestBodyForJson(requestObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the single off-shelf row button and for batch action 1 with -1. It also sends the
     * current storeClassifyId.
     */
    private void requestUpdateShelf(long prodId) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShelfProduct", HttpAction.HTTP_UPDATE_SHELF_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject requestObject = new JSONObject();
        try {
            JSONArray prodIds = new JSONArray();
            if (prodId >= 0) {
                prodIds.put(prodId);
            } else {
                for (Object itemModel : goodsAdapter.items) {
                    if (itemModel instanceof GoodsManagerItemModel) {
                        if (((GoodsManagerItemModel) itemModel).isCheck()) {
                            prodIds.put(((GoodsManagerItemModel) itemModel).getProdId());
                        }
                    }
                }
            }

            requestObject.put("prodIds", prodIds);
            requestObject.put("storeClassifyId", storeClassifyId);
            request.setDefineRequestBodyForJson(requestObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts products on the shelf from the row button. Only prodIds is sent, and its failures fall
     * through to super.onRequestError.
     */
    private void requestUpdateShelves(long prodId) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShelvesProduct", HttpAction.HTTP_UPDATE_SHELVES_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject requestObject = new JSONObject();
        try {
            JSONArray prodIds = new JSONArray();
            if (prodId >= 0) {
                prodIds.put(prodId);
            } else {
                for (Object itemModel : goodsAdapter.items) {
                    if (itemModel instanceof GoodsManagerItemModel) {
                        if (((GoodsManagerItemModel) itemModel).isCheck()) {
                            prodIds.put(((GoodsManagerItemModel) itemModel).getProdId());
                        }
                    }
                }
            }

            requestObject.put("prodIds", prodIds);
            request.setDefineRequestBodyForJson(requestObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Batch action 2 calls this with -1, so all checked rows are deleted. On success the list
     * reloads from page 1.
     */
    private void requestDeleteProduct(long prodId) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/deleteProduct", HttpAction.HTTP_DELETE_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject requestObject = new JSONObject();
        try {
            JSONArray prodIds = new JSONArray();
            if (prodId >= 0) {
                prodIds.put(prodId);
            } else {
                for (Object itemModel : goodsAdapter.items) {
                    if (itemModel instanceof GoodsManagerItemModel) {
                        if (((GoodsManagerItemModel) itemModel).isCheck()) {
                            prodIds.put(((GoodsManagerItemModel) itemModel).getProdId());
                        }
                    }
                }
            }

            requestObject.put("prodIds", prodIds);
            requestObject.put("storeClassifyId", storeClassifyId);
            request.setDefineRequestBodyForJson(requestObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the next page while hasMore holds. Once the pages are used up it appends one
     * DividerModel as an end marker. The last-item check stops repeated scrolls from adding a
     * second one, and the size check covers an empty list.
     */
    private void loadMore() {
        pageNum = pageNum + 1;
        if (!hasMore) {
            DividerModel dividerModel = new DividerModel();
            if (goodsAdapter.items.size() <= 0 || !(goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof DividerModel)) {
                goodsAdapter.items.add(dividerModel);
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            requestProductList();
        }
    }

    /**
     * Both lists use vertical LinearLayoutManagers. The adapters are created here and must exist
     * before initListeners assigns their listeners.
     */
    private void initRecyclerViews() {
        LinearLayoutManager classifyLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_classify.setLayoutManager(classifyLayoutManager);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_goods_list.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new GoodsManagerAdapter();
        classifyAdapter = new StoreGoodsClassifyAdapter();
        recyclerView_goods_list.setAdapter(goodsAdapter);
        recyclerView_classify.setAdapter(classifyAdapter);
    }

    /**
     * Each bottom-bar view gets its ViewType tag next to its listener, so onClick and
     * onCheckedChanged can tell the views apart. The all-check box uses the checked-change
     * listener instead of a click listener.
     */
    private void initListeners() {
        goods_manager_pullableLayout.topComponent.setOnPullListener(this);

        goodsAdapter.clickListener = this;
        goodsAdapter.checkedChangeListener = this;
        classifyAdapter.itemClickListener = this;

        AppUtils.setViewStatus(goods_manager_bottom_auditManager, ViewType.VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER);
        goods_manager_bottom_auditManager.setOnClickListener(this);
        AppUtils.setViewStatus(goods_manager_bottom_classifyManage, ViewType.VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER);
        goods_manager_bottom_classifyManage.setOnClickListener(this);
        AppUtils.setViewStatus(goods_manager_bottom_batchManager, ViewType.VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER);
        goods_manager_bottom_batchManager.setOnClickListener(this);

        recyclerView_goods_list.addOnScrollListener(scrollListener);

        AppUtils.setViewStatus(goods_manager_batch_allCheck, ViewType.VIEW_TYPE_GOODS_BATCH_ALL_CHECK);
        goods_manager_batch_allCheck.setOnCheckedChangeListener(this);
        AppUtils.setViewStatus(goods_manager_batch_amend, ViewType.VIEW_TYPE_GOODS_BATCH_AMEND);
        goods_manager_batch_amend.setOnClickListener(this);
        AppUtils.setViewStatus(goods_manager_batch_undercarriage, ViewType.VIEW_TYPE_GOODS_BATCH_UNDERCARRIAGE);
        goods_manager_batch_undercarriage.setOnClickListener(this);
        AppUtils.setViewStatus(goods_manager_batch_delete, ViewType.VIEW_TYPE_GOODS_BATCH_DELETE);
        goods_manager_batch_delete.setOnClickListener(this);

    }

    /**
     * Rebuilds the category list, checks the first entry, makes its id storeClassifyId and
     * requests page 1. If the list is missing or empty, the categories are cleared but the product
     * list and storeClassifyId stay as they were.
     */
    private void handleClassifyResponse(String resultData) {
        classifyAdapter.items.clear();
        ResponseStoreGoodsClassifyModel model = JsonParser.fromJson(resultData, ResponseStoreGoodsClassifyModel.class);
        if (model.getList() != null) {
            for (int cat = 0; cat < model.getList().size(); cat++) {
                StoreGoodsClassifyModel classifyModel = model.getList().get(cat);
                if (cat == 0) {
                    classifyModel.setCheck(true);
                }
                classifyAdapter.items.add(classifyModel);
            }
            if (classifyAdapter.items.size() > 0) {
                storeClassifyId = classifyAdapter.items.get(0).getCatId();
                pageNum = 1;
                hasMore = true;
                requestProductList();
            }
        }
        classifyAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the list and later pages append to it. Any empty or missing page sets
     * hasMore to false. Example: two pages of 10 items followed by an empty page 3 leave 20 items
     * and hasMore false.
     */
    private void handleProductListResponse(String resultData) {
        if (pageNum == 1) {
            goodsAdapter.items.clear();
        }
        GoodsManagerModel responseModel = JsonParser.fromJson(resultData, GoodsManagerModel.class);
        total = responseModel.getTotal();

        if (responseModel.getList() != null && responseModel.getList().size() > 0) {
            goodsAdapter.items.addAll(responseModel.getList());
        } else {
            hasMore = false;
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 选择分类获取商品
     */
    private void selectClassify(int viewPosition) {
        // Tapping the category that is already checked does nothing, so no duplicate request goes
        // out.
        if (classifyAdapter.items.get(viewPosition).isCheck()) {
            return;
        }
        for (int position = 0; position < classifyAdapter.items.size(); position++) {
            if (viewPosition == position) {
                classifyAdapter.items.get(viewPosition).setCheck(true);
            } else {
                classifyAdapter.items.get(position).setCheck(false);
            }
        }
        classifyAdapter.notifyDataSetChanged();
        storeClassifyId = classifyAdapter.items.get(viewPosition).getCatId();
        pageNum = 1;
        hasMore = true;
        // Clears the old products at once, so rows from the previous category are not shown or
        // clickable while page 1 loads.
        goodsAdapter.items.clear();
        goodsAdapter.notifyDataSetChanged();
        requestProductList();
    }

    /**
     * 批量管理
     */
    private void enterBatchMode() {
        // Calling this while already in batch mode does nothing.
        if (!goodsAdapter.selectMode) {
            goodsAdapter.selectMode = true;
            goodsAdapter.notifyDataSetChanged();
            // INVISIBLE keeps the bar's space in the layout. The visibility of bottom_layout is
            // also what closeActivity checks to see whether batch mode is on.
            bottom_layout.setVisibility(View.INVISIBLE);
            bottom_layout_batchManager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出批量管理
     */
    private void exitBatchMode() {
        // Check marks on the models are left as they are; only the row display and the bars
        // change.
        goodsAdapter.selectMode = false;
        goodsAdapter.notifyDataSetChanged();
        bottom_layout.setVisibility(View.VISIBLE);
        bottom_layout_batchManager.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent layout) {
        requestQueue.cancelAll();
    }

    /**
     * Reloads page 1 of the current category. onRequestSucceed or onRequestError then closes the
     * header.
     */
    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent layout) {
        pageNum = 1;
        hasMore = true;
        requestProductList();
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent layout, int i) {

    }

    /**
     * A row box updates only its own model. The all-check box sets every product model and redraws
     * so the row boxes follow. Other ViewTypes are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewType viewType = AppUtils.getViewStatus(buttonView);
        int viewPosition = AppUtils.getViewPosition(buttonView);
        switch (viewType) {
            case VIEW_TYPE_GOODS_MANAGER_CHECKBOX:
                ((GoodsManagerItemModel) goodsAdapter.items.get(viewPosition)).setCheck(isChecked);
                break;
            case VIEW_TYPE_GOODS_BATCH_ALL_CHECK:
                for (Object itemModel : goodsAdapter.items) {
                    if (itemModel instanceof GoodsManagerItemModel) {
                        ((GoodsManagerItemModel) itemModel).setCheck(isChecked);
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    public boolean closeActivity() {
        if (bottom_layout.getVisibility() == View.VISIBLE) {
            return super.closeActivity();
        } else {
            exitBatchMode();
            return true;
        }
    }

    /**
     * A category result with the edit flag reloads the categories, which then reload page 1 of the
     * first category. A product result with the edit flag reloads page 1 of the current category.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == classifyRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra(ExtraKey.KEY_IS_CLASSIFY_EDIT.getKey()) && data.getBooleanExtra(ExtraKey.KEY_IS_CLASSIFY_EDIT.getKey(), false)) {
                    //更新分类
                    requestShopCategoryList();
                }
            }
        } else if (requestCode == productRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(ExtraKey.KEY_IS_PRODUCT_EDIT.getKey()) && data.getBooleanExtra(ExtraKey.KEY_IS_PRODUCT_EDIT.getKey(), false)) {
                pageNum = 1;
                hasMore = true;
                requestProductList();
            }
        }
    }


    /**
     * Does nothing unless at least one product row is checked. Action 0 lists every category name
     * and regroups the checked rows into the one tapped. Actions 1 and 2 ask yes or no before the
     * off-shelf or delete request for all checked rows.
     */
    private void showBatchDialog() {
        boolean haChecked = false;
        for (Object itemModel : goodsAdapter.items) {
            if (itemModel instanceof GoodsManagerItemModel) {
                if (((GoodsManagerItemModel) itemModel).isCheck()) {
                    haChecked = true;
                    break;
                }
            }
        }
        if (!haChecked) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (batchAction == 0) {
            builder.setTitle("选择分组");
            // Dialog index i matches classifyAdapter.items index i, which the item click relies on
            // to find the catId.
            String[] array = new String[classifyAdapter.items.size()];
            for (int i = 0; i < classifyAdapter.items.size(); i++) {
                array[i] = classifyAdapter.items.get(i).getCatName();
            }
            builder.setItems(array, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestUpdateGroup(-1, classifyAdapter.items.get(which).getCatId());
                }
            });
        } else if (batchAction == 1) {
            builder.setTitle("是否下架选中产品?");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestUpdateShelf(-1);
                }
            });
        } else if (batchAction == 2) {
            builder.setTitle("是否删除选中产品?");
            builder.setMessage("删除后上架中的产品将被强制下架");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestDeleteProduct(-1);
                }
            });
        }
        // The built dialog is kept in the dialog field.
        dialog = builder.create();
        dialog.show();
    }
}
