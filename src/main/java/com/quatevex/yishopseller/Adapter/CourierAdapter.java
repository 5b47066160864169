/*
 * Shows couriers in a RecyclerView, one item_courier row for each entry of the public couriers
 * list, with a busy/idle badge, an optional duty badge, a check image, phone and distance read
 * from the model at that index. Each row's choiceLayout goes to one shared clickListener after
 * AppUtils gets the courier view type and the row index. The caller fills couriers and must notify
 * the adapter after changing it.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.CourierViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class CourierAdapter extends RecyclerView.Adapter {

    /**
     * Read by index at bind time; each model's if_busy and choice_state must be non-null, and
     * real_type too whenever real_type_str is set, because bindCourier calls equals on them.
     */
    public List<CourierInfoModel> couriers = new ArrayList<>();
    public View.OnClickListener clickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindCourier((CourierViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateCourier(viewGroup, i);
    }

    /**
     * One layout serves every row, so the view type argument is ignored.
     */
    public CourierViewHolder inflateCourier(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_courier, viewGroup, false);
        return new CourierViewHolder(view);
    }

    public void bindCourier(CourierViewHolder viewHolder, int i) {

        CourierInfoModel courierModel = couriers.get(i);

        viewHolder.nameTextView.setText(courierModel.nick_name);

        // Badge choice: if_busy "0" with a real_type_str shows that text, green for real_type "1"
        // and red for "2"; if_busy "0" without it shows 闲 on green; any other if_busy shows 忙 on
        // red. Example: if_busy "0", real_type "2", real_type_str set gives that text on red.
        if (courierModel.if_busy.equals("0")) {
            if (!TextUtils.isEmpty(courierModel.real_type_str)) {

                // A real_type other than "1" or "2" sets no background, so the badge keeps
                // whatever background the recycled row already had.
                if (courierModel.real_type.equals("1")) {
                    viewHolder.stateTextView.setBackgroundResource(R.drawable.green_button_one);
                } else if (courierModel.real_type.equals("2")) {
                    viewHolder.stateTextView.setBackgroundResource(R.drawable.red_button_one);
                }

                viewHolder.stateTextView.setText(courierModel.real_type_str);

            } else {

                viewHolder.stateTextView.setText("闲");
                viewHolder.stateTextView.setBackgroundResource(R.drawable.green_button_one);

            }
        } else {
            viewHolder.stateTextView.setText("忙");
            viewHolder.stateTextView.setBackgroundResource(R.drawable.red_button_one);
        }


        // An empty state hides the duty badge and shows the check button. "0" shows 下班 and hides
        // the check button. Any other value shows 上班 with the button.
        if (!TextUtils.isEmpty(courierModel.state)) {

            viewHolder.workTextView.setVisibility(View.VISIBLE);

            if (courierModel.state.equals("0")) {

                viewHolder.workTextView.setText("下班");
                viewHolder.workTextView.setBackgroundResource(R.drawable.blue_button_one);
                viewHolder.choiceImageButton.setVisibility(View.GONE);

            } else {

                viewHolder.workTextView.setText("上班");
                viewHolder.workTextView.setBackgroundResource(R.drawable.orange_button_one);
                viewHolder.choiceImageButton.setVisibility(View.VISIBLE);

            }

        } else {

            viewHolder.workTextView.setVisibility(View.GONE);
            viewHolder.choiceImageButton.setVisibility(View.VISIBLE);

        }

        // Only "0" draws the unchecked image; every other choice_state value draws the checked
        // one.
        if (courierModel.choice_state.equals("0")) {
            viewHolder.choiceImageButton.setImageResource(R.mipmap.bg_check_normal);
        } else {
            viewHolder.choiceImageButton.setImageResource(R.mipmap.bg_check_selected);
        }

        AppUtils.setViewStatus(viewHolder.choiceLayout, ViewType.VIEW_TYPE_COURIER);
        AppUtils.setViewPosition(viewHolder.choiceLayout, i);
        viewHolder.choiceLayout.setOnClickListener(clickListener);
        viewHolder.phoneTextView.setText(courierModel.mobile);
        viewHolder.distanceTextView.setText(courierModel.distance);
    }

    @Override
    public int getItemCount() {
        return couriers.size();
    }
}
