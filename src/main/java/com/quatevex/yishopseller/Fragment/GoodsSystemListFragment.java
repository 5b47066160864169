/*
 * Shows a paged list of goods from the seller server that can be filtered by category. It
 * refreshes on a pull at the top and loads the next page when the list stops at its bottom. Each
 * load goes through loadGoodsList to requestGoodsList, and the reply arrives in onRequestSucceed
 * or onRequestError, which append rows, set pageCount and fill the category popup. currentPage,
 * pageCount, canLoadMore and selectedCatId are shared by the scroll listener, the pull callback,
 * clicks, the refresh event and both reply handlers. Subclasses hook in through readArguments, run
 * in onCreate before the first request, and setupViews, run at the end of onCreateView.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.GoodsImportActivity;
import com.quatevex.yishopseller.Activity.GoodsSystemListSearchActivity;
import com.quatevex.yishopseller.Activity.LargerImageActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Adapter.ClassifyAdapter;
import com.quatevex.yishopseller.Adapter.GoodsImportAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.NoMoreItemModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.zongren.pullablelayout.Main.PullableLayout;

public class GoodsSystemListFragment extends BaseCommonFragment implements me.zongren.pullablelayout.listener.OnPullListener {


    @Bind(R.id.fragment_system_goods_listRecyclerView)
    public CommonRecyclerView mSystemGoodsListRecyclerView;
    @Bind(R.id.fragment_system_goods_listPushllayout)
    public PullableLayout mPullLayout;
    @Bind(R.id.fragment_system_search_goodsEditText)
    public EditText mSearchEditText;
    @Bind(R.id.fragment_system_order_list_searchTextView)
    public TextView mSearchTextView;
    @Bind(R.id.fragment_system_order_list_classifyTextView)
    public TextView mClassifyTextView;
    @Bind(R.id.fragment_system_goods_list_searchRelativeLayout)
    public RelativeLayout mSearchRelativeLayout;
    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    public LinearLayout noOperatePermissionLinearLayout;

    private GoodsImportAdapter goodsAdapter;
    private ClassifyAdapter classifyAdapter;
    private View classifyView;
    private PopupWindow classifyPopup;
    /**
     * Last parsed list reply; replaced on every successful list response.
     */
    private Model listModel;
    /**
     * Gate for the bottom-scroll trigger. The scroll listener clears it before calling
     * loadNextPage, and it becomes true again only when a further page is requested or a reset
     * starts from page 1. Once currentPage passes pageCount it stays false, so further scrolls do
     * nothing until a reset.
     */
    private boolean canLoadMore = true;
    /**
     * Set false in loadNextPage when currentPage passes a non-zero pageCount.
     */
    private boolean hasMorePages = true;
    /**
     * Protected so a subclass can fill keyword and barcode in readArguments, before the first request is
     * sent.
     */
    protected String keyword = "";
    protected String barcode = "";
    /**
     * "0" is also the id given to the first entry of the category popup, so it stands for no
     * chosen category; pull refresh puts it back.
     */
    protected String selectedCatId = "0";
    /**
     * 1-based page last requested; onRequestError steps it back when a later page fails.
     */
    public int currentPage = 1;
    /**
     * Total pages from the last non-empty reply. While it is 0, loadNextPage never requests a
     * further page.
     */
    public int pageCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_system_list;
        goodsAdapter = new GoodsImportAdapter();
        classifyAdapter = new ClassifyAdapter();
        // initClassifyPopup uses getActivity(), which is available by onCreate.
        initClassifyPopup();
        // Must stay after the adapters are created and before onCreateView, where loadGoodsList
        // first reads keyword and barcode.
        readArguments();
    }

    /**
     * Empty here; GoodsSystemListSearchFragment overrides it to read fragment arguments.
     */
    protected void readArguments() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bound view fields are used on the following lines, so they must be bound by the time
        // super.onCreateView returns.
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        mSystemGoodsListRecyclerView.addOnScrollListener(scrollListener);
        mPullLayout.topComponent.setOnPullListener(this);
        // The fragment handles row clicks from both adapters; onClick tells them apart by the view
        // type AppUtils reads from the clicked view.
        goodsAdapter.clickListener = this;
        classifyAdapter.clickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSystemGoodsListRecyclerView.setLayoutManager(layoutManager);
        mSystemGoodsListRecyclerView.setAdapter(goodsAdapter);

        mSearchTextView.setOnClickListener(this);
        mClassifyTextView.setOnClickListener(this);
        initSearchEditTouch();
        //首次加载分类判断选择是否全部
        loadGoodsList("1", "0");
        // The keyboard action hides the soft keyboard and runs the same doSearch as a tap on the
        // search box's right-hand icon. Returning true consumes the action.
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                doSearch();
                return true;
            }
        });
        // Runs last, after listeners and the first request are set up, so a subclass can adjust
        // views without its changes being overwritten here.
        setupViews();
        return rootview;
    }

    protected void setupViews() {

    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullLayout) {
        // Only a pull whose pullLayout.getSide() renders as "TOP" resets to page 1. All other values are
        // ignored.
        if (pullLayout.getSide().toString().equals("TOP")) {
            currentPage = 1;
            canLoadMore = true;
            // Unlike the REFRESH_SYSTEM_GOODS event, a pull refresh drops the chosen category and
            // reloads all categories from page 1.
            selectedCatId = "0";
            goodsAdapter.items.clear();
            //恢复classify为全部
            mClassifyTextView.setText(getString(R.string.classify));
            loadGoodsList("1", "0");
        }
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullLayout) {

    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullLayout, int i) {

    }

    @Override
    public void onClick(View v) {
        // The two header views are matched by id. Any other click comes from an adapter row, whose
        // type and position are read from the view. The position indexes goodsAdapter.items for
        // goods rows and classifyAdapter.items for category rows.
        switch (v.getId()) {
            case R.id.fragment_system_order_list_searchTextView:
                openScanCode();
                break;
            case R.id.fragment_system_order_list_classifyTextView:
                showClassifyPopup(v);
                break;
            default:
                ViewType viewType = AppUtils.getViewStatus(v);
                int position = AppUtils.getViewPosition(v);
                switch (viewType) {
                    case VIEW_TYPE_IMPORT_GOODS:
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), GoodsImportActivity.class);
                        // The casts expect a GoodsInfoModel at that position; the tip row appended
                        // after the last page is a NoMoreItemModel instead.
                        intent.putExtra(ExtraKey.KEY_GOODS_PRICE.getKey(), ((GoodsInfoModel) goodsAdapter.items.get(position)).goods_price);
                        intent.putExtra(ExtraKey.KEY_GOODS_ID.getKey(), ((GoodsInfoModel) goodsAdapter.items.get(position)).goods_id);
                        startActivity(intent);
                        break;
                    case VIEW_TYPE_CLASSIFY:
                        selectedCatId = classifyAdapter.items.get(position).cat_id;
                        mClassifyTextView.setText(classifyAdapter.items.get(position).cat_name);
                        // Only one category stays marked: all are unset, then the tapped one is
                        // set and the popup redrawn.
                        Iterator<CatModel> iterator = classifyAdapter.items.iterator();
                        while (iterator.hasNext()) {
                            CatModel catModel = iterator.next();
                            catModel.mChoice = false;
                        }
                        classifyAdapter.items.get(position).mChoice = true;
                        classifyAdapter.notifyDataSetChanged();
                        classifyPopup.dismiss();
                        // Switching category starts over from page 1 with the goods list cleared,
                        // keeping keyword and barcode.
                        goodsAdapter.items.clear();
                        currentPage = 1;
                        canLoadMore = true;
                        loadGoodsList("1", selectedCatId);
                        break;
                    case VIEW_TYPE_GOODS_LARGER_IMAGE:
                        openLargerImage(((GoodsInfoModel) goodsAdapter.items.get(position)).goods_image.toString());
                        break;
                    default:
                        super.onClick(v);
                        break;
                }
                break;
        }
    }

    private void openLargerImage(String imageUrl) {
        Intent largerIntent = new Intent(getActivity(), LargerImageActivity.class);
        largerIntent.putExtra(ExtraKey.KEY_IMAGE_URL.getKey(), AppUtils.toAbsoluteUrl(imageUrl));
        startActivity(largerIntent);
    }


    @Override
    protected void onRequestSucceed(int action, String mResult) {
        // The dialog opened by requestGoodsList is dismissed for every reply, whatever the action.
        progressDialog.dismiss();
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_SELLER_API_SYSTEM_GOODS_LIST:
                progressDialog.dismiss();
                listModel = JsonParser.fromJson(mResult, Model.class);
                // Only page-1 loads come from a top pull, so only they report SUCCEED to
                // mPullLayout's top component.
                if (currentPage == 1) {
                    mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
                }
                // Code 403 only shows the no-permission panel; rows, pageCount and categories stay
                // as they were.
                if (listModel.code == 403) {
                    noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                } else if (listModel.code == 0) {

                    // An empty list shows the empty view and leaves pageCount and the categories
                    // unchanged.
                    if (AppUtils.isEmpty(listModel.list)) {
                        listModel.list = new ArrayList<>();
                        mSystemGoodsListRecyclerView.showEmptyView();
                    } else {
                        // Each non-empty reply builds a category list with an entry of id "0" and
                        // level "1" placed first. It reaches classifyAdapter only while that
                        // adapter is empty, so the categories from the first non-empty reply are
                        // kept from then on.
                        List<CatModel> catItems = new ArrayList<>();
                        CatModel firstAllCat = new CatModel();
                        firstAllCat.cat_id = "0";
                        firstAllCat.cat_name = "全部";
                        firstAllCat.cat_level = "1";
                        catItems.add(0, firstAllCat);
                        catItems.addAll(listModel.cat_list);
                        if (classifyAdapter.items.isEmpty()) {
                            classifyAdapter.items.addAll(catItems);
                            classifyAdapter.notifyDataSetChanged();
                        }
                        goodsAdapter.items.addAll(listModel.list);
                        pageCount = listModel.page.page_count;
                    }
                    goodsAdapter.notifyDataSetChanged();
                    // The tip row is added once the last page has arrived and at least one page
                    // size of rows is listed. Example: pageCount 3, page 3 arrives with 25 rows in
                    // total, so the tip is added. A single page of 7 rows gets no tip.
                    if (currentPage == pageCount && goodsAdapter.items.size() >= 10) {
                        NoMoreItemModel noMoreItemModel = new NoMoreItemModel();
                        noMoreItemModel.noMoreTip = "亲，已经没有东西了哦！";
                        goodsAdapter.items.add(noMoreItemModel);
                    }
                } else {
                    // Any other code shows the empty view with the empty-list text and image.
                    mSystemGoodsListRecyclerView.setEmptySubtitle(R.string.emptyList);
                    mSystemGoodsListRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                    mSystemGoodsListRecyclerView.showEmptyView();
                }
                break;
            default:
                super.onRequestSucceed(action, mResult);
                break;
        }
    }

    @Override
    protected void onRequestError(int action, String error) {
        super.onRequestError(action, error);
        progressDialog.dismiss();
        // A failing page-1 load ends the top pull with FAILED and currentPage stays 1. Example for
        // a later page: page 3 fails, so currentPage drops to 2. loadNextPage already set
        // canLoadMore to true, so the next bottom scroll raises it to 3 again.
        if (currentPage == 1) {
            mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        } else {
            // The failed page is asked for again on the next scroll.
            currentPage--;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromOrdinal(event.getType())) {
            case REFRESH_SYSTEM_GOODS:
                // Reloads from page 1 with the selected category.
                goodsAdapter.items.clear();
                // Notifying right after the clear empties the shown list before the new reply
                // arrives.
                goodsAdapter.notifyDataSetChanged();
                currentPage = 1;
                canLoadMore = true;
                loadGoodsList("1", selectedCatId);
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    private void initSearchEditTouch() {
        mSearchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the
                // touch is left to the EditText.
                Drawable drawable = mSearchEditText.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A touch counts as a tap on the icon when its x lies within the drawable's width
                // to the left of the right padding. Example: width 600, padding 16 and icon 48
                // give x above 536. Returning false still lets the EditText handle the touch, so
                // focus and cursor behave as usual.
                if (motionEvent.getX() > mSearchEditText.getWidth()
                        - mSearchEditText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // 搜索
                    doSearch();
                }
                return false;
            }
        });
    }

    private void openScanCode() {
        // Without camera permission the scanner is not started and a toast is shown instead.
        if (checkCameraAvailable()) {
            Intent scanIntent = new Intent(getContext(), ScanCodeActivity.class);
            scanIntent.putExtra(ExtraKey.KEY_SCAN_TYPE.getKey(), "SystemGoods");
            startActivity(scanIntent);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), "没有拍照权限，请到设置里开启权限");
        }
    }


    //跳转下一页
    private void loadNextPage() {
        // currentPage advances before the check. Example with pageCount 3: going from 2 to 3
        // requests page 3, and going from 3 to 4 requests nothing, so canLoadMore stays false and
        // currentPage stays 4. With pageCount 0, from no non-empty reply yet, nothing is requested
        // either.
        currentPage++;
        if (currentPage > pageCount) {
            if (pageCount != 0) {
                if (hasMorePages) {
                    hasMorePages = false;
                }
            }
        } else {
            // canLoadMore is set true when the request is sent, not when it returns.
            canLoadMore = true;
            loadGoodsList(String.valueOf(currentPage), selectedCatId);
        }
    }

    private void loadGoodsList(String currentPageStr, String searchCatId) {
        // keyword and barcode come from the fields, so every load, including pull refresh and
        // paging, repeats the current search.
        requestGoodsList(currentPageStr, searchCatId, keyword , barcode);
    }

    private void requestGoodsList(String page, String searchCatId, String keyword, String barcode) {
        progressDialog.show();
        HttpRequest request = new HttpRequest("http://seller.shop.example/goods/lib-goods/index", HttpAction.HTTP_SELLER_API_SYSTEM_GOODS_LIST.getCode());
        request.add("page[cur_page]", page);
        // Page size 10 is also the row count at which onRequestSucceed appends the tip row.
        request.add("page[page_size]", "10");
        request.add("keyword", keyword);
        request.add("goods_barcode", barcode);
        request.add("cat_id", searchCatId);
        sendRequest(request);
    }

    //搜索也可从其他页面跳转过来
    private void doSearch() {
        // Blank text only shows the hint toast. Inside GoodsSystemListSearchActivity the keyword
        // replaces the field and the list restarts from page 1 with category "0", with barcode
        // unchanged. Elsewhere the search activity is opened with the keyword as an extra.
        String keyword = String.valueOf(mSearchEditText.getText());
        if (AppUtils.isEmptyText(keyword)) {
            ButtonUtils.ToastUtil.show(getActivity(), getString(R.string.hintSearchGoods));
        } else {
            if (getActivity() instanceof GoodsSystemListSearchActivity) {
                this.keyword = keyword;
                goodsAdapter.items.clear();
                currentPage = 1;
                canLoadMore = true;
                loadGoodsList("1", "0");
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsSystemListSearchActivity.class);
                intent.putExtra(ExtraKey.KEY_SEARCH_KEY.getKey(), keyword);
                startActivity(intent);
            }
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Paging fires only when scrolling stops with the list at its bottom edge and
            // canLoadMore allows it. The flag is cleared first, and loadNextPage sets it again
            // only when it actually requests a page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mSystemGoodsListRecyclerView.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                if (canLoadMore) {
                    canLoadMore = false;
                    loadNextPage();
                }
            }
        }
    };

    private void initClassifyPopup() {
        // The popup is built before any categories are known and shares classifyAdapter, so it
        // shows whatever onRequestSucceed later adds. The transparent background, together with
        // being outside-touchable and focusable, lets a tap outside close it.
        classifyPopup = new PopupWindow(getActivity());
        classifyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        classifyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        classifyPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        classifyPopup.setOutsideTouchable(true);
        classifyPopup.setFocusable(true);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        classifyView = inflater.inflate(R.layout.pop_classify, null);
        CommonRecyclerView classifyListView = (CommonRecyclerView) classifyView.findViewById(R.id.pop_classify_RecyclerView);
        classifyListView.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyListView.setAdapter(classifyAdapter);
        classifyAdapter.notifyDataSetChanged();
        classifyPopup.setContentView(classifyView);
    }

    private void showClassifyPopup(View v) {
        classifyPopup.showAsDropDown(mSearchRelativeLayout);
        classifyPopup.showAtLocation(mSearchRelativeLayout, Gravity.BOTTOM, 0, 0);
    }
}
