/*
 * Builds the delivery-settings list from a mixed items list of shipping-option models, an
 * assigned-courier model and a crowd-delivery model. getItemViewType sets the codes: 0 for a
 * shipping option, 2 for the assigned-courier row, 3 for the crowd-delivery row. The create and
 * bind switches branch on these codes. Taps go to the shared clickListener, with each view tagged
 * by a ViewType constant and its row position. The assign and crowd-delivery rows write their
 * freight box text into the static LogisticsServiceFragmentNew.freight field. The courier list is
 * shared through static fields here and in ChoiceCourierAdapter.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Fragment.LogisticsServiceFragmentNew;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceAssignViewHolder;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceCompetitionViewHolder;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceOtherViewHolder;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceAssignModel;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceCompetitionModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class LogisticsServiceAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order. Entries must be one of the three model classes checked in
     * getItemViewType.
     */
    public List<Object> items = new ArrayList<>();
    public View.OnClickListener clickListener;
    public Context context;
    /**
     * One adapter instance, created with this adapter and shared by every crowd-delivery row. Each
     * bind swaps in that row's ranges.
     */
    public CrowdSourceScopeAdapter rangeAdapter;
    /**
     * Replaced with a new instance each time an assigned-courier row binds with a non-empty
     * courier list.
     */
    public ChoiceCourierAdapter courierTagAdapter;
    /**
     * Static, so every instance and any other class share it. It is overwritten with the model's
     * list whenever an assigned-courier row binds with couriers.
     */
    public static ArrayList<CourierInfoModel> courierList;

    public LogisticsServiceAdapter(Context context) {
        this.context = context;
        rangeAdapter = new CrowdSourceScopeAdapter();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any code the switch does not list.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = createDefaultViewHolder(parent);
                break;
            case 1:
                viewHolder = createOtherViewHolder(parent);
                break;
            case 2:
                viewHolder = createAssignViewHolder(parent);
                break;
            case 3:
                viewHolder = createCompetitionViewHolder(parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Code 0 (shipping option) binds through bindOther, even though its holder was inflated by
        // createDefaultViewHolder. Both inflate the same layout and holder class.
        switch (getItemViewType(position)) {
            case 2:
                bindAssign((LogisticsServiceAssignViewHolder) viewHolder, position);
                break;
            case 3:
                bindCompetition((LogisticsServiceCompetitionViewHolder) viewHolder, position);
                break;
            case 0:
                bindOther((LogisticsServiceOtherViewHolder) viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;

        Object item = items.get(position);

        // Returns -1 for any other class; that code has no case in either switch.
        if (item instanceof LogisticsServiceOtherModel) {
            viewType = 0;
        } else if (item instanceof ViewLogisticsServiceCompetitionModel) {
            viewType = 3;
        } else if (item instanceof ViewLogisticsServiceAssignModel) {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 指定配送单元格
     */
    public RecyclerView.ViewHolder createAssignViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_assign, parent, false);
        return new LogisticsServiceAssignViewHolder(view);
    }

    /**
     * 众筹配送单元格
     */
    public RecyclerView.ViewHolder createCompetitionViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_competition, parent, false);
        return new LogisticsServiceCompetitionViewHolder(view);
    }

    public RecyclerView.ViewHolder createOtherViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_other, parent, false);
        return new LogisticsServiceOtherViewHolder(view);
    }

    public RecyclerView.ViewHolder createDefaultViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_other, parent, false);
        return new LogisticsServiceOtherViewHolder(view);
    }

    private void bindAssign(LogisticsServiceAssignViewHolder viewHolder, final int position) {
        ViewLogisticsServiceAssignModel viewLogisticsAssignModel = (ViewLogisticsServiceAssignModel) items.get(position);

        //跳转选择指定配送
        AppUtils.setViewStatus(viewHolder.courierChoiceTextView, ViewType.VIEW_TYPE_LOGISTICS_ASSIGN);
        // The row position is stored on the view, so the shared listener knows which row's courier
        // picker was tapped.
        AppUtils.setViewPosition(viewHolder.courierChoiceTextView, position);

        AppUtils.setViewStatus(viewHolder.courierChoiceImageView, ViewType.VIEW_TYPE_LOGISTICS_ASSIGN);
        AppUtils.setViewPosition(viewHolder.courierChoiceImageView, position);

        viewHolder.courierChoiceTextView.setOnClickListener(clickListener);
        viewHolder.courierChoiceImageView.setOnClickListener(clickListener);

        // Allows digits with a decimal point for the freight amount.
        viewHolder.assignEdtiText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextWatcher assignWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The freight is copied to the static field on every edit. The crowd-delivery box
                // writes the same field, so whichever box was edited last sets the value.
                LogisticsServiceFragmentNew.freight = s.toString();

            }
        };
        // The view tag holds the watcher added on the previous bind. It is removed first so a
        // recycled box doesn't pile up watchers that all keep firing.
        if (viewHolder.assignEdtiText.getTag() instanceof TextWatcher) {
            viewHolder.assignEdtiText.removeTextChangedListener((TextWatcher) viewHolder.assignEdtiText.getTag());
        }
        viewHolder.assignEdtiText.addTextChangedListener(assignWatcher);
        viewHolder.assignEdtiText.setTag(assignWatcher);

        // With couriers chosen, the row hides the "choose" text and shows the courier tags
        // instead. With none, it shows the text and hides the list.
        if (!AppUtils.isEmptyList(viewLogisticsAssignModel.mChoiceCourierList)) {
            courierTagAdapter = new ChoiceCourierAdapter();
            YSOStoreRegionListFlowLayoutManager storeRegionListFlowLayoutManager = new YSOStoreRegionListFlowLayoutManager(true);
            viewHolder.assignRecyclerView.setLayoutManager(storeRegionListFlowLayoutManager);
            viewHolder.assignRecyclerView.setAdapter(courierTagAdapter);
            // Item animations are switched off for the courier tag list.
            viewHolder.assignRecyclerView.setItemAnimator(null);

            courierList = viewLogisticsAssignModel.mChoiceCourierList;

            viewHolder.courierChoiceTextView.setVisibility(View.GONE);
            viewHolder.assignRecyclerView.setVisibility(View.VISIBLE);

            // Adds this row's couriers to ChoiceCourierAdapter's static couriers list, then
            // refreshes the newly attached adapter.
            ChoiceCourierAdapter.couriers.addAll(viewLogisticsAssignModel.mChoiceCourierList);

            courierTagAdapter.notifyDataSetChanged();

            // Stores this row's position in the tag adapter's checkedPosition after the refresh.
            courierTagAdapter.checkedPosition = position;

        } else {
            viewHolder.courierChoiceTextView.setVisibility(View.VISIBLE);
            viewHolder.assignRecyclerView.setVisibility(View.GONE);
        }


    }

    private void bindCompetition(LogisticsServiceCompetitionViewHolder viewHolder, int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.commonRecyclerView.setLayoutManager(linearLayoutManager);
        //填充范围数据
        if (viewHolder.commonRecyclerView.getAdapter() != rangeAdapter) {
            // rangeAdapter is a single instance, attached to each competition row's list that does
            // not hold it yet. Later binds only replace its ranges and refresh it, while the layout
            // manager is still replaced on every bind.
            viewHolder.commonRecyclerView.setAdapter(rangeAdapter);
        }
        // The null check skips only the range update, so the freight box below is still set up.
        if (items.get(position) != null) {
            rangeAdapter.items = ((ViewLogisticsServiceCompetitionModel) items.get(position)).value.ranges;
            // The shared listener is passed down on every bind, so range items report taps to the
            // same handler as the outer list.
            rangeAdapter.clickListener = clickListener;
            rangeAdapter.notifyDataSetChanged();
        }

        //输入框
        viewHolder.competitionEdidText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        TextWatcher competitionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the same static freight field as the assign row's watcher.
                LogisticsServiceFragmentNew.freight = s.toString();
            }
        };
        // Same watcher-swap pattern as the assign row, using the box's plain tag.
        if (viewHolder.competitionEdidText.getTag() instanceof TextWatcher) {
            viewHolder.competitionEdidText.removeTextChangedListener((TextWatcher) viewHolder.competitionEdidText.getTag());
        }
        viewHolder.competitionEdidText.addTextChangedListener(competitionWatcher);
        viewHolder.competitionEdidText.setTag(competitionWatcher);
    }


    private void bindOther(LogisticsServiceOtherViewHolder viewHolder, int position) {
        LogisticsServiceOtherModel otherModel = (LogisticsServiceOtherModel) items.get(position);

        // mChoice must not be null because equals is called on it. "0" shows the unchecked image
        // and "1" shows the checked one.
        if (otherModel.mChoice.equals("0")) {
            viewHolder.choiceImageView.setImageResource(R.mipmap.bg_check_normal);
        } else if (otherModel.mChoice.equals("1")) {
            viewHolder.choiceImageView.setImageResource(R.mipmap.bg_check_selected);
        }

        viewHolder.nameTextView.setText(otherModel.shipping_name);

        // 设置默认配送方式
        if (otherModel.is_default.equals("0")) {
            viewHolder.defaultTextView.setVisibility(View.VISIBLE);
        } else if (otherModel.is_default.equals("1")) {
            viewHolder.defaultTextView.setVisibility(View.GONE);
        }

        // Tapping the whole row selects this shipping option. The status and position tags tell
        // the listener which row it was.
        AppUtils.setViewStatus(viewHolder.itemView, ViewType.VIEW_TYPE_LOGISTICS_CHOICE);
        AppUtils.setViewPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(clickListener);

        // 设为默认配送方式按钮
        AppUtils.setViewStatus(viewHolder.defaultTextView, ViewType.VIEW_TYPE_LOGISTICS_DEFAULT);
        AppUtils.setViewPosition(viewHolder.defaultTextView, position);

        viewHolder.defaultTextView.setOnClickListener(clickListener);
    }
}
