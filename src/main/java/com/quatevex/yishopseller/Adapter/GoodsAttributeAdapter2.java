/*
 * Shows a list of required goods attributes, each row an expandable header whose state lives on
 * the model: isHadClick, isOpenAttribute and selectedAttribute. When open, a row shows either a
 * free-text EditText (attr_style "2") or a nested AttributeInfoAdapter listing the values; when
 * closed it shows the chosen value and the arrow turns the other way. Row taps go to the shared
 * clickListener tagged VIEW_TYPE_ITEM with the position. Typed text is reported through
 * attributeTextListener as (position, text), and value taps go to attributeClickListener, which is
 * handed to each nested adapter.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderGoodsRequiredAttribute;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.listener.IndexedCallback;

/**
 * 商品必填属性适配器
 */
public class GoodsAttributeAdapter2 extends LoadMoreAdapter {
    /**
     * Passed into each nested adapter when a row binds, so a later change reaches only rows bound
     * after it.
     */
    private AttributeInfoAdapter.OnAttributeSelectListener attributeClickListener;//属性点击事件

    /**
     * Read at the moment text changes rather than at bind time, so it can be set at any point;
     * while it is null, edits are not reported.
     */
    private IndexedCallback attributeTextListener;//文本类型属性

    public void setAttributeTextListener(IndexedCallback attributeTextListener) {
        this.attributeTextListener = attributeTextListener;
    }

    public void setAttributeClickListener(AttributeInfoAdapter.OnAttributeSelectListener attributeClickListener) {
        this.attributeClickListener = attributeClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_required_attribute, parent, false);
        return new ViewHolderGoodsRequiredAttribute(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderGoodsRequiredAttribute attribute = (ViewHolderGoodsRequiredAttribute) holder;


        GoodsAttributeInfoModel model = (GoodsAttributeInfoModel) getItems().get(position);
        attribute.nameTextView.setText(model.attr_name);//属性名

        // A new nested adapter and layout manager are made on each bind. The adapter is given
        // attr_style so it knows how to render the values.
        if (!AppUtils.isEmptyList(model.attr_values) && model.attr_values.size() > 0) {//属性集合不为空
            AttributeInfoAdapter attributeAdapter = new AttributeInfoAdapter(attributeClickListener);
            LinearLayoutManager manager = new LinearLayoutManager(attribute.recyclerView.getContext());

            attribute.recyclerView.setLayoutManager(manager);
            attribute.recyclerView.setAdapter(attributeAdapter);

            attributeAdapter.setType(model.attr_style);

            if (!AppUtils.isEmptyList(model.attr_values) && model.attr_values.size() > 0) {
                attributeAdapter.addAttributes(model.attr_values);
                attributeAdapter.notifyDataSetChanged();
            }
        }

        //移除复用视图上之前添加的TextWatcher
        if (attribute.textEditText.getTag() instanceof TextWatcher) {
            // The watcher is kept in the view's tag so it can be removed here. Without this, a
            // reused EditText would also report typing under the position of the row it showed
            // earlier.
            attribute.textEditText.removeTextChangedListener((TextWatcher) attribute.textEditText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is captured at bind time, so the index reported is the one this row
                // had when it was last bound.
                if (!AppUtils.isNullObject(attributeTextListener))
                    attributeTextListener.onIndexed(position, s.toString());
            }
        };
        // The watcher is attached before the setText below, so restoring selectedAttribute into
        // the field also fires afterTextChanged and reports that value back for this position.
        attribute.textEditText.addTextChangedListener(textWatcher);
        attribute.textEditText.setTag(textWatcher);
        // There are three states: never tapped (everything hidden), open (arrow at -90 and the
        // editor shown), and closed (arrow at 90 and the chosen value shown if it is not empty).
        if (model.isHadClick) {//标示位，判断是否已经点击过，
            if (model.isOpenAttribute) {//展开属性
                rotateArrow(attribute.arrowImageView, -90);
                attribute.selectedAttributeNameTextView.setVisibility(View.INVISIBLE);//隐藏布局

                // attr_style is dereferenced, so it must not be null; "2" selects the free-text
                // editor.
                if (model.attr_style.equals("2")) {//文本
                    attribute.textEditText.setVisibility(View.VISIBLE);//显示文本
                    attribute.textEditText.setText(model.selectedAttribute);//设置文本

                    attribute.recyclerView.setVisibility(View.GONE);//隐藏属性适配器
                } else {//非文本类型
                    attribute.textEditText.setVisibility(View.GONE);//隐藏文本
                    attribute.recyclerView.setVisibility(View.VISIBLE);//显示属性适配器
                }

            } else {//收缩属性
                //显示已选属性值
                attribute.selectedAttributeNameTextView.setText(model.selectedAttribute);
                if (!AppUtils.isEmptyText(model.selectedAttribute)) {
                    attribute.selectedAttributeNameTextView.setVisibility(View.VISIBLE);//显示布局
                } else {//值为空，隐藏
                    // INVISIBLE rather than GONE keeps the summary's space, so the header layout
                    // does not shift.
                    attribute.selectedAttributeNameTextView.setVisibility(View.INVISIBLE);//隐藏布局
                }

                rotateArrow(attribute.arrowImageView, 90);

                attribute.textEditText.setVisibility(View.GONE);//隐藏文本
                attribute.recyclerView.setVisibility(View.GONE);//隐藏属性适配器
            }
        }else{//标示位：false
            //缺省情况，隐藏文本和属性编辑框
            attribute.textEditText.setVisibility(View.GONE);
            attribute.recyclerView.setVisibility(View.GONE);
            //已选择属性值隐藏
            attribute.selectedAttributeNameTextView.setVisibility(View.INVISIBLE);
        }
        // The row-level tag carries VIEW_TYPE_ITEM and the position, so the handler knows which
        // attribute header was tapped.
        attribute.itemView.setOnClickListener(clickListener);
        AppUtils.setViewStatus(attribute.itemView, ViewType.VIEW_TYPE_ITEM);
        AppUtils.setViewPosition(attribute.itemView, position);
    }

    /**
     * Rotates about the centre. For example, a 48-pixel-wide arrow gets pivot 24 (integer
     * division); before the first layout both sizes are 0, so the pivot is the corner.
     */
    private void rotateArrow(ImageView arrow, int degree) {//控制箭头方向
        arrow.setPivotX(arrow.getWidth() / 2);
        arrow.setPivotY(arrow.getHeight() / 2);
        arrow.setRotation(degree);
    }
}
