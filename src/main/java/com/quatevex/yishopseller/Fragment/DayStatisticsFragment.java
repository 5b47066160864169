/*
 * Shows one day's statistics panel, defaulting to yesterday, and lets the user pick another day or
 * open the matching order lists. onCreate reads the order type from the arguments;
 * onActivityCreated writes yesterday into the header and into queryDate, picks which panel group
 * is visible, and then takes part in a two-step lazy load together with setUserVisibleHint.
 * Request results come back through the base-class callbacks onRequestSucceed and onRequestError
 * and are written to the views by showPanel. Choosing a day in the date dialog resets queryDate
 * and requests the panel again. Tapping a count row reuses the arguments bundle to open the order
 * list for that status and day.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.StatisticsPanel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.Calendar;
import java.util.Date;

public class DayStatisticsFragment extends BaseCommonFragment {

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
    @Bind(R.id.qrcodeAmountTitle)
    TextView qrcodeAmountTitle;
    @Bind(R.id.qrcodeAmount)
    TextView qrcodeAmount;
    @Bind(R.id.qrcodeTotalLayout)
    RelativeLayout qrcodeTotalLayout;
    @Bind(R.id.qrcodeTotalTitle)
    TextView qrcodeTotalTitle;
    @Bind(R.id.qrcodeTotal)
    TextView qrcodeTotal;
    @Bind(R.id.qrcodePayLayout)
    LinearLayout qrcodePayLayout;
    @Bind(R.id.othersLayout)
    LinearLayout othersLayout;

    /**
     * All three calendars are built from the same Date in initDates, so their time-of-day fields
     * match and comparing whole calendars works as a day comparison.
     */
    private Calendar todayCalendar;
    private Calendar yesterdayCalendar;
    private Calendar selectedCalendar;

    /**
     * Holds the fragment's own arguments bundle; the click handlers add filter keys to this same
     * object before passing it on.
     */
    private Bundle args;

    /**
     * Day sent as both start and end of the query, in yyyy-MM-dd form with zero-padded month and
     * day.
     */
    private String queryDate;
    private DatePickerDialog datePickerDialog;
    private int orderType;      // 所属主营类型，2 为扫码支付
    private boolean initialFlag = true;

    /**
     * loaded records that one of the two loadOnce callers has run; panelRequested stops further
     * visibility changes from requesting the panel again.
     */
    private boolean loading, loaded, panelRequested;
    /**
     * Let the first visible and first hidden hint be handled apart from later ones.
     */
    private boolean firstVisible = true, firstHidden = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class inflates this layoutId in onCreateView, so it must be set before the view
        // is created.
        layoutId = R.layout.fragment_daystatistics;
        args = getArguments();
        if (args != null) {
            orderType = args.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onCreateView has bound the views, because it writes to statisticsDay and
        // the panel containers.
        showYesterday();
        loadOnce();
    }

    private void showYesterday() { // 展示昨天数据
        initDates();
        // Calendar.MONTH counts from zero, so one is added, and %02d pads: month index 2 becomes
        // "03" and day 5 becomes "05".
        String yesterday = yesterdayCalendar.get(Calendar.YEAR) + "年" + String.format("%02d", (yesterdayCalendar.get(Calendar.MONTH) + 1)) + "月" + String.format("%02d", yesterdayCalendar.get(Calendar.DAY_OF_MONTH)) + "日（昨天）";

        queryDate = yesterdayCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", (yesterdayCalendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", yesterdayCalendar.get(Calendar.DAY_OF_MONTH));

        statisticsDay.setText(yesterday);

        // 类型 2 只展示收款码支付面板
        if (orderType==2){
            qrcodePayLayout.setVisibility(View.VISIBLE);
            othersLayout.setVisibility(View.GONE);
        }else {
            qrcodePayLayout.setVisibility(View.GONE);
            othersLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs two calls before anything loads: the first only sets loaded, the second calls
     * onFirstUserVisible. Both onActivityCreated and the first visible hint call it, so the
     * request waits for whichever of the two comes last.
     */
    private synchronized void loadOnce() {
        if (this.loaded) {
            this.onFirstUserVisible();
        } else {
            this.loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.firstVisible) {
                this.firstVisible = false;
                loadOnce();
            } else {
                this.loadIfNeeded();
            }
        } else {
            // The first hide is passed over; every later hide calls onHidden.
            if (this.firstHidden) {
                this.firstHidden = false;
            } else {
                this.onHidden();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible counts as being hidden.
        if (this.getUserVisibleHint()) {
            this.onHidden();
        }
    }

    protected void onFirstUserVisible() {
        this.loadIfNeeded();
    }

    protected void loadIfNeeded() {
        // The request is skipped while the fragment has no activity, or once the panel has already
        // been requested; the date dialog calls requestStatisticsPanel directly, so it is not held
        // back by this flag.
        if (this.getActivity() != null && !this.panelRequested && !loading) {
            requestStatisticsPanel(true);
            this.panelRequested = true;
        }
    }

    protected void onHidden() {
    }

    @Override
    protected void onRequestSucceed(int requestID, String data) {
        HttpAction action = HttpAction.fromOrdinal(requestID);
        switch (action) {
            case HTTP_STATISTICS_PANEL:
                // showPanel also sits inside the try, so an exception while filling the views
                // leads to the same toast and error handling as a parse failure.
                try {
                    // A parse failure is handled like a failed request.
                    StatisticsPanel panel = JSON.parseObject(data, StatisticsPanel.class);
                    showPanel(panel);
                } catch (Exception e) {
                    showToast("数据解析失败");
                    onRequestError(requestID, data);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(int errorID, String data) {
        HttpAction action = HttpAction.fromOrdinal(errorID);
        switch (action) {
            case HTTP_STATISTICS_PANEL:
                // On failure the views are filled from a fresh, default-built StatisticsPanel, so
                // the numbers from a previous day are replaced.
                showPanel(new StatisticsPanel());
                break;
        }
    }

    public void requestStatisticsPanel(boolean silence) {
        // The request ID is the HttpAction code, which the callbacks turn back into an action with
        // fromOrdinal to choose their case.
        SignedRequest request = new SignedRequest("http://m.mall.example/lbsapi/lbs/order/statisticsPanel", HttpAction.HTTP_STATISTICS_PANEL.getCode(), RequestMethod.GET);

        // Start and end are the same day, so the panel covers exactly one day.
        request.add("endDate", queryDate);
        request.add("startDate", queryDate);
        request.add("orderMent", orderType); // 所属主营类型

        addRequest(request);
    }

    /**
     * Rebuilds all three calendars from the current clock on every call, so the today and
     * yesterday labels stay right if the fragment stays open across midnight; yesterday and
     * selected both start one day back.
     */
    private void initDates() { // 初始化时间
        Date today = new Date();
        todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(today);
        yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.setTime(today);
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);

        selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(today);
        selectedCalendar.add(Calendar.DAY_OF_MONTH, -1);
    }

    private void showDatePicker() { // 选择天数
        initDates();

        // The dialog is built only once, so its starting date is yesterday only the first time;
        // later opens reuse the same dialog instance instead of resetting its date.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // Only year, month and day are changed, so the time of day stays equal to
                    // todayCalendar's. That makes after true only for a later calendar day, and
                    // equals true on the same day.
                    selectedCalendar.set(Calendar.YEAR, year);
                    selectedCalendar.set(Calendar.MONTH, monthOfYear);
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Today itself is allowed: it equals todayCalendar rather than coming after
                    // it, and gets the （今天） suffix.
                    if (selectedCalendar.after(todayCalendar)) {
                        showToast("查询日期不得大于当前日期");
                    } else {
                        String day = year + "年" + String.format("%02d", (monthOfYear + 1)) + "月" + String.format("%02d", dayOfMonth) + "日";

                        queryDate = year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);

                        statisticsDay.setText(day + (selectedCalendar.equals(yesterdayCalendar) ? "（昨天）" : selectedCalendar.equals(todayCalendar) ? "（今天）" : ""));

                        requestStatisticsPanel(true);
                    }
                }
            }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        }

        datePickerDialog.show();
        // The negative button exists only once the dialog has been shown, so the text color is set
        // after show().
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    private void showPanel(StatisticsPanel panel) { // 展示面板数据
        // The total amount and the order count are written to both panel groups, so whichever
        // group is visible shows the same figures; money values get a ￥ prefix, counts do not.
        totalAmount.setText("￥" + panel.getTotalAmount());
        qrcodeAmount.setText("￥" + panel.getTotalAmount());//收钱码实收金额
        orderCount.setText(panel.getOrderCount());
        qrcodeTotal.setText(panel.getOrderCount());//收钱码订单笔数
        totalPoint.setText("￥" + panel.getTotalPoint());
        refundCount.setText(panel.getRefundCount());
        refundAmount.setText("￥" + panel.getRefundAmount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated layoutId; unbinding in onDestroyView
        // clears the same fields again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.statisticsDayLayout, R.id.orderCoutLayout, R.id.qrcodeTotalLayout, R.id.refundCountLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statisticsDayLayout:
                showDatePicker();
                break;
            case R.id.qrcodeTotalLayout:
                // A row opens the list only while its shown count is not "0"; the status, begin
                // date and end date are written into the shared arguments bundle and stay there
                // for later taps.
                if (args != null && !"0".equals(qrcodeTotal.getText())) {
                    args.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), queryDate);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), queryDate);
                    openGroupWithBundle(StatisticsOrderListFragment.class, args);
                }
                break;
            case R.id.orderCoutLayout:
                if (args != null && !"0".equals(orderCount.getText())) {
                    args.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 0);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), queryDate);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), queryDate);
                    openGroupWithBundle(StatisticsOrderListFragment.class, args);
                }
                break;
            case R.id.refundCountLayout:
                if (args != null && !"0".equals(refundCount.getText())) {
                    // Refund rows use status 6, while the order and qrcode rows use 0; each of the
                    // three list taps uses the selected day as both begin and end date.
                    args.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey(), 6);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey(), queryDate);
                    args.putString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey(), queryDate);
                    openGroupWithBundle(StatisticsOrderListFragment.class, args);
                }
                break;
        }
    }
}
