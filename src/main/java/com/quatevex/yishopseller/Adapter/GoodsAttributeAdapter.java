/*
 * Edits one group of attribute rows, each a name and a price typed into two text fields, and
 * writes every change straight into the AttributeModel list passed to setAttributes, so the
 * caller's list follows the edits. setAttributes must be called before any bind, because
 * bindItemViewHolder reads rows from that stored list rather than from the base items. Each bind
 * attaches fresh watchers and a click handler that capture the bound position. The delete button
 * opens one shared confirmation dialog, and confirming removes the row at selectedPosition and
 * reloads the list.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.AttributeModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;

import java.util.List;

public class GoodsAttributeAdapter extends LoadMoreAdapter {

    /**
     * Built on the first delete and reused afterwards; its confirm handler reads selectedPosition
     * when pressed, not when built.
     */
    private RefundCheckDialog dialog;
    /**
     * Row last edited or asked to be deleted; the confirm button removes this index.
     */
    private int selectedPosition;
    private List<AttributeModel> attributes;
    private Context context;
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attribute, parent, false);
        // Kept for showDeleteDialog, which builds its dialog outside any holder; it is set once a
        // row has been created.
        context = parent.getContext();
        return new Holder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Holder viewHolder = (Holder) holder;
        //第一项不显示删除按钮
        if (position > 0) {
            viewHolder.deleteAttribute.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteAttribute.setVisibility(View.INVISIBLE);
        }
        final AttributeModel attributeModel = attributes.get(position);
        // Records which row the holder now shows. Watchers and click handlers from earlier binds
        // compare against it and do nothing once the holder has moved to another row.
        viewHolder.position = position;
        // Detaching first stops setText from reaching an old watcher and keeps watchers from
        // piling up on a recycled holder. The two watchers are always set together, so checking
        // one is enough.
        if (viewHolder.keyWatcher != null) {
            viewHolder.attributeKey.removeTextChangedListener(viewHolder.keyWatcher);
            viewHolder.attributeValue.removeTextChangedListener(viewHolder.valueWatcher);
        }
        viewHolder.attributeKey.setText(attributeModel.getDescName());
        viewHolder.attributeValue.setText(attributeModel.getDescPrice());
        viewHolder.attributeValue.setFilters(new InputFilter[]{priceFilter});
        viewHolder.keyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewHolder.position == position) {
                    selectedPosition = position;
                    attributes.get(position).setDescName(viewHolder.attributeKey.getText().toString());
                }
            }
        };
        viewHolder.attributeKey.addTextChangedListener(viewHolder.keyWatcher);
        viewHolder.valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewHolder.position == position) {
                    selectedPosition = position;
                    attributes.get(position).setDescPrice(viewHolder.attributeValue.getText().toString());
                }
            }
        };
        viewHolder.attributeValue.addTextChangedListener(viewHolder.valueWatcher);
        viewHolder.deleteAttribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.position == position) {
                    selectedPosition = position;
                    showDeleteDialog();
                }
            }
        });
    }

    private void showDeleteDialog() {
        if (dialog == null) {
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
                            // The row is removed from the same list the outer adapter holds, and
                            // setAttributes then rebuilds the items and rebinds the rows so
                            // positions match the shorter list.
                            attributes.remove(selectedPosition);
                            setAttributes(attributes);
                        }
                    })
                    .setHeight(60)
                    .setContent("确定执行该操作").build();
        }
        dialog.show();
    }

    public void setAttributes(List<AttributeModel> attributes) {
        this.attributes = attributes;
        // Clears and refills the base items so their count follows the list, and
        // notifyDataSetChanged then rebinds the rows with their new positions.
        clearItems();
        addItems(attributes);
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.attributeKey)
        CommonEditText attributeKey;
        @Bind(R.id.attributeValue)
        CommonEditText attributeValue;
        @Bind(R.id.deleteAttribute)
        ImageView deleteAttribute;
        int position;
        TextWatcher keyWatcher;
        TextWatcher valueWatcher;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Limits the price to two decimal places. Returning null accepts the typed text unchanged, and
     * a shorter subsequence drops characters from its end. Only edits after the dot are limited,
     * so digits typed before the dot always pass.
     */
    private InputFilter priceFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            CharSequence ret = null;
            if (!TextUtils.isEmpty(source)) {
                String[] str = dest.toString().split("\\.", -1);
                // With no dot, split yields one piece and every edit passes. An edit placed at the
                // dot's own index, which lands before it, also passes.
                if (str.length > 1 && dstart > dest.toString().indexOf('.')) {
                    // Counts the decimals the edit would leave, minus the two allowed. For dest
                    // "1.23" with "4" typed at the end: 2 - 0 + 1 - 2 = 1, so the kept part is
                    // empty and the key is dropped. Pasting "456" after "1.2" gives 1 + 3 - 2 = 2,
                    // which keeps "4" and yields "1.24".
                    int interval = str[1].length() - (dend - dstart) + (end - start) - 2;
                    if (interval > 0) {
                        ret = source.subSequence(start, Math.max(start, end - interval));
                    }
                }
            }
            return ret;
        }

    };
}
