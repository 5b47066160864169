/*
 * Shows a paged list of couriers under four tabs and lets the user tick couriers, keeping ticks
 * across tabs, pages and refreshes, then returns the ticked list to the calling activity. Tab
 * clicks, pull-to-refresh and scrolling to the bottom all end in requestCourierList. Its response
 * lands in onRequestSucceed, which appends rows and re-marks those already in selectedCouriers.
 * Row clicks go through toggleCourierSelection, which edits selectedCouriers, and the confirm
 * button packs that list with choiceIsCompany into the result. The search field opens
 * CourierSearchActivity, whose returned list is passed straight back as this screen's result.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.CourierSearchActivity;
import com.quatevex.yishopseller.Adapter.CourierAdapter;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierModel;
import com.quatevex.yishopseller.ResponseModel.Courier.ResponseCourierModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.constant.Result;
import me.zongren.pullablelayout.constant.Side;

/**
 * Listens for pulls on the top component and also handles clicks for the tabs, the confirm button
 * and, through the adapter, every courier row.
 */
public class CourierListFragment extends CommonFragment implements me.zongren.pullablelayout.listener.OnPullListener {
    @Bind(R.id.fragment_courier_list_allTextView)
    TextView mAllTextView;
    @Bind(R.id.fragment_courier_list_frequently_usedTextView)
    TextView mFrequentlyUsedTextView;
    @Bind(R.id.fragment_courier_list_myTextView)
    TextView mMyTextView;
    @Bind(R.id.fragment_courier_list_companyTextView)
    TextView mCompanyTextView;
    @Bind(R.id.fragment_courier_list_confirmTextView)
    TextView mConfirmTextView;
    @Bind(R.id.fragment_courier_listRecyclerView)
    public CommonRecyclerView mRecyclerView;
    @Bind(R.id.fragment_courier_listPushllayout)
    PullableLayout mPullableLayout;
    CourierAdapter adapter;
    @Bind(R.id.fragment_search_orderEditText)
    public EditText mSearchOrderEditText;
    /**
     * Gates scroll-triggered paging in scrollListener; loadNextPage sets it to true before
     * requesting a further page.
     */
    boolean canLoadMore = true;
    /**
     * Starts true, and is set false the first time paging runs past the last page, so that toast
     * is shown only once.
     */
    boolean noMoreTipShown = true;
    /**
     * Sent as ptype; each tab click sets it, and refresh and paging reuse it so they stay on the
     * current tab.
     */
    String courierType = "0";
    //    0-全部,1-常用,2-我的,3-物流公司,
    ArrayList<CourierInfoModel> selectedCouriers = new ArrayList<CourierInfoModel>();
    //保存页面勾选中的
    public int pageIndex = 1;
    /**
     * Set to 0 at the start of every request and replaced by page_count only when a non-empty list
     * arrives; while it is 0, loadNextPage stops without a toast.
     */
    public int pageCount = 0;
    /**
     * Becomes "1" only on a click of the company tab, and is forced back to "0" on confirm when
     * nothing is ticked.
     */
    private String choiceIsCompany = "0";//判断选择的是不是物流公司

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here, before onCreateView, where the bound views are first used.
        layoutId = R.layout.fragment_courier_list;
        adapter = new CourierAdapter();
        // Courier rows report clicks to this fragment, where they reach the default branch of
        // onClick.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        mAllTextView.setOnClickListener(this);//全部
        mFrequentlyUsedTextView.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
        mMyTextView.setOnClickListener(this);
        mCompanyTextView.setOnClickListener(this);

