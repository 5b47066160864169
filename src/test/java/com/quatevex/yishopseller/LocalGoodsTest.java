package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.quatevex.yishopseller.Fragment.TakeoutGoodsManagerFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LocalGoodsTest {

    @Test
    public void takeoutProductIsAddedWithPhotoThenEditedTakenOffAndDeleted() throws Exception {
        Activity home = AppDriver.login("localshop", "local123");
        Activity goods = openGoods(home);
        tap(goods.findViewById(R.id.takeoutGoods));
        tap(goods.findViewById(R.id.addProduct));
        AppDriver.waitFor(started(goods));
        final Activity add = follow(goods);

        tap(tagged(add.getWindow().getDecorView(), ViewType.VIEW_TYPE_ADD_PHOTO));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_add_image_photoAlbumTextView));
        Intent album = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(add))));
        Activity crop = follow(add);
        tap(find(crop.getWindow().getDecorView(), "裁剪"));
        answer(add, crop);
        final RecyclerView photos = (RecyclerView) add.findViewById(R.id.fragment_recyclerView_add_photo);
        AppDriver.waitFor(() -> photos.getAdapter().getItemCount() == 2);

        tap(add.findViewById(R.id.goodsDescLayout));
        Activity desc = follow(add);
        ((EditText) desc.findViewById(R.id.editDesc)).setText("现炒小菜");
        tap(desc.findViewById(R.id.finish));
        answer(add, desc);

        tap(add.findViewById(R.id.fragment_publish_goods_classify_name_Layout));
        Activity classify = follow(add);
        for (String name : new String[]{"美食", "中餐", "家常菜"}) {
            tap(find(classify.getWindow().getDecorView(), name));
            AppDriver.settle();
        }
        tap(classify.findViewById(R.id.submit));
        answer(add, classify);

        tap(add.findViewById(R.id.fragment_publish_goods_store_classify_layout));
        Activity store = follow(add);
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
        JSONObject added = product("青椒肉丝");
        assertEquals(10002, added.getIntValue("isSale"));
        assertEquals(801, added.getIntValue("storeClassifyId"));
        assertEquals(11120001, added.getIntValue("prodClassifyId"));
        assertEquals(4, added.getIntValue("prodStatus"));
        String photoUrl = added.getJSONArray("productImageList").getJSONObject(0).getString("imgUrl");
        assertTrue(photoUrl, photoUrl.startsWith("http://m.shop.example/oss/object?key="));

        goods = openGoods(home);
        final View takeout = takeoutPage(goods);
        assertTrue(AppDriver.texts(takeout).contains("青椒肉丝"));
        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT));
        final Activity edit = follow(goods);
        assertEquals("家常菜", ((TextView) edit.findViewById(R.id.fragment_publish_goods_classify_name)).getText().toString().split("->")[2]);
        type(edit, R.id.fragment_publish_goods_sale_price, "20");
        tap(edit.findViewById(R.id.fragment_add_goods_submit_button));
        AppDriver.waitFor(() -> edit.isFinishing());
        answer(goods, edit);
        assertEquals(20.0, product("青椒肉丝").getDoubleValue("jcPrice"), 0);
        AppDriver.waitFor(() -> AppDriver.texts(takeout).contains("￥20.0"));

        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN));
        AppDriver.waitFor(() -> product("青椒肉丝").getIntValue("prodStatus") == 1);
        AppDriver.waitFor(() -> inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_UP) != null);
        assertEquals("上架", ((TextView) inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_UP)).getText().toString());

        tap(tagged(takeout, ViewType.VIEW_TYPE_GOODS_MANAGER_BATCH_MANAGER));
        AppDriver.idle();
        tap(inRow(takeout, "青椒肉丝", ViewType.VIEW_TYPE_GOODS_MANAGER_CHECKBOX));
        tap(tagged(takeout, ViewType.VIEW_TYPE_GOODS_BATCH_DELETE));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> product("青椒肉丝") == null);
        AppDriver.waitFor(() -> !AppDriver.texts(takeout).contains("青椒肉丝"));
    }

    /* helpers */

    private static Activity openGoods(Activity home) throws Exception {
        tap(tagged(home.getWindow().getDecorView(), ViewType.VIEW_TYPE_GOODS));
        return follow(home);
    }

    private static View takeoutPage(Activity goods) {
        for (Fragment fragment : ((FragmentActivity) goods).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakeoutGoodsManagerFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no takeout page");
    }

    private static Activity follow(Activity from) throws Exception {
        Activity next = AppDriver.next(from);
        AppDriver.settle();
        return next;
    }

    /** Hands the result the finished activity set back to the one that started it. */
    private static void answer(Activity from, Activity finished) throws Exception {
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.settle();
    }

    private static Callable<Boolean> started(final Activity activity) {
        return () -> shadowOf(activity).peekNextStartedActivity() != null;
    }

    /** A tap, then the main looper idles (ButterKnife takes no second tap before that). */
    private static void tap(View view) {
        view.performClick();
        AppDriver.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "dish.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(900, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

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

    /** The first shown text view showing the text. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the list row that shows the text, the view tagged with the view type. */
    static View inRow(View root, String text, ViewType type) {
        return tagged(row(root, text), type);
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
