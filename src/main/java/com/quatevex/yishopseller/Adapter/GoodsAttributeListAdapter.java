/*
 * Lists attribute groups, each a title field over its own nested list of name and price rows
 * handled by GoodsAttributeAdapter. setAttributeLists stores the caller's list, and every edit,
 * added row or deletion is written back into it, so getAttributeLists returns the edited data.
 * Each bind makes sure the group holds a list with at least one row, builds a new inner adapter on
 * that same list, and wires the add and delete buttons. Deleting a group goes through one shared
 * confirmation dialog.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.AttributeModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAttributeListModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeListAdapter extends LoadMoreAdapter {

    private RefundCheckDialog dialog;
    /**
     * Index of the group the confirm button removes; it is set each time the dialog is opened.
     */
    private int deletePosition;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attribute_list, parent, false);
        // Stored for the nested layout managers, the toast and the dialog, which are all created
        // outside this method.
        context = parent.getContext();
        return new Holder(view);
    }

    private Context context;
    private List<GoodsAttributeListModel> goodsAttributeLists;

    public void setAttributeLists(List<GoodsAttributeListModel> attributeLists) {
        this.goodsAttributeLists = attributeLists;
        clearItems();
        addItems(goodsAttributeLists);
        notifyDataSetChanged();
    }

    /**
     * Returns the list object that was passed in, not a copy, so it carries the user's edits.
     */
    public List<GoodsAttributeListModel> getAttributeLists() {
        return goodsAttributeLists;
    }

    @Override
    protected void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Holder itemHolder = (Holder) holder;
        // A fresh inner adapter is made on each bind. The add button's closure keeps this
        // instance, so it refreshes the list this holder shows.
        final GoodsAttributeAdapter adapter = new GoodsAttributeAdapter();
        // A null list is replaced by a new one. An empty or new list is stored back on the model
        // and given one blank row, so every group shows at least one editable row and the model
        // shares the list the inner adapter edits.
        List<AttributeModel> attributes = goodsAttributeLists.get(position).getList() == null ? new ArrayList<AttributeModel>() : goodsAttributeLists.get(position).getList();
        if (attributes == null || attributes.size() == 0) {
            goodsAttributeLists.get(position).setList(attributes);
            attributes.add(new AttributeModel());
        }
        // Final copy so the add button's closure can use it.
        final List<AttributeModel> attributesRef = attributes;
        itemHolder.position = position;
        if (itemHolder.titleWatcher != null) {
            itemHolder.descTitle.removeTextChangedListener(itemHolder.titleWatcher);
        }
        itemHolder.descTitle.setText(goodsAttributeLists.get(position).getDescTitle());
        itemHolder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each bind replaces the holder's title watcher. It writes only while its position
                // matches the holder's current position.
                if (itemHolder.position == position) {
                    goodsAttributeLists.get(position).setDescTitle(itemHolder.descTitle.getText().toString());
                }
            }
        };
        itemHolder.descTitle.addTextChangedListener(itemHolder.titleWatcher);
        // Hands over the model's own list, so the inner adapter's edits and removals land in
        // goodsAttributeLists.
        adapter.setAttributes(attributes);
        itemHolder.attributeList.setLayoutManager(new LinearLayoutManager(context));
        itemHolder.attributeList.setAdapter(adapter);
        itemHolder.addAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps a group at 10 rows. With 9 rows, a click adds the tenth and rebinds; with
                // 10 rows, it only shows a toast.
                if (attributesRef.size() < 10) {
                    attributesRef.add(new AttributeModel());
                    adapter.setAttributes(attributesRef);
                } else {
                    Toast.makeText(context, "最多添加10条", Toast.LENGTH_LONG).show();
                }
            }
        });
        itemHolder.deleteAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this bind's position. After a removal, setAttributeLists triggers a
                // full rebind, which replaces this handler with one holding the new position.
                showDeleteDialog(position);
            }
        });
    }

    private void showDeleteDialog(final int position) {
        // the dialog is built once, so the position to remove is kept in a field
        deletePosition = position;
        if (null == dialog) {
            dialog = new RefundCheckDialog.RefundCheckDialogBuilder(context)
                    .setCancelButton("取消", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String name) {
                            dialog.dismiss();
                        }
                    })
                    .setConfirmButton("确认", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String name) {
                            dialog.dismiss();
                            // After the removal the list is reloaded, so all groups rebind with
                            // new positions and new inner adapters.
                            goodsAttributeLists.remove(deletePosition);
                            setAttributeLists(goodsAttributeLists);
                        }
                    })
                    .setHeight(60)
                    .setContent("确定执行该操作").build();
        }
        dialog.show();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.descTitle)
        CommonEditText descTitle;
        @Bind(R.id.attributeList)
        RecyclerView attributeList;
        @Bind(R.id.topDivider)
        View topDivider;
        @Bind(R.id.centerDivider)
        View centerDivider;
        @Bind(R.id.addAttribute)
        TextView addAttribute;
        @Bind(R.id.deleteAttribute)
        TextView deleteAttribute;
        @Bind(R.id.functions)
        RelativeLayout functions;
        int position;
        TextWatcher titleWatcher;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
