/*
 * Drives the seller app's order screens end to end under Robolectric against the ShopServer stub.
 * Each test logs in, then reaches menus, tabs, rows and dialogs by their visible text. It then
 * checks both the screen and the stub's JSON data that the app's requests changed. find does a
 * depth-first text search of the view tree, tap climbs from the match to a clickable ancestor, and
 * row and shownPage narrow the search to one order row on the pager's visible page. Steps that
 * depend on answers wait through AppDriver.waitFor. The static helpers are shared with
 * ShippingTest.
 */
package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.AssignOrderActivity;
import com.quatevex.yishopseller.Activity.BillDetailActivity;
import com.quatevex.yishopseller.Activity.EditPriceOrdersActivity;
import com.quatevex.yishopseller.Activity.OrderDetailActivity;
import com.quatevex.yishopseller.Activity.LargerImageActivity;
import com.quatevex.yishopseller.Activity.OrderListActivity;
import com.quatevex.yishopseller.Activity.OrderListSearchActivity;
import com.quatevex.yishopseller.Activity.OrderLogisticsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.util.concurrent.Callable;

/**
 * A 400dp by 2400dp screen gives the lists room to lay out many rows, and find only reaches rows
 * that are actually laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrdersTest {

    @Test
    public void ordersListPerStatusAndSearchFindsOne() throws Exception {
        // open logs in as the seller and taps the menu entry; the class check confirms that entry
        // leads to the order list.
        Activity list = open("订单管理");
        assertEquals(OrderListActivity.class, list.getClass());
        // Waiting for an order number makes sure the list's data has arrived before the tab labels
        // with counts are read.
        waitForText(list, "20240001005001");
        View root = list.getWindow().getDecorView();
        // Each tab label carries a count taken from the stub data. For example, with 9 orders the
        // first tab must read 全部(9), and the unshipped tab's number comes from count over
        // order_status "unshipped".
        assertNotNull(find(root, "全部(" + ShopServer.data().getJSONArray("orders").size() + ")"));
        assertNotNull(find(root, "待发货未指派(" + count("unshipped") + ")"));

        // The label prefix without its number matches the tab whatever the count, because find
        // matches substrings.
        tap(root, "待发货未指派(");
        // Switching tabs changes which pager page is visible, so the page is looked up again and
        // searched on its own; other pages' rows could also match a window-wide search.
        View page = shownPage(list);
        waitForText(page, "20240001005004");
        assertNotNull(find(page, "20240001005001"));
        // 5001 and 5004 are present but 5003 is not, which shows the tab filters by status.
        assertNull(find(page, "20240001005003"));

        ((EditText) page.findViewById(R.id.layout_search_orderEditText)).setText("李华");
        // Searching by a buyer name opens a separate search screen; its results must include 5002
        // and 5006 but not 5001.
        page.findViewById(R.id.layout_search_searchImageButton).performClick();
        Activity search = next(list, OrderListSearchActivity.class);
        waitForText(search, "20240001005002");
        assertNotNull(find(search.getWindow().getDecorView(), "20240001005006"));
        assertNull(find(search.getWindow().getDecorView(), "20240001005001"));
    }

    @Test
    public void detailOpensAndConfirmingPaymentChangesTheOrder() throws Exception {
        Activity list = openAll();
        // Scoping the tap to 5003's own row keeps it from hitting the same text in another row;
        // tapping the order number opens the detail screen.
        tap(row(list, "20240001005003"), "20240001005003");
        Activity detail = next(list, OrderDetailActivity.class);
        waitForText(detail, "王小明");
        assertNotNull(find(detail.getWindow().getDecorView(), "还有"));

        // Confirming receipt of payment goes through a confirm dialog. The wait then reads the
        // stub's data, not the screen, until 5003 has moved to "unshipped".
        tap(detail.getWindow().getDecorView(), "收到货款");
        confirm();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "unshipped".equals(order("5003").getString("order_status"));
            }
        });
        // Besides the status change, the stub must also hold pay_status "1" for the order.
        assertEquals("1", order("5003").getString("pay_status"));
    }

    @Test
    public void rowActionsCloseExtendAndUnassign() throws Exception {
        // final because the wait's anonymous Callable reads list.
        final Activity list = openAll();
        // Each row action is followed by its own dialog: a reason choice for closing, a day count
        // for extending, and a plain confirm for unassigning.
        tap(row(list, "20240001005003"), "关闭订单");
        choose("缺货");
        // refreshed waits for the list to reload after the previous action before looking the row
        // up, since a row found earlier could be stale.
        tap(refreshed(list, "20240001005002"), "延迟收货");
        choose("5天");
        tap(refreshed(list, "20240001005009"), "取消派单");
        confirm();
        // The expected tab labels follow from the stub data after all three actions: two closed
        // orders, and three unshipped orders with no assignment once 5009 is back in that state.
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return find(list.getWindow().getDecorView(), "已关闭(2)") != null
                        && find(list.getWindow().getDecorView(), "待发货未指派(3)") != null;
            }
        });
        // Each dialog choice must land in the stub: the picked reason text, the picked day count
        // as an integer, and 5009's status reset.
        assertEquals("缺货", order("5003").getString("close_reason"));
        assertEquals(5, order("5002").getIntValue("delay_days"));
        assertEquals("unshipped", order("5009").getString("order_status"));
    }

    @Test
    public void editPriceAndAssignToAStore() throws Exception {
        Activity list = openAll();
        tap(row(list, "20240001005003"), "修改价格");
        Activity edit = next(list, EditPriceOrdersActivity.class);
        waitForText(edit, "记忆棉枕头");
        ((EditText) edit.findViewById(R.id.item_edit_price_goodsEditText)).setText("150");
        // Confirming sends the new price. The list must then show ￥150.00, while 5003's first
        // goods line must store goods_price 75.0.
        edit.findViewById(R.id.fragment_edit_price_orders_config_editTextView).performClick();
        waitForText(list, "￥150.00");
        // The 0.001 delta absorbs floating-point error in the stored double.
        assertEquals(75.0, order("5003").getJSONArray("goods").getJSONObject(0).getDoubleValue("goods_price"), 0.001);

        // refreshed waits out the reload caused by the price edit before 5001's row is used.
        tap(refreshed(list, "20240001005001"), "指派订单");
        Activity assign = next(list, AssignOrderActivity.class);
        waitForText(assign, "徐汇门店");
        tap(assign.getWindow().getDecorView(), "徐汇门店");
        // After a store is picked and confirmed, the order must reach status "assign".
        assign.findViewById(R.id.fragment_assign_order_confirmTextView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "assign".equals(order("5001").getString("order_status"));
            }
        });
        // The exact JSON text is compared, so the store id must be stored as the string "1101"
        // inside a one-element array.
        assertEquals("[\"1101\"]", order("5001").getJSONArray("store_ids").toJSONString());
    }

    @Test
    public void aPaidOrderCannotBeRepricedAndTrackingShowsTheWaybill() throws Exception {
        Activity list = openAll();
        tap(row(list, "20240001005003"), "修改价格");
        Activity edit = next(list, EditPriceOrdersActivity.class);
        waitForText(edit, "记忆棉枕头");
        // The stub's order is flipped to unshipped only after the edit screen has loaded. The
        // screen therefore still offers editing, and the refusal arrives as a toast on submit
        // while the price stays 89.0.
        order("5003").put("order_status", "unshipped");
        ((EditText) edit.findViewById(R.id.item_edit_price_goodsEditText)).setText("1");
        edit.findViewById(R.id.fragment_edit_price_orders_config_editTextView).performClick();
        waitForToast("只有待付款的订单可以修改价格");
        assertEquals(89.0, order("5003").getJSONArray("goods").getJSONObject(0).getDoubleValue("goods_price"), 0.001);

        // The gift image on 5002's row opens the larger-image screen.
        refreshed(list, "20240001005002").findViewById(R.id.item_order_goods_giftImageView).performClick();
        next(list, LargerImageActivity.class);
        tap(refreshed(list, "20240001005002"), "查看物流");
        // The tracking screen does not start right after the tap, so the test waits until a start
        // is recorded before next takes it; peekNextStartedActivity leaves the record in place.
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(list).peekNextStartedActivity() != null;
            }
        });
        Activity tracking = next(list, OrderLogisticsListActivity.class);
        waitForText(tracking, "SF1000000001");
        assertNotNull(find(tracking.getWindow().getDecorView(), "顺丰速运"));
    }

    @Test
    public void billsSumTheirOrdersAndOpenThem() throws Exception {
        // Logs in directly so the home screen can be passed to open.
        Activity home = AppDriver.login("seller", "seller123");
        double sum = 0;
        for (String id : new String[]{"5002", "5005"}) {
            // Both orders get 5002's add_time so they fall on the same bill, which the screen must
            // count as 共2笔.
            order(id).put("add_time", order("5002").getString("add_time"));
            double amount = order(id).getDoubleValue("shipping_fee");
            for (Object line : order(id).getJSONArray("goods")) {
                // An order's amount is its shipping_fee plus each goods line's goods_price times
                // goods_number.
                amount += ((JSONObject) line).getDoubleValue("goods_price") * ((JSONObject) line).getIntValue("goods_number");
            }
            // Subtracts 5% of the amount rounded to whole cents. For 123.45: 123.45*5 = 617.25
            // rounds to 617, so 6.17 is taken off and 117.28 is added to sum.
            sum += amount - Math.round(amount * 5) / 100.0;
        }
        Activity bills = open(home, "财务管理");
        waitForText(bills, "共2笔");
        // %.2f renders the sum with two decimals, for example 190.0 as ￥190.00.
        assertNotNull(find(bills.getWindow().getDecorView(), String.format("￥%.2f", sum)));
        // The first 查看详情 opens the bill's detail; the one on that detail screen opens an order
        // detail.
        tap(bills.getWindow().getDecorView(), "查看详情");
        Activity detail = next(bills, BillDetailActivity.class);
        waitForText(detail, "线上付款");
        tap(detail.getWindow().getDecorView(), "查看详情");
        assertEquals(OrderDetailActivity.class, AppDriver.next(detail).getClass());
    }

    /** Lets the answers still on their way arrive before the next test. */
    @After
    public void settle() throws Exception {
        AppDriver.settle();
    }

    // ---------------------------------------------------------------- helpers

    private static int count(String status) {
        int count = 0;
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            // Counts exact order_status matches. With three orders in "unshipped", count returns
            // 3, which makes the expected label 待发货未指派(3).
            count += status.equals(((JSONObject) order).getString("order_status")) ? 1 : 0;
        }
        return count;
    }

    static JSONObject order(String id) {
        // Returns the first order whose order_id matches, or null. Callers chain getString on the
        // result, so an unknown id throws NullPointerException.
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("order_id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    static Activity open(String menu) throws Exception {
        // Each call logs in again before tapping the menu.
        return open(AppDriver.login("seller", "seller123"), menu);
    }

    static Activity open(Activity home, String menu) throws Exception {
        tap(home.getWindow().getDecorView(), menu);
        // Settling after next lets the new screen's pending work run before the caller inspects
        // it.
        Activity next = AppDriver.next(home);
        AppDriver.settle();
        return next;
    }

    private static Activity openAll() throws Exception {
        Activity list = open("订单管理");
        // Waits until the first order number shows, so callers can look up rows straight away.
        waitForText(list, "20240001005001");
        return list;
    }

    static Activity next(Activity from, Class<?> expected) throws Exception {
        Activity next = AppDriver.next(from);
        // The message is the expected class's simple name, so a missing start reports which screen
        // was awaited.
        assertNotNull(expected.getSimpleName(), next);
        assertEquals(expected, next.getClass());
        return next;
    }

    /** The list page the pager shows. */
    static View shownPage(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // getFragments can hold null slots, hence the null check. The first fragment with a
            // true user-visible hint and a created view is returned.
            if (fragment != null && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Thrown as AssertionError so it fails the test like any assert.
        throw new AssertionError("no page shown");
    }

    /** The list row of the shown page that holds the text. */
    static View row(Activity activity, String text) {
        View view = find(shownPage(activity), text);
        assertNotNull(text, view);
        // Climbs until the parent is the RecyclerView with the order list's id. Checking the id
        // lets the climb pass over any other RecyclerView nested inside a row. The text must lie
        // within that list.
        while (!(view.getParent() instanceof RecyclerView) || ((View) view.getParent()).getId() != R.id.layout_data_list_recyclerView) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row once the list has reloaded after an action. */
    static View refreshed(Activity activity, String text) throws Exception {
        // Settling first lets the reload triggered by the last action run, and the wait then makes
        // sure the new rows are bound.
        AppDriver.settle();
        waitForText(shownPage(activity), text);
        return row(activity, text);
    }

    /** OK in the confirm dialog. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the click before the test goes on.
        AppDriver.idle();
    }

    /** Waits for the choice dialog, picks the item and confirms. */
    static void choose(final String item) throws Exception {
        // Settling lets the row action open its dialog. The wait then requires the latest dialog
        // to be showing and to contain the item, because the dialog's items may fill in later.
        AppDriver.settle();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), item) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), item);
        // The dialog is closed with its own confirm button rather than an AlertDialog button,
        // unlike confirm.
        dialog.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton).performClick();
        AppDriver.idle();
    }

    static void waitForText(final Activity activity, final String text) throws Exception {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    static void waitForText(final View root, final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return find(root, text) != null;
            }
        });
    }

    static void waitForToast(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Taps the nearest tappable view around the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs from the matched text to the first view with a click listener, or to a view whose
        // class is named TabView, and clicks that view.
        while (!view.hasOnClickListeners() && !view.getClass().getSimpleName().equals("TabView")) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work queued by the click before returning.
        AppDriver.idle();
    }

    static View find(View view, String text) {
        // Returning at a view that isn't VISIBLE skips its whole subtree, so text inside INVISIBLE
        // or GONE parts is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contains makes "已发货(" match "已发货(3)". The first match in depth-first child order is
        // returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first non-null result ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
