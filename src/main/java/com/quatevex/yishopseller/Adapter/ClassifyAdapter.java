/*
 * Shows a flat list of CatModel categories. The category level decides which of three text views
 * shows the name, and each model's own mChoice flag decides whether the check image shows. Clicks
 * on a row's container go to the outside clickListener with ViewType.VIEW_TYPE_CLASSIFY and the
 * position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ClassifyViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter {
    public List<CatModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ClassifyViewHolder) holder, position);
    }

    public ClassifyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_classify, parent, false);

        return new ClassifyViewHolder(view);
    }

    public void bindItemViewHolder(ClassifyViewHolder holder, int position) {
        CatModel model = items.get(position);

        // cat_level "1" uses the first text view and "2" the second; any other value, such as "3",
        // falls through to the third.
        if (model.cat_level.equals("1")) {
            holder.classifyOneTextView.setText(model.cat_name);
            showOnlyView(holder.classifyOneTextView, holder.classifyTwoTextView, holder.classifyThreeTextView);
        } else if (model.cat_level.equals("2")) {
            holder.classifyTwoTextView.setText(model.cat_name);
            showOnlyView(holder.classifyTwoTextView, holder.classifyOneTextView, holder.classifyThreeTextView);
        } else {
            holder.classifyThreeTextView.setText(model.cat_name);
            showOnlyView(holder.classifyThreeTextView, holder.classifyOneTextView, holder.classifyTwoTextView);
        }

        AppUtils.setViewStatus(holder.all, ViewType.VIEW_TYPE_CLASSIFY);
        AppUtils.setViewPosition(holder.all, position);
        holder.all.setOnClickListener(clickListener);

        // The check mark follows the model's boolean mChoice rather than a position held in the
        // adapter, so several rows can be checked at once.
        if (model.mChoice) {
            holder.classifyImageView.setVisibility(View.VISIBLE);
        } else {
            holder.classifyImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first view and hides the other two. All three are set on every bind, because a
     * reused holder may have shown a different level before.
     */
    private void showOnlyView(TextView theTextView, TextView gone1, TextView gone2) {
        theTextView.setVisibility(View.VISIBLE);
        gone1.setVisibility(View.GONE);
        gone2.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
