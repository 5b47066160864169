/*
 * Shows a store's goods categories in one list and the goods of the checked category in a second,
 * paged list, where goods can be reordered, edited, put on or taken off sale, regrouped or
 * deleted. onCreateView starts by requesting the categories. When they arrive, the first category
 * is checked and page 1 of its goods is requested, and later pages are fetched when the goods list
 * comes to rest at its bottom edge. Every request goes out through sendRequest and comes back
 * through onRequestSucceed or onRequestError, which route it by its HttpAction. pageNum, hasMore
 * and selectedClassifyId are the shared paging state, and each reload path resets them together
 * before calling loadGoodsList.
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
 * 宅配商铺 商品管理
 */
public class TakeoutGoodsManagerFragment extends BaseCommonFragment implements CompoundButton.OnCheckedChangeListener, me.zongren.pullablelayout.listener.OnPullListener {
    @Bind(R.id.goods_manager_pullableLayout)
    PullableLayout goods_manager_pullableLayout;

    @Bind(R.id.recyclerView_classify)
    CommonRecyclerView recyclerView_classify;
    private StoreGoodsClassifyAdapter classifyAdapter;
    /**
     * catId of the checked category, and 0 until categories arrive. It is sent as storeClassifyId
     * by loadGoodsList, updateShelfProduct and deleteProduct, and set by onClassifyLoaded and
     * selectClassify.
     */
    private long selectedClassifyId;

    @Bind(R.id.recyclerView_goods_list)
    CommonRecyclerView recyclerView_goods_list;
    private GoodsManagerAdapter goodsAdapter;

    @Bind(R.id.goods_manager_bottom_auditManager)
    TextView goods_manager_bottom_auditManager;
    @Bind(R.id.goods_manager_bottom_classifyManage)
    TextView goods_manager_bottom_classifyManage;
    @Bind(R.id.goods_manager_bottom_batchManager)
    TextView goods_manager_bottom_batchManager;


    /**
     * Holds the most recent batch dialog built by showBatchDialog.
     */
    private AlertDialog dialog;

    @Bind(R.id.goods_manager_batch_allCheck)
    CheckBox goods_manager_batch_allCheck;
    @Bind(R.id.goods_manager_batch_amend)
    TextView goods_manager_batch_amend;
    @Bind(R.id.goods_manager_batch_undercarriage)
    TextView goods_manager_batch_undercarriage;
    @Bind(R.id.goods_manager_batch_delete)
    TextView goods_manager_batch_delete;

    /**
     * Total count taken from the latest goods page response.
     */
    private int total;

    @Bind(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @Bind(R.id.bottom_layout_batchManager)
    LinearLayout bottom_layout_batchManager;

    /**
     * 1-based page sent by loadGoodsList. onGoodsLoaded replaces the list only when this is 1, and
     * onRequestError steps it back after a failed page load.
     */
    private int pageNum = 1;
    /**
     * Set to false once a page comes back empty. From then on loadMore appends a DividerModel
     * footer instead of requesting.
     */
    private boolean hasMore = true;

    /**
     * Added to a row position to find the row it swaps with. For example, position 3 with -1 swaps
     * with position 2.
     */
    private int sortDirection = 0; //0 无效 1下移一格 －1上移一格

    /**
     * Request codes that tell onActivityResult which started activity is returning.
     */
    public static int REQUEST_CLASSIFY_EDIT = 0;
    public static int REQUEST_GOODS_EDIT = 1;

    /**
     * showBatchDialog reads this value to decide which dialog to build, so onClick sets it before
     * calling.
     */
    private int batchAction; //0 修改分组 1 批量下架 2 批量删除

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutResId = R.layout.fragment_goods_manager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecyclerViews has to run before initListeners, because initListeners assigns
        // listeners on the adapters that initRecyclerViews creates.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initRecyclerViews();

        initListeners();

        // Only the category list is requested here. Goods are requested from onClassifyLoaded once
        // a category id exists.
        loadClassifyList();


        return view;
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Every successful response ends the pull indicator, including responses to requests that
        // did not come from a pull.
        goods_manager_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);

