/*
 * Renders a mixed list in which GoodsManagerItemModel entries become goods-audit rows and
 * DividerModel entries become a static empty layout. Callers fill the public items list and set
 * checkMode and the two listeners before rows are bound. On each bind, every clickable view gets a
 * ViewType constant and its row position through AppUtils, so one shared listener serves all rows.
 * The product status code decides the status label and which of edit and submit are active.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.DividerModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsAuditViewHolder;
import com.quatevex.yishopseller.ViewHolder.TaggedViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class GoodsAuditAdapter extends RecyclerView.Adapter{
    /**
     * getItemViewType returns this for GoodsManagerItemModel entries and emptyViewType below for
     * DividerModel entries.
     */
    private final int goodsViewType = 0;
    /**
     * Taken from the parent each time a holder is created. The audit-failed branch of
     * bindAuditHolder reads it to load the refused icon, which works because a row is only bound
     * after some holder exists.
     */
    private Context context;
    private final int emptyViewType = 1;

    /**
     * Public and filled by callers; each entry is either a goods model or a divider. Nothing here
     * notifies the adapter, so callers must do so after changing the list.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * When true, goods rows show their checkbox; pending-review rows still hide it (see status 2
     * below).
     */
    public boolean checkMode;

    /**
     * One listener shared by the edit, submit and status-label views of every row, each marked in
     * bindAuditHolder with a ViewType status and its row position.
     */
    public View.OnClickListener itemClickListener;

    /**
     * Shared by every row's checkbox, which carries VIEW_TYPE_GOODS_AUDIT_ITEM_CHECK and its
     * position.
     */
    public CompoundButton.OnCheckedChangeListener checkChangeListener;

    public GoodsAuditAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case goodsViewType:
                holder = createAuditHolder(parent);
                break;
            case emptyViewType:
                holder = createEmptyHolder(parent);
                break;
        }
        return holder;
    }
    public GoodsAuditViewHolder createAuditHolder(ViewGroup parent){
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manager_audit, parent,false);
        return new GoodsAuditViewHolder(view);
    }
    public TaggedViewHolder createEmptyHolder(ViewGroup parent){
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_goods_list_item_empty, parent, false);
        return new TaggedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Divider rows show a fixed empty layout and need no binding.
        switch (getItemViewType(position)){
            case goodsViewType:
                bindAuditHolder((GoodsAuditViewHolder) holder, position);
                break;
        }
    }

    private void bindAuditHolder(GoodsAuditViewHolder holder,int position) {
        // The cast holds because this path is only reached when getItemViewType found a
        // GoodsManagerItemModel at this position.
        GoodsManagerItemModel model = (GoodsManagerItemModel) items.get(position);
        //名字
        holder.item_goods_manager_audit_name.setText(model.getProdName());
        //price
        holder.item_goods_manager_audit_money.setText("￥"+""+model.getJcPrice());
        //元宝抵扣
        if(model.getAcer() > 0){
            // A positive getAcer value, e.g. 5, gives the deduction line ending in ￥5; zero or
            // below shows the cannot-deduct text instead.
            holder.item_goods_manager_audit_ingot.setText("元宝最高抵扣￥"+model.getAcer());
        }else {
            holder.item_goods_manager_audit_ingot.setText("无法使用元宝抵扣");
        }
        //已售
        holder.item_goods_manager_audit_already_sale.setText("已售"+""+model.getSoldNum());
        //库存
        holder.item_goods_audit_manager_no_sale.setText("库存"+""+model.getProdStockNum());
        //image
        ImageLoader.display(AppUtils.getImageUrl(model.getProdLogo()), holder.item_goods_manager_audit_photo);
        // Tags are rewritten on every bind because holders are recycled across positions, and a
        // stale position would point the shared listener at the wrong entry in items.
        AppUtils.setViewStatus(holder.item_goods_manager_audit_edit, ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_EDIT);
        AppUtils.setViewPosition(holder.item_goods_manager_audit_edit, position);
        AppUtils.setViewStatus(holder.item_goods_manager_audit_submit, ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_SUBMIT);
        AppUtils.setViewPosition(holder.item_goods_manager_audit_submit, position);
        AppUtils.setViewStatus(holder.item_goods_manager_audit_type, ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_REFUSE);
        AppUtils.setViewPosition(holder.item_goods_manager_audit_type, position);
        //check
        AppUtils.setViewStatus(holder.item_goods_manager_audit_checkBox, ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_CHECK);
        AppUtils.setViewPosition(holder.item_goods_manager_audit_checkBox, position);
        // The tags above are set first on purpose. On a recycled holder the earlier
        // checkChangeListener is still attached, so this setChecked may fire it, and it then sees
        // this row's position and the model's own value.
        holder.item_goods_manager_audit_checkBox.setChecked(model.isCheck());
        holder.item_goods_manager_audit_checkBox.setOnCheckedChangeListener(checkChangeListener);
        // INVISIBLE rather than GONE keeps the checkbox's space, so rows don't shift when check
        // mode toggles.
        if (checkMode) {
            holder.item_goods_manager_audit_checkBox.setVisibility(View.VISIBLE);
        } else{
            holder.item_goods_manager_audit_checkBox.setVisibility(View.INVISIBLE);
        }

        //type 2 待审核,3 审核失败,5 已下架
        holder.item_goods_manager_audit_type.setCompoundDrawables(null, null, null, null);
        // Reset the icon and click listener first, because only status 3 sets them and a recycled
        // holder would otherwise keep them from an earlier row.
        holder.item_goods_manager_audit_type.setOnClickListener(null);
        switch (model.getProdStatus()){
            //待审核
            case 2:
                holder.item_goods_manager_audit_type.setText("待审核");
                holder.item_goods_manager_audit_type.setTextColor(Color.parseColor("#f23030"));

                holder.item_goods_manager_audit_edit.setTextColor(Color.parseColor("#666666"));
                holder.item_goods_manager_audit_edit.setOnClickListener(null);
                holder.item_goods_manager_audit_submit.setText("取消审核");
                // Overrides the checkMode visibility set above, so pending rows can't be selected
                // even in check mode.
                holder.item_goods_manager_audit_checkBox.setVisibility(View.INVISIBLE);
                holder.item_goods_manager_audit_submit.setTextColor(Color.parseColor("#14a0da"));
                // Only submit (cancel review) stays clickable here; edit is greyed and detached.
                holder.item_goods_manager_audit_submit.setOnClickListener(itemClickListener);
                break;
            //审核失败
            case 3:
                holder.item_goods_manager_audit_type.setText("审核失败");
                // Only this status makes the label clickable; it is tagged
                // VIEW_TYPE_GOODS_AUDIT_ITEM_REFUSE.
                holder.item_goods_manager_audit_type.setOnClickListener(itemClickListener);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_refused);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.item_goods_manager_audit_type.setCompoundDrawables(drawable,null,null,null);
                holder.item_goods_manager_audit_type.setTextColor(Color.parseColor("#666666"));

                holder.item_goods_manager_audit_edit.setTextColor(Color.parseColor("#14a0da"));
                holder.item_goods_manager_audit_edit.setOnClickListener(itemClickListener);
                holder.item_goods_manager_audit_submit.setTextColor(Color.parseColor("#14a0da"));
                holder.item_goods_manager_audit_submit.setText("提交审核");
                holder.item_goods_manager_audit_submit.setOnClickListener(itemClickListener);
                break;
            //已下架
            case 5:
                holder.item_goods_manager_audit_type.setText("已下架");
                holder.item_goods_manager_audit_type.setTextColor(Color.parseColor("#666666"));

                holder.item_goods_manager_audit_edit.setTextColor(Color.parseColor("#14a0da"));
                holder.item_goods_manager_audit_edit.setOnClickListener(itemClickListener);
                holder.item_goods_manager_audit_submit.setTextColor(Color.parseColor("#14a0da"));
                holder.item_goods_manager_audit_submit.setText("提交审核");
                holder.item_goods_manager_audit_submit.setOnClickListener(itemClickListener);
                break;
            default:
                // Any other status code clears the label and greys edit and submit with their
                // listeners removed, leaving the row with no actions.
                holder.item_goods_manager_audit_type.setText("");

                holder.item_goods_manager_audit_edit.setTextColor(Color.parseColor("#666666"));
                holder.item_goods_manager_audit_edit.setOnClickListener(null);
                holder.item_goods_manager_audit_submit.setTextColor(Color.parseColor("#666666"));
                holder.item_goods_manager_audit_submit.setText("提交审核");
                holder.item_goods_manager_audit_submit.setOnClickListener(null);
                break;
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        // Anything that is neither a model nor a divider maps to -1.
        return object instanceof GoodsManagerItemModel ? goodsViewType : object instanceof DividerModel? emptyViewType :-1;
    }
}
