/*
 * Covers shipping orders and managing delivery notes, reusing OrdersTest's helpers to reach
 * screens by visible text. Afterwards it checks the ShopServer stub's orders and deliveries
 * arrays. Pickers started for a result, such as the carrier choice and the courier list, are
 * followed with forResult. Their results are handed back by returnResult, which the test calls
 * itself. A picker therefore has to be confirmed, so that it finishes, before its result is
 * returned to the screen that started it.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.OrdersTest.find;
import static com.quatevex.yishopseller.OrdersTest.next;
import static com.quatevex.yishopseller.OrdersTest.order;
import static com.quatevex.yishopseller.OrdersTest.row;
import static com.quatevex.yishopseller.OrdersTest.tap;
import static com.quatevex.yishopseller.OrdersTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.CourierListActivity;
import com.quatevex.yishopseller.Activity.CourierSearchActivity;
import com.quatevex.yishopseller.Activity.DeliveryActivity;
import com.quatevex.yishopseller.Activity.EditWaybillActivity;
import com.quatevex.yishopseller.Activity.InvoiceToDeliveryActivity;
import com.quatevex.yishopseller.Activity.LogisticsServiceActivity;
import com.quatevex.yishopseller.Activity.OrderToDeliveryActivity;
import com.quatevex.yishopseller.Activity.ScanCodeWayBillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stub.server.ShopServer;

import java.util.concurrent.Callable;

/**
 * Same tall screen as OrdersTest, so the long lists lay out enough rows for find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShippingTest {

    @Test
    public void shipAnOrderByCarrierWithATypedWaybill() throws Exception {
        Activity list = OrdersTest.open("订单管理");
        waitForText(list, "20240001005001");
        // The one-click ship action on 5001's row opens the ship page for that order.
        tap(row(list, "20240001005001"), "一键发货");
        final Activity ship = next(list, OrderToDeliveryActivity.class);
        // A person's name from the stub data appearing means the ship page's data has loaded.
        waitForText(ship, "周店长");

        // The carrier picker is started for a result, which forResult asserts before following it.
        ship.findViewById(R.id.layout_order_detail_chooseLogisticsTextView).performClick();
        Activity choice = forResult(ship, LogisticsServiceActivity.class);
        waitForText(choice, "中通快递");
        tap(choice.getWindow().getDecorView(), "中通快递");
        choice.findViewById(R.id.fragment_logistics_service_configTextView).performClick();
        // The picker has finished on its confirm, so its choice can now be returned to the ship
        // page.
        returnResult(ship, choice);
        ((EditText) ship.findViewById(R.id.layout_order_detail_wayBillNumberEdiText)).setText("ZT3000000003");
        // Confirming submits the shipment, and the wait lasts until the ship page is finishing.
        ship.findViewById(R.id.layout_order_detail_bottom_button_confirmTextView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ship.isFinishing();
            }
        });
        // The stub must hold the order as shipped, plus a delivery note with the typed waybill and
        // shipping_id "2".
        assertEquals("shipped", order("5001").getString("order_status"));
        JSONObject note = note("5001");
        assertEquals("ZT3000000003", note.getString("express_sn"));
        assertEquals("2", note.getString("shipping_id"));
    }

    @Test
    public void shipByACourierShowTheCourierThenCancelTheNote() throws Exception {
        // The home screen is kept so the delivery note screen can be opened from it later in the
        // same session.
        Activity home = AppDriver.login("seller", "seller123");
        Activity list = OrdersTest.open(home, "订单管理");
        waitForText(list, "20240001005001");
        tap(row(list, "20240001005001"), "一键发货");
        final Activity ship = next(list, OrderToDeliveryActivity.class);
        waitForText(ship, "周店长");
        ship.findViewById(R.id.layout_order_detail_chooseLogisticsTextView).performClick();
        Activity choice = forResult(ship, LogisticsServiceActivity.class);
        waitForText(choice, "中通快递");
        // Switching the picker to courier assignment and tapping the courier choice starts the
        // courier list for a result from the picker itself.
        tap(choice.getWindow().getDecorView(), "指派配送员");
        tap(choice.getWindow().getDecorView(), "选择配送员");
        Activity couriers = forResult(choice, CourierListActivity.class);
        waitForText(couriers, "赵师傅");
        EditText search = (EditText) couriers.findViewById(R.id.fragment_search_orderEditText);
        search.setText("钱");
        // An ACTION_UP at the field's right edge (x = width − 1, y = 1) is what starts the courier
        // search screen here; a plain click is not used.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 1, 1, 0));
        Activity found = next(couriers, CourierSearchActivity.class);
        waitForText(found, "钱师傅");
        // The search result must leave out the courier whose name doesn't match the typed text.
        assertNull(find(found.getWindow().getDecorView(), "赵师傅"));
        shadowOf(couriers).getNextStartedActivityForResult(); // the search is left without a choice
        // item accepts any RecyclerView parent, whereas row only stops at the order list's id.
        item(couriers, "赵师傅").findViewById(R.id.item_courier_choiceLayout).performClick();
        couriers.findViewById(R.id.fragment_courier_list_confirmTextView).performClick();
        // Results return innermost first: the courier list goes to the picker, then the picker
        // goes to the ship page.
        returnResult(choice, couriers);
        ((EditText) choice.findViewById(R.id.item_logistics_service_assignEditText)).setText("8");
        choice.findViewById(R.id.fragment_logistics_service_configTextView).performClick();
        // The picker finishes on its confirm after "8" is typed into its assign field, and its
        // result goes back to the ship page.
        returnResult(ship, choice);
        ship.findViewById(R.id.layout_order_detail_bottom_button_confirmTextView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ship.isFinishing();
            }
        });
        JSONObject note = note("5001");
        // A courier shipment must leave a note with delivery_status "4" and deliver_id "8101",
        // while the order itself still counts as shipped.
        assertEquals("4", note.getString("delivery_status"));
        assertEquals("8101", note.getString("deliver_id"));
        assertEquals("shipped", order("5001").getString("order_status"));

        // The delivery note screen is opened from the same home, so the session and the note just
        // created carry over.
        final Activity notes = OrdersTest.open(home, "发货单管理");
        tap(notes.getWindow().getDecorView(), "待发货");
        // The note's delivery_sn comes from the stub, so the test finds the note created above
        // without knowing its number in advance.
        waitForText(OrdersTest.shownPage(notes), note.getString("delivery_sn"));
        tap(row(notes, note.getString("delivery_sn")), "一键发货");
        Activity toShip = next(notes, InvoiceToDeliveryActivity.class);
        // The courier-location link appears only once the page's data has loaded.
        waitForText(toShip, "查看派送员位置");
        tap(toShip.getWindow().getDecorView(), "查看派送员位置");
        // The location screen starts after the tap, so the wait lasts until a start is recorded
        // before its class is checked.
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(toShip).peekNextStartedActivity() != null;
            }
        });
        assertEquals(DeliveryActivity.class, AppDriver.next(toShip).getClass());

        // The notes screen is still behind the one just opened, so its row is used again to
        // cancel. After the confirm, the wait lasts until the stub no longer holds a note for
        // 5001, and the order must be back to unshipped.
        tap(row(notes, note.getString("delivery_sn")), "取消发货单");
        OrdersTest.confirm();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return note("5001") == null;
            }
        });
        assertEquals("unshipped", order("5001").getString("order_status"));
    }

    @Test
    public void aScannedWaybillFillsTheShippingPage() throws Exception {
        Activity ship = shipPage("20240001005001");
        // The scan icon opens the scanner, where the code is typed into its manual input field and
        // submitted.
        ship.findViewById(R.id.layout_order_detail_scanWayBillImageView).performClick();
        Activity scan = next(ship, ScanCodeWayBillActivity.class);
        ((EditText) scan.findViewById(R.id.capture_input_editText)).setText("SF5000000005");
        scan.findViewById(R.id.capture_submit_button).performClick();
        // No returnResult is called here; once the scanner finishes, the ship page's waybill field
        // must hold the submitted code.
        AppDriver.idle();
        assertTrue(scan.isFinishing());
        assertEquals("SF5000000005", ((EditText) ship.findViewById(R.id.layout_order_detail_wayBillNumberEdiText)).getText().toString());
    }

    @Test
    public void aNoteIsShippedByCarrierAndItsWaybillEdited() throws Exception {
        final Activity notes = OrdersTest.open("发货单管理");
        // D20240001006003 belongs to order 5004, as the later note("5004") checks show.
        waitForText(notes, "D20240001006003");
        tap(row(notes, "D20240001006003"), "一键发货");
        final Activity toShip = next(notes, InvoiceToDeliveryActivity.class);
        waitForText(toShip, "周店长");
        toShip.findViewById(R.id.layout_order_detail_chooseLogisticsTextView).performClick();
        Activity choice = forResult(toShip, LogisticsServiceActivity.class);
        waitForText(choice, "顺丰速运");
        // The picker is confirmed without tapping a carrier, so its preselected choice is what
        // returns.
        choice.findViewById(R.id.fragment_logistics_service_configTextView).performClick();
        returnResult(toShip, choice);
        ((EditText) toShip.findViewById(R.id.layout_order_detail_wayBillNumberEdiText)).setText("SF6000000006");
        toShip.findViewById(R.id.layout_order_detail_bottom_button_confirmTextView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return toShip.isFinishing();
            }
        });
        // A carrier shipment of a note must set its delivery_status to "1", store the waybill and
        // mark the order shipped.
        assertEquals("1", note("5004").getString("delivery_status"));
        assertEquals("SF6000000006", note("5004").getString("express_sn"));
        assertEquals("shipped", order("5004").getString("order_status"));

        // The shipped tab's count must reach 3 before that tab is opened.
        waitForText(notes, "已发货(3)");
        tap(notes.getWindow().getDecorView(), "已发货(");
        waitForText(OrdersTest.shownPage(notes), "D20240001006001");
        // D20240001006001 is the note of order 5002, whose express_sn the edit must change.
        tap(row(notes, "D20240001006001"), "修改运单");
        final Activity edit = next(notes, EditWaybillActivity.class);
        waitForText(edit, "顺丰速运");
        ((EditText) edit.findViewById(R.id.fragment_edit_waybill_logisitcs_numEditView)).setText("SF7000000007");
        edit.findViewById(R.id.fragment_edit_waybill_confirmTextView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("SF7000000007", note("5002").getString("express_sn"));
    }

    @Test
    public void anOrderShippedMeanwhileIsRefusedAndKeepsOneNote() throws Exception {
        Activity ship = shipPage("20240001005001");
        // The stub's order is marked shipped after the ship page loaded, so the page only learns
        // of it when it submits.
        order("5001").put("order_status", "shipped");
        ship.findViewById(R.id.layout_order_detail_chooseLogisticsTextView).performClick();
        Activity choice = forResult(ship, LogisticsServiceActivity.class);
        // "No logistics needed" is chosen, so no waybill has to be typed before confirming.
        tap(choice.getWindow().getDecorView(), "无需物流");
        choice.findViewById(R.id.fragment_logistics_service_configTextView).performClick();
        returnResult(ship, choice);
        ship.findViewById(R.id.layout_order_detail_bottom_button_confirmTextView).performClick();
        // Refused with this toast, and no delivery note may be created for the order.
        OrdersTest.waitForToast("该订单不是待发货订单");
        assertNull(note("5001"));
    }

    /** Lets the answers still on their way arrive before the next test. */
    @After
    public void settle() throws Exception {
        AppDriver.settle();
    }

    // ---------------------------------------------------------------- helpers

    private static Activity shipPage(String orderSn) throws Exception {
        // Opens the order list afresh, which logs in again, then opens the ship page of the given
        // order and waits for its data.
        Activity list = OrdersTest.open("订单管理");
        waitForText(list, orderSn);
        tap(row(list, orderSn), "一键发货");
        Activity ship = next(list, OrderToDeliveryActivity.class);
        waitForText(ship, "周店长");
        return ship;
    }

    private static Activity forResult(Activity from, Class<?> expected) throws Exception {
        // Peeking asserts the last start was made for a result without removing that record, which
        // returnResult consumes later.
        assertNotNull(shadowOf(from).peekNextStartedActivityForResult());
        Activity next = next(from, expected);
        // Settling lets the picker load its options before the caller waits for them.
        AppDriver.settle();
        return next;
    }

    /** Hands the finished activity's result back to the one that started it, as Android would. */
    private static void returnResult(Activity to, Activity finished) throws Exception {
        ShadowActivity done = shadowOf(finished);
        // The finished screen must already be finishing; otherwise its result code and intent
        // would not be final.
        assertEquals(true, finished.isFinishing());
        // Consumes the for-result start recorded on the caller and delivers the finished screen's
        // result code and intent against it.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, done.getResultCode(), done.getResultIntent());
        // Settling lets the caller process the result, such as showing the chosen carrier, before
        // the next step.
        AppDriver.settle();
    }

    /** The row of any list of the screen that holds the text. */
    private static View item(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs until the parent is any RecyclerView, so within nested lists the innermost one
        // holding the text decides the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static JSONObject note(String orderId) {
        // Returns the first note in the stub's deliveries array whose order_id matches, or null
        // when the order has no note.
        for (Object note : ShopServer.data().getJSONArray("deliveries")) {
            if (orderId.equals(((JSONObject) note).getString("order_id"))) {
                return (JSONObject) note;
            }
        }
        return null;
    }
}