        // Maps the request id back to its HttpAction so the response can be routed to the matching
        // handler.
        HttpAction action = HttpAction.fromOrdinal(what);
        switch (action) {
            case HTTP_GET_SHOP_CATEGORY_LIST:
                onClassifyLoaded(response.trim());
                break;
            case HTTP_SHOP_PRODUCT_LIST:
                onGoodsLoaded(response.trim());
                break;
            case HTTP_UPDATE_GROUP_PRODUCT:
            case HTTP_UPDATE_SHELF_PRODUCT:
            case HTTP_DELETE_PRODUCT:
            case HTTP_UPDATE_SHELVES_PRODUCT:
                // After any change to goods, paging is reset and page 1 is reloaded. Because
                // pageNum is 1, onGoodsLoaded replaces the list with the server's current state.
                pageNum = 1;
                hasMore = true;
                loadGoodsList();
                break;
            case HTTP_UPDATE_SORT_PRODUCT:
                // The new order is shown only after the server accepts it. sortedItems already
                // holds the swapped list.
                applySortedList();
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    @Override
    public boolean closeActivity() {
        // The normal bottom bar is INVISIBLE only while batch mode is active. In that case back
        // leaves batch mode and returns true to consume the close, instead of closing the screen.
        if(bottom_layout.getVisibility() == View.VISIBLE) {
            return super.closeActivity();
        }else  {
            exitBatchMode();
            return true;
        }
    }

    @Override
    protected void onRequestError(int what, String error) {
        // A failed response ends the pull indicator with the failed state.
        goods_manager_pullableLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);

        HttpAction action = HttpAction.fromOrdinal(what);
        switch (action) {
            case HTTP_SHOP_PRODUCT_LIST:
                // Undoes the increment made in loadMore so the next scroll retries the same page.
                // For example, if page 3 fails, pageNum returns to 2 and the next loadMore asks
                // for 3 again. The guard keeps pageNum at least 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                break;
            // Errors for these actions are dropped without notice. Every other action goes to the
            // base handler.
            case HTTP_GET_SHOP_CATEGORY_LIST:
            case HTTP_UPDATE_GROUP_PRODUCT:
            case HTTP_UPDATE_SHELF_PRODUCT:
            case HTTP_DELETE_PRODUCT:
                break;
            default:
                super.onRequestError(what, error);
        }
    }

    @Override
    protected void onRequestStart(int what) {
        HttpAction.fromOrdinal(what).ordinal();
        super.onRequestStart(what);
    }

    @Override
    public void onClick(View v) {
        // Rows and buttons carry a ViewType and a position set through AppUtils. The position
        // indexes the adapter's items list.
        ViewType viewType = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);

