/*
 * Base for order list screens built on BaseLazyFragment. A presenter from createPresenter parses
 * responses and reports back through the TagView methods, while subclasses fetch pages in
 * requestOrderList using the current status and search key. onCreate reads the arguments and
 * creates the presenter before any view exists; onPrepareList then attaches the presenter,
 * setupViews fills the search box, and onRelease detaches the presenter. Adapter clicks arrive in
 * the final onClick, which filters them and forwards a view type and a position to onViewClick. A
 * refresh-order event clears the list and reloads it once data has been requested.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.LargerImageActivity;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.OrderListAdapter;
import com.quatevex.yishopseller.BaseLazyFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.TagView;
import com.quatevex.yishopseller.listener.ListCallback;
import com.quatevex.yishopseller.listener.TextCallback;
import com.quatevex.yishopseller.order.OrderListPresenter;

import java.util.List;

/**
 * 订单列表基类
 */
public abstract class BaseOrderListFragment<P extends OrderListPresenter> extends BaseLazyFragment implements TagView, TextCallback {

    protected P presenter;
    /**
     * Search text read from the arguments. When it is non-empty, setupViews clears status and
     * shows the text; every page request sends it.
     */
    protected String searchKey;
    @Bind(R.id.layout_search_searchImageButton) protected ImageButton searchImageButton;
    @Bind(R.id.layout_search_orderEditText) protected EditText searchKeyEditText;
    // TabLayout
    private ListCallback tabListener;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createOrderAdapter();
    }

    /**
     * Receives the titles passed to showTabTitles; while it is null, titles are dropped.
     */
    public void setTabListener(ListCallback tabListener){
        this.tabListener = tabListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 订单列表页面
        presenter = createPresenter();
        // Must be set before the view is created so that the order list layout is inflated.
        layoutId = R.layout.fragment_order_list_new;
        // 读取数据
        readArguments();
        // Empty hook; subclasses may start a deferred load here.
        tryLazyLoad();
    }

    protected void tryLazyLoad(){
    }

    @Override
    public void setupViews() {
        // 订单列表渲染
        // 无搜索不进行搜索操作
        if (!AppUtils.isEmptyText(searchKey)) {
            // Searching empties status, so later requests send the key with an empty status.
            status = "";
            searchKeyEditText.setText(searchKey);
            // Puts the cursor after the prefilled text.
            searchKeyEditText.setSelection(searchKey.length());
        }

        // 监听输入法软键盘的搜索点击事件
        searchKeyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, hides the keyboard and runs onSearch; its
                // result tells the editor whether the action was handled.
                AppUtils.hideKeyboard(searchKeyEditText);
                return onSearch();
            }
        });
    }

    @Override
    public void setupListeners() {
        // 订单列表事件
        // Search订单数据
        searchImageButton.setOnClickListener(this);
        // Tags the button so that onClick reads it as a search view through getViewStatus.
        AppUtils.setViewStatus(searchImageButton, ViewType.VIEW_TYPE_SEARCH);

        ((OrderListAdapter) adapter).setOrderListener((TextCallback) this);
    }

    /**
     * 检索订单
     */
    protected boolean onSearch() {

        // Returns false by default, so the editor keeps its default handling of the action.
        return false;
    }

    @Override
    public void readArguments() {
        // 读取数据
        Bundle arguments = getArguments();
        // Without arguments, status stays null, autoLoad stays true and there is no search key.
        if (AppUtils.isNull(arguments) || arguments.isEmpty()) {
            return;
        }
        status = arguments.getString(ExtraKey.KEY_STATUS.getKey());
        // If arguments exist but lack this key, getBoolean gives false, and the first request then
        // carries false as its flag.
        autoLoad = arguments.getBoolean(ExtraKey.KEY_ALARM.getKey());
        searchKey = arguments.getString(ExtraKey.KEY_SEARCH_KEY.getKey());
    }

    protected OrderListAdapter createOrderAdapter() {
        return new OrderListAdapter();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public final void onClick(View view) {
        // 阻止在SCROLL的时候、点击到列表
        if (isScrolling()) {
            return;
        }

        ViewType viewType = AppUtils.getViewStatus(view);
        // The position comes from the clicked view, not from the adapter.
        int position = AppUtils.getPosition(view);

        // 统一做位置的越界判定
        if (AppUtils.isIndexPastSize(position, ((OrderListAdapter) adapter).getItems())) {
            return;
        }

        onViewClick(viewType, position);
    }


    @Override
    public void showEmpty() {
        mRecyclerView.setEmptySubtitle(R.string.hintNullOrderList);
        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
        mRecyclerView.showEmptyView();
    }

    protected void onViewClick(ViewType viewType, int position) {
    }

    @Override
    public void requestFirstPage(boolean bIsRuao) {
        // Sends page 1 through this class's requestPage, so status and the search key go with it.
        requestPage(1, bIsRuao);
    }

    @Override
    public void requestPage(int pageIndex, boolean isRuao) {
        // The search key fills the order-number parameter of requestOrderList.
        requestOrderList(pageIndex, status, searchKey, isRuao);
    }

    @Override
    public void showTabTitles(List<String> strings) {
        // A null or empty title list is logged and ignored.
        if(AppUtils.isNull(strings) || strings.size() <= 0){
            Logger2.log("刷新TabLayoutTitle数据失败");
            return;
        }
        if(!AppUtils.isNull(tabListener)){
            tabListener.onListLoaded(strings);
        }
    }

    @Override
    public void openLogisticsList(Class<?> activity, Object data) {

    }

    @Override
    public void showDelayDays(String orderId, List<String> days) {

    }

    @Override
    public void showCloseReasons(String orderId, List<String> reasons) {

    }

    protected abstract P createPresenter();

    protected abstract void requestOrderList(int pageIndex, String status, String orderSN, boolean isRuao);

    @Override
    protected void handleResponse(int action, String data) {
        // The presenter parses the response and calls back through this view.
        presenter.onHttpResult(action, data);
    }

    @Override
    protected void onPrepareList() {
        super.onPrepareList();
        // Attaches the presenter before the first request, which runs only after the hooks.
        presenter.attachView(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Detaches the presenter so that it stops calling into this fragment after it is
        // destroyed.
        presenter.detachView();
    }

    @Override
    public void onText(String item) {
        // 查看大图
        Bundle b = new Bundle();
        // The text from the adapter is passed on as the image URL for the large image screen.
        b.putString(ExtraKey.KEY_IMAGE_URL.getKey(), item);
        openActivityWithBundle(LargerImageActivity.class, b);
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only the refresh-order event is handled; other event types do nothing.
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_REFRESH_ORDER_LIST: // 刷新订单列表
                refreshOrderList();
                break;
        }
    }

    private void refreshOrderList(){
        // Skips the reload unless isDataRequested is true; otherwise the list is emptied and page
        // 1 is requested with the flag set.
        if (isDataRequested()) {
            ((OrderListAdapter) adapter).getItems().clear();
            adapter.notifyDataSetChanged();

            requestFirstPage(true);
        }
    }
}