        // The clicked or default tab is always passed first, because setTabSelected selects only
        // its first argument.
        setTabSelected(mAllTextView,mFrequentlyUsedTextView,mMyTextView,mCompanyTextView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnClickListener(this);
        // Only the top component gets this listener, so onPullRefresh handles TOP alone; the next
        // pages load from scrollListener instead.
        mPullableLayout.topComponent.setOnPullListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);
        //调用监听搜索框事件
        initSearchListeners();
        requestCourierList(courierType, "1");//第一页
        return v;
    }

    @Override
    public void onClick(View v) {
        // Each tab case clears the shown rows, resets pageIndex to 1 and requests page 1 of its
        // type; selectedCouriers is kept, so ticks survive a tab switch.
        switch (v.getId()) {
            case R.id.fragment_courier_list_allTextView:
                choiceIsCompany = "0";//不是物流公司
                setTabSelected(mAllTextView,mFrequentlyUsedTextView,mMyTextView,mCompanyTextView);
                adapter.couriers.clear();
                courierType = "0";
                pageIndex = 1;
                requestCourierList(courierType, "1");
                break;
            case R.id.fragment_courier_list_frequently_usedTextView:
                choiceIsCompany = "0";//不是物流公司
                setTabSelected(mFrequentlyUsedTextView,mAllTextView,mMyTextView,mCompanyTextView);
                adapter.couriers.clear();
                courierType = "1";
                pageIndex = 1;
                requestCourierList(courierType, "1");
                break;
            case R.id.fragment_courier_list_myTextView:
                choiceIsCompany = "0";//不是物流公司
                setTabSelected(mMyTextView,mAllTextView,mFrequentlyUsedTextView,mCompanyTextView);
                adapter.couriers.clear();
                courierType = "2";
                pageIndex = 1;
                requestCourierList(courierType, "1");
                break;
            case R.id.fragment_courier_list_companyTextView:
                choiceIsCompany = "1";//是物流公司
                setTabSelected(mCompanyTextView,mAllTextView,mFrequentlyUsedTextView,mMyTextView);
                adapter.couriers.clear();
                courierType = "3";
                pageIndex = 1;
                requestCourierList(courierType, "1");
                break;
            case R.id.fragment_courier_list_confirmTextView:
                //没有勾选任何项时不算物流公司
                if (AppUtils.isEmpty(selectedCouriers) || selectedCouriers.size() < 1) {
                    choiceIsCompany = "0";//不是物流公司
                }
                Intent data = new Intent();
                data.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKey(), choiceIsCompany);
                data.putParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey(), selectedCouriers);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                // Rows are told apart by the status AppUtils reads from the view: courier rows
                // toggle their selection at the read position, and anything else goes to the base
                // class.
                int position = AppUtils.getViewPosition(v);
                switch (AppUtils.getViewStatus(v)) {
                    case VIEW_TYPE_COURIER:
                        toggleCourierSelection(position);
                        return;
                    default:
                        super.onClick(v);
                        return;
                }
        }
    }

    @Override
    protected void onRequestSucceed(int what, String jsonString) {
        // Empty data or an empty list leaves pageCount at 0 and lets the recycler view show its
        // empty state. A non-empty list is appended, so pages accumulate until a tab switch or
        // refresh clears them.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_SELLER_API_COURIER_LIST:
                loadingDialog.dismiss();
                ResponseCourierModel responseModel = JsonParser.fromJson(jsonString, ResponseCourierModel.class);

                if (AppUtils.isEmpty(responseModel.data)) {
                    responseModel.data = new CourierModel();
                    mRecyclerView.handleEmptyData();
                } else {
                    if (AppUtils.isEmpty(responseModel.data.list)) {
                        responseModel.data.list = new ArrayList<CourierInfoModel>();
                        mRecyclerView.handleEmptyData();
                    } else {
                        // The next loadNextPage compares against this; for example, page_count 3
                        // allows pageIndex 2 and 3 but stops at 4.
                        pageCount = responseModel.data.page.page_count;
                        adapter.couriers.addAll(responseModel.data.list);
                        //已勾选过的快递员保持选中
                        for (CourierInfoModel model : adapter.couriers) {
                            for (int i = 0; i < selectedCouriers.size(); i++) {
                                if (selectedCouriers.get(i).user_id.equals(model.user_id)) {
                                    model.choice_state = "1";//就选中
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                //刷新自己
                if (pageIndex == 1) {
                    mPullableLayout.topComponent.finish(Result.SUCCEED);//刷新成功
                }
                break;
            default:
                super.onRequestSucceed(what, jsonString);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RequestCode requestCodeEnum = RequestCode.fromOrdinal(requestCode);
        switch (requestCodeEnum) {
            case REQUEST_CODE_SEARCH_COURIER://搜索 快递员回调
                // The search result replaces this screen's result: only the searched list is
                // forwarded, without choiceIsCompany and without ticks made here.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    Intent dataFromSearch = new Intent();
                    dataFromSearch.putParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey(), data.getParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey()));
                    setResult(Activity.RESULT_OK, dataFromSearch);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPullReleased(PullableComponent component) {

    }

    @Override
    public void onPullRefresh(PullableComponent component) {
        // Only TOP is handled; it restarts the current tab from page 1 in the same way a tab click
        // does.
        Side type = component.getSide();

        switch (type) {
            case TOP:
                pageIndex = 1;
                adapter.couriers.clear();
                requestCourierList(courierType, "1");//刷新第一页
                break;
        }
    }

    @Override
    public void onPullProgress(PullableComponent component, int value) {

    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // pageIndex is raised before the check, so it keeps climbing past pageCount on later
        // bottom scrolls; a tab switch or refresh resets it to 1.
        pageIndex++;

        if (pageIndex > pageCount) {
            // A pageCount of 0 means no list has arrived for this request, so no toast is shown.
            if (pageCount != 0 && noMoreTipShown) {
                noMoreTipShown = false;
                ToastUtil.show(getActivity(), "");
            }
            return;
        }
        canLoadMore = true;
        requestCourierList(courierType, pageIndex + "");
    }

    /**
     * 初始化搜索条件
     */
    private void initSearchListeners() {
        // Only a finger lifted over the end drawable opens the search; returning false lets the
        // EditText still take focus and place the cursor.
        mSearchOrderEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Drawable drawable = mSearchOrderEditText.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // For example, with width 600, right padding 20 and a 40-wide drawable, a touch
                // lifted at x greater than 540 counts as a tap on the drawable.
                if (event.getX() > mSearchOrderEditText.getWidth()
                        - mSearchOrderEditText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    //跳转到搜索界面
                    openCourierSearch();
                }
                return false;
            }
        });

        // Any editor action hides the keyboard and opens the search; returning true consumes the
        // action.
        mSearchOrderEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                openCourierSearch();
                return true;
            }
        });
    }

    private void openCourierSearch() {
        // Sends whatever text is in the field, empty or not, as the search key.
        String keyWord = String.valueOf(mSearchOrderEditText.getText());
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourierSearchActivity.class);
        intent.putExtra(ExtraKey.KEY_COURIER_KEY.getKey(), keyWord);
        // The result comes back in onActivityResult under REQUEST_CODE_SEARCH_COURIER.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_SEARCH_COURIER.getCode());
    }

    /**
     * 切换快递员的选中状态
     *
     * @param position 列表位置
     */
    private void toggleCourierSelection(int position) {
        // Any state other than "0" counts as ticked and is cleared. Ticking adds the row unless an
        // entry with the same user_id is already listed. Unticking drops entries by user_id,
        // because rows loaded again after a refresh are new objects that differ from the stored
        // ones.
        if (adapter.couriers.get(position).choice_state.equals("0")) {
            adapter.couriers.get(position).choice_state = "1";//勾选
            if (!AppUtils.isEmpty(selectedCouriers)) {//如果你选择的列表有值就判断你点击选中的是否有重复,没有就加进去
                boolean isSelected = false;
                for (int i = 0; i < selectedCouriers.size(); i++) {
                    if (selectedCouriers.get(i).user_id.equals(adapter.couriers.get(position).user_id)) {
                        isSelected = true;//说明有重复不添加
                    }
                }
                if (!isSelected) {
                    selectedCouriers.add(adapter.couriers.get(position));
                }
            } else {
                selectedCouriers.add(adapter.couriers.get(position));
            }
        } else {//取消选中
            adapter.couriers.get(position).choice_state = "0";
            for (int i = 0; i < selectedCouriers.size(); i++) {
                if (selectedCouriers.get(i).user_id.equals(adapter.couriers.get(position).user_id)) {
                    selectedCouriers.remove(i);
                }
            }
        }
        // Redraws only the clicked row so its tick reflects the new choice_state.
        adapter.notifyItemChanged(position);
    }

    /**
     * 请求 快递列表
     *
     * @param type 0-全部,1-常用,2-我的，3-物流公司
     */
    private void requestCourierList(String type, String page) {
        //设置初始化页数
        pageCount = 0;
        // Sends the tab type as ptype and the page number as ppage; the loading dialog shown here
        // is dismissed when the list response arrives.
        HttpRequest httpRequest = new HttpRequest("http://shop.example/trade/delivery/get-postmen-list", HttpAction.HTTP_SELLER_API_COURIER_LIST.getCode(), RequestMethod.GET);
        httpRequest.add("ptype", type);
        httpRequest.add("ppage", page);
        addRequest(httpRequest);
        loadingDialog.show();
    }

    /**
     * 选中第一个tab，取消其余tab的选中
     */
    public void setTabSelected(TextView tab0, TextView tab1, TextView tab2, TextView tab3) {
       // Tabs show their selected style through the view's selected state, so exactly one of the
       // four is marked at a time.
       tab0.setSelected(true);
       tab1.setSelected(false);
       tab2.setSelected(false);
       tab3.setSelected(false);
    }

    /**
     * Requests the next page only once scrolling has stopped at the bottom edge, not on every
     * scroll step.
     */
    private CommonRecyclerView.OnScrollListener scrollListener = new CommonRecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mRecyclerView.reachEdgeOfSide(Side.BOTTOM)) {
                    if (canLoadMore) {
                        loadNextPage();
                    }
                }
            }
        }
    };
}
