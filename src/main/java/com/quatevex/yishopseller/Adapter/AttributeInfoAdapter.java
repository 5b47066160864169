/*
 * Lists attribute values as selectable rows and passes every tap to an OnAttributeSelectListener
 * given at construction. setType picks the look of the marker: "1" gives round check images and
 * "0" gives square ones. The adapter never changes isSelected itself. The listener receives the
 * whole list, the tapped position and the type, updates the models, and must then refresh the list
 * so the new selection is drawn.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ViewHolder.ViewHolderAttributeInfo;

import java.util.ArrayList;
import java.util.List;

public class AttributeInfoAdapter extends RecyclerView.Adapter {
    private List<AttributeInfoModel> attributes;
    private OnAttributeSelectListener listener;
    private String type;

    /**
     * This must be called before the first bind, because onBindViewHolder calls equals on type and
     * a null type would throw.
     */
    public void setType(String type) {
        this.type = type;
    }

    public AttributeInfoAdapter(OnAttributeSelectListener listener) {
        this.attributes = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Appends to the list and does not notify the RecyclerView, so the caller must refresh after
     * adding.
     */
    public void addAttributes(List<AttributeInfoModel> attributes) {
        this.attributes.addAll(attributes);
    }

    public List<AttributeInfoModel> getAttributes() {
        return attributes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_attribute_info, parent, false);
        return new ViewHolderAttributeInfo(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderAttributeInfo viewHolderAttributeInfo = (ViewHolderAttributeInfo) holder;
        AttributeInfoModel infoModel = getAttributes().get(position);
        viewHolderAttributeInfo.nameTextView.setText(infoModel.value);
        // When type is neither "1" nor "0", no background is set, and a recycled row keeps
        // whatever marker it showed before.
        if (type.equals("1")) {
            if (infoModel.isSelected) {
                viewHolderAttributeInfo.selectImageView.setBackgroundResource(R.mipmap.bg_check_selected);
            } else {
                viewHolderAttributeInfo.selectImageView.setBackgroundResource(R.mipmap.bg_check_normal);
            }
        } else if (type.equals("0")) {
            if (infoModel.isSelected) {
                viewHolderAttributeInfo.selectImageView.setBackgroundResource(R.mipmap.bg_check_square_selected);
            } else {
                viewHolderAttributeInfo.selectImageView.setBackgroundResource(R.mipmap.bg_check_square_normal);
            }
        }
        viewHolderAttributeInfo.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so it can be stale if the list
                // changes without a rebind.
                listener.onAttributeSelected(attributes, position, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public interface OnAttributeSelectListener {
        void onAttributeSelected(List<AttributeInfoModel> attributeInfoModels, int position, String type);
    }
}
