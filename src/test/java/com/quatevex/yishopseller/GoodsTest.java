/*
 * Robolectric tests of the seller's goods screens, driven through the whole app. They cover
 * changing the picture, price and stock of own goods, taking goods off sale and deleting them,
 * publishing and importing goods, scanned codes, wholesale step prices and library search. Each
 * test logs in as the seller with camera permission granted and walks the screens with the helpers
 * at the end. It checks both what the screens show and what the shop server stored, read through
 * ShopServer.data(). open, forResult and AppDriver.giveBack chain activities the way Android
 * would, and item and row lay out lists so their rows exist before they are searched. waitGoods
 * and waitToast poll because server answers arrive on another thread.
 */
package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.CategoryActivity;
import com.quatevex.yishopseller.Activity.EditPriceGoodsActivity;
import com.quatevex.yishopseller.Activity.GoodsListSearchActivity;
import com.quatevex.yishopseller.Activity.GoodsSystemListSearchActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.constant.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        // Camera permission is granted up front, so screens that use the camera, such as the
        // scanner, already hold it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home = AppDriver.login("seller", "seller123");
    }

    /** J15: picture, price and stock, off sale, then delete, each kept by the server. */
    @Test
    public void ownGoodsPriceStockOffSaleAndDelete() throws Exception {
        Activity list = open(home, "商品管理");
        // The row is found by its goods name, and then the change-picture text inside it is
        // tapped; pickPhoto returns a generated PNG and passes it through the crop screen.
        tap(item(list, "香薰蜡烛"), "改图");
        AppDriver.pickPhoto(list);
        waitToast("修改成功");
        // The upload/image/ prefix on goods_image shows that the uploaded picture was saved on
        // goods 3006.
        assertTrue(goods("3006").getString("goods_image").startsWith("upload/image/"));
        RecyclerView goodsList = (RecyclerView) item(list, "香薰蜡烛").getParent();
        // After the upload the list reloads, so the test waits until it holds items again before
        // looking up the row.
        AppDriver.waitFor(() -> goodsList.getAdapter().getItemCount() > 0); // the list reloaded

        tap(item(list, "香薰蜡烛"), "改价");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_good_edit_priceEditText)).setText("25.5");
        ((EditText) dialog.findViewById(R.id.dialog_good_edit_numEditText)).setText("70");
        dialog.findViewById(R.id.dialog_confirmTextView).performClick();
        // The server keeps the price as typed, 25.5, while the row shows it formatted as ￥25.50.
        waitGoods("3006", "goods_price", "25.5");
        assertEquals(70, goods("3006").getIntValue("goods_number"));
        AppDriver.waitFor(() -> texts(list, "香薰蜡烛").contains("￥25.50"));

        // The status icon asks for confirmation, confirm presses the dialog's positive button, and
        // goods_status 0 is the off-sale state the test waits for.
        item(list, "香薰蜡烛").findViewById(R.id.item_goods_statusImageView).performClick();
        confirm();
        waitGoods("3006", "goods_status", "0");

        ((TabLayout) list.findViewById(R.id.layout_tab_layout_tabLayout)).getTabAt(1).select();
        // The goods now sits under tab 1, where its row is found again before delete; waitGoods
        // with a null key waits until the server no longer has goods 3006.
        item(list, "香薰蜡烛").findViewById(R.id.item_goods_deleteImageView).performClick();
        confirm();
        waitGoods("3006", null, null);
    }

    /** A goods without stock stays off sale: the server refuses and says why. */
    @Test
    public void goodsWithoutStockCannotGoOnSale() throws Exception {
        Activity list = open(home, "商品管理");
        item(list, "陶瓷餐具套装").findViewById(R.id.item_goods_statusImageView).performClick();
        confirm();
        // The first toggle takes the goods off sale; the second, made from tab 1, is refused with
        // a toast, so the status stays 0.
        waitGoods("3004", "goods_status", "0");
        ((TabLayout) list.findViewById(R.id.layout_tab_layout_tabLayout)).getTabAt(1).select();
        item(list, "陶瓷餐具套装").findViewById(R.id.item_goods_statusImageView).performClick();
        confirm();
        waitToast("商品「陶瓷餐具套装」库存为0，不能上架");
        assertEquals("0", goods("3004").getString("goods_status"));
    }

    /** Goods with specifications are priced per SKU; the goods shows the lowest price and the total stock. */
    @Test
    public void skuGoodsArePricedPerSpecification() throws Exception {
        Activity list = open(home, "商品管理");
        tap(item(list, "竹纤维毛巾三条装"), "改价");
        // Goods with specifications open a separate SKU price screen instead of the price dialog
        // used for 3006.
        Activity skus = AppDriver.next(list);
        assertEquals(EditPriceGoodsActivity.class, skus.getClass());
        AppDriver.settle();
        // The SKU row is found by its specification text, and its own price field is edited.
        EditText price = (EditText) item(skus, "颜色:灰色").findViewById(R.id.item_goods_spec_priceEditText);
        price.requestFocus();
        price.setText("35");
        skus.findViewById(R.id.fragment_edit_price_goods_confirmTextView).performClick();
        // Changing one SKU to 35 makes the goods price 35.0, the lowest SKU price, and the stock
        // stays at the SKU total of 300.
        waitGoods("3003", "goods_price", "35.0");
        assertEquals(300, goods("3003").getIntValue("goods_number"));
    }

    /** J16: a new goods through category, required attributes, description and freight; then list and search show it. */
    @Test
    public void publishNewGoods() throws Exception {
        // Two screens are chained here: the import menu from the home screen, then the manual-add
        // form from that menu.
        Activity publish = open(open(home, "商品导入"), "手动添加商品");
        type(publish, R.id.fragment_publish_goods_titleEditText, "长绒棉四件套");
        type(publish, R.id.fragment_publish_goods_shopPriceEditText, "299");
        type(publish, R.id.fragment_publish_goods_inventoryEditText, "40");

        // forResult taps the form's category row and follows to the picker it starts, and giveBack
        // later returns the picker's result so the form shows the choice.
        Activity category = forResult(publish, R.id.fragment_publish_goods_goodsCategoryLayout);
        assertEquals(CategoryActivity.class, category.getClass());
        // The category is picked one level at a time, down to the leaf whose name the form shows.
        click(category, "家居日用");
        click(category, "床上用品");
        click(category, "四件套");
        AppDriver.giveBack(publish, category);
        assertEquals("四件套", text(publish, R.id.fragment_publish_goods_goodsCategoryValueTextView));

        Activity freight = forResult(publish, R.id.fragment_publish_goods_freightMouldLayout);
        click(freight, "全国包邮");
        AppDriver.giveBack(publish, freight);

        Activity shopCategory = forResult(publish, R.id.fragment_publish_goods_shopCategoryLayout);
        choose(shopCategory, "床品家纺");
        AppDriver.giveBack(publish, shopCategory);

        Activity describe = forResult(publish, R.id.fragment_publish_goods_goodsDescribeLayout);
        describe.findViewById(R.id.fragment_goods_describe_addTextView).performClick();
        ((EditText) item(describe, null).findViewById(R.id.item_goods_describe_add_text_editText)).setText("新疆长绒棉");
        // The description gets one text part and one picture part; waiting for two adapter items
        // makes sure the picture was added before finish is tapped.
        describe.findViewById(R.id.fragment_goods_describe_addImageTextView).performClick();
        AppDriver.pickPhoto(describe);
        RecyclerView parts = (RecyclerView) describe.findViewById(R.id.fragment_goods_describe_recyclerView);
        AppDriver.waitFor(() -> parts.getAdapter().getItemCount() == 2);
        describe.findViewById(R.id.fragment_goods_describe_finishTextView).performClick();
        AppDriver.giveBack(publish, describe);
        assertEquals("已编辑", text(publish, R.id.fragment_publish_goods_goodsDescribeTextView));

        publish.findViewById(R.id.fragment_publish_goods_publishTextView).performClick();
        // Publishing before the required attributes are chosen is refused, and the toast names the
        // missing attribute.
        waitToast("请填写必填属性：面料");

        Activity attributes = forResult(publish, R.id.fragment_publish_goods_requiredAttributeLinearLayout);
        click(attributes, "面料");
        click(attributes, "纯棉");
        click(attributes, "适用床尺寸");
        click(attributes, "1.8米");
        attributes.findViewById(R.id.fragment_goods_required_attribute_confirmButton).performClick();
        AppDriver.giveBack(publish, attributes);
        // The chosen attribute values are shown joined by commas, in the order they were picked.
        assertEquals("纯棉,1.8米", text(publish, R.id.fragment_publish_goods_requiredAttributeValueTextView));

        publish.findViewById(R.id.fragment_publish_goods_publishTextView).performClick();
        // A successful publish starts the goods list, and last() reads the newest goods, which
        // sits at the end of the server's goods array.
        Activity list = open(publish, null);
        JSONObject added = last();
        assertEquals("长绒棉四件套", added.getString("goods_name"));
        // 111 and 71 are the server's ids for the leaf category and the freight template chosen
        // above.
        assertEquals("111", added.getString("cat_id"));
        assertEquals("71", added.getString("freight_id"));
        assertEquals("新疆长绒棉", added.getJSONArray("mobile_desc").getJSONObject(0).getString("content"));
        assertTrue(added.getJSONArray("mobile_desc").getJSONObject(1).getString("content").startsWith("upload/image/"));
        // goods_attrs is stored as a JSON string that pairs each attribute id with the ids of its
        // chosen values.
        assertEquals("[{\"attr_id\":\"501\",\"attr_vid\":[\"5011\"]},{\"attr_id\":\"502\",\"attr_vid\":[\"5022\"]}]", added.getString("goods_attrs"));
        // The new goods id must appear in the first shop category of the server data, the one
        // chosen in the shop category picker.
        assertTrue(ShopServer.data().getJSONArray("goods_shop_categories").getJSONObject(0).getJSONArray("goods_ids").contains(added.getString("goods_id")));
        item(list, "长绒棉四件套");

        type(list, R.id.activity_goods_list_searchEditText, "长绒棉");
        ((EditText) list.findViewById(R.id.activity_goods_list_searchEditText)).onEditorAction(0);
        // The editor action on the list's search box starts a separate search screen rather than
        // filtering the list in place.
        Activity search = open(list, null);
        assertEquals(GoodsListSearchActivity.class, search.getClass());
        item(search, "长绒棉四件套");
    }

    /** J16 and J18: a library goods imported, then its scanned barcode finds it in the own goods. */
    @Test
    public void importFromLibraryThenScanItsBarcode() throws Exception {
        Activity library = open(open(home, "商品导入"), "从商品库导入");
        // The local tap lays the library list out first and then taps the import text inside that
        // row.
        tap(item(library, "有机乌龙茶 250g"), "导入");
        Activity importing = open(library, null);
        // The import form starts with the library price, which the test then overwrites with
        // 66.50.
        assertEquals("68.00", text(importing, R.id.fragment_goods_import_goods_price_valueEditText));
        type(importing, R.id.fragment_goods_import_goods_price_valueEditText, "66.50");
        type(importing, R.id.fragment_goods_import_goods_inventory_valueEditText, "30");
        Activity freight = forResult(importing, R.id.fragment_goods_import_shipping_templatesRelativeLayout);
        choose(freight, "江浙沪包邮，其他地区10元");
        AppDriver.giveBack(importing, freight);
        Activity shopCategory = forResult(importing, R.id.fragment_goods_import_shop_categoryRelativeLayout);
        choose(shopCategory, "收纳香氛");
        AppDriver.giveBack(importing, shopCategory);
        importing.findViewById(R.id.fragment_config_logoutButton).performClick();
        waitToast("导入成功");
        JSONObject added = last();
        assertEquals("7001", added.getString("lib_goods_id"));
        assertEquals("72", added.getString("freight_id"));
        assertEquals(30, added.getIntValue("goods_number"));
        assertEquals(66.5, added.getDoubleValue("goods_price"), 0);
        // A finished import closes its form, and settling lets the library list refresh, so the
        // row now offers to import again.
        assertTrue(importing.isFinishing());
        AppDriver.settle();
        assertTrue(AppDriver.texts(item(library, "有机乌龙茶 250g")).contains("重新导入"));

        Activity scan = open(home, "扫一扫");
        ((ScanCodeActivity) scan).a(new Result("6920000070011", null, null, BarcodeFormat.EAN_13), null);
        // Calling the scanner's result handler with an EAN-13 result stands for a camera scan; the
        // code finds the goods just imported, in the own-goods search screen.
        Activity search = open(scan, null);
        assertEquals(GoodsListSearchActivity.class, search.getClass());
        item(search, "有机乌龙茶 250g");
    }

    /** J18: a code typed in the library's scanner opens the library search; without a type it goes to the write-off screen. */
    @Test
    public void scannedCodesGoWhereTheScannerWasOpened() throws Exception {
        Activity library = open(open(home, "商品导入"), "从商品库导入");
        // The library's search row opens the scanner for a result, and a code typed and submitted
        // there leads to the library search.
        Activity scan = forResult(library, R.id.fragment_system_order_list_searchTextView);
        type(scan, R.id.capture_input_editText, "6920000070059");
        scan.findViewById(R.id.capture_submit_button).performClick();
        Activity search = open(scan, null);
        assertEquals(GoodsSystemListSearchActivity.class, search.getClass());
        // Counting exact matches checks that the goods appears once and not as a duplicate row.
        assertEquals(1, AppDriver.texts(search.getWindow().getDecorView()).stream().filter("纯棉浴巾"::equals).count());

        // The subscriber is registered only around the scan and unregistered in finally, so it
        // never stays on the default EventBus for later tests.
        WriteOff writeOff = new WriteOff();
        EventBus.getDefault().register(writeOff);
        try {
            // Opened without a type extra, the scanner posts the code as a scan event and finishes
            // itself.
            Activity plain = AppDriver.start(ScanCodeActivity.class, new Intent(home, ScanCodeActivity.class));
            ((ScanCodeActivity) plain).a(new Result("73019245", null, null, BarcodeFormat.QR_CODE), null);
            assertTrue(plain.isFinishing());
        } finally {
            EventBus.getDefault().unregister(writeOff);
        }
        // Exactly one scan event with this code reached the subscriber.
        assertEquals("[73019245]", writeOff.codes.toString());
    }

    /** Stands where the write-off screen listens for a scanned code. */
    public static class WriteOff {
        /**
         * Filled on the thread that EventBus delivers on; the test reads it only after the scanner
         * has finished.
         */
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            // Only scan-type messages are kept; other events on the default bus are ignored.
            if (message.getType() == EventType.EVENT_SCAN.getCode()) {
                codes.add(message.getData());
            }
        }
    }

    /** Editing a goods loads its form from the server and saves it back with its attributes kept. */
    @Test
    public void editGoodsKeepsItsAttributes() throws Exception {
        Activity list = open(home, "商品管理");
        tap(item(list, "纯棉四件套"), "编辑");
        Activity edit = open(list, null);
        // The edit form is filled from the server's stored attribute values, and both bed sizes
        // are listed after the fabric.
        assertEquals("纯棉,1.5米,1.8米", text(edit, R.id.fragment_publish_goods_requiredAttributeValueTextView));
        type(edit, R.id.fragment_publish_goods_titleEditText, "纯棉四件套 新款");
        edit.findViewById(R.id.fragment_publish_goods_publishTextView).performClick();
        item(open(edit, null), "纯棉四件套 新款");
        // After the save, goods 3001 still has both value ids 5021 and 5022 of attribute 502, so
        // editing the title dropped no attribute values.
        assertEquals("[{\"attr_id\":\"501\",\"attr_vid\":[\"5011\"]},{\"attr_id\":\"502\",\"attr_vid\":[\"5021\",\"5022\"]}]",
                goods("3001").getString("goods_attrs"));
    }

    /** Wholesale step rows: a quantity that is no number gets a toast on save; a price typed keeps its row's quantity. */
    @Test
    public void wholesaleStepRowsKeepTheirQuantities() throws Exception {
        Activity publish = open(open(home, "商品导入"), "手动添加商品");
        type(publish, R.id.fragment_publish_goods_titleEditText, "骨瓷饭碗");
        type(publish, R.id.fragment_publish_goods_inventoryEditText, "500");
        Activity category = forResult(publish, R.id.fragment_publish_goods_goodsCategoryLayout);
        click(category, "家居日用");
        click(category, "餐具");
        AppDriver.giveBack(publish, category);
        Activity freight = forResult(publish, R.id.fragment_publish_goods_freightMouldLayout);
        click(freight, "全国包邮");
        AppDriver.giveBack(publish, freight);
        // The sale-model dialog switches the form to wholesale, which shows the step price list
        // used below.
        AppDriver.tap(publish.findViewById(R.id.fragment_publish_goods_saleModelLinearLayout));
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "批发");

        // Two taps add two step rows, and AppDriver.tap idles after each so that ButterKnife
        // accepts the second tap.
        AppDriver.tap(publish.findViewById(R.id.fragment_publish_goods_stepPriceAddImageView));
        AppDriver.tap(publish.findViewById(R.id.fragment_publish_goods_stepPriceAddImageView));
        typeStep(publish, 0, "10", "9.9");
        // Row 1 gets a quantity that is not a number, which the save must refuse with a toast.
        typeStep(publish, 1, "a", "8");
        publish.findViewById(R.id.fragment_publish_goods_publishTextView).performClick();
        waitToast("购买数量必须为大于0的数字");

        // Deleting the bad row leaves only row 0, whose quantity 10 is stored as step_number.
        AppDriver.tap(step(publish, 1).findViewById(R.id.item_step_price_deleteImageView));
        publish.findViewById(R.id.fragment_publish_goods_publishTextView).performClick();
        open(publish, null);
        assertEquals("骨瓷饭碗", last().getString("goods_name"));
        assertEquals("10", last().getJSONArray("step_price").getJSONObject(0).getString("step_number"));
    }

    /** A local-life goods description: a pasted attribute price with four decimals takes no further digit. */
    @Test
    public void descriptionAttributePriceTakesNoMoreDecimals() throws Exception {
        // This test logs in again as the local-life shop account, on top of the seller login done
        // in setup.
        Activity list = open(AppDriver.login("localshop", "local123"), "商品管理");
        AppDriver.tap(list.findViewById(R.id.takeoutGoods));
        AppDriver.tap(list.findViewById(R.id.addProduct));
        Activity add = open(list, null);
        AppDriver.tap(add.findViewById(R.id.goodsDescLayout));
        Activity desc = open(add, null);
        AppDriver.tap(desc.findViewById(R.id.addAttribute));
        EditText price = (EditText) item(desc, "[属性值]").findViewById(R.id.attributeValue);
        // Four decimals typed at once are kept, but the field refuses the appended sixth digit, so
        // the text stays 1.2345.
        price.setText("1.2345");
        price.getText().append("6");
        assertEquals("1.2345", price.getText().toString());
    }

    /**
     * Taps the label when one is given, waits until the activity has started another, follows to
     * it and lets it load; with a null label the caller has already caused the start.
     */
    private static Activity open(Activity from, String label) throws Exception {
        if (label != null) {
            tap(from.getWindow().getDecorView(), label);
        }
        AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = AppDriver.next(from);
        AppDriver.settle();
        return next;
    }

    private static void click(Activity activity, String text) throws Exception {
        // item waits until the list shows the text, and tap then finds the text again inside that
        // row and taps its clickable ancestor.
        tap(item(activity, text), text);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The step-price row at the index, its list laid out first (it may lie below the screen). */
    private static View step(Activity publish, int index) {
        RecyclerView steps = (RecyclerView) publish.findViewById(R.id.fragment_publish_goods_stepPriceRecyclerView);
        // The list is measured 480 wide and at most 4000 tall, so that rows below the screen get
        // views too; the index counts children after this layout.
        steps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        steps.layout(0, 0, 480, steps.getMeasuredHeight());
        return steps.getChildAt(index);
    }

    private static void typeStep(Activity publish, int index, String number, String price) {
        ((EditText) step(publish, index).findViewById(R.id.item_step_price_buyNumberEditText)).setText(number);
        ((EditText) step(publish, index).findViewById(R.id.item_step_price_priceEditText)).setText(price);
    }

    /**
     * The result of the screen opened here is handed back later, through AppDriver.giveBack once
     * that screen has finished.
     */
    private static Activity forResult(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return open(from, null);
    }

    private static void choose(Activity picker, String text) throws Exception {
        // Pickers mark a row through its choice layout and then confirm; the freight and shop
        // category pickers both use these ids.
        item(picker, text).findViewById(R.id.item_shipping_templates_choiceLayout).performClick();
        picker.findViewById(R.id.fragment_address_choice_confirmTextView).performClick();
    }

    /**
     * The newest dialog must be an AlertDialog, or the cast fails; the idle lets the click's work
     * start.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The row of a shown list that holds the text (null: any row), once the list shows it. */
    private static View item(Activity activity, final String text) throws Exception {
        // A one-element array lets the lambda hand back the row it found, since a lambda may only
        // capture effectively final locals.
        final View[] found = new View[1];
        final View root = activity.getWindow().getDecorView();
        AppDriver.waitFor(() -> (found[0] = row(root, text)) != null);
        return found[0];
    }

    /**
     * Searches shown views depth first; each RecyclerView is laid out at 480 by 4000 so its rows
     * have views, and a match inside a nested list wins over the outer row that holds it.
     */
    private static View row(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            if (!view.getGlobalVisibleRect(new Rect())) {
                return null; // a pager's page off screen
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 4000);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View inner = row(child, text);
                if (inner != null) {
                    return inner;
                }
                // With a null text the first child of the first laid-out list is returned;
                // otherwise the child whose visible texts include the text exactly.
                if (text == null || AppDriver.texts(child).contains(text)) {
                    return child;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = row(((ViewGroup) view).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Taps the nearest tappable view around the text, its lists laid out in full first. */
    private static void tap(View root, String text) {
        // row is called only to lay out the lists, so that AppDriver.tap can then find the text in
        // rows that had no views before.
        row(root, text);
        AppDriver.tap(root, text);
    }

    /** The texts of the shown row that holds the text; none while the list reloads. */
    private static List<String> texts(Activity activity, String text) {
        View row = row(activity.getWindow().getDecorView(), text);
        return row == null ? new ArrayList<String>() : AppDriver.texts(row);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Linear search over the server's goods; null when no goods has the id, which waitGoods uses
     * to notice a deletion.
     */
    private static JSONObject goods(String id) {
        for (Object goods : ShopServer.data().getJSONArray("goods")) {
            if (id.equals(((JSONObject) goods).getString("goods_id"))) {
                return (JSONObject) goods;
            }
        }
        return null;
    }

    /**
     * The goods array must not be empty here, since the newest goods is read from its last index.
     */
    private static JSONObject last() {
        List<Object> all = ShopServer.data().getJSONArray("goods");
        return (JSONObject) all.get(all.size() - 1);
    }

    /** Waits until the goods' field holds the value (key null: until the goods is gone). */
    private static void waitGoods(final String id, final String key, final String value) throws Exception {
        // With a key, the goods must still exist; otherwise the NullPointerException ends the wait
        // with an error instead of polling again.
        AppDriver.waitFor(() -> key == null ? goods(id) == null : value.equals(goods(id).getString(key)));
    }

    private static void waitToast(final String text) throws Exception {
        // Only the latest toast is compared, so a matching toast no longer counts once a newer
        // toast replaces it.
        AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** In the library search, a newly typed keyword replaces the results of the one searched before. */
    @Test
    public void librarySearchTakesTheNewKeyword() throws Exception {
        Activity library = open(open(home, "商品导入"), "从商品库导入");
        EditText box = (EditText) library.findViewById(R.id.fragment_system_search_goodsEditText);
        shadowOf(library).setCurrentFocus(box); // the user taps into the box
        box.setText("乌龙");
        box.onEditorAction(0);
        Activity search = open(library, null);
        assertEquals(GoodsSystemListSearchActivity.class, search.getClass());
        item(search, "有机乌龙茶 250g");

        EditText again = (EditText) search.findViewById(R.id.fragment_system_search_goodsEditText);
        shadowOf(search).setCurrentFocus(again);
        again.setText("浴巾");
        again.onEditorAction(0);
        item(search, "纯棉浴巾");
        // The old keyword's result must be gone from the page, which shows the new search replaced
        // the results instead of adding to them.
        assertFalse(AppDriver.texts(search.getWindow().getDecorView()).contains("有机乌龙茶 250g"));
    }
}
