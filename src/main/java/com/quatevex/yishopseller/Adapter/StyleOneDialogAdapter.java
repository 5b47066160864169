/*
 * Backs a single-choice list of strings in a dialog. The row at selectedIndex is marked with a
 * visible image and red text, and the other rows use the normal text color and hide the image.
 * Tapping a row stores its position as the new selectedIndex and passes the position and text to
 * the OnItemSelectListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStyleOneDialog;

import java.util.ArrayList;
import java.util.List;

public class StyleOneDialogAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private Context context;
    /**
     * This starts at 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    private OnItemSelectListener selectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.selectListener = onItemSelectListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public StyleOneDialogAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<String> items) {
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_select_item_style_one, parent, false);
        return new ViewHolderStyleOneDialog(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderStyleOneDialog viewHolderStyleOne = (ViewHolderStyleOneDialog) holder;
        viewHolderStyleOne.contentTextView.setText(items.get(position));

        // Every bind sets both the visibility and the text color, so a recycled row never keeps
        // the look of a previous selection.
        if (selectedIndex == position) {
            viewHolderStyleOne.selectImageView.setVisibility(View.VISIBLE);
            viewHolderStyleOne.contentTextView.setTextColor(context.getResources().getColor(R.color.redPrimary));
        } else {
            viewHolderStyleOne.selectImageView.setVisibility(View.GONE);
            viewHolderStyleOne.contentTextView.setTextColor(context.getResources().getColor(R.color.blackPrimaryText));
        }
        viewHolderStyleOne.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index changes here, and no notify is sent, so the old and new highlight
                // appear only after the list rebinds. selectListener must be set before a tap, or
                // the call throws.
                selectedIndex = position;
                selectListener.onItemSelected(position, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, String text);
    }
}