        switch (viewType) {
            case VIEW_TYPE_CLASSIFY_NAME:
                selectClassify(position);
                break;
            case VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER:
                openAuditManager();
                break;
            case VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER:
                openClassifyManager();
                break;
            case VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER:
                enterBatchMode();
                break;
            case VIEW_TYPE_GOODS_MANAGER_BATCH_FINISH:
                exitBatchMode();
                break;
            case VIEW_TYPE_ITEM_GOODS_MANAGER_SORT:
                showSortDialog(position);
                break;
            case VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT:
                // The cast requires the tapped row to be a goods row and not a DividerModel
                // footer.
                openAddGoods(true, ((GoodsManagerItemModel) goodsAdapter.items.get(position)).getProdId());
                break;
            case VIEW_TYPE_GOODS_UNDERCARRIAGE_UP:
                updateShelvesProduct(((GoodsManagerItemModel) goodsAdapter.items.get(position)).getProdId());
                break;
            case VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN:
                updateShelfProduct(((GoodsManagerItemModel) goodsAdapter.items.get(position)).getProdId());
                break;

            case VIEW_TYPE_GOODS_BATCH_AMEND:
                // Each batch button records its action before the shared dialog is shown.
                batchAction = 0;
                showBatchDialog();
                break;
            case VIEW_TYPE_GOODS_BATCH_UNDERCARRIAGE:
                batchAction = 1;
                showBatchDialog();
                break;
            case VIEW_TYPE_GOODS_BATCH_DELETE:
                batchAction = 2;
                showBatchDialog();
                break;
            case VIEW_TYPE_ADD_GOODS:
                // prodId is ignored when isEdit is false.
                openAddGoods(false, 0);
                break;
            default:
                super.onClick(v);
        }
    }

    //上移下移
    private void showSortDialog(final int position) {
        // Each branch presets sortDirection to match the first option, because that option starts
        // checked and the choice listener only runs when the user taps an option. Confirming
        // without tapping therefore uses the first option.
        sortDirection = 0;
        AlertDialog.Builder sortDialog = new AlertDialog.Builder(getActivity());

        final List<String> items = new ArrayList<>();

        //上移下移条件判断
        if (position == 0) { //第一个  不允许上移
            items.add("下移");
            sortDirection = 1;
        } else if ((goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof DividerModel && position == goodsAdapter.items.size() - 2) || (goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof GoodsManagerItemModel && position == goodsAdapter.items.size() - 1)) { //倒数第一个商品 或者 倒数第一个加载更多 不允许下移
            items.add("上移");
            sortDirection = -1;
        } else {
            sortDirection = -1;
            items.add("上移");
            items.add("下移");
        }


        sortDialog.setSingleChoiceItems(items.toArray(new String[items.size()]), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The direction is chosen by comparing the tapped label, because the option list
                // changes between one and two entries.
                if ("上移".equals(items.get(which))) {
                    sortDirection = -1;
                } else {
                    sortDirection = 1;
                }
            }
        });

        sortDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        sortDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Submits only when a direction is set.
                if (sortDirection != 0) {
                    submitSort(position);
                }

            }
        });

        sortDialog.create().show();
    }

    /**
     * Swapped copy of the goods list. It is kept until HTTP_UPDATE_SORT_PRODUCT succeeds and
     * applySortedList shows it. Until then the adapter keeps the old order, so a failed request
     * leaves the screen unchanged.
     */
    List<Object> sortedItems = new ArrayList<>();

    private void submitSort(int position) {
        // Rebuilt from the adapter on each submit, so it always starts from the order currently
        // shown.
        sortedItems.clear();
        sortedItems.addAll(goodsAdapter.items);

        // Stops a swap past either end. For example, moving down at index size-1 would address
        // size, which is outside the list.
        if ((sortDirection == -1 && position == 0) || (sortDirection == 1 && position == sortedItems.size() - 1)) {
            return;
        }

        //交换
        Collections.swap(sortedItems, position, sortDirection + position);

        //请求服务器
        String url = "http://m.seller.example/lbsapi/lbs/updateSortProduct";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_UPDATE_SORT_PRODUCT.getCode(), RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            JSONArray extArr = new JSONArray();
            // Sort values count goods rows only, starting at 0, so a footer uses no index. For
            // example, [A, B, footer] swapped to [B, A, footer] sends B as 0 and A as 1.
            int sort = 0;
            for (Object item : sortedItems) {
                if (item instanceof GoodsManagerItemModel) {
                    GoodsManagerItemModel model = (GoodsManagerItemModel) item;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("prodId", model.getProdId());
                    jsonObject.put("sort", sort);
                    extArr.put(jsonObject);

                    sort++;
                }
            }
            // Every goods row is sent with its new index under extProductList, not only the two
            // rows that were swapped.
            object.put("extProductList", extArr);
            request.setDefineRequestBodyForJson(object.toString());
            request.jsonBody = true;
            sendRequest(request);

        } catch (JSONException e) {
            // On a JSON error nothing is sent and the adapter keeps its current order.
            e.printStackTrace();
        }
    }

    private void applySortedList() {
        // Refills the list the adapter already holds instead of replacing it, so the adapter keeps
        // working on the same instance.
        goodsAdapter.items.clear();
        goodsAdapter.items.addAll(sortedItems);
        goodsAdapter.notifyDataSetChanged();
    }

    //添加或编辑商品
    private void openAddGoods(boolean isEdit, long prodId) {
        Intent intent = new Intent(getActivity(), GoodsManagerAddGoodsActivity.class);
        // Without the edit extras the activity is opened to add a goods item.
        if (isEdit) {
            intent.putExtra(ExtraKey.KEY_IS_GOODS_EDIT.getKey(), true);
            intent.putExtra(ExtraKey.KEY_PRODID.getKey(), prodId);
            intent.putExtra("goodsType", ExtraKey.KEY_TYPE_TAKEOUT_GOODS.getKey());
        }
        // Adding and editing share one request code. onActivityResult reloads page 1 when the
        // result flags a product change.
        startActivityForResult(intent, REQUEST_GOODS_EDIT);
    }

    private void openClassifyManager() {
        Intent intent = new Intent(getActivity(), GoodsManagerClassifyActivity.class);
        // onActivityResult reloads the categories if the result flags a category change.
        startActivityForResult(intent, REQUEST_CLASSIFY_EDIT);
    }

    private void openAuditManager() {
        Intent intent = new Intent(getActivity(), GoodsAuditManagerActivity.class);
        // Started without a result, so nothing is refreshed when that screen closes.
        startActivity(intent);
    }


    private void loadClassifyList() {
        String url = "http://m.seller.example/lbsapi/lbs/getShopCategoryList";
        // GET with no parameters. The reply is handled by onClassifyLoaded.
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_GET_SHOP_CATEGORY_LIST.getCode(), RequestMethod.GET);
        sendRequest(request);
    }


    private void loadGoodsList() {
        String url = "http://m.seller.example/lbsapi/lbs/productSaleList";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_SHOP_PRODUCT_LIST.getCode(), RequestMethod.GET);
        // Reads pageNum and selectedClassifyId at call time. Every caller sets them first.
        request.add("pageNum", pageNum);
        request.add("storeClassifyId", selectedClassifyId);

        sendRequest(request);
    }

    //修改分组
    private void updateGroupProduct(long prodId, long selectedCatId) {
        String url = "http://m.seller.example/lbsapi/lbs/updateGroupProduct";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_UPDATE_GROUP_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A prodId of 0 or more targets one product. Batch callers pass -1, which collects
            // every checked goods row instead. For example, if rows A and C are checked, the array
            // holds [A, C].
            if (prodId >= 0) {
                jsonArray.put(prodId); //单个商品
            } else {
                for (Object obj : goodsAdapter.items) { //批量修改分组
                    if (obj instanceof GoodsManagerItemModel) {
                        GoodsManagerItemModel model = (GoodsManagerItemModel) obj;
                        if (model.isCheck()) {
                            jsonArray.put(model.getProdId());
                        }
                    }
                }
            }
            object.put("prodIds", jsonArray);

            // Here storeClassifyId is the target category picked in the dialog. updateShelfProduct
            // and deleteProduct send the currently shown category instead.
            object.put("storeClassifyId", selectedCatId);

            request.setDefineRequestBodyForJson(object.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下架
    private void updateShelfProduct(long prodId) {
        String url = "http://m.seller.example/lbsapi/lbs/updateShelfProduct";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_UPDATE_SHELF_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Same single or batch choice as updateGroupProduct: -1 takes all checked rows.
            if (prodId >= 0) {
                jsonArray.put(prodId);
            } else {
                for (Object obj : goodsAdapter.items) {
                    if (obj instanceof GoodsManagerItemModel) {
                        GoodsManagerItemModel model = (GoodsManagerItemModel) obj;
                        if (model.isCheck()) {
                            jsonArray.put(model.getProdId());
                        }
                    }
                }
            }
            object.put("prodIds", jsonArray);
            object.put("storeClassifyId", selectedClassifyId);
            request.setDefineRequestBodyForJson(object.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上架
    private void updateShelvesProduct(long prodId) {
        String url = "http://m.seller.example/lbsapi/lbs/updateShelvesProduct";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_UPDATE_SHELVES_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Same single or batch choice. The body carries only prodIds, with no category id.
            if (prodId >= 0) {
                jsonArray.put(prodId);
            } else {
                for (Object obj : goodsAdapter.items) {
                    if (obj instanceof GoodsManagerItemModel) {
                        GoodsManagerItemModel model = (GoodsManagerItemModel) obj;
                        if (model.isCheck()) {
                            jsonArray.put(model.getProdId());
                        }
                    }
                }
            }
            object.put("prodIds", jsonArray);
            request.setDefineRequestBodyForJson(object.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除
    private void deleteProduct(long prodId) {
        String url = "http://m.seller.example/lbsapi/lbs/deleteProduct";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_DELETE_PRODUCT.getCode(), RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Same single or batch choice: -1 deletes all checked goods rows.
            if (prodId >= 0) {
                jsonArray.put(prodId);
            } else {
                for (Object obj : goodsAdapter.items) {
                    if (obj instanceof GoodsManagerItemModel) {
                        GoodsManagerItemModel model = (GoodsManagerItemModel) obj;
                        if (model.isCheck()) {
                            jsonArray.put(model.getProdId());
                        }
                    }
                }
            }
            object.put("prodIds", jsonArray);
            object.put("storeClassifyId", selectedClassifyId);
            request.setDefineRequestBodyForJson(object.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fires once each time scrolling stops. It loads more only if the goods list is then at its
     * bottom edge.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView_goods_list.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                loadMore();
            }
        }
    };

    private void loadMore() {
        // pageNum advances before the hasMore check, so loadGoodsList sends the next page.
        // onRequestError steps it back if that request fails.
        this.pageNum++;
        if (!hasMore) {
            DividerModel dividerModel = new DividerModel();
            // Adds the footer at most once: only when the list is empty or does not already end
            // with a DividerModel.
            if (goodsAdapter.items.size() <= 0 || !(goodsAdapter.items.get(goodsAdapter.items.size() - 1) instanceof DividerModel)) {
                goodsAdapter.items.add(dividerModel);
                goodsAdapter.notifyDataSetChanged();
            }
        } else {
            loadGoodsList();
        }

    }


    private void initRecyclerViews() {
        recyclerView_classify.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView_goods_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapters are created here, and initListeners later assigns the fragment as their
        // listener.
        goodsAdapter = new GoodsManagerAdapter();
        classifyAdapter = new StoreGoodsClassifyAdapter();

        recyclerView_goods_list.setAdapter(goodsAdapter);
        recyclerView_classify.setAdapter(classifyAdapter);
    }

    private void initListeners() {
        goods_manager_pullableLayout.topComponent.setOnPullListener(this);

        // The fragment handles both clicks and checkbox changes from rows, and routes them through
        // the ViewType on each view.
        goodsAdapter.clickListener = this;
        goodsAdapter.checkedChangeListener = this;

        classifyAdapter.itemClickListener = this;

        // Each bottom button gets a ViewType together with its listener. Without the ViewType,
        // onClick's switch could not tell the buttons apart.
        AppUtils.setViewStatus(goods_manager_bottom_auditManager, ViewType.VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER);
        goods_manager_bottom_auditManager.setOnClickListener(this);

        AppUtils.setViewStatus(goods_manager_bottom_classifyManage, ViewType.VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER);
        goods_manager_bottom_classifyManage.setOnClickListener(this);

        AppUtils.setViewStatus(goods_manager_bottom_batchManager, ViewType.VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER);
        goods_manager_bottom_batchManager.setOnClickListener(this);

        recyclerView_goods_list.addOnScrollListener(scrollListener);

        AppUtils.setViewStatus(goods_manager_batch_allCheck, ViewType.VIEW_TYPE_GOODS_BATCH_ALL_CHECK);
        // Select-all uses the checked-change path instead of a click, so onCheckedChanged handles
        // it.
        goods_manager_batch_allCheck.setOnCheckedChangeListener(this);

        AppUtils.setViewStatus(goods_manager_batch_amend, ViewType.VIEW_TYPE_GOODS_BATCH_AMEND);
        goods_manager_batch_amend.setOnClickListener(this);

        AppUtils.setViewStatus(goods_manager_batch_undercarriage, ViewType.VIEW_TYPE_GOODS_BATCH_UNDERCARRIAGE);
        goods_manager_batch_undercarriage.setOnClickListener(this);

        AppUtils.setViewStatus(goods_manager_batch_delete, ViewType.VIEW_TYPE_GOODS_BATCH_DELETE);
        goods_manager_batch_delete.setOnClickListener(this);
    }

    private void onClassifyLoaded(String response) {
        // Cleared first. If the response has no list, the category list stays empty and no goods
        // are requested.
        classifyAdapter.items.clear();

        ResponseStoreGoodsClassifyModel model = JsonParser.fromJson(response, ResponseStoreGoodsClassifyModel.class);
        if (model.getList() != null) {
            for (int i = 0; i < model.getList().size(); i++) {
                StoreGoodsClassifyModel classifyModel = model.getList().get(i);
                // The first category is checked so the highlight matches the selectedClassifyId
                // set below.
                if (i == 0) {
                    classifyModel.setCheck(true);
                }
                classifyAdapter.items.add(classifyModel);
            }


            // Requests page 1 of the first category. An empty category list requests nothing.
            if (classifyAdapter.items.size() > 0) {
                selectedClassifyId = classifyAdapter.items.get(0).getCatId();
                pageNum = 1;
                hasMore = true;
                loadGoodsList();
            }
        }
        classifyAdapter.notifyDataSetChanged();

    }

    private void onGoodsLoaded(String response) {
        // Page 1 replaces the rows and later pages append to them.
        if (pageNum == 1) {
            goodsAdapter.items.clear();
        }

        GoodsManagerModel goodsManagerModel = JsonParser.fromJson(response, GoodsManagerModel.class);
        total = goodsManagerModel.getTotal();

        // A missing or empty page marks the end of the data, so loadMore stops requesting.
        if (goodsManagerModel.getList() != null && goodsManagerModel.getList().size() > 0) {
            goodsAdapter.items.addAll(goodsManagerModel.getList());
        } else {
            this.hasMore = false;
        }
        goodsAdapter.notifyDataSetChanged();

    }

    private void selectClassify(int position) {
        // Tapping the category that is already checked does nothing, so no reload happens.
        if (!classifyAdapter.items.get(position).isCheck()) {
            for (int i = 0; i < classifyAdapter.items.size(); i++) {
                if (position == i) {
                    classifyAdapter.items.get(position).setCheck(true);
                } else {
                    classifyAdapter.items.get(i).setCheck(false);
                }
            }
            classifyAdapter.notifyDataSetChanged();

            selectedClassifyId = classifyAdapter.items.get(position).getCatId();
            pageNum = 1;
            hasMore = true;

            // The old category's goods are cleared right away so they are not shown while the new
            // page loads.
            goodsAdapter.items.clear();
            goodsAdapter.notifyDataSetChanged();

            loadGoodsList();

        }
    }

    private void enterBatchMode() {
        // The guard makes a second tap on the batch button a no-op.
        if (!goodsAdapter.selectMode) {
            goodsAdapter.selectMode = true;
            goodsAdapter.notifyDataSetChanged();

            // bottom_layout's visibility doubles as the batch-mode flag that closeActivity checks.
            bottom_layout.setVisibility(View.INVISIBLE);
            bottom_layout_batchManager.setVisibility(View.VISIBLE);
        }
    }

    private void exitBatchMode() {
        // Leaving batch mode does not clear the check flags on goods rows.
        goodsAdapter.selectMode = false;
        goodsAdapter.notifyDataSetChanged();

        bottom_layout.setVisibility(View.VISIBLE);
        bottom_layout_batchManager.setVisibility(View.INVISIBLE);
    }


    //下拉刷新
    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // Cancels the requests still pending in the base queue when the pull is released.
        requestQueue.cancelAll();
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        // A pull reloads only page 1 of the current category. The categories are not reloaded.
        this.pageNum = 1;
        this.hasMore = true;

        loadGoodsList();
    }


    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int oldState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewType viewType = AppUtils.getViewStatus(buttonView);
        int position = AppUtils.getViewPosition(buttonView);

        switch (viewType) {
            // A row checkbox updates only its model. No redraw is needed because the box already
            // shows the state.
            case VIEW_TYPE_GOODS_MANAGER_CHECKBOX:
                ((GoodsManagerItemModel) goodsAdapter.items.get(position)).setCheck(isChecked);
                break;
            // Select-all sets every goods row and skips footers, then redraws so the row
            // checkboxes match.
            case VIEW_TYPE_GOODS_BATCH_ALL_CHECK:
                for (Object object : goodsAdapter.items) {
                    if (object instanceof GoodsManagerItemModel) {
                        ((GoodsManagerItemModel) object).setCheck(isChecked);
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CLASSIFY_EDIT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //接受返回值
                if (data.hasExtra(ExtraKey.KEY_IS_CLASSIFY_EDIT.getKey()) && data.getBooleanExtra(ExtraKey.KEY_IS_CLASSIFY_EDIT.getKey(), false)) {
                    loadClassifyList();
                }
            }
        } else if (requestCode == REQUEST_GOODS_EDIT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //接受返回值
                if (data.hasExtra(ExtraKey.KEY_IS_PRODUCT_EDIT.getKey()) && data.getBooleanExtra(ExtraKey.KEY_IS_PRODUCT_EDIT.getKey(), false)) {
                    this.pageNum = 1;
                    this.hasMore = true;
                    loadGoodsList();
                }
            }
        }
    }


    private void showBatchDialog() {
        // The dialog is shown only if at least one goods row is checked. Otherwise the batch
        // button does nothing.
        boolean hasChecked = false;
        for (Object object : goodsAdapter.items) {
            if (object instanceof GoodsManagerItemModel && ((GoodsManagerItemModel) object).isCheck()) {
                hasChecked = true;
                break;
            }
        }

        if (hasChecked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            if (batchAction == 0) {
                builder.setTitle("选择分组");

                // Titles follow the category list order, so the dialog's which index points
                // straight into classifyAdapter.items.
                String[] titles = new String[classifyAdapter.items.size()];

                for (int i = 0; i < classifyAdapter.items.size(); i++) {
                    String name = classifyAdapter.items.get(i).getCatName();
                    titles[i] = name;
                }

                builder.setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        long selectedCatId = classifyAdapter.items.get(which).getCatId();

                        // -1 selects the batch path, which sends every checked goods row to the
                        // chosen category.
                        updateGroupProduct(-1, selectedCatId);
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
                        // 下架
                        updateShelfProduct(-1);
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
                        //删除
                        deleteProduct(-1);
                    }
                });
            }


            // The batch dialog is built and shown only when at least one row is checked.
            dialog = builder.create();
            dialog.show();
        }
    }


}
