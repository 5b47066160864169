/*
 * Shows the required goods attributes for one attribute id and returns the names the user picks.
 * Rows come from the presenter's manager, whose result goes to handleResult, while raw replies
 * pass to presenter.handleResult. The presenter is attached in onPrepareList and detached in
 * onRelease. Attribute choices and typed text are written into the adapter's models, and the
 * confirm button turns them into one name string through GoodsAttributeHelper and sends it back
 * with result -1.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.AttributeInfoAdapter;
import com.quatevex.yishopseller.Adapter.GoodsAttributeAdapter2;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.app.GoodsAttributeHelper;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.StatusView;
import com.quatevex.yishopseller.listener.IndexedCallback;
import com.quatevex.yishopseller.order.GoodsAttributePresenter;

import java.util.List;

public class GoodsRequiredAttributeFragment extends BaseDataListFragment
        implements AttributeInfoAdapter.OnAttributeSelectListener, StatusView {

    @Bind(R.id.fragment_goods_required_attribute_confirmButton)
    Button confirmButton;

    /**
     * Read from the arguments under KEY_ID. It stays null when the arguments are missing or empty,
     * and is passed unchanged to requiredAttributeList.
     */
    private String attributeId;
    private GoodsAttributePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_required_attribute;
        presenter = new GoodsAttributePresenter();

        Bundle data = getArguments();
        if (AppUtils.isBundleNull(data) || data.isEmpty()) {
            return;
        }

        attributeId = data.getString(ExtraKey.KEY_ID.getKey());
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createAttributeAdapter();
    }

    @Override
    public void setupListeners() {
        ((GoodsAttributeAdapter2) adapter).setAttributeClickListener(this);
        confirmButton.setOnClickListener(this);
        AppUtils.setViewStatus(confirmButton, ViewType.VIEW_TYPE_CONFIRM);

        ((GoodsAttributeAdapter2) adapter).setAttributeTextListener(new IndexedCallback() {
            @Override
            public void onIndexed(final int index, final String data) {
                GoodsAttributeInfoModel item = (GoodsAttributeInfoModel) ((GoodsAttributeAdapter2) adapter).getItems().get(index);
                item.selectedAttribute = data;
                Logger2.logWithTag("selectedAttribute",item.selectedAttribute);
            }
        });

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
    public void onClick(View view) {
        ViewType type = AppUtils.getViewStatus(view);
        int position = AppUtils.getPosition(view);

        // Any other view type is ignored and is not passed to the base class.
        switch (type) {
            case VIEW_TYPE_ITEM:
                selectItem(position);
                break;
            case VIEW_TYPE_CONFIRM:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        String selectedAttributeName = GoodsAttributeHelper.getSelectedAttrNames(((GoodsAttributeAdapter2) adapter).getItems());
        Logger2.logWithTag("selectedAttributeName", selectedAttributeName);

        // When the helper yields empty text, nothing is returned and the screen stays open.
        if (!AppUtils.isEmptyText(selectedAttributeName)) {
            Intent data = new Intent();
            data.putExtra(ExtraKey.KEY_NAME.getKey(), selectedAttributeName);
            setResult(-1, data);

            onFragmentFinish();
        }
    }

    private void selectItem(final int index) {
        List<GoodsAttributeInfoModel> models = (List) ((GoodsAttributeAdapter2) adapter).getItems();
        // The helper updates the model in place, and then the whole list is redrawn.
        GoodsAttributeHelper.refreshAttribute(models.get(index));
        ((GoodsAttributeAdapter2) adapter).notifyDataSetChanged();
    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void requestFirstPage(boolean clear) {
        // clear is forwarded to the manager, and the value it returns goes to the base list's
        // handleResult.
        handleResult(presenter.getManager().requiredAttributeList(attributeId, clear));
    }

    protected GoodsAttributeAdapter2 createAttributeAdapter() {
        return new GoodsAttributeAdapter2();
    }

    @Override
    protected void handleResponse(final int action, final String json) {
        presenter.handleResult(action, json);
    }

    @Override
    public void onAttributeSelected(final List<AttributeInfoModel> data, final int index, final String type) {
        // Type "1" acts like a radio group: every choice is cleared and then the tapped one is
        // set, so tapping index 2 of three leaves only index 2 selected. Type "0" flips only the
        // tapped choice, so several can be selected. Any other type changes nothing but still
        // redraws the list.
        AttributeInfoModel item = data.get(index);

        if (type.equals("1")) {
            for (AttributeInfoModel model : data) {
                model.isSelected = false;
            }
            item.isSelected = true;
        } else if (type.equals("0")) {
            item.isSelected = !item.isSelected;
        }

        ((GoodsAttributeAdapter2) adapter).notifyDataSetChanged();
    }
}
