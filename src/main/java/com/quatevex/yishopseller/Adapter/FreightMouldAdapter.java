/*
 * Lists freight templates as rows with a title and a check box, and only the row at
 * PublishGoodsFragment.freightMouldIndex is checked. Each row's linearLayout goes to the shared
 * clickListener after AppUtils gets the freight-template view type and the row index.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Fragment.PublishGoodsFragment;
import com.quatevex.yishopseller.ResponseModel.FreightMould.ListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.FreightMouldViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class FreightMouldAdapter extends RecyclerView.Adapter {

    public List<ListModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type is ignored; every row uses item_freight_mould.
        View freightMouldView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_freight_mould, viewGroup, false);

        return new FreightMouldViewHolder(freightMouldView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The adapter keeps no selection of its own, so after the static index changes the caller
        // must notify it for the check boxes to refresh.
        ListModel listModel = items.get(i);

        FreightMouldViewHolder mouldViewHolder = (FreightMouldViewHolder) viewHolder;
        mouldViewHolder.textView.setText(listModel.title);

        // the selected template index is kept statically by the publishing screen
        mouldViewHolder.checkBox.setChecked(PublishGoodsFragment.freightMouldIndex == i);

        AppUtils.setViewStatus(mouldViewHolder.linearLayout, ViewType.VIEW_TYPE_FREIGHT_MOULD_CHOICE);
        AppUtils.setViewPosition(mouldViewHolder.linearLayout, i);
        mouldViewHolder.linearLayout.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
