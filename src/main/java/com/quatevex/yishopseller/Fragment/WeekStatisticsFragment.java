/*
 * Shows one week of order statistics: a summary panel of amounts and counts, then, when the panel
 * reports orders, a seven-row list of daily sales that picks out the best day. initViews computes
 * the previous Monday-to-Sunday week and writes its dates into startDate and endDate, which both
 * requests send as parameters. loadIfReady holds back the first panel request until the views
 * exist and the page has been made visible. A panel response with a non-zero order count sends the
 * by-day request. The week picker replaces the dates and titles and sends the panel request again.
 * The summary rows open an order list for the same dates, passed through the fragment's own
 * arguments Bundle.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Adapter.WeekStatisticsByDayAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.StatisticsByDay;
import com.quatevex.yishopseller.Model.StatisticsByDayResponse;
import com.quatevex.yishopseller.Model.StatisticsPanel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.WeekPickerDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekStatisticsFragment extends BaseCommonFragment {

    @Bind(R.id.statisticsDay)
    TextView statisticsDay;
    @Bind(R.id.statisticsDayLayout)
    LinearLayout statisticsDayLayout;
    @Bind(R.id.totalAmount)
    TextView totalAmount;
    @Bind(R.id.orderCountTitle)
    TextView orderCountTitle;
    @Bind(R.id.orderCount)
    TextView orderCount;
    @Bind(R.id.totalPointTitle)
    TextView totalPointTitle;
    @Bind(R.id.totalPoint)
    TextView totalPoint;
    @Bind(R.id.refundCountTitle)
    TextView refundCountTitle;
    @Bind(R.id.refundCount)
    TextView refundCount;
    @Bind(R.id.refundAmountTitle)
    TextView refundAmountTitle;
    @Bind(R.id.refundAmount)
    TextView refundAmount;
    @Bind(R.id.orderCoutLayout)
    RelativeLayout orderCoutLayout;
    @Bind(R.id.refundCountLayout)
    RelativeLayout refundCountLayout;
    @Bind(R.id.statisticsWeek)
    TextView statisticsWeek;
    @Bind(R.id.statisticsDesc)
    TextView statisticsDesc;
    @Bind(R.id.statisticsList)
    RecyclerView statisticsList;
    @Bind(R.id.salesTrendLayout)
    LinearLayout salesTrendLayout;
    @Bind(R.id.qrcodeAmountTitle)
    TextView qrcodeAmountTitle;
    @Bind(R.id.qrcodeAmount)
    TextView qrcodeAmount;
    @Bind(R.id.qrcodeTotalTitle)
    TextView qrcodeTotalTitle;
    @Bind(R.id.qrcodeTotal)
    TextView qrcodeTotal;
    @Bind(R.id.qrcodeTotalLayout)
    RelativeLayout qrcodeTotalLayout;
    @Bind(R.id.qrcodePayLayout)
    LinearLayout qrcodePayLayout;
    @Bind(R.id.othersLayout)
    LinearLayout othersLayout;
    @Bind(R.id.refundLayout)
    LinearLayout refundLayout;
    /**
     * Holds the Bundle from getArguments(). onViewClicked writes the date range and status into it
     * and hands it to the order list, so orderType travels along with them.
     */
    private Bundle arguments;
    /**
     * startDate and endDate are "yyyy-MM-dd" bounds of the shown week. initViews sets them first
     * and the picker later; showByDay parses startDate back to get the first row's date.
     */
    private String startDate;
    private String endDate;
    private WeekPickerDialog datePicker;
    /**
     * Used both in the week label and as the prefix of the best-day sentence built in showByDay.
     */
    private String weekTitle;

    private WeekStatisticsByDayAdapter dayAdapter;

    /**
     * Index i labels the day i days after startDate. The labels match because initViews places
     * startDate on a Monday.
     */
    private static final String[] weekdayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 2 selects the QR-code panel layout; any other value, including 0 when the argument is
     * absent, shows the order and refund layouts. The value is sent to the server as "orderMent".
     */
    private int orderType;

    /**
     * 是否执行了初始化
     */
    private boolean initialized;
    /**
     * 是否执行了网络请求
     */
    private boolean requested;
    /**
     * 是否暂停
     */
    private boolean paused;
    private boolean enabled = true;
    /**
     * firstShow and firstHide each consume the first visible and first hidden hint, so only later
     * hints reach fetchIfVisible and onHidden.
     */
    private boolean firstShow = true;
    private boolean firstHide = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the fragment lifecycle runs onCreate before onCreateView.
        layoutId = R.layout.fragment_weekstatistics;
        arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing.
            orderType = arguments.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before loadIfReady, because a request sent from there reads startDate
        // and endDate.
        initViews();
        loadIfReady();
    }

    private void initViews() {
        Date today = new Date();
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(today);
        // Steps back one week, so the whole computation below describes the previous week.
        todayCal.add(Calendar.WEEK_OF_YEAR, -1);

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7; it decides the offset back to Monday
        // below.
        int weekday = todayCal.get(Calendar.DAY_OF_WEEK);
        int weekOfYear = todayCal.get(Calendar.WEEK_OF_YEAR);
        int weekYear = todayCal.get(Calendar.YEAR);
        // A late-December day can fall in week 1 of the next year. For example, a day in the last
        // days of December with WEEK_OF_YEAR 1 gets the following year in its title.
        if (weekOfYear == 1 && todayCal.get(Calendar.MONTH) == Calendar.DECEMBER) {
            weekYear++;
        }
        weekTitle = weekYear + "年第" + String.format("%02d", weekOfYear) + "周";
        statisticsWeek.setText(weekTitle);
        // 获取上周开始日期
        if (weekday == Calendar.SUNDAY) {
            // On a Sunday (1) the Monday of the same week lies 6 days back.
            todayCal.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            // For other days the offset is weekday − 2. For example, Wednesday (4) steps back 2
            // days, and Monday (2) steps back 0.
            todayCal.add(Calendar.DAY_OF_MONTH, -(weekday - 2));
        }
        // Month is 0-based in Calendar, hence the +1. Both parts are zero-padded to match the
        // "yyyy-MM-dd" pattern that showByDay parses.
        startDate = todayCal.get(Calendar.YEAR) + "-" + String.format("%02d", todayCal.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", todayCal.get(Calendar.DAY_OF_MONTH));

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("%02d", todayCal.get(Calendar.MONTH) + 1) + "月" + String.format("%02d", todayCal.get(Calendar.DAY_OF_MONTH)) + "日");
        // 获取上周结束日期
        todayCal.add(Calendar.DAY_OF_MONTH, 6);
        // Adding 6 to the Monday reaches the Sunday, and Calendar carries any overflow into the
        // month and year.
        endDate = todayCal.get(Calendar.YEAR) + "-" + String.format("%02d", todayCal.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", todayCal.get(Calendar.DAY_OF_MONTH));
        // The label reads "MM月dd日-MM月dd日" with the start part appended above.
        stringBuffer.append("-").append(String.format("%02d", todayCal.get(Calendar.MONTH) + 1) + "月" + String.format("%02d", todayCal.get(Calendar.DAY_OF_MONTH)) + "日");
        statisticsDay.setText(stringBuffer.toString());

        // With nested scrolling turned off, the list scrolls together with its parent instead of
        // on its own.
        statisticsList.setNestedScrollingEnabled(false);
        statisticsList.setLayoutManager(new LinearLayoutManager(getContext()));
        dayAdapter = new WeekStatisticsByDayAdapter();

        statisticsList.setAdapter(dayAdapter);
        // Only one of the two panel layouts is shown: the QR-code totals for type 2, or the order
        // and refund blocks otherwise.
        if (orderType == 2) {
            qrcodePayLayout.setVisibility(View.VISIBLE);
            othersLayout.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
        } else {
            qrcodePayLayout.setVisibility(View.GONE);
            othersLayout.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called twice before it fetches. onActivityCreated makes one call and the first
     * visible hint makes the other, in either order. The first call only sets initialized, and the
     * second calls onFirstUserVisible. Because of this, the first request waits until both the
     * views and the dates exist and the page is visible. synchronized keeps the check and the set
     * together.
     */
    private synchronized void loadIfReady() {
        if (initialized) {
            onFirstUserVisible();
        } else {
            initialized = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                loadIfReady();
            } else {
                // Later visible hints go through fetchIfVisible, which does nothing once the first
                // request has been sent.
                fetchIfVisible();
            }
        } else {
            if (firstHide) {
                firstHide = false;
            } else {
                onHidden();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onHidden only runs on pause when the page is the one the user sees.
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    protected void onFirstUserVisible() {
        fetchIfVisible();
    }

    protected void fetchIfVisible() {
        // Without an attached activity there is nothing to send the request from, so the call
        // returns early.
        if (getActivity() == null) {
            return;
        }

        // requested limits this path to one panel request per fragment instance. Later refreshes
        // come only from the week picker, which calls requestPanel directly.
        if (!requested && !paused) {
            requestPanel(true);
            requested = true;
        }
    }

    protected void onHidden() {
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // what carries the HttpAction code given to SignedRequest, so both responses arrive here
        // and are told apart by it.
        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction) {
            case HTTP_STATISTICS_PANEL:
                try {
                    // If parsing or showing the panel throws, the exception is caught and nothing
                    // is shown.
                    StatisticsPanel statisticsPanel = JSON.parseObject(response, StatisticsPanel.class);
                    showPanel(statisticsPanel);
                } catch (Exception e) {
                }
                break;
            case HTTP_STATISTICS_BYDAY:
                try {
                    StatisticsByDayResponse statisticsByDayResponse = JSON.parseObject(response, StatisticsByDayResponse.class);
                    showByDay(statisticsByDayResponse);
                } catch (Exception e) {
                    // A by-day parse failure is routed to onRequestError, which clears the day
                    // list.
                    onRequestError(what, e.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String message) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_STATISTICS_PANEL:
                // A failed panel request displays a freshly constructed StatisticsPanel instead of
                // the previous values.
                showPanel(new StatisticsPanel());
                break;
            case HTTP_STATISTICS_BYDAY:
                // The cast picks the showByDay overload for null, which leaves the list empty.
                showByDay((StatisticsByDayResponse) null);
                break;
        }
    }

    private void requestPanel(boolean showProgress) {
        String url = "http://m.seller.example/lbsapi/lbs/order/statisticsPanel";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_STATISTICS_PANEL.getCode(), RequestMethod.GET);
        // The panel and by-day requests send the same three parameters, so both describe the same
        // week and order type.
        request.add("endDate", endDate);
        request.add("startDate", startDate);
        request.add("orderMent", orderType);
        sendRequest(request);
    }

    private void requestByDay() {
        String url = "http://m.seller.example/lbsapi/lbs/order/orderStatisticsByDay";
        SignedRequest request = new SignedRequest(url, HttpAction.HTTP_STATISTICS_BYDAY.getCode(), RequestMethod.GET);
        request.add("endDate", endDate);
        request.add("startDate", startDate);
        request.add("orderMent", orderType);
        sendRequest(request);
    }

    private void showPanel(StatisticsPanel statisticsPanel) {
        // The QR-code amount and count mirror the general total and order count, so both layouts
        // show the same figures whichever one is visible.
        totalAmount.setText("￥" + statisticsPanel.getTotalAmount());
        qrcodeAmount.setText("￥" + statisticsPanel.getTotalAmount());
        qrcodeTotal.setText(statisticsPanel.getOrderCount());
        orderCount.setText(statisticsPanel.getOrderCount());

        // The by-day request is sent only from here, so the trend list always follows a panel with
        // a non-zero order count. When the count is "0" the trend block is hidden and no request
        // is made.
        if (!"0".equals(statisticsPanel.getOrderCount())) {
            salesTrendLayout.setVisibility(View.VISIBLE);
            requestByDay();
        } else {
            salesTrendLayout.setVisibility(View.GONE);
        }

        totalPoint.setText("￥" + statisticsPanel.getTotalPoint());
        refundCount.setText(statisticsPanel.getRefundCount());
        refundAmount.setText("￥" + statisticsPanel.getRefundAmount());
    }

    private void showByDay(StatisticsByDayResponse statisticsByDayResponse) {
        // The list is cleared first, so a null response or a parse failure leaves it empty rather
        // than showing the previous week.
        dayAdapter.clearItems();
        if (statisticsByDayResponse != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Parsing startDate gives a Calendar at 00:00:00, which is the time part of each
                // row key below.
                Date rowDate = simpleDateFormat.parse(startDate);
                Calendar rowCal = Calendar.getInstance();
                rowCal.setTime(rowDate);

                List<StatisticsByDay> listByDay = statisticsByDayResponse.getList();
                List<StatisticsByDay> listResult = new ArrayList<>();

                // Maps each server date to its amount. If a date appears twice, the later entry
                // wins.
                Map<String, String> map = new HashMap<>();
                if (listByDay != null && listByDay.size() > 0) {
                    for (StatisticsByDay item : listByDay) {
                        map.put(item.getOrderDate(), item.getTotalAmount());
                    }
                }

                int bestIndex = 0;
                double bestSales = 0;
                // Builds exactly seven rows from Monday to Sunday, whatever the server returned.
                // For example, if Tuesday shows "120.5" and Thursday shows "300", bestIndex ends
                // as 3 (Thursday).
                for (int i = 0; i < 7; i++) {
                    StatisticsByDay statisticsByDay = new StatisticsByDay();
                    // Keys are formatted "yyyy-MM-dd HH:mm:ss" with a midnight time, so a day's
                    // amount is found only if the server's orderDate uses that exact form.
                    String key = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(rowCal.getTime());
                    // 找到日销售额最好的日期
                    String value = map.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        double valueDouble = Double.parseDouble(value);
                        // Strict > means a tie keeps the earlier day. If no day has an amount
                        // above 0, bestIndex stays 0 and the first label is named.
                        if (valueDouble > bestSales) {
                            bestSales = valueDouble;
                            bestIndex = i;
                        }
                    }

                    // Days with no server entry get a null amount, and the adapter receives them
                    // as such.
                    statisticsByDay.setTotalAmount(map.get(key));
                    // The row's date is replaced by the weekday label, so the adapter shows labels
                    // rather than dates.
                    statisticsByDay.setOrderDate(weekdayNames[i]);
                    listResult.add(statisticsByDay);

                    rowCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                statisticsDesc.setText(Html.fromHtml(weekTitle + "销售最高的是 <font color=\"#333333\">" + weekdayNames[bestIndex] + "</font>"));
                dayAdapter.addItems(listResult);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Runs on every path, including a null response or a parse failure, so the cleared list is
        // always redrawn.
        dayAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and binding runs right after, before
        // onActivityCreated, which uses the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. Any response handler that touches views must therefore not run
        // after this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.statisticsDayLayout, R.id.qrcodeTotalLayout, R.id.orderCoutLayout, R.id.refundCountLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statisticsDayLayout:
                showDatePicker();
                break;
            case R.id.qrcodeTotalLayout://面对面
                // With no arguments Bundle there is nothing to hand over, so the click does
                // nothing.
                if (arguments != null) {
                    // The order list opens only if the count text on screen does not equal "0".
                    if (!"0".equals(qrcodeTotal.getText())) {
                        // Status 0 is used for the QR-code and order entries, and 6 for refunds.
                        // Together with the week's dates it decides what the order list shows.
                        arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                        // Passes the fragment's own arguments Bundle, so the keys written here
                        // stay in it for later clicks.
                        openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                    }
                }
                break;
            case R.id.orderCoutLayout://订单
                if (arguments != null) {
                    if (!"0".equals(orderCount.getText())) {
                        arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_TYPE.getKey(), "week");
                        openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                    }
                }
                break;
            case R.id.refundCountLayout://退款
                if (arguments != null) {
                    if (!"0".equals(refundCount.getText())) {
                        arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 6);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                        arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_TYPE.getKey(), "week");
                        openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                    }
                }
                break;
        }
    }

    private void showDatePicker() {
        // The dialog is built once and reused. Its initial week comes from the label as it reads
        // at the first opening.
        if (datePicker == null) {
            datePicker = new WeekPickerDialog.WeekPickerBuilder(getContext())
                    .setInitialWeek(statisticsWeek.getText().toString())
                    .setCancelListener(new WeekPickerDialog.WeekSelectListener() {
                        @Override
                        public void onWeekSelected(String weekTitle, String dayText, String begin, String end) {
                            // Cancel only dismisses and leaves the dates and labels unchanged.
                            datePicker.dismiss();
                        }
                    })
                    .setSureListener(new WeekPickerDialog.WeekSelectListener() {
                        @Override
                        public void onWeekSelected(String weekTitle, String dayText, String begin, String end) {
                            startDate = begin;
                            endDate = end;
                            WeekStatisticsFragment.this.weekTitle = weekTitle;

                            statisticsWeek.setText(WeekStatisticsFragment.this.weekTitle);
                            statisticsDay.setText(dayText);
                            // Calls requestPanel directly, outside the requested flag, so each
                            // confirmed week reloads the panel. A non-zero order count then
                            // reloads the day list.
                            requestPanel(true);
                            datePicker.dismiss();
                        }
                    })
                    .create();
        }
        datePicker.show();
    }
}
