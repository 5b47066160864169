/*
 * Robolectric tests that drive the seller app's local-life screens through AppDriver and check the
 * results against the stub ShopServer's JSON data. Tests also change that data directly, such as
 * zeroing a shop's coordinates. Each test logs in, taps its way to a screen, and uses follow to
 * pick up the activity the tap started. When a screen finishes, answer hands its result back to
 * the screen that started it, and the next step waits for the refreshed view. The helpers find
 * views by their ViewType tag, by shown text, or by the RecyclerView row that holds a text, and
 * read products and categories from the stub's arrays by name.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.find;
import static com.quatevex.yishopseller.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Fragment.TakeoutGoodsManagerFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.time.Duration;
import java.util.List;

/**
 * The local-life shop's goods (J9: products with photos, store categories, the audit), its takeout
 * settings (J10) and its location, from the local-life home.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalGoodsTest {

    @Test
    public void takeoutProductIsAddedWithPhotoThenEditedTakenOffAndDeleted() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        final Activity list = openGoods(home);
        tap(list.findViewById(R.id.takeoutGoods));
        tap(list.findViewById(R.id.addProduct));
        // Polls until Robolectric records a started activity, so that follow has one to take.
        AppDriver.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        final Activity add = follow(list);

        // The add-photo cell is found by its ViewType tag instead of an id.
        tap(tagged(add.getWindow().getDecorView(), ViewType.VIEW_TYPE_ADD_PHOTO));
        AppDriver.pickPhoto(add);
        final RecyclerView photos = (RecyclerView) add.findViewById(R.id.fragment_recyclerView_add_photo);
        // The grid is counted only through its adapter, and the test goes on only once the adapter
        // reports 2 items after the photo is picked.
        AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2);

        tap(add.findViewById(R.id.goodsDescLayout));
        Activity desc = follow(add);
        ((EditText) desc.findViewById(R.id.editDesc)).setText("现炒小菜");
        tap(desc.findViewById(R.id.finish));
        // Hands the description screen's result back to the add screen; until then the add screen
        // has not received the text.
        answer(add, desc);

        tap(add.findViewById(R.id.fragment_publish_goods_classify_name_Layout));
        Activity classify = follow(add);
        // The three category levels are tapped in order, and each settle lets the next level's
        // list appear before find looks for the next name.
        for (String name : new String[]{"美食", "中餐", "家常菜"}) {
            tap(find(classify.getWindow().getDecorView(), name));
            AppDriver.settle();
        }
        tap(classify.findViewById(R.id.submit));
        answer(add, classify);

        tap(add.findViewById(R.id.fragment_publish_goods_store_classify_layout));
        Activity store = follow(add);
        // row climbs from the matching text to the RecyclerView's direct child, so the tap lands
        // on the whole row.
        tap(row(store.getWindow().getDecorView(), "招牌菜"));
        answer(add, store);

        type(add, R.id.fragment_publish_goods_titleEditText, "青椒肉丝");
        type(add, R.id.fragment_publish_goods_market_price, "28");
        type(add, R.id.fragment_publish_goods_sale_price, "22");
        type(add, R.id.fragment_publish_goods_ingot, "2");
        type(add, R.id.fragment_publish_goods_inventory_num, "50");
        type(add, R.id.fragment_publish_goods_buy_num_up, "3");
        type(add, R.id.packagePay, "1");
        tap(add.findViewById(R.id.fragment_add_goods_submit_button));
        AppDriver.waitFor(() -> add.isFinishing());
        // Reads the saved record from the stub by its name rather than from the screen, so the
        // values checked are the ones the server stored.
        JSONObject added = product("青椒肉丝");
        assertEquals(10002, added.getIntValue("isSale"));
        assertEquals(801, added.getIntValue("storeClassifyId"));
        assertEquals(11120001, added.getIntValue("prodClassifyId"));
        assertEquals(4, added.getIntValue("prodStatus"));
        String photoUrl = added.getJSONArray("productImageList").getJSONObject(0).getString("imgUrl");
        // The URL itself is the failure message, so a failing run prints what was stored.
        assertTrue(photoUrl, photoUrl.startsWith("http://m.shop.example/oss/object?key="));

        Activity goods = openGoods(home);
        final View takeout = takeoutPage(goods);
        assertTrue(AppDriver.texts(takeout).contains("青椒肉丝"));
        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT));
        final Activity edit = follow(goods);
        // A shown path such as 美食->中餐->家常菜 splits on "->" into three parts, and index 2 is the
        // last level, 家常菜.
        assertEquals("家常菜", ((TextView) edit.findViewById(R.id.fragment_publish_goods_classify_name)).getText().toString().split("->")[2]);
        type(edit, R.id.fragment_publish_goods_sale_price, "20");
        tap(edit.findViewById(R.id.fragment_add_goods_submit_button));
        AppDriver.waitFor(() -> edit.isFinishing());
        // The edit screen has already finished; answer hands its result to the goods screen so the
        // takeout list can show the new price.
        answer(goods, edit);
        assertEquals(20.0, product("青椒肉丝").getDoubleValue("jcPrice"), 0);
        // The price of 20 is a double, so the row shows it as ￥20.0.
        AppDriver.waitFor(() -> AppDriver.texts(takeout).contains("￥20.0"));

        // Taking the product off sale is checked twice: first that the stub's prodStatus becomes
        // 1, then that the row swaps to the UP control labelled 上架.
        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN));
        AppDriver.waitFor(() -> product("青椒肉丝").getIntValue("prodStatus") == 1);
        // Until the UP view appears, inRow returns null from tagged, so the wait keeps polling.
        AppDriver.waitFor(() -> inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_UP) != null);
        assertEquals("上架", ((TextView) inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_UP)).getText().toString());

        tap(tagged(takeout, ViewType.VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER));
        // Idling lets batch mode draw its row checkboxes before one is tapped.
        AppDriver.idle();
        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_MANAGER_CHECKBOX));
        tap(tagged(takeout, ViewType.VIEW_TYPE_GOODS_BATCH_DELETE));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // product returns null once the record is gone from the stub, which is how deletion is
        // detected before the list is checked.
        AppDriver.waitFor(() -> product("青椒肉丝") == null);
        AppDriver.waitFor(() -> !AppDriver.texts(takeout).contains("青椒肉丝"));
    }

    @Test
    public void storeCategoryIsAddedAndMovedUp() throws Exception {
        Activity goods = openGoods(AppDriver.login("localshop", "local123"));
        Activity classify = addCategory(goods, goods.getWindow().getDecorView(), "小吃");
        // The new category is stored with catSort 4, after the three categories already in the
        // stub.
        assertEquals(4, category("小吃").getIntValue("catSort"));

        tap(find(classify.getWindow().getDecorView(), "编辑"));
        // Shifting 小吃 up swaps it with the category above: 小吃 goes from 4 to 3 and 饮品 from 3 to 4.
        tap(inRow(classify.getWindow().getDecorView(), "小吃", ViewType.VIEW_TYPE_CLASSIFY_ITEM_SHIfT));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> category("小吃").getIntValue("catSort") == 3);
        assertEquals(4, category("饮品").getIntValue("catSort"));
        // Leaves the category screen through the home menu item, as the Up button would.
        shadowOf(classify).clickMenuItem(android.R.id.home);
        answer(goods, classify);
        List<String> texts = AppDriver.texts(goods.getWindow().getDecorView());
        // After the swap, 小吃 must come directly before 饮品 on the goods screen; for example, if 饮品
        // is at index 7, 小吃 must be at 6.
        assertEquals(texts.indexOf("饮品") - 1, texts.indexOf("小吃"));
    }

    @Test
    public void categoryEditAfterScrollingAShortListShowsTheFirstCategorysGoods() throws Exception {
        Activity goods = openGoods(AppDriver.login("localshop", "local123"));
        categoryEditAfterScrollShowsTheFirstCategory(goods, goods.getWindow().getDecorView(), "套餐", "双人午市套餐", "红烧肉套餐");
    }

    @Test
    public void takeoutCategoryEditAfterScrollingAShortListShowsTheFirstCategorysGoods() throws Exception {
        Activity goods = openGoods(AppDriver.login("localshop", "local123"));
        // Switches to the takeout tab first, so the shared check runs on the takeout fragment's
        // view.
        tap(goods.findViewById(R.id.takeoutGoods));
        categoryEditAfterScrollShowsTheFirstCategory(goods, takeoutPage(goods), "饮品", "酸梅汤", "番茄炒蛋");
    }

    @Test
    public void categoryHoldingGoodsIsNotDeleted() throws Exception {
        Activity goods = openGoods(AppDriver.login("localshop", "local123"));
        tap(tagged(goods.getWindow().getDecorView(), ViewType.VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER));
        Activity classify = follow(goods);
        tap(find(classify.getWindow().getDecorView(), "编辑"));
        // 饮品 still holds goods, so the delete is refused with a toast.
        tap(inRow(classify.getWindow().getDecorView(), "饮品", ViewType.VIEW_TYPE_CLASSIFY_ITEM_CHECK));
        tap(classify.findViewById(R.id.goods_manager_classify_delete));
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分类“饮品”下还有商品，不能删除", ShadowToast.getTextOfLatestToast());
        // The stub still lists its 3 categories, so nothing was deleted on the server.
        assertEquals(3, ShopServer.data().getJSONArray("shop_categories").size());
    }

    @Test
    public void failedAuditShowsItsReasonAndPassesWhenSubmittedAgain() throws Exception {
        Activity goods = openGoods(AppDriver.login("localshop", "local123"));
        tap(tagged(goods.getWindow().getDecorView(), ViewType.VIEW_TYPE_GOODS_MANAGER_AUDIT_MANAGER));
        final Activity audit = follow(goods);
        tap(inRow(audit.getWindow().getDecorView(), "四人火锅套餐", ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_REFUSE));
        Dialog reason = ShadowDialog.getLatestDialog();
        // The dialog must show exactly the refusal reason the stub stores for the product.
        assertEquals(product("四人火锅套餐").getString("auditDetail"),
                ((TextView) reason.findViewById(R.id.dialog_audit_detail_reasonTextView)).getText().toString());
        tap(reason.findViewById(R.id.dialog_audit_detail_commitButton));
        assertTrue(!reason.isShowing());

        tap(inRow(audit.getWindow().getDecorView(), "四人火锅套餐", ViewType.VIEW_TYPE_GOODS_AUDIT_ITEM_SUBMIT));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Once resubmitted, the product leaves the audit list, and its status matches the 4 of a
        // newly added product.
        AppDriver.waitFor(() -> find(audit.getWindow().getDecorView(), "四人火锅套餐") == null);
        assertEquals(4, product("四人火锅套餐").getIntValue("prodStatus"));
    }

    @Test
    public void takeoutSettingsSavedAreShownWhenOpenedAgain() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        final Activity config = openTakeoutConfig(home);
        // Both stored time ranges are shown, joined by a comma.
        assertEquals("10:30-14:00,17:00-21:30", text(config, R.id.tvBusinessTime));
        tap(config.findViewById(R.id.autoAcceptLayout));
        AppDriver.waitFor(() -> ((CheckBox) config.findViewById(R.id.autoAcceptCheckBox)).isChecked());

        tap(config.findViewById(R.id.noticeLayout));
        final Activity notice = follow(config);
        type(notice, R.id.tvNotice, "本周日店休");
        tap(notice.findViewById(R.id.saveNotice));
        AppDriver.waitFor(() -> notice.isFinishing());

        tap(config.findViewById(R.id.businessTimeLayout));
        final Activity hours = follow(config);
        // Removing the range whose row shows 17:00 should leave one entry of configType 1 on the
        // server.
        tap(inRow(hours.getWindow().getDecorView(), "17:00", ViewType.VIEW_TYPE_DELETE));
        AppDriver.waitFor(() -> find(hours.getWindow().getDecorView(), "17:00") == null);
        tap(hours.findViewById(R.id.fragment_business_hour_confirmButton));
        AppDriver.waitFor(() -> hours.isFinishing());
        assertEquals(1, ShopServer.data().getJSONArray("lbs_config_times").stream()
                .filter(t -> ((JSONObject) t).getIntValue("configType") == 1).count());

        // Reopening the settings shows what was saved, not what is left on the old screen.
        Activity again = openTakeoutConfig(home);
        assertTrue(((CheckBox) again.findViewById(R.id.autoAcceptCheckBox)).isChecked());
        assertEquals("本周日店休", text(again, R.id.tvNotice));
        assertEquals("10:30-14:00", text(again, R.id.tvBusinessTime));
    }

    @Test
    public void takeoutDoesNotOpenWithoutShopLocation() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        // Zeroes the coordinates of the shop at index 1 in the stub's shops array.
        JSONObject shop = ShopServer.data().getJSONArray("shops").getJSONObject(1);
        shop.put("lat", 0);
        shop.put("lng", 0);
        final Activity config = openTakeoutConfig(home);
        final CheckBox status = (CheckBox) config.findViewById(R.id.takeoutStatusCheckBox);
        // The first tap switches takeout off, and the wait confirms it is unchecked before the
        // second tap tries to switch it on.
        tap(config.findViewById(R.id.takeoutStatusLayout));
        AppDriver.waitFor(() -> !status.isChecked());
        tap(config.findViewById(R.id.takeoutStatusLayout));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先设置店铺定位，再开启外卖"));
        assertTrue(!status.isChecked());
        // The refused switch-on must leave the stub's flag false and the box unchecked when the
        // screen is opened again.
        assertEquals(false, shop.getBooleanValue("take_out_status"));
        assertTrue(!((CheckBox) openTakeoutConfig(home).findViewById(R.id.takeoutStatusCheckBox)).isChecked());
    }

    @Test
    public void shopLocationIsSetOnTheMap() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        JSONObject shop = ShopServer.data().getJSONArray("shops").getJSONObject(1);
        shop.put("lat", 0);
        shop.put("lng", 0);
        // Advances the main looper's clock by 61 seconds so that work the home screen posts with a
        // delay can run; the wait then looks for the dialog offering 去设置.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppDriver.waitFor(() -> dialogButton(home, "去设置") != null);
        tap(dialogButton(home, "去设置"));
        Activity map = follow(home);
        ((MapView) map.findViewById(R.id.mapview)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2012, 121.4456)));
        AppDriver.settle();
        // Uses the position the camera was moved to, and the saved coordinates are later compared
        // within 1e-4.
        tap(map.findViewById(R.id.bt_position));
        type(map, R.id.detail_address, "天钥桥路100号");
        tap(map.findViewById(R.id.modify));
        tap(dialogButton(map, "确认保存"));
        AppDriver.waitFor(() -> map.isFinishing());
        assertEquals(31.2012, shop.getDoubleValue("lat"), 1e-4);
        assertEquals(121.4456, shop.getDoubleValue("lng"), 1e-4);
        assertEquals("天钥桥路100号", shop.getString("address"));
    }

    /* helpers */

    /**
     * On a goods tab: picks a later category, scrolls to the end of its short list and adds a
     * category; the tab then lists the first category's goods, not the picked one's.
     */
    private static void categoryEditAfterScrollShowsTheFirstCategory(Activity goods, View page, String category, String itsGoods, String firstGoods) throws Exception {
        // Picks the category by its shown text, and the assertion checks that its own goods are
        // listed before the scroll.
        tap(page, category);
        AppDriver.settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView_goods_list);
        assertTrue(AppDriver.texts(list).contains(itsGoods));
        // Scrolls to the end of the list before leaving for the category screen.
        dragUp(list);
        Activity classify = addCategory(goods, page, "小吃");
        shadowOf(classify).clickMenuItem(android.R.id.home);
        answer(goods, classify);
        List<String> shown = AppDriver.texts(list);
        // The shown texts are the failure message; the list must hold the first category's goods
        // and none of the picked category's goods.
        assertTrue(shown.toString(), shown.contains(firstGoods) && !shown.contains(itsGoods));
    }

    /** From the goods page: 分类管理, adds the category; returns the category screen showing it. */
    private static Activity addCategory(Activity goods, View page, String name) throws Exception {
        // Opens category management from the page's tagged view and takes the latest dialog as the
        // add dialog opened by 添加.
        tap(tagged(page, ViewType.VIEW_TYPE_GOODS_MANAGER_CLASSIFY_MANAGER));
        Activity classify = follow(goods);
        tap(find(classify.getWindow().getDecorView(), "添加"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.classify_name)).setText(name);
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // Returns only once the new name is shown on the category screen.
        AppDriver.waitFor(() -> find(classify.getWindow().getDecorView(), name) != null);
        return classify;
    }

    /** A finger drag upwards across the list, as a user scrolls to its end. */
    private static void dragUp(View list) throws Exception {
        // All three events share one down time; the move comes at +500 ms and the up at +1000 ms,
        // from 80% to 20% of the height, so a list 1000 px tall is dragged from y 800 to y 200.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float bottom = list.getHeight() * 0.8f;
        float top = list.getHeight() * 0.2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, bottom, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, x, top, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, top, 0));
        AppDriver.settle();
    }

    /**
     * Opens takeout settings by tapping 设置 on home, then the takeout_setting entry, and takes the
     * activity that started.
     */
    private static Activity openTakeoutConfig(Activity home) throws Exception {
        tap(find(home.getWindow().getDecorView(), "设置"));
        tap(home.findViewById(R.id.takeout_setting));
        return follow(home);
    }

    /** The view showing the text in a dialog the activity shows. */
    private static View dialogButton(Activity owner, String text) {
        // A dialog's context may wrap the activity in ContextWrappers, so the loop unwraps base
        // contexts until it reaches the owner or a context that is not a wrapper. The dialog must
        // be showing and contain the text; if none matches, the result is null, and callers wait
        // for a non-null result.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != owner) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == owner && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return find(dialog.getWindow().getDecorView(), text);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Linear search of the stub's categories by name, returning the first match or null; callers
     * read from the result directly, so the category must exist.
     */
    static JSONObject category(String name) {
        for (Object category : ShopServer.data().getJSONArray("shop_categories")) {
            if (name.equals(((JSONObject) category).getString("catName"))) {
                return (JSONObject) category;
            }
        }
        return null;
    }

    /**
     * Opens the goods screen from the home view tagged VIEW_TYPE_GOODS and returns the activity it
     * starts.
     */
    private static Activity openGoods(Activity home) throws Exception {
        tap(tagged(home.getWindow().getDecorView(), ViewType.VIEW_TYPE_GOODS));
        return follow(home);
    }

    /**
     * Searches the goods activity's support fragments for the takeout fragment and fails the test
     * with an AssertionError if there is none.
     */
    private static View takeoutPage(Activity goods) {
        for (Fragment fragment : ((FragmentActivity) goods).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakeoutGoodsManagerFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no takeout page");
    }

    /**
     * Takes the activity that from started, then settles so its views are laid out before the test
     * reads them.
     */
    private static Activity follow(Activity from) throws Exception {
        Activity next = AppDriver.next(from);
        AppDriver.settle();
        return next;
    }

    /** Hands the result the finished activity set back to the one that started it. */
    private static void answer(Activity from, Activity finished) throws Exception {
        // The result must be handed back before the starting screen shows whatever it does with
        // it, and settle runs that work.
        AppDriver.giveBack(from, finished);
        AppDriver.settle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Linear search of the stub's products by prodName, returning the first match; the null for a
     * missing name is what the deletion waits rely on.
     */
    static JSONObject product(String name) {
        for (Object product : ShopServer.data().getJSONArray("products")) {
            if (name.equals(((JSONObject) product).getString("prodName"))) {
                return (JSONObject) product;
            }
        }
        return null;
    }

    /** The first shown view tagged with the view type. */
    static View tagged(View view, ViewType type) {
        // Depth-first search in child order; a view that is not VISIBLE removes its whole subtree
        // from the search, and a view that is not a ViewGroup ends the loop at once.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (AppUtils.getViewStatus(view) == type) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tagged(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the list row that shows the text, the view tagged with the view type. */
    static View inRow(View root, String text, ViewType type) {
        // The row must exist; only the tagged view inside it may be missing, in which case the
        // result is null.
        return tagged(row(root, text), type);
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        // The text must appear inside a RecyclerView; a null from find stops on the getParent
        // call.
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
