/*
 * Checks the shop profile screen: editing each row through the screen it opens, uploading a logo,
 * the local seller's variant reached from settings, the expiry notice and phone validation. Rows
 * sit in a RecyclerView, so findRow scrolls to each position and forces a layout to bind it before
 * reading its texts. value then treats the row's texts other than the label as its shown value.
 * Saved edits are checked in the logged-in user's entry of the stub's shops array through
 * waitShop. Some tests reopen the profile in a new GroupActivity to read the values back.
 */
package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.Activity.RegionActivity;
import com.quatevex.yishopseller.Activity.BusinessHourActivity;
import com.quatevex.yishopseller.Activity.EditShopAddressActivity;
import com.quatevex.yishopseller.Activity.EditTextActivity;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Fragment.ShopConfigFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.dialog.QrCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;


import stub.server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShopProfileTest {

    @Test
    public void standardSellerEditsEachRowAndSeesItAgain() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tab(home, "店铺");
        // value reads the row's text other than its label, here the shop name loaded from the
        // stub.
        assertEquals("示例优品旗舰店", value(home, "店铺名称"));

        // open asserts the class of the screen the row starts; the editor's title names the field
        // being edited.
        Activity edit = open(home, "店铺名称", EditTextActivity.class);
        assertEquals("修改店铺名称", edit.getTitle().toString());
        ((EditText) edit.findViewById(R.id.fragment_edit_text_commonEditText)).setText("示例优品新店");
        edit.findViewById(R.id.fragment_edit_text_confirmButton).performClick();
        AppDriver.giveBack(home, edit);
        // The save is awaited in the stub rather than checked at once.
        waitShop("shop_name", "示例优品新店");

        edit = open(home, "详细地址", EditShopAddressActivity.class);
        ((EditText) edit.findViewById(R.id.fragment_edit_text_commonEditText)).setText("漕溪北路200号");
        edit.findViewById(R.id.fragment_edit_text_confirmButton).performClick();
        AppDriver.giveBack(home, edit);
        waitShop("address", "漕溪北路200号");

        Activity region = open(home, "所在地区", RegionActivity.class);
        // Province, city and district are picked in that order, each waiting for its list to offer
        // the name.
        pickRegion(region, "浙江省");
        pickRegion(region, "杭州市");
        pickRegion(region, "西湖区");
        // The region screen must finish after the third pick before it is handed back.
        AppDriver.waitFor(finished(region));
        AppDriver.giveBack(home, region);
        // The stub stores the chosen district as region_code "330106".
        waitShop("region_code", "330106");

        Activity hours = open(home, "营业时间", BusinessHourActivity.class);
        hours.findViewById(R.id.fragment_business_hour_item_endTextView).performClick();
        // The end-time tap shows a TimePickerDialog, taken as the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(18, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        hours.findViewById(R.id.fragment_business_hour_confirmButton).performClick();
        AppDriver.giveBack(home, hours);
        // Only the end time was changed, so begin stays 09:00 and week still lists all seven days.
        waitShop("business_hours", "[{\"week\":\"1,2,3,4,5,6,7\",\"begin\":\"09:00\",\"end\":\"18:30\"}]");

        Activity phone = open(home, "联系电话", GroupActivity.class);
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("13912345678");
        // The phone screen saves on its own button and is not handed back with giveBack; the save
        // is awaited first, then the finish.
        phone.findViewById(R.id.btnSave).performClick();
        waitShop("service_tel", "13912345678");
        AppDriver.waitFor(finished(phone));

        // opened again, everything comes from the server
        Activity again = shopInGroup();
        assertEquals("示例优品新店", value(again, "店铺名称"));
        assertEquals("漕溪北路200号", value(again, "详细地址"));
        // The region is shown as its three names joined by single spaces.
        assertEquals("浙江省 杭州市 西湖区", value(again, "所在地区"));
        // Business hours are shown as begin-end from the stored entry.
        assertEquals("09:00-18:30", value(again, "营业时间"));
        assertEquals("13912345678", value(again, "联系电话"));
    }

    @Test
    public void logoUploadChangesTheLogoUrl() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tab(home, "店铺");
        // The logo row starts a photo pick, and AppDriver.pickPhoto supplies a photo for it.
        row(home, "店铺LOGO").performClick();
        AppDriver.pickPhoto(home);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stub rewrites shop_logo to an upload/image/ path once the upload has
                // arrived.
                return shop().getString("shop_logo").startsWith("upload/image/");
            }
        });
        try (InputStream served = new URL("http://seller.shop.example/" + shop().getString("shop_logo")).openStream()) {
            // read() returns -1 only at end of stream, so any byte shows the uploaded file is
            // served at that path.
            assertTrue(served.read() >= 0);
        }
    }

    @Test
    public void localSellerOpensTheProfileFromSettings() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        tab(home, "设置");
        // This seller reaches the profile from the settings tab instead of a shop tab.
        home.findViewById(R.id.shop_setting).performClick();
        Activity shop = AppDriver.next(home);
        waitRows(shop);
        assertEquals("街角小馆", value(shop, "店铺名称"));
        // row asserts the poster row exists. findRow returning null shows this seller's profile
        // has no business-hours row.
        row(shop, "店铺海报");
        assertEquals(null, findRow(shop, "营业时间"));

        Activity phone = open(shop, "联系电话", GroupActivity.class);
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("021-5550-9999");
        phone.findViewById(R.id.btnSave).performClick();
        // The phone value is saved for the local seller's own shop entry.
        waitShop("service_tel", "021-5550-9999");
    }

    @Test
    public void anExpiredShopShowsTheRenewalNotice() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tab(home, "店铺");
        View endTime = row(home, "到期时间");
        // While the shop is current, the end-time row has no click handler.
        assertFalse(endTime.hasOnClickListeners());
        row(home, "店铺二维码").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QrCodeDialog);

        // the server decides from the end time and today
        shop().put("end_time", String.valueOf(System.currentTimeMillis() / 1000 - 3 * 86400));
        // end_time is stored in seconds: now/1000 minus 3*86400 = 259200 seconds puts it three
        // days back. A new profile screen is started so the changed value is loaded.
        Activity again = shopInGroup();
        row(again, "到期时间").performClick();
        TextView alert = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert);
        // The end-time row now opens a dialog whose alert text begins with the expiry wording.
        assertTrue(alert.getText().toString().startsWith("您的店铺已于"));
    }

    @Test
    public void anInvalidPhoneIsNotSaved() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tab(home, "店铺");
        Activity phone = open(home, "联系电话", GroupActivity.class);
        ((EditText) phone.findViewById(R.id.edtPhone)).setText("12345");
        phone.findViewById(R.id.btnSave).performClick();
        // Settling lets any save attempt run. The screen must stay open and service_tel keep its
        // stub value.
        AppDriver.settle();
        assertFalse(phone.isFinishing());
        assertEquals("021-5550-1201", shop().getString("service_tel"));
    }

    // --- helpers

    /** The logged-in seller's shop in the stand-in server's data. */
    private static JSONObject shop() {
        // The user id is read from the app's stored login data, so the login must have completed
        // first.
        String userId = AppUtils.readString(RuntimeEnvironment.getApplication(), ExtraKey.KEY_USER_ID.getKey());
        for (Object shop : ShopServer.data().getJSONArray("shops")) {
            if (userId.equals(((JSONObject) shop).getString("user_id"))) {
                return (JSONObject) shop;
            }
        }
        // A stored user id without a matching shop fails the test instead of returning null.
        throw new AssertionError("no shop of " + userId);
    }

    private static void tab(Activity home, String title) throws Exception {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.activity_root_tabBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks each tab bar child whose text equals the title; every child is cast to
            // TextView.
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        AppDriver.settle();
        // When the shop profile list is on screen after the switch, its rows are awaited so
        // callers can use them.
        if (home.findViewById(R.id.fragment_shop_config_pullableRecyclerView) != null) {
            waitRows(home);
        }
    }

    /** A new screen of the profile, as LocalLiveSettings opens it. */
    private static Activity shopInGroup() throws Exception {
        // The KEY_DIRECTION extra carries the fragment class that GroupActivity is to host.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class);
        intent.putExtra(ExtraKey.KEY_DIRECTION.getKey(), ShopConfigFragment.class);
        Activity shop = AppDriver.start(GroupActivity.class, intent);
        waitRows(shop);
        return shop;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.fragment_shop_config_pullableRecyclerView);
    }

    private static void waitRows(final Activity activity) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is null until the fragment's view exists. The wait ends once the
                // adapter reports at least one item.
                return list(activity) != null && list(activity).getAdapter().getItemCount() > 0;
            }
        });
        AppDriver.settle();
    }

    /** The row of the label, laid out (null when there is none). */
    private static View findRow(Activity activity, String label) {
        RecyclerView list = list(activity);
        // RecyclerView binds only rows within its layout, so each position is scrolled to and laid
        // out before its holder is fetched.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A holder can still be null after layout, so it is checked before its texts are
            // compared with the label.
            if (holder != null && AppDriver.texts(holder.itemView).contains(label)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View row(Activity activity, String label) {
        View row = findRow(activity, label);
        // The message names the missing label.
        assertTrue("no row " + label, row != null);
        return row;
    }

    private static void layout(RecyclerView list) {
        // Fixed 480x800 pixel specs give the list a real size to lay rows out in, even with no
        // window layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static String value(Activity activity, String label) {
        List<String> texts = AppDriver.texts(row(activity, label));
        texts.remove(label);
        // Removes the first text equal to the label and returns the first text left. A row showing
        // [店铺名称, 示例优品旗舰店] yields 示例优品旗舰店, and a row showing only its label yields "".
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** Taps the row and follows to the screen it starts. */
    private static Activity open(Activity activity, String label, Class<? extends Activity> expected) throws Exception {
        row(activity, label).performClick();
        // Settling after the start lets the new screen load before the caller inspects it.
        Activity next = AppDriver.next(activity);
        assertEquals(expected, next.getClass());
        AppDriver.settle();
        return next;
    }

    private static void pickRegion(final Activity region, final String name) throws Exception {
        final RecyclerView list = (RecyclerView) region.findViewById(R.id.fragment_region_recyclerView);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each check lays the list out again, since the region rows load after the screen
                // opens and change with every pick.
                layout(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppDriver.texts(list.getChildAt(i)).contains(name)) {
                        list.getChildAt(i).performClick();
                        // The condition reports done right after its click, so each name is
                        // clicked at most once per pickRegion call.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Used as a wait condition until the activity has called finish.
                return activity.isFinishing();
            }
        };
    }

    private static void waitShop(final String key, final String expected) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // fastjson's getString gives the JSON text of non-string values, which is why
                // business_hours is compared against a JSON string.
                return expected.equals(shop().getString(key));
            }
        });
    }
}
