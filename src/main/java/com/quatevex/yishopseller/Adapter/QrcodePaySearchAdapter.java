/*
 * Drives a RecyclerView showing a date-range filter header above rows of LocalLiveOrderModel
 * payments, each with a masked payer name, pay time and amount, on top of LoadMoreAdapter's item
 * list and paging. Every row position is shifted by one against getItems(), and items that are not
 * LocalLiveOrderModel fall through to the base class. The header's pickers write startDate,
 * endDate, startTime and endTime, which the getters expose. Search validates those values, resets
 * the header and list, and asks the BaseDataListFragment for page 1. Bound rows fill in the
 * header's total money, while updateStatistics sets the count and the empty state from outside.
 */
package com.quatevex.yishopseller.Adapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Fragment.BaseDataListFragment;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QrcodePaySearchAdapter extends LoadMoreAdapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * bindItemViewHolder; any other type is left to LoadMoreAdapter.
     */
    private final int topViewType = 100001;
    private final int itemViewType = 100002;
    /**
     * Kept from createTopViewHolder so that updateStatistics, the order rows and the search
     * handler can change the header's views; null until the header has been created.
     */
    private TopHolder topHolder;
    /**
     * Taken from the parent each time a holder is created; the header's toasts and picker dialogs
     * use it.
     */
    private Context context;
    private BaseDataListFragment dataFragment;
    public View.OnClickListener itemClickListener;

    /**
     * Dates as picked, in year-month-day text; null until picked, and search refuses to run while
     * either one is empty.
     */
    private String startDate;
    private String endDate;
    /**
     * Times of day combined with the dates; they cover the whole day until a time picker overrides
     * them, and the header shows them as soon as a date is picked.
     */
    private String startTime = "00:00:00";
    private String endTime = "23:59:00";

    public QrcodePaySearchAdapter(BaseDataListFragment dataFragment) {
        this.dataFragment = dataFragment;
    }

    /**
     * Writes the count into the header and shows the statistics block; a count of 0 shows the
     * empty layout, and any positive count hides it. Does nothing before the header holder exists.
     */
    public void updateStatistics(int totalCount) {
        if (topHolder != null) {
            topHolder.totalCount.setText("" + totalCount);
            topHolder.statisticsLayout.setVisibility(View.VISIBLE);
            if (totalCount > 0) {
                topHolder.emptyLayout.setVisibility(View.GONE);
            } else {
                topHolder.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case topViewType:
                viewHolder = createTopViewHolder(parent);
                break;
            case itemViewType:
                viewHolder = createViewHolder(parent);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_payed_search_history, parent, false);
        return new OrderItemHolder(view);
    }

    private RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_datefilter, parent, false);
        topHolder = new TopHolder(view);
        return topHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case topViewType:
                bindTopViewHolder((TopHolder) holder);
                break;
            case itemViewType:
                // The header takes adapter position 0, so order rows read getItems() at position -
                // 1; that shifted index is also what the row's click tag carries.
                bindOrderItemViewHolder((OrderItemHolder) holder, position - 1);
                break;
        }
    }

    private void bindTopViewHolder(TopHolder topHolder) {
    }

    private void bindOrderItemViewHolder(OrderItemHolder itemHolder, int position) {
        LocalLiveOrderModel liveOrderModel = (LocalLiveOrderModel) getItems().get(position);
        // Assumes the header holder already exists. Each bound row makes the statistics block
        // visible.
        topHolder.statisticsLayout.setVisibility(View.VISIBLE);
        // The search handler resets the total to exactly "￥0", so only the first row bound after a
        // search copies its order's getTotalAmount into the header, and later rows leave it alone.
        // The header total therefore comes from that one item's field, not from summing the rows.
        if ("￥0".equals(topHolder.totalMoney.getText())) {
            topHolder.totalMoney.setText("￥" + liveOrderModel.getTotalAmount());
        }

        // Mask the user name, keeping only the first and last two characters
        String userName = liveOrderModel.getUserName();
        // Empty, null, one-character and two-character names leave the row blank. A
        // three-character name like "abc" gives "ab****bc", with its middle character appearing in
        // both kept parts.
        StringBuffer userNameDesc = new StringBuffer();
        if (!TextUtils.isEmpty(userName) && userName.length() > 2) {
            userNameDesc.append(userName.substring(0, 2)).append("****").append(userName.substring(userName.length() - 2, userName.length()));
        }
        itemHolder.userName.setText(userNameDesc.toString());

        // All rows share the public itemClickListener, which is set from outside; the position
        // handed to AppUtils is the getItems() index, not the adapter position.
        itemHolder.itemLayout.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(itemHolder.itemLayout, ViewType.VIEW_TYPE_ITEM_CLICK);
        AppUtils.setItemPosition(itemHolder.itemLayout, position);

        itemHolder.payedTime.setText(liveOrderModel.getPayTime());
        itemHolder.money.setText("￥" + liveOrderModel.getPayAmount());
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, matching the position - 1 shift in getItemViewType and
        // bindItemViewHolder.
        return super.getItemCount() + 1;
    }

    // Position 0 is the date filter header; the items follow it
    @Override
    public int getItemViewType(int position) {
        // Past the header, LocalLiveOrderModel items become order rows, and anything else is typed
        // by the base class at the shifted index; for example, position 3 asks about item 2.
        return position == 0 ? topViewType : getItems().get(position - 1) instanceof LocalLiveOrderModel ? itemViewType : super.getItemViewType(position - 1);
    }

    /**
     * Header holder: its labels show the chosen range, its click handler opens pickers or runs the
     * search, and it writes the adapter's date and time fields directly.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.beginTimeDesc)
        TextView beginTimeDesc;
        @Bind(R.id.begin_day)
        TextView beginDayLayout;
        @Bind(R.id.begin_time)
        TextView beginTimeLayout;
        @Bind(R.id.endTimeDesc)
        TextView endTimeDesc;
        @Bind(R.id.end_day)
        TextView endDayLayout;
        @Bind(R.id.end_time)
        TextView endTimeLayout;
        @Bind(R.id.search)
        TextView search;
        @Bind(R.id.statisticsLayout)
        RelativeLayout statisticsLayout;
        @Bind(R.id.totalCount)
        TextView totalCount;
        @Bind(R.id.totalMoney)
        TextView totalMoney;
        @Bind(R.id.emptyLayout)
        LinearLayout emptyLayout;

        public TopHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through TopHolder's view binder and hooks up the five
            // @OnClick views; the holder is also stored as the view's tag.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        @OnClick({R.id.search, R.id.begin_day, R.id.begin_time, R.id.end_day, R.id.end_time})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.search:
                    onSearchClicked();
                    break;
                case R.id.begin_day:
                    showDatePicker(1);
                    break;
                case R.id.begin_time:
                    showTimePicker(1);
                    break;
                case R.id.end_day:
                    showDatePicker(2);
                    break;
                case R.id.end_time:
                    showTimePicker(2);
                    break;
            }
        }

        private void onSearchClicked() {
            if(TextUtils.isEmpty(startDate)) {
                showToast("请选择开始日期");
            } else if(TextUtils.isEmpty(endDate)) {
                showToast("请选择结束日期");
            } else {
                // Joins each date with its time, for example startDate plus "00:00:00", and parses
                // the result to check order and span before any request is made.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date beginDate = df.parse(startDate + " " + startTime);
                    Calendar beginCal = Calendar.getInstance();
                    beginCal.setTime(beginDate);

                    Date finishDate = df.parse(endDate + " " + endTime);
                    Calendar endCal = Calendar.getInstance();
                    endCal.setTime(finishDate);
                    // An end earlier than the start stops the search with a toast; equal moments
                    // pass.
                    if(endCal.before(beginCal)) {
                        showToast("开始时间必需大于结束时间");
                        return;
                    }
                    // Moving the start forward one year and checking whether it is still before
                    // the end rejects spans longer than a year. A span of exactly one year passes,
                    // because equal calendars are not before each other.
                    beginCal.add(Calendar.YEAR, 1);
                    if(beginCal.before(endCal)) {
                        showToast("查询时间跨度不超过1年");
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // Resets the total so the first row bound from the new results sets it again, and
                // hides statistics until a row or updateStatistics shows them. It then empties the
                // list before asking the fragment for page 1.
                topHolder.totalMoney.setText("￥0");
                topHolder.totalCount.setText("0");
                topHolder.statisticsLayout.setVisibility(View.GONE);

                getItems().clear();
                QrcodePaySearchAdapter.this.notifyDataSetChanged();
                dataFragment.requestPage(1, true);
            }
        }

        private void showToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

        /**
         * Which end of the range the open dialog edits. The dialog callbacks read it when they
         * fire, so it holds whatever the latest showDatePicker or showTimePicker call stored.
         */
        private int pickerType;

        private void showDatePicker(int type) {
            pickerType = type;
            // The date dialog opens on today's date.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    switch (pickerType) {
                        case 1:
                            // DatePicker months are zero-based, so month 0 becomes "01"; the day
                            // is appended without padding.
                            startDate = year + "-" + String.format("%02d", month + 1) + "-" + dayOfMonth;
                            beginDayLayout.setText(startDate);
                            beginTimeLayout.setText(startTime);
                            break;
                        case 2:
                            endDate = year + "-" + String.format("%02d", month + 1) + "-" + dayOfMonth;
                            endDayLayout.setText(endDate);
                            endTimeLayout.setText(endTime);
                            break;
                        default:
                            break;
                    }
                    // Once a date is set, the time picker for the same end opens straight away.
                    showTimePicker(pickerType);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }

        private void showTimePicker(int type) {
            pickerType = type;
            TimePickerDialog timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Seconds are always zero: hour 9 and minute 5 give "09:05:00".
                    String str = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":00";
                    switch (pickerType) {
                        case 1:
                            startTime = str;
                            beginTimeLayout.setText(startTime);
                            break;
                        case 2:
                            endTime = str;
                            endTimeLayout.setText(endTime);
                            break;
                    }
                }
            }, pickerType == 1 ? 0 : 23, pickerType == 1 ? 0 : 59, true);
            timePicker.show();
        }
    }

    /**
     * Order row holder; bindOrderItemViewHolder fills its four views.
     */
    class OrderItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.payedTime)
        TextView payedTime;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.itemLayout)
        RelativeLayout itemLayout;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
