/*
 * Lists freight templates and returns the one the user taps to the calling activity. Loading and
 * parsing belong to FreightMouldPresenter, which gets this fragment as its ItemListView. A request
 * handed to submitRequest is queued with addRequest, every successful reply goes back to the
 * presenter from onRequestSucceed, and lists are shown through showList or showEmpty. A tap on a
 * template row stores its position in a static field of PublishGoodsFragment and finishes with the
 * template's title and id.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.FreightMouldAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.ItemListView;
import com.quatevex.yishopseller.order.FreightMouldPresenter;

import java.util.List;

/**
 * 模板界面
 */
public class FreightMouldFragment extends CommonFragment implements View.OnClickListener, ItemListView {

    @Bind(R.id.fragment_freight_mould_recyclerView)
    CommonRecyclerView mRecyclerView;

    private FreightMouldAdapter adapter;
    private FreightMouldPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.layoutId = R.layout.fragment_freight_mould;
        super.onCreate(savedInstanceState);
        presenter = new FreightMouldPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The load starts before initRecyclerView creates the adapter. showList and
        // chooseFreightMould dereference adapter, so they need initRecyclerView to have run.
        loadData();
        initRecyclerView();
        bindAdapterListener();
        return contentView;
    }

    private void initRecyclerView() {
        adapter = new FreightMouldAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void loadData() {
        loadingDialog.show();
        presenter.loadFreightMould();
    }

    public void bindAdapterListener() {
        // Rows report clicks to onClick, which reads the view type and position from the clicked
        // view through AppUtils.
        adapter.clickListener = this;
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_FREIGHT_MOULD_CHOICE:
                chooseFreightMould(position);
                break;
            default:
                break;
        }
    }

    private void chooseFreightMould(int position)
    {
        // A static field, so the chosen index is visible to PublishGoodsFragment without passing
        // through the result intent.
        PublishGoodsFragment.freightMouldIndex = position;
        Intent intent = new Intent();
        intent.putExtra(ExtraKey.KEY_FREIGHT_MOULD.getKey(), adapter.items.get(position).title);
        intent.putExtra(ExtraKey.KEY_FREIGHT_MOULD_ID.getKey(), adapter.items.get(position).freight_id);
        // Result code 0 equals Activity.RESULT_CANCELED, so the template's title and id travel
        // only in the extras.
        setActivityResult(0, intent);
        onFragmentFinish();
    }

    @Override
    public boolean isActive() {
        return AppUtils.isActivityAlive(getActivity());
    }

    /**
     * Does nothing; the loading dialog is closed in onRequestSucceed and onRequestError instead.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
        mRecyclerView.setEmptyTitle(R.string.nullFreightMould);
        mRecyclerView.showEmptyView();
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showToast(getActivity(), msg);
    }

    @Override
    public void submitRequest(HttpRequest request) {
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        // The dialog is closed before the presenter sees the reply, whatever the request code.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        presenter.onFreightMouldResponse(what, result);
    }

    @Override
    protected void onRequestError(int what, String message) {
        super.onRequestError(what, message);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts the given list itself into the adapter instead of copying it, then redraws all rows.
     */
    @Override
    public void showList(List list) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }
}
