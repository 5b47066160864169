/*
 * Offers weeks grouped by year: each outer row is a year holding a three-column grid of its weeks,
 * and tapping a week records it as the selection. Outer rows carry no data; the year is position +
 * 1, and each bind builds a fresh week adapter whose cell count comes from getYearEndTime. The
 * selected key, start date, end date and display text live on the outer adapter and are shared by
 * every grid. The week click handler writes them and the getters read them. The current date is
 * read once at construction.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 年
 */
public class WeekPickerYearAdapter extends LoadMoreAdapter {

    private Date now;
    /**
     * Set by the outer createViewHolder; week adapters inflate with it, which works because one
     * only exists after a year row was created.
     */
    private Context context;
    private Calendar calendar;

    //当前选中的周
    private String selectedWeek;
    //当前选中周的起始日期
    private String startDate;
    //当前选中周的结束日期
    private String endDate;
    //当前选择周的展示字符串
    private String displayDate;

    public void setSelectedWeek(String selectedWeek) {
        this.selectedWeek = selectedWeek;
    }

    public String getSelectedWeek() {
        return this.selectedWeek;
    }

    public String getDisplayDate() {
        return this.displayDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public WeekPickerYearAdapter() {
        calendar = Calendar.getInstance();
        now = new Date();
        calendar.setTime(now);

        // Adds one null entry per year up to the current year, so position p stands for year p + 1
        // and the last row is the current year.
        addItems(Arrays.asList(new String[calendar.get(Calendar.YEAR)]));
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_weekpicker_year, parent, false);
        return new YearViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        int year = position + 1;
        ((YearViewHolder)holder).year.setText(year + "年");

        WeekPickerWeekAdapter weekAdapter = new WeekPickerWeekAdapter(year);
        ((YearViewHolder)holder).weekList.setLayoutManager(new GridLayoutManager(context, 3));
        ((YearViewHolder)holder).weekList.setAdapter(weekAdapter);
        ((YearViewHolder)holder).weekList.scrollToPosition(weekAdapter.getItemCount() - 1);

        int nowDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns the week number AppUtils.getWeekOfYear gives for the end of December 31 in earlier
     * years, or for the end of today's month and day otherwise. The week adapter uses it as its
     * cell count.
     */
    public int getYearEndTime(int year) {
        Calendar endTime = new GregorianCalendar();

        if (year < calendar.get(Calendar.YEAR)) {
            endTime.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        } else {
            endTime.set(year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        }

        return AppUtils.getWeekOfYear(endTime.getTime());
    }

    /**
     * 某一年
     */
    class YearViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.year)
        TextView year;

        @Bind(R.id.weekList)
        RecyclerView weekList;

        public YearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

    }

    /**
     * 年的周
     */
    class WeekPickerWeekAdapter extends LoadMoreAdapter {
        int year;

        public WeekPickerWeekAdapter(int year) {
            this.year = year;
            // Adds one null entry per week, so cell position p is week p + 1.
            addItems(Arrays.asList(new String[getYearEndTime(year)]));
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_weekpicker_week, parent, false);
            return new WeekViewHolder(view);
        }

        @Override
        protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((WeekViewHolder)holder).weekNum.setText("第" + (position + 1) + "周");
            // Built in the same format as selectedWeek, so a key passed to setSelectedWeek in this
            // form highlights the matching cell.
            final String weekKey = year + "年" + "第" +  (position + 1) + "周";

            if (weekKey.equals(selectedWeek)) {
                ((WeekViewHolder)holder).itemLayout.setBackgroundResource(R.drawable.shape_rect_border_red);
            } else {
                ((WeekViewHolder)holder).itemLayout.setBackgroundResource(R.drawable.shape_rect_border_white);
            }

            final Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(AppUtils.getWeekStart(year, position));

            final Calendar endCalendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the + 1 in the label; a week from month index
            // 2 day 4 to day 10 shows as 3.4-3.10.
            endCalendar.setTime(AppUtils.getWeekEnd(year, position));

            ((WeekViewHolder)holder).weekDay.setText((startCalendar.get(Calendar.MONTH) + 1) + "." + startCalendar.get(Calendar.DATE)
                    + "-" + (endCalendar.get(Calendar.MONTH) + 1) + "." + endCalendar.get(Calendar.DATE));

            ((WeekViewHolder)holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Month index 2, day 4 becomes 03-04 in the yyyy-MM-dd startDate and 03月04日 in
                    // displayDate, which joins start and end with a dash.
                    selectedWeek = weekKey;
                    //取当前周内的开始时间
                    startDate = startCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", (startCalendar.get(Calendar.MONTH) + 1)) + "-"+ String.format("%02d", startCalendar.get(Calendar.DATE) );
                    //展示时间
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(String.format("%02d", (startCalendar.get(Calendar.MONTH) + 1)) + "月"+ String.format("%02d", startCalendar.get(Calendar.DATE) ) + "日");

                    //取当前周内的结束时间
                    endDate = endCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", (endCalendar.get(Calendar.MONTH) + 1)) + "-"+ String.format("%02d", (endCalendar.get(Calendar.DATE)) );

                    buffer.append("-").append(String.format("%02d", (endCalendar.get(Calendar.MONTH) + 1)) + "月"+ String.format("%02d", (endCalendar.get(Calendar.DATE))) + "日");
                    displayDate = buffer.toString();

                    // Rebinds only this year's grid, so the red border moves to the tapped week.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * 一周
         */
        class WeekViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.weekNum)
            TextView weekNum;

            @Bind(R.id.weekDay)
            TextView weekDay;

            @Bind(R.id.itemLayout)
            RelativeLayout itemLayout;

            public WeekViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setTag(this);
            }

        }

    }

}
