/*
 * Shows the child categories under one parent id and reports the user's pick. Requests come from a
 * CategoryAttributePresenter, which is attached to this view in onPrepareList and detached in
 * onRelease. Replies are handed back to it in handleResponse, and it drives the screen through the
 * RefreshView callbacks. Tapping a category with no children posts an EVENT_REFRESH_CATEGORY bus
 * event carrying "id,name". Tapping a category that has children passes its id and name to the
 * host activity's onPair.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.CommonEvent;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.CategoryContentAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.RefreshView;
import com.quatevex.yishopseller.listener.DoubleStringCallback;
import com.quatevex.yishopseller.order.CategoryAttributePresenter;

import org.greenrobot.eventbus.EventBus;

public class CategoryFragment extends BaseDataListFragment implements RefreshView {
    private String categoryId;

    private DoubleStringCallback listener;

    private CatModel selectedCategory;

    private CategoryAttributePresenter presenter;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createCategoryAdapter();
    }

    /**
     * The parent id travels in the arguments because readArguments reads it from there in
     * onCreate, so the fragment should be created through this factory.
     */
    public static CategoryFragment newInstance(String parentId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKey(), parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host must implement DoubleStringCallback; otherwise attaching throws a
     * ClassCastException whose message names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (DoubleStringCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    protected void onPrepareList() {
        presenter.attachView(this);
    }

    @Override
    protected void onRelease() {
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_category;

        presenter = new CategoryAttributePresenter();

        readArguments();
    }

    /**
     * Protected so a subclass can supply its own CategoryContentAdapter; the casts elsewhere in
     * this class require the adapter to be one.
     */
    protected CategoryContentAdapter createCategoryAdapter() {
        return new CategoryContentAdapter();
    }

    @Override
    protected void handleResponse(int requestCode, String response) {
        presenter.handleResult(requestCode, response);
    }

    @Override
    public void readArguments() {
        categoryId = getArguments().getString(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKey());
    }

    @Override
    public void onClick(View v) {
        // Taps arriving while isScrolling() is true are dropped.
        if (isScrolling()) {
            return;
        }

        ViewType viewType = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                selectItem(position);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the tapped row. A category whose is_parent is empty or "0" is treated as final
     * and broadcast as cat_id and cat_name joined by a comma. Any other is_parent value hands the
     * id and name to the host through onPair.
     */
    private void selectItem(int position) {
        selectedCategory = (CatModel) ((CategoryContentAdapter) adapter).getItems().get(position);
        ((CategoryContentAdapter) adapter).setSelectedPosition(position);
        ((CategoryContentAdapter) adapter).notifyDataSetChanged();
        if (AppUtils.isEmptyText(selectedCategory.is_parent) || selectedCategory.is_parent.equals("0")) {
            EventBus.getDefault().post(new CommonEvent(EventType.EVENT_REFRESH_CATEGORY.getCode(),
                    selectedCategory.cat_id + "," + selectedCategory.cat_name));
        } else {
            listener.onPair(selectedCategory.cat_id, selectedCategory.cat_name);
        }
    }

    @Override
    public void requestFirstPage(boolean clear) {
        loadCategories(clear);
    }

    private void loadCategories(boolean clear) {
        // The presenter's manager builds the category-list request for categoryId, with clear
        // passed through unchanged.
        handleResult(presenter.getManager().categoryList(categoryId, clear));
    }

    /**
     * Queues the request only when the network is connected; otherwise showNoData reports it
     * without sending anything.
     */
    @Override
    public void handleResult(HttpRequest request) {
        if (isNetworkConnected()) {
            addRequest(request);
        } else {
            showNoData();
        }
    }

    /**
     * With rows already shown, a network-error toast keeps them visible; with no rows, the empty
     * view is shown instead.
     */
    @Override
    public void showNoData() {
        if (((CategoryContentAdapter) adapter).getItems().size() > 0) {
            showToast(AppContext.getNetworkErrorText());
        } else {
            mRecyclerView.showEmptyView();
        }
    }

    /**
     * Reload always requests the first page with clear set to true.
     */
    @Override
    public void onReload() {
        super.onReload();
        requestFirstPage(true);
    }

    /**
     * Re-broadcasts the selected category and signals through EVENT_IS_REQUIRED_ATTRIBUTE whether
     * loading is on ("1") or off ("0"). It reads selectedCategory, which only selectItem sets.
     */
    @Override
    public void setRefreshing(boolean loading) {
        EventBus.getDefault().post(new CommonEvent(EventType.EVENT_REFRESH_CATEGORY.getCode(),
                selectedCategory.cat_id + "," + selectedCategory.cat_name));
        if (loading) {
            EventBus.getDefault().post(new CommonEvent(EventType.EVENT_IS_REQUIRED_ATTRIBUTE.getCode(), "1"));
        } else {
            EventBus.getDefault().post(new CommonEvent(EventType.EVENT_IS_REQUIRED_ATTRIBUTE.getCode(), "0"));
        }
    }

    @Override
    public void hideEmpty() {

    }
}
