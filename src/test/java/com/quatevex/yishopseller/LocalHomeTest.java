/*
 * Drives the local-life shop home under Robolectric and checks each action both on screen and in
 * `ShopServer.data()`. Every test starts from `home()`, which logs in as the local shop and waits
 * until the dashboard shows the shop name. Tests then click entries and check the page class
 * launched. Menu rows are found by scrolling with `tap()`, and `opened()` reads the
 * `KEY_DIRECTION` extra of the last started intent. Alert texts are read from the latest dialog
 * through `toast()`. Some tests edit the server data or post `EventBus` events directly to trigger
 * the screen under test.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.next;
import static com.quatevex.yishopseller.AppDriver.texts;
import static com.quatevex.yishopseller.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.LocalLiveRootActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Fragment.GoodsManageFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveCommentManageFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveGuaguaRankingFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveIncomeManageFragment;
import com.quatevex.yishopseller.Fragment.LocalLiveMapFragment;
import com.quatevex.yishopseller.Fragment.OrderManageFragment;
import com.quatevex.yishopseller.Fragment.QrcodePayHistoryFragment;
import com.quatevex.yishopseller.Fragment.ShopConfigFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ShopServer;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalHomeTest {

    /**
     * Logs in with the local-shop account and checks that the login lands on
     * `LocalLiveRootActivity` rather than another root. It then blocks until the shop name
     * appears, so every test starts with the shop data already loaded.
     */
    private Activity home() throws Exception {
        final Activity home = AppDriver.login("localshop", "local123");
        assertEquals(LocalLiveRootActivity.class, home.getClass());
        waitFor(() -> texts(root(home)).contains("街角小馆"));
        return home;
    }

    /**
     * Covers the share link saved after login and each dashboard entry. Each entry is checked by
     * the page class its click launches.
     */
    @Test
    public void dashboardShowsShopAndEachEntryOpensItsScreen() throws Exception {
        Activity home = home();
        // the share link: the shop page, shortened by the server
        String link = AppUtils.getSharedString(home, "shopUrl");
        // The link itself is the failure message, so a wrong prefix shows the whole value.
        assertTrue(link, link.startsWith("http://m.shop.example/lbsapi/rrp?U="));
        // The short-link key is the text between "U=" and "&T=". For "...?U=abc&T=x",
        // `indexOf("U=")+2` points at 'a' and the substring is "abc". The server's `short_links`
        // map must resolve that key to the detail page of store 202.
        assertEquals("http://m.shop.example/lbs/index.html#/shopDetail?storeId=202",
                ShopServer.data().getJSONObject("short_links").getString(link.substring(link.indexOf("U=") + 2, link.indexOf("&T="))));
        // Fixed buttons are clicked directly. Menu rows in the pullable recycler view go through
        // `tap()`, which scrolls to each row before looking at it.
        home.findViewById(R.id.rankingLayout).performClick();
        assertEquals(LocalLiveGuaguaRankingFragment.class, opened(home));
        home.findViewById(R.id.scavengingOrder).performClick();
        assertEquals(QrcodePayHistoryFragment.class, opened(home));
        home.findViewById(R.id.takeoutOrder).performClick();
        assertEquals(OrderManageFragment.class, opened(home));
        tap(home, R.id.fragment_index_pullableRecyclerView, "评价管理");
        assertEquals(LocalLiveCommentManageFragment.class, opened(home));
        tap(home, R.id.fragment_index_pullableRecyclerView, "商品管理");
        assertEquals(GoodsManageFragment.class, opened(home));
        tap(home, R.id.fragment_index_pullableRecyclerView, "订单管理");
        assertEquals(OrderManageFragment.class, opened(home));
        tap(home, R.id.fragment_index_pullableRecyclerView, "营收管理");
        assertEquals(LocalLiveIncomeManageFragment.class, opened(home));
        // The settings label is clicked wherever it appears in the window, and the `shop_setting`
        // view is clicked right after.
        clickText(root(home), "设置");
        home.findViewById(R.id.shop_setting).performClick();
        assertEquals(ShopConfigFragment.class, opened(home));
    }

    /**
     * Zeroes the latitude of shop 202 in the server data after login, then posts the order-list
     * refresh event so the home reloads. The reload must raise a `RefundCheckDialog`, whose
     * confirm button opens the map page.
     */
    @Test
    public void aShopWithoutLocationIsAskedToSetIt() throws Exception {
        Activity home = home();
        // Only the shop whose `shop_id` reads "202" as a string is changed.
        for (Object shop : ShopServer.data().getJSONArray("shops")) {
            if ("202".equals(((JSONObject) shop).getString("shop_id"))) {
                ((JSONObject) shop).put("lat", 0);
            }
        }
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getCode()));
        // The wait ends only once the most recent dialog is a `RefundCheckDialog`, so an older
        // dialog does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RefundCheckDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton).performClick();
        assertEquals(LocalLiveMapFragment.class, opened(home));
    }

    @Test
    public void payQrShowsCodeAndTotalAndHistoryOpensADetail() throws Exception {
        Activity home = home();
        tap(home, R.id.fragment_index_pullableRecyclerView, "收款码");
        // `final` so the lambda in the wait below can read it.
        final Activity qr = next(home);
        // QR payments of the last 30 days: 56.50 today and 120.00 five days ago
        waitFor(() -> texts(root(qr)).contains("收款记录 （2）")
                && ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() != null);

        // The payment rows load asynchronously, hence the wait for one amount before the other is
        // asserted.
        qr.findViewById(R.id.history).performClick();
        final Activity history = next(qr);
        waitFor(() -> texts(root(history)).contains("￥120.00"));
        assertTrue(texts(root(history)).contains("￥56.50"));
        // `tap()` clicks the row root and returns it. Its `itemLayout` child is then clicked too,
        // and `next()` picks up the activity these clicks started.
        tap(history, R.id.layout_data_list_recyclerView, "￥56.50").findViewById(R.id.itemLayout).performClick();
        final Activity detail = next(history);
        waitFor(() -> texts(root(detail)).contains("L20240006002"));
        // Besides the order number, the detail must show the payment channel and its transaction
        // number.
        assertTrue(texts(root(detail)).containsAll(List.of("支付宝", "2024060122001406006002")));
    }

    /**
     * Picks a range from three days ago to today. Of the two QR payments, only today's 56.50 falls
     * inside, and the one from five days ago must be left out.
     */
    @Test
    public void searchListsThePaymentsOfTheChosenDays() throws Exception {
        Activity home = home();
        tap(home, R.id.fragment_index_pullableRecyclerView, "收款码");
        Activity qr = next(home);
        qr.findViewById(R.id.history).performClick();
        Activity history = next(qr);
        history.findViewById(R.id.search).performClick();
        final Activity search = next(history);
        pickDay(search, R.id.begin_day, -3);
        pickDay(search, R.id.end_day, 0);
        search.findViewById(R.id.search).performClick();
        waitFor(() -> texts(root(search)).contains("￥56.50"));
        assertTrue(!texts(root(search)).contains("￥120.00"));
    }

    @Test
    public void aCodeIsWrittenOffOnceAndAnUnknownOneIsRefused() throws Exception {
        Activity home = home();
        tap(home, R.id.fragment_index_pullableRecyclerView, "订单核销");
        final Activity verify = next(home);
        // The record-count header confirms the write-off screen has loaded its history before any
        // code is entered.
        waitFor(() -> texts(root(verify)).contains("核销记录 （1）"));
        TextView input = (TextView) verify.findViewById(R.id.code_input);

        input.setText("73019245");
        verify.findViewById(R.id.verify).performClick();
        // A valid code shows the success alert and moves order 6001 to status 5 in the server
        // data.
        waitFor(() -> "核销成功".equals(toast()));
        assertEquals(5, order(6001).getIntValue("orderStatus"));

        // The same code is submitted again with the input unchanged, and it must be refused as
        // already used.
        verify.findViewById(R.id.verify).performClick();
        waitFor(() -> "该核销码已使用".equals(toast()));

        // A code the server does not know is refused.
        input.setText("00000000");
        verify.findViewById(R.id.verify).performClick();
        waitFor(() -> "核销码无效".equals(toast()));

        // the scan screen sends its code as EVENT_SCAN; a refunding order is not written off
        verify.findViewById(R.id.scan).performClick();
        // The scan button must start `ScanCodeActivity`; its result is not awaited.
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // The scanned code is injected by posting the event directly. Order 6005 is in refund, so
        // it keeps status 4.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SCAN.getCode(), "26604418"));
        waitFor(() -> "订单退款中，不能核销".equals(toast()));
        assertEquals(4, order(6005).getIntValue("orderStatus"));
    }

    /**
     * Blanking the stored user id and starting the home again must send the user to
     * `LoginActivity`.
     */
    @Test
    public void withoutAStoredUserIdTheHomeLogsOut() throws Exception {
        Activity home = home();
        AppUtils.saveString(home.getApplicationContext(), ExtraKey.KEY_USER_ID.getKey(), "");
        final Activity again = AppDriver.start(LocalLiveRootActivity.class, new Intent());
        // `peekNextStartedActivity` leaves the intent queued, so `getNextStartedActivity` below
        // can still read it.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static View root(Activity activity) {
        // The decor view holds everything the window draws, not only the content view, so text
        // searches cover the whole screen.
        return activity.getWindow().getDecorView();
    }

    /** Scrolls the list to the row showing the text and taps it; returns the row. */
    private static View tap(Activity activity, int listId, String text) {
        // Rows exist only once bound. Each position is therefore scrolled to and
        // `AppDriver.idle()` run before `findViewHolderForAdapterPosition`; a position that is
        // still unbound gives null and is skipped.
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                row.itemView.performClick();
                return row.itemView;
            }
        }
        // No bound row contained the text, so the test fails naming it.
        throw new AssertionError("no row " + text);
    }

    /** The screen (GroupActivity page) the activity started last. */
    private static Class<?> opened(Activity from) {
        // `getNextStartedActivity` removes the intent from the queue, so two calls in a row see
        // different intents. If nothing was started it returns null and this line throws
        // `NullPointerException`.
        return (Class<?>) shadowOf(from).getNextStartedActivity().getSerializableExtra(ExtraKey.KEY_DIRECTION.getKey());
    }

    /**
     * Walks the view tree depth first and clicks every `TextView` whose text equals the string,
     * not only the first. `idle()` runs after each visited view, so click effects are processed
     * during the walk.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
        AppDriver.idle();
    }

    /** Taps the day field, picks today plus the days, and keeps the proposed time. */
    private static void pickDay(Activity activity, int field, int days) {
        activity.findViewById(field).performClick();
        // `Calendar.add` rolls the month and year over as needed. For example, -3 on the 2nd of a
        // month gives the second-to-last day of the previous month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `Calendar` months are zero-based, as `updateDate` expects, so no adjustment is needed.
        dates.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs after the date and then the time dialog have both been confirmed.
        AppDriver.idle();
    }

    private static String toast() {
        // The alert text is read from the latest dialog's `R.id.alert` view, not from
        // `ShadowToast`. The result is null when there is no dialog or it lacks that view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView alert = dialog == null ? null : (TextView) dialog.findViewById(R.id.alert);
        return alert == null ? null : alert.getText().toString();
    }

    private static JSONObject order(int orderId) {
        // Reads the server's current data, so changes the app made through requests are visible.
        // Returns null when no order has the id.
        for (Object order : ShopServer.data().getJSONArray("lbs_orders")) {
            if (((JSONObject) order).getIntValue("orderId") == orderId) {
                return (JSONObject) order;
            }
        }
        return null;
    }
}
