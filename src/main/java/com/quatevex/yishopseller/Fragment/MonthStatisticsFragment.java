/*
 * Shows one month's sales statistics: a summary panel of totals and a per-day sales list with the
 * top-selling day. On start it picks the previous calendar month. Once both `onActivityCreated`
 * and the first visible hint have happened, it requests the panel. A panel with a non-"0" order
 * count then triggers the per-day request. The start/end dates and `orderType` are shared by both
 * requests and by the order-list screens opened from the count layouts. A month picker can replace
 * the dates and re-request the panel, which restarts the same chain.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.drawable.Drawable;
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
import com.quatevex.yishopseller.dialog.MonthPickerDialog;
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

public class MonthStatisticsFragment extends BaseCommonFragment {


    private WeekStatisticsByDayAdapter adapter;
    /**
     * The month label, for example "YYYY年MM月". It is shown in `tvYearMonth` and reused in the
     * top-day sentence of `showByDay`, so the picker must update both.
     */
    private String yearMonthText;
    /**
     * Read from the arguments and left at 0 if there are none. It chooses which panel sections are
     * visible and is sent to the server as `orderMent`.
     */
    private int orderType;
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
    @Bind(R.id.yearMonth)
    TextView tvYearMonth;
    @Bind(R.id.statisticsDesc)
    TextView statisticsDesc;
    @Bind(R.id.statisticsList)
    RecyclerView statisticsList;
    @Bind(R.id.moreInfo)
    TextView moreInfo;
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
     * The fragment's own arguments Bundle. The click handlers write status and date keys into this
     * same object before passing it on, so those keys remain in it afterwards.
     */
    private Bundle arguments;
    /**
     * Both dates use the form "yyyy-MM-dd", because `showByDay` parses `startDate` with exactly
     * that pattern. A different form would make it fail and show no list.
     */
    private String startDate;
    private String endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in `onCreate`, which the lifecycle runs before `onCreateView` calls
        // `super.onCreateView`.
        layoutId = R.layout.fragment_monthstatistics;
        arguments = getArguments();
        if (arguments != null) {
            // `getInt` returns 0 when the key is absent, which selects the non-2 layout branch in
            // `initViews`.
            orderType = arguments.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // This is one of two calls to `loadData`. The panel loads only after this one and the
        // first visible hint have both arrived, in either order.
        loadData();
    }


    private void initViews() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Step back one month first, so that setting day 0 of the next month lands on this month's
        // last day. For example, from day 15 of month 5 it moves to day 15 of month 4, then to day
        // 30 of month 4.
        calendar.add(Calendar.MONTH, -1);
        // day 0 of the following month is the last day of the previous month
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 0);
        yearMonthText = calendar.get(Calendar.YEAR) + "年" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "月";
        tvYearMonth.setText(yearMonthText);

        // The start is always day 1 and the end is the last day, read from the adjusted calendar.
        // With the example above this gives month 4, day 01 to day 30. `Calendar.MONTH` is
        // zero-based, hence the +1.
        startDate = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", 1);
        endDate = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));

        // The list sits inside a scrolling parent, so its own nested scrolling is turned off and
        // the page scrolls as one.
        statisticsList.setNestedScrollingEnabled(false);
        statisticsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WeekStatisticsByDayAdapter();
        statisticsList.setAdapter(adapter);


        // When `orderType` is 2, only the qrcode pay section shows. Any other value shows the
        // general and refund sections instead.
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

    private boolean ready = true;
    /**
     * Set by the first `loadData` call, so the second call is the one that loads.
     */
    private boolean loaded;

    // loads only on the second call, once both the views and the visibility hint are ready
    private synchronized void loadData() {
        if (loaded) {
            onFirstUserVisible();
        } else {
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                loadData();
            } else {
                loadPanelIfNeeded();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible is treated as becoming invisible, sharing the same `onInvisible`
        // hook.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    private boolean firstVisible = true;
    private boolean firstHidden = true;


    protected void onFirstUserVisible() {
        loadPanelIfNeeded();
    }

    private boolean requested;
    private boolean loading;

    /**
     * Returns early when the fragment is detached. Otherwise `requested` limits this path to one
     * panel request per fragment instance. Later refreshes go through the picker's direct
     * `requestPanel` call.
     */
    protected void loadPanelIfNeeded() {
        if (getActivity() == null) {
            return;
        }
        if (!requested) {
            if (!loading) {
                requestPanel(true);
                requested = true;
            }
        }
    }

    protected void onInvisible() {
    }

    @Override
    protected void onRequestSucceed(int tag, String json) {
        // The reply's tag is mapped back to an `HttpAction`. Tags not matching either case are
        // ignored.
        switch (HttpAction.fromOrdinal(tag)) {
            case HTTP_STATISTICS_PANEL:
                try {
                    showPanel(JSON.parseObject(json, StatisticsPanel.class));
                } catch (Exception e) {
                }
                break;
            case HTTP_STATISTICS_BYDAY:
                try {
                    StatisticsByDayResponse response = JSON.parseObject(json, StatisticsByDayResponse.class);
                    showByDay(response);
                } catch (Exception e) {
                    // A parse error, or any exception thrown while filling the list, is sent to
                    // the error path. There `showByDay(null)` leaves the list empty.
                    onRequestError(tag, e.getMessage());
                }
                break;
        }
    }

    @Override
    protected void onRequestError(int tag, String json) {
        switch (HttpAction.fromOrdinal(tag)) {
            case HTTP_STATISTICS_PANEL:
                // On a panel error, a default-constructed panel is shown in place of the server
                // data.
                showPanel(new StatisticsPanel());
                break;
            case HTTP_STATISTICS_BYDAY:
                showByDay(null);
                break;
        }
    }


    /**
     * Sends the current date range and `orderType`. Its reply goes to `onRequestSucceed`, and from
     * there `showPanel` may start `requestByDay`.
     */
    public void requestPanel(boolean fresh) {
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/order/statisticsPanel", HttpAction.HTTP_STATISTICS_PANEL.getCode(), RequestMethod.GET);
        request.add("endDate", endDate);
        request.add("startDate", startDate);
        request.add("orderMent", orderType);
        addRequest(request);
    }

    /**
     * This is called only from `showPanel`, so the per-day list is fetched only after a panel
     * whose order count is not "0".
     */
    private void requestByDay() {
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/order/orderStatisticsByDay", HttpAction.HTTP_STATISTICS_BYDAY.getCode(), RequestMethod.GET);
        request.add("endDate", endDate);
        request.add("startDate", startDate);
        request.add("orderMent", orderType);
        addRequest(request);
    }

    private void showPanel(StatisticsPanel response) {
        totalAmount.setText("￥" + response.getTotalAmount());
        qrcodeAmount.setText("￥" + response.getTotalAmount());
        qrcodeTotal.setText(response.getOrderCount());
        orderCount.setText(response.getOrderCount());
        // An order count of "0" hides the trend section and skips the per-day request. Any other
        // value, including a missing count, shows the section and fetches the days.
        if (!"0".equals(response.getOrderCount())) {
            salesTrendLayout.setVisibility(View.VISIBLE);
            requestByDay();
        } else {
            salesTrendLayout.setVisibility(View.GONE);
        }
        totalPoint.setText("￥" + response.getTotalPoint());
        refundCount.setText(response.getRefundCount());
        refundAmount.setText("￥" + response.getRefundAmount());
    }

    private void showByDay(StatisticsByDayResponse response) {
        // The list is cleared and "more" is hidden first, so a null response or a parse failure
        // leaves an empty list with no toggle.
        adapter.clearItems();
        moreInfo.setVisibility(View.GONE);
        if (response != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = simpleDateFormat.parse(startDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                List<StatisticsByDay> list = response.getList();
                final List<StatisticsByDay> newData = new ArrayList<>();
                // Maps each server `orderDate` string to its amount. If a date repeats, the later
                // entry wins.
                Map<String, String> dateMap = new HashMap<>();
                if (list != null && list.size() > 0) {
                    for (StatisticsByDay day : list) {
                        dateMap.put(day.getOrderDate(), day.getTotalAmount());
                    }
                }

                double max = 0;

                String hightDate;

                // The first day is the default answer, so it is shown when no day has a positive
                // amount.
                hightDate = String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "月" + String.format("%02d", calendar.get(Calendar.DATE)) + "日";
                // the day of month grows with i until the month rolls over to day 1
                for (int i = 0; i < calendar.get(Calendar.DAY_OF_MONTH); i++) {
                    StatisticsByDay statisticsByDay = new StatisticsByDay();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The lookup key is the calendar day at midnight in "yyyy-MM-dd HH:mm:ss"
                    // form. A server date counts only if its string matches this exactly.
                    String keyDate = sdf.format(calendar.getTime());

                    String money = dateMap.get(keyDate);
                    if (!TextUtils.isEmpty(money)) {
                        double m = Double.parseDouble(money);
                        // Only a strictly larger amount replaces the maximum. If two days tie, the
                        // earlier one is kept.
                        if (m > max) {
                            hightDate = String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "月" + String.format("%02d", calendar.get(Calendar.DATE)) + "日";
                            max = m;
                        }
                    }

                    // Every day in the range gets a row, including days with no data. Those rows
                    // carry a null amount and are labelled "MM.dd".
                    statisticsByDay.setTotalAmount(dateMap.get(keyDate));
                    statisticsByDay.setOrderDate(String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "." + String.format("%02d", calendar.get(Calendar.DATE)));
                    newData.add(statisticsByDay);
                    calendar.add(Calendar.DATE, 1);
                }
                statisticsDesc.setText(Html.fromHtml(yearMonthText + "销售最高的是 <font color=\"#333333\">" + hightDate + "</font>"));

                // The list starts collapsed at its first ten rows, with the toggle showing "展开"
                // (expand) and the open icon.
                adapter.addItems(newData.subList(0, 10));
                moreInfo.setVisibility(View.VISIBLE);
                Drawable img = getContext().getResources().getDrawable(R.mipmap.wmtj_sq_open);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                moreInfo.setCompoundDrawables(null, null, img, null);
                moreInfo.setText("展开");
                // The toggle decides what to do from its current label. "展开" switches to "收起"
                // (collapse) and shows every row. Any other label switches back to the first ten
                // rows. The list is cleared before rows are added again, so rows never appear
                // twice.
                moreInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.clearItems();
                        if ("展开".equals(moreInfo.getText())) {
                            moreInfo.setText("收起");
                            Drawable img = getContext().getResources().getDrawable(R.mipmap.wmtj_sq_close);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            moreInfo.setCompoundDrawables(null, null, img, null);
                            adapter.addItems(newData);
                        } else {
                            Drawable img = getContext().getResources().getDrawable(R.mipmap.wmtj_sq_open);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            moreInfo.setCompoundDrawables(null, null, img, null);
                            moreInfo.setText("展开");
                            adapter.addItems(newData.subList(0, 10));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This runs on every path, including null and parse failure, so the cleared list is always
        // redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view from the base class before it is returned.
        // `onActivityCreated` then uses them in `initViews`.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null again.
        ButterKnife.unbind(this);
    }


    private MonthPickerDialog dateRangeDialog;


    /**
     * The three count layouts open the order list only when their shown count text is not "0".
     * They reuse the same `arguments` Bundle, adding an order status (0 for orders and qrcode, 6
     * for refunds) and the current date range.
     */
    @OnClick({R.id.statisticsDayLayout, R.id.orderCoutLayout, R.id.qrcodeTotalLayout, R.id.refundCountLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statisticsDayLayout:
                showDateRangeDialog();
                break;
            case R.id.orderCoutLayout:
                if (arguments != null && !"0".equals(orderCount.getText())) {
                    arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                    this.openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                }
                break;
            case R.id.qrcodeTotalLayout:
                if (arguments != null && !"0".equals(qrcodeTotal.getText())) {
                    arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                    this.openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                }
                break;
            case R.id.refundCountLayout:
                if (arguments != null && !"0".equals(refundCount.getText())) {
                    arguments.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 6);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), startDate);
                    arguments.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), endDate);
                    this.openGroupWithBundle(StatisticsOrderListFragment.class, arguments);
                }
                break;
        }
    }

    private void showDateRangeDialog() {
        // The dialog is built once and reused. Cancel only closes it.
        if (dateRangeDialog == null) {
            dateRangeDialog = new MonthPickerDialog.MonthPickerBuilder(getContext())
                    .setCancelListener(new MonthPickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String yearMonth, String startDate, String endDate) {
                            dateRangeDialog.cancel();
                        }
                    }).setConfirmListener(new MonthPickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String yearMonth, String startDate, String endDate) {
                            // Confirming replaces the date range and label, then calls
                            // `requestPanel` directly, bypassing the `requested` guard. The panel
                            // reply then refetches the per-day list for the new month.
                            MonthStatisticsFragment.this.startDate = startDate;
                            MonthStatisticsFragment.this.endDate = endDate;
                            yearMonthText = yearMonth;
                            tvYearMonth.setText(yearMonthText);
                            requestPanel(true);
                            dateRangeDialog.cancel();
                        }
                    }).build();
        }
        dateRangeDialog.show();
    }
}
