/*
 * Exercises the local shop's order, income and comment pages, each reached by logging in and
 * tapping a home menu label. Pages are fragments, some nested in child fragment managers. `page()`
 * finds the one of a given class whose arguments hold a status and, optionally, a shipping status,
 * and assertions read that page's own view. Actions are checked both on screen and in
 * `ShopServer.data()`. Statistics are compared with `groupSum`, which recomputes the expected
 * totals from the same data. `settled()` follows each navigation because page setup is delayed and
 * server answers arrive asynchronously.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Fragment.DayStatisticsFragment;
import com.quatevex.yishopseller.Fragment.GroupOrderListFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveCommentListFragment;
import com.quatevex.yishopseller.Fragment.MonthStatisticsFragment;
import com.quatevex.yishopseller.Fragment.TakeoutOrderListFragment;
import com.quatevex.yishopseller.View.wheelview.widget.WheelView;
import com.quatevex.yishopseller.constant.ExtraKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** J6 local orders, J7 income statistics, J8 comments, from the local-life home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LocalOrdersTest {

    /**
     * The all-status page "0" lists three codes. Agreeing to refund L20240006005 must move order
     * 6005 to status 6, empty the refund page "4", and show the refunded label on page "0".
     */
    @Test
    public void groupOrdersPerStatusAndRefundApproved() throws Exception {
        Activity orders = open(AppDriver.login("localshop", "local123"), "订单管理");
        assertTrue(texts(page(orders, GroupOrderListFragment.class, "0")).containsAll(List.of("L20240006001", "L20240006004", "L20240006005")));
        tap(orders, "退款");
        View refunds = page(orders, GroupOrderListFragment.class, "4");
        assertEquals(List.of("L20240006005"), codes(refunds));
        tap(refunds, "同意退款");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        AppDriver.waitFor(() -> order("6005").getIntValue("orderStatus") == 6);
        // Lets the lists reload after the server change before they are read again.
        AppDriver.settle();
        assertTrue(codes(page(orders, GroupOrderListFragment.class, "4")).isEmpty());
        assertTrue(texts(page(orders, GroupOrderListFragment.class, "0")).contains("已退款"));

        // Page "0" is looked up again because the list was refreshed after the refund.
        tap(page(orders, GroupOrderListFragment.class, "0"), "L20240006004");
        Activity detail = settled(AppDriver.next(orders));
        assertTrue(texts(detail).containsAll(List.of("L20240006004", "￥88.00", "分量足，味道好。", "微信支付", "4200001960202406016004")));
    }

    /**
     * Committing an empty reason leaves order 6005 at status 4 with the dialog still open.
     * Committing a reason sets status 2, stores the reason as `refundRefuseMsg`, and closes the
     * dialog.
     */
    @Test
    public void refundRefusalNeedsAReason() throws Exception {
        Activity orders = open(AppDriver.login("localshop", "local123"), "订单管理");
        tap(page(orders, GroupOrderListFragment.class, "0"), "L20240006005");
        Activity detail = settled(AppDriver.next(orders));
        AppDriver.tap(detail.findViewById(R.id.refuse));
        // The same dialog instance is kept so later checks can ask whether it is still showing.
        Dialog reason = ShadowDialog.getLatestDialog();
        AppDriver.tap(reason.findViewById(R.id.commit));
        AppDriver.settle();
        assertEquals(4, order("6005").getIntValue("orderStatus"));
        assertTrue(reason.isShowing());
        ((TextView) reason.findViewById(R.id.comment_content)).setText("已过退款期限");
        AppDriver.tap(reason.findViewById(R.id.commit));
        AppDriver.waitFor(() -> order("6005").getIntValue("orderStatus") == 2);
        assertEquals("已过退款期限", order("6005").getString("refundRefuseMsg"));
        AppDriver.settle();
        assertFalse(reason.isShowing());
    }

    @Test
    public void takeoutOrdersPerShippingStatus() throws Exception {
        Activity orders = open(AppDriver.login("localshop", "local123"), "订单管理");
        // Switches to the takeout tab, then its to-accept sub-tab.
        tap(orders, "外卖订单");
        tap(orders, "待接单");
        // The null status matches any value, so only `shippingStatus` "0" is checked.
        View toAccept = page(orders, TakeoutOrderListFragment.class, null, "0");
        assertTrue(texts(toAccept).contains("订单号：L20240006008"));
        assertFalse(texts(toAccept).contains("订单号：L20240006003"));
        tap(toAccept, "订单号：L20240006008");
        Activity detail = settled(AppDriver.next(orders));
        assertTrue(texts(detail).containsAll(List.of("待接单", "备注：少放辣", "番茄炒蛋", "实付：￥28.00")));
    }

    @Test
    public void statisticsSumTheOrdersOfTheChosenPeriod() throws Exception {
        Activity income = open(AppDriver.login("localshop", "local123"), "营收管理");
        AppDriver.tap(income.findViewById(R.id.tv_sale));
        Activity statistics = settled(AppDriver.next(income));
        View day = page(statistics, DayStatisticsFragment.class);
        // The day view's initial total equals the paid group orders dated exactly one day back,
        // with one such order.
        assertEquals("￥" + groupSum(1, 1), text(day, R.id.totalAmount));
        assertEquals("1", text(day, R.id.orderCount));

        AppDriver.tap(day.findViewById(R.id.statisticsDayLayout));
        LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `getMonthValue` is 1-based while `DatePickerDialog` months are 0-based, hence the minus
        // one.
        picker.updateDate(twoDaysAgo.getYear(), twoDaysAgo.getMonthValue() - 1, twoDaysAgo.getDayOfMonth());
        AppDriver.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        AppDriver.settle();
        assertEquals("￥" + groupSum(2, 2), text(day, R.id.totalAmount));
        // The order-count row opens the list behind the day total, which must include order
        // L20240006004.
        AppDriver.tap(day.findViewById(R.id.orderCoutLayout));
        assertTrue(texts(settled(AppDriver.next(statistics))).contains("L20240006004"));

        tap(statistics, "月报");
        View month = page(statistics, MonthStatisticsFragment.class);
        AppDriver.tap(month.findViewById(R.id.statisticsDayLayout));
        // The month picker is a dialog of two `WheelView`s. The year wheel's index is the year
        // minus 1950 and the month wheel's index is the month minus one, so both select the
        // current month.
        Dialog monthPicker = ShadowDialog.getLatestDialog();
        ((WheelView) monthPicker.findViewById(R.id.year)).setCurrentItem(LocalDate.now().getYear() - 1950);
        ((WheelView) monthPicker.findViewById(R.id.month)).setCurrentItem(LocalDate.now().getMonthValue() - 1);
        AppDriver.tap(monthPicker.findViewById(R.id.sureButton));
        AppDriver.settle();
        // The month total runs from the 1st through today. On day 15, `sinceFirst` is 14 and
        // `groupSum(0, 14)` covers today and the 14 days before.
        int sinceFirst = LocalDate.now().getDayOfMonth() - 1;
        assertEquals("￥" + groupSum(0, sinceFirst), text(month, R.id.totalAmount));
    }

    /**
     * An empty reply shows a failure toast. A real reply is stored as `shopComment` of comment
     * 7001, which then leaves page "2" and appears with its reply on page "1".
     */
    @Test
    public void commentReplyAndStarFilter() throws Exception {
        Activity comments = open(AppDriver.login("localshop", "local123"), "评价管理");
        View open = page(comments, LocalLiveCommentListFragment.class, "2");
        assertTrue(texts(open).contains("分量足，味道好。"));
        AppDriver.tap(open.findViewById(R.id.reply));
        AppDriver.settle();
        assertEquals("回复失败", ShadowToast.getTextOfLatestToast());
        ((TextView) open.findViewById(R.id.comment_reply)).setText("谢谢光临");
        AppDriver.tap(open.findViewById(R.id.reply));
        AppDriver.waitFor(() -> "谢谢光临".equals(record("comments", "id", "7001").getString("shopComment")));
        AppDriver.settle();
        assertFalse(texts(page(comments, LocalLiveCommentListFragment.class, "2")).contains("分量足，味道好。"));
        assertTrue(texts(page(comments, LocalLiveCommentListFragment.class, "1")).containsAll(List.of("分量足，味道好。", "谢谢光临")));

        // The `has_reply` toggle and the four-star filter narrow page "1" to the other comment,
        // dropping the one just replied to.
        AppDriver.tap(comments.findViewById(R.id.has_reply));
        AppDriver.tap(comments.findViewById(R.id.filter));
        // The filter popup is reached through the application shadow's latest popup window, and
        // its entry is clicked with the View-based `tap()`.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "四星评价");
        AppDriver.settle();
        List<String> fourStars = texts(page(comments, LocalLiveCommentListFragment.class, "1"));
        assertTrue(fourStars.contains("环境不错，上菜有点慢。"));
        assertFalse(fourStars.contains("分量足，味道好。"));
    }

    /** Paid group orders (status 2..5) of the stand-in's data counted from fromDaysAgo to toDaysAgo. */
    private static String groupSum(int fromDaysAgo, int toDaysAgo) {
        double sum = 0;
        for (Object item : ShopServer.data().getJSONArray("lbs_orders")) {
            JSONObject o = (JSONObject) item;
            // `cost_time` is used as the order's date when present, else `add_time`; both are
            // epoch seconds held as strings.
            String seconds = o.containsKey("cost_time") ? o.getString("cost_time") : o.getString("add_time");
            // Counts calendar days in the default time zone. An order from late yesterday gives 1
            // even if only minutes have passed.
            long ago = LocalDate.now().toEpochDay() - Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
            int status = o.getIntValue("orderStatus");
            // Only orders with `orderMent` 1 and status 2 through 5 count, and both day bounds are
            // inclusive.
            if (o.getIntValue("orderMent") == 1 && status >= 2 && status <= 5 && ago >= fromDaysAgo && ago <= toDaysAgo) {
                sum += o.getDoubleValue("payAmount");
            }
        }
        // Two decimals matches the amounts on screen, e.g. 88.0 becomes "88.00". `String.format`
        // uses the default locale here.
        return String.format("%.2f", sum);
    }

    private static JSONObject order(String id) {
        return record("lbs_orders", "orderId", id);
    }

    private static JSONObject record(String list, String key, String value) {
        // Compares values as strings, so numeric ids in the JSON match their text form. Returns
        // null when nothing matches.
        for (Object item : ShopServer.data().getJSONArray(list)) {
            if (value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Taps the home menu entry and follows to its page. */
    private static Activity open(Activity home, String menu) throws Exception {
        tap(home, menu);
        return settled(AppDriver.next(home));
    }

    /** Lets delayed page setup run and the answers arrive. */
    private static Activity settled(Activity activity) throws Exception {
        // Advances the main looper clock by 300 ms so delayed posted work runs, then `settle()`
        // handles whatever that work started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppDriver.settle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Object screen) {
        // An `Activity` is read through its decor view; anything else must be a `View`.
        return AppDriver.texts(screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen);
    }

    /** The order numbers a group list shows. */
    private static List<String> codes(View list) {
        // Keeps only texts made of an L followed by digits, dropping labels and amounts. This
        // needs `texts()` to return a list that allows removal.
        List<String> codes = texts(list);
        codes.removeIf(text -> !text.matches("L\\d+"));
        return codes;
    }

    private static void tap(Activity activity, String text) throws Exception {
        // Searches the whole window for the text, then waits for the result to settle.
        tap(activity.getWindow().getDecorView(), text);
        settled(activity);
    }

    /** Clicks the first view showing the text, or its nearest clickable parent. */
    private static void tap(View view, String text) {
        view = find(view, text);
        // Climbs parents until one reacts to clicks. Past the root, the parent is not a `View` and
        // the cast fails.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
    }

    /** The view of the page of that class whose arguments hold those values (KEY_STATUS, then "shippingStatus"). */
    private static View page(Activity activity, Class<?> type, String... values) {
        // Returns the matching fragment's view; throws `NullPointerException` when nothing
        // matches.
        return page(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type, values).getView();
    }

    private static Fragment page(List<Fragment> fragments, Class<?> type, String[] values) {
        // `values[i]` is compared with the argument named by `keys[i]`, so the first value is a
        // status and the second a shipping status. A null value matches anything.
        String[] keys = {ExtraKey.KEY_STATUS.getKey(), "shippingStatus"};
        for (Fragment fragment : fragments == null ? List.<Fragment>of() : fragments) {
            boolean match = type.isInstance(fragment);
            for (int i = 0; match && i < values.length; i++) {
                match = values[i] == null || values[i].equals(fragment.getArguments().getString(keys[i]));
            }
            // A non-matching fragment has its child fragments searched, so nested pages are found
            // depth first. Null entries in the list are skipped.
            Fragment inner = match ? fragment : fragment == null ? null : page(fragment.getChildFragmentManager().getFragments(), type, values);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
