/*
 * Lists sold-out goods and lets the seller put them back on sale, either one item or the batch of
 * selected ids. The batch action first asks for confirmation, passing the VIEW_TYPE_ON_SALE_EDIT
 * code. After the base class has run, onTaskSuccess turns that code or VIEW_TYPE_OFF_SALE into an
 * onsale request, sent through goodsPresenter's manager.
 */
package com.quatevex.yishopseller.Fragment;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.GoodsAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

public class SoldOutGoodsFragment extends GoodsListFragment {
    @Override
    public void setupViews() {
        // The shared sale-status button is relabelled for the on-sale action that this list
        // offers.
        mSaleStatusTextView.setText("上架");
    }

    /**
     * 批量上架
     */
    @Override
    protected void confirmBatchOnOffSale() {
        if (AppUtils.isEmptyText(selectedIds)) {
            showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
        } else {
            showConfirmDialog(R.string.confirmOnSaleGoodsTip, ViewType.VIEW_TYPE_ON_SALE_EDIT.toCode());
        }
    }

    @Override
    public void onTaskSuccess(int viewStatus, int position, int requestCode) {
        super.onTaskSuccess(viewStatus, position, requestCode);
        switch (ViewType.fromCode(viewStatus)) {
            case VIEW_TYPE_OFF_SALE:
                // position indexes the adapter's items, which must be GoodsInfoModel; only that
                // one item's goods_id is put back on sale.
                GoodsInfoModel key = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
                sendRequest(goodsPresenter.getManager().onsaleRequest(key.goods_id));
                break;

            case VIEW_TYPE_ON_SALE_EDIT:
                // The selection is checked again before sending, so an empty selectedIds only
                // shows the tip and sends nothing.
                if (AppUtils.isEmptyText(selectedIds)) {
                    showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
                } else {
                    sendRequest(goodsPresenter.getManager().onsaleRequest(selectedIds));
                }
                break;
        }

    }
}
