/*
 * Drives the verification search screen: a date-filter header at adapter position 0, followed by
 * result rows taken from the load-more item list shifted by one. The header's pickers fill the
 * adapter's beginDate, endDate, beginTime and endTime fields, which the getters expose.
 * submitSearch checks that range, clears the list and asks the BaseDataListFragment for page 1.
 * The header count and empty state come from updateStatistics, while the money total is filled by
 * the first row bound after a search.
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
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VerificationSearchAdapter extends LoadMoreAdapter {

    /**
     * View-type codes for the header and result rows; other types from the base are passed through
     * unchanged.
     */
    private final int topViewType = 100001;
    private final int itemViewType = 100002;
    private Context context;
    private TopHolder topHolder;
    public View.OnClickListener itemClickListener;
    /**
     * Null until the matching date picker sets it, as year-MM-d with the month padded and the day
     * not; submitSearch refuses to run while either is empty.
     */
    private String beginDate;
    private String endDate;
    /**
     * Defaults cover the whole day, matching the 0:00 and 23:59 start values of the time pickers;
     * time picks overwrite them as HH:mm:00.
     */
    private String beginTime = "00:00:00";
    private String endTime = "23:59:00";
    private BaseDataListFragment fragment;


    /**
     * The fragment is used only by submitSearch, to request page 1 of the new search.
     */
    public VerificationSearchAdapter(BaseDataListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing before the header holder exists. A count of 0 or less shows the empty-state
     * layout and any positive count hides it; the statistics block is shown either way.
     */
    public void updateStatistics(int count) {
        if (topHolder != null) {
            topHolder.totalCountDesc.setText("核销笔数");
            topHolder.totalCount.setText(count + "");
            topHolder.statisticsLayout.setVisibility(View.VISIBLE);
            if (count > 0) {
                topHolder.emptyLayout.setVisibility(View.GONE);
            } else {
                topHolder.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case topViewType:
                return createTopHolder(parent);
            case itemViewType:
                return createViewHolder(parent);
            default:
                return super.onCreateViewHolder(parent, viewType);

        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_payed_search_history, parent, false);
        return new VerificationSearchAdapter.OrderItemHolder(v);
    }

    /**
     * Keeps the header holder in topHolder so updateStatistics, submitSearch and bindItemHolder
     * can reach its views; a new header replaces the old reference.
     */
    private RecyclerView.ViewHolder createTopHolder(ViewGroup parent) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_datefilter, parent, false);
        topHolder = new TopHolder(v);
        return topHolder;
    }

    /**
     * Adapter position 0 is the header; a result row at adapter position p shows item p - 1, so
     * the first result, at position 1, binds item 0.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case topViewType: {
                bindTopHolder((TopHolder) holder);
            }
            break;
            case itemViewType: {
                bindItemHolder((OrderItemHolder) holder, position - 1);
            }
            break;
            default:
                break;
        }
    }

    private void bindTopHolder(TopHolder topHolder) {

    }

    /**
     * position here is the already shifted item index, and that index is what goes to
     * AppUtils.setViewPosition for the click listener. topHolder must already exist, since it is
     * used unguarded.
     */
    private void bindItemHolder(VerificationSearchAdapter.OrderItemHolder h, int position) {
        LocalLiveOrderModel data = (LocalLiveOrderModel) getItems().get(position);
        topHolder.statisticsLayout.setVisibility(View.VISIBLE);
        // "￥0" is the placeholder submitSearch writes, so only the first row bound after a search
        // copies its total amount into the header; later rows leave it unless that total was
        // itself 0.
        if ("￥0".equals(topHolder.totalMoney.getText())) {
            topHolder.totalMoney.setText("￥" + data.getTotalAmount());
        }

        h.userName.setText(data.getCostCode());
        h.itemLayout.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(h.itemLayout, ViewType.VIEW_TYPE_ITEM_CLICK);
        AppUtils.setViewPosition(h.itemLayout, position);
        h.payedTime.setText(data.getCostTime());
        h.money.setText("￥" + data.getPayAmount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * Position 0 is always the header. For the rest, the item at position - 1 picks the type: a
     * LocalLiveOrderModel makes a result row, and anything else is asked of the base with the
     * shifted index.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return topViewType;
        }
        if (getItems().get(position - 1) instanceof LocalLiveOrderModel) {
            return itemViewType;
        } else {
            return super.getItemViewType(position - 1);
        }

    }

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
        @Bind(R.id.totalCountDesc)
        TextView totalCountDesc;

        private int pickerType;// 1: begin ; 2: end

        @OnClick({R.id.search, R.id.begin_day, R.id.begin_time, R.id.end_day, R.id.end_time})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.search:
                    submitSearch();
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

        private void submitSearch() {
            if (TextUtils.isEmpty(beginDate)) {
                showToast("请选择开始日期");
                return;
            }
            if (TextUtils.isEmpty(endDate)) {
                showToast("请选择结束日期");
                return;
            }

            // Begin and end are joined as "date time" and parsed with this format; a parse failure
            // returns quietly, with no toast and no request.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date begin = df.parse(beginDate + " " + beginTime);
                Calendar beginCalender = Calendar.getInstance();
                beginCalender.setTime(begin);

                Date end = df.parse(endDate + " " + endTime);
                Calendar endCalender = Calendar.getInstance();
                endCalender.setTime(end);
                // An end equal to the begin passes; only an end strictly earlier is rejected.
                if (endCalender.before(beginCalender)) {
                    showToast("开始时间必需大于结束时间");
                    return;
                }
                // Span check: begin plus one year must not be before end. A search from 00:00:00
                // on one day to the same clock time one year later passes, while ending one minute
                // later fails.
                beginCalender.add(Calendar.YEAR, 1);
                if (beginCalender.before(endCalender)) {
                    showToast("查询时间跨度不超过1年");
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // Resets the header to the "￥0" and "0" placeholders and hides the summary before the
            // list is emptied, so the first row of the new results refills the money total and
            // updateStatistics refills the count.
            topHolder.totalMoney.setText("￥0");
            topHolder.totalCount.setText("0");
            topHolder.statisticsLayout.setVisibility(View.GONE);
            getItems().clear();
            notifyDataSetChanged();
            fragment.requestPage(1, true);
        }

        private void showToast(String str) {
            Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        }

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        /**
         * Opens on today's date. pickerType is stored on the holder, and the callback reads that
         * field rather than the type argument.
         */
        private void showDatePicker(final int type) {
            this.pickerType = type;
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    switch (pickerType) {
                        case 1:
                            // month is zero-based, so it gets + 1 and two digits, while the day is
                            // not padded: month 2 and day 5 give -03-5, which SimpleDateFormat
                            // parsing still accepts.
                            beginDate = year + "-" + String.format("%02d", month + 1) + "-" + day;
                            beginDayLayout.setText(beginDate);
                            beginTimeLayout.setText(beginTime);
                            break;
                        case 2:
                            endDate = year + "-" + String.format("%02d", month + 1) + "-" + day;
                            endDayLayout.setText(endDate);
                            endTimeLayout.setText(endTime);
                            break;
                    }
                    // Picking a date always goes straight on to the time picker for the same end
                    // of the range.
                    showTimePicker(pickerType);
                }
            },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show();
        }

        private void showTimePicker(int type) {
            this.pickerType = type;
            // A begin picker starts at 00:00 and an end picker at 23:59, in 24-hour mode.
            TimePickerDialog datePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Seconds are always :00, so hour 9 and minute 5 give 09:05:00.
                    String selTime = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":00";
                    switch (pickerType) {
                        case 1:
                            beginTime = selTime;
                            beginTimeLayout.setText(beginTime);
                            break;
                        case 2:
                            endTime = selTime;
                            endTimeLayout.setText(endTime);
                            break;
                    }
                }
            }, pickerType == 1 ? 0 : 23, pickerType == 1 ? 0 : 59, true);

            datePickerDialog.show();
        }
    }

}
