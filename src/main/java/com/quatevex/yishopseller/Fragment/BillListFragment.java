/*
 * Lists bills page by page. Each request is built by the presenter's manager from the page index
 * and flag alone and sent through handleResult. The presenter reports the bill type through
 * showTitle; it is kept and passed on, together with the shop id and group time, when a bill's
 * check view opens its detail screen. A no-permission event makes the permission notice visible.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.BillDetailActivity;
import com.quatevex.yishopseller.Adapter.BillListAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.TitleView;
import com.quatevex.yishopseller.order.BillListPresenter;

/**
 * 账单列表
 */
public class BillListFragment extends BaseDataListFragment implements TitleView {

    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;
    private BillListPresenter presenter;
    /**
     * Null until the presenter calls showTitle; the detail screen receives whatever value it holds
     * at that moment.
     */
    private String billType;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createBillListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_bill_list;
        presenter = new BillListPresenter();
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_CHECK:
                // 查看账单明细
                openBillDetail(position);
                break;
        }
    }

    /**
     * 查看账单明细
     */
    private void openBillDetail(int position) {
        // The item at the clicked position is read as a bill summary for its shop id and group
        // time.
        BillListModel billListModel = (BillListModel) ((BillListAdapter) adapter).getItems().get(position);

        Bundle b = new Bundle();
        b.putString(ExtraKey.KEY_SHOP_ID.getKey(), billListModel.shop_id);
        b.putString(ExtraKey.KEY_GROUP_TIME.getKey(), billListModel.group_time);
        b.putString(ExtraKey.KEY_TYPE.getKey(), billType);
        openActivityWithBundle(BillDetailActivity.class, b);
    }

    @Override
    public void requestPage(int pageIndex, boolean bIsRuao) {
        // Only the page index and flag go into the request; no filter is sent.
        handleResult(presenter.getManager().billList(pageIndex, bIsRuao));
    }

    @Override
    protected void onPrepareList() {
        presenter.attachView(this);
    }

    @Override
    protected void onRelease() {
        // Detaches the presenter so it stops calling into this fragment after it is destroyed.
        presenter.detachView();
    }

    protected BillListAdapter createBillListAdapter() {
        return new BillListAdapter();
    }

    @Override
    protected void handleResponse(int action, String data) {
        presenter.handleResult(action, data);
    }

    @Override
    public void showTitle(String type) {
        billType = type;
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_NO_PERMISSION: // 返回无权限
                // Shows the notice; nothing in this class hides it again.
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
