/*
 * Drives the seller app's home screen under Robolectric, logged in through AppDriver, and checks
 * what it shows and starts against the data in ShopServer.data(). The tests cover the dashboard
 * figures, the tab bar, the menu entries, logging out, the article list, the ranking, and the
 * share and QR code dialogs. Expected values are worked out from the same server data the app
 * reads, and one test changes that data before telling the app to refresh. The shownPage helper
 * finds the tab page on screen, and get fetches a URL as the app's session to check effects on the
 * server.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.ArticleDetailActivity;
import com.quatevex.yishopseller.Activity.ArticleListActivity;
import com.quatevex.yishopseller.Activity.BillListActivity;
import com.quatevex.yishopseller.Activity.ChoicePublishGoodsActivity;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Activity.InvoiceListActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.OrderListActivity;
import com.quatevex.yishopseller.Activity.PublishVideoActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Fragment.ConfigFragment;
import com.quatevex.yishopseller.Fragment.ConversationListFragment;
import com.quatevex.yishopseller.Fragment.IndexFragment;
import com.quatevex.yishopseller.Fragment.MessageFragment;
import com.quatevex.yishopseller.Fragment.ShopConfigFragment;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.dialog.QrCodeDialog;
import com.quatevex.yishopseller.dialog.ShareDialog;
import com.quatevex.yishopseller.dialog.SummaryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for every dashboard entry to be laid out
public class StandardHomeTest {

    @Test
    public void dashboardShowsTheSellersFiguresAndEachTabOpens() throws Exception {
        // login returns the activity shown after the sign-in, which must be the root screen with
        // its tab bar and tab container.
        Activity home = AppDriver.login("seller", "seller123");
        assertEquals(RootActivity.class, home.getClass());
        List<String> texts = AppDriver.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(shop().getString("shop_name")));
        // The count is expected as the collected text just after its label, and must equal the
        // number of orders that unshipped() counts for shop 201.
        assertEquals(texts.toString(), String.valueOf(unshipped()), texts.get(texts.indexOf("待发货订单") + 1));

        // Clicking tab child (i + 1) % 5 must show pages[i]: child 1 gives MessageFragment, child
        // 4 gives ConfigFragment, and child 0 gives IndexFragment last, so the loop ends back on
        // the first tab.
        Class<?>[] pages = {MessageFragment.class, ShopConfigFragment.class, ConversationListFragment.class, ConfigFragment.class, IndexFragment.class};
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.activity_root_tabBar);
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildAt((i + 1) % pages.length).performClick();
            // settle lets the fragment switch run before the shown page is read.
            AppDriver.settle();
            assertEquals(pages[i], shownPage(home).getClass());
        }
    }

    @Test
    public void theShippingRowGoesOnceNoOrderWaits() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        // Marks every order finished on the server, so no order waits for shipping; the refresh
        // event then makes the app reload, and the row must disappear.
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            ((JSONObject) order).put("order_status", "finished");
        }
        EventBusHelper.postRefreshOrderList();
        AppDriver.settle();
        assertFalse(AppDriver.texts(home.getWindow().getDecorView()).contains("待发货订单"));
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        // The camera permission is already granted, so the scan entry is expected to open
        // ScanCodeActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = AppDriver.login("seller", "seller123");
        View page = shownPage(home).getView();
        Object[][] entries = {{"商品管理", GoodsListActivity.class}, {"订单管理", OrderListActivity.class},
                {"发货单管理", InvoiceListActivity.class}, {"扫一扫", ScanCodeActivity.class},
                {"发布视频", PublishVideoActivity.class}, {"商品导入", ChoicePublishGoodsActivity.class},
                {"财务管理", BillListActivity.class}, {"今日收入", BillListActivity.class},
                {"今日订单", OrderListActivity.class}, {"待发货订单", OrderListActivity.class},
                {"呱呱排行", GroupActivity.class}, {"新手必读", ArticleListActivity.class}};
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by that entry's own tap.
        for (Object[] entry : entries) {
            tap(page, (String) entry[0]);
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        tap(page, "店铺");
        // The shop entry starts an intent whose data is the mall page of shop 201.
        assertEquals("http://m.mall.example/shop/201.html", shadowOf(home).getNextStartedActivity().getDataString());
        tap(page, "收款码");
        assertEquals(GroupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(page, "财务管理");
        // A second tap on the finance entry must start a screen again, and AppDriver.next must
        // give its activity.
        assertNotNull(AppDriver.next(home));

        // The logo at the top of the index page switches the home to the shop settings tab.
        page.findViewById(R.id.fragment_index_top_logoImageView).performClick();
        AppDriver.settle();
        assertEquals(ShopConfigFragment.class, shownPage(home).getClass());
    }

    @Test
    public void settingsLogOutEndsTheSession() throws Exception {
        final Activity home = AppDriver.login("seller", "seller123");
        // The same request answers code 0 before logging out and code 401 after, so logging out
        // must end the server session as well as the screen.
        assertTrue(get("http://seller.mall.example/index").contains("\"code\":0"));
        tap(home.findViewById(R.id.activity_root_tabBar), "设置");
        home.findViewById(R.id.fragment_config_logoutButton).performClick();
        // Logging out goes through the server, so the test waits until the login screen has been
        // started.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get("http://seller.mall.example/index").contains("\"code\":401"));
    }

    @Test
    public void articlesListAPageAndOpen() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tap(shownPage(home).getView(), "新手必读");
        Activity list = AppDriver.next(home);
        AppDriver.settle();
        List<String> texts = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("平台春季促销活动报名开启"));
        assertFalse(texts.toString(), texts.contains("新商家入驻指引")); // the 12th, on page 2

        tap(list.getWindow().getDecorView(), "关于发货时效的规定");
        Activity detail = AppDriver.next(list);
        assertEquals(ArticleDetailActivity.class, detail.getClass());
        // The detail screen loads the article page in its WebView, and the URL carries the id of
        // the tapped article.
        String url = shadowOf((WebView) detail.findViewById(R.id.fragment_article_detail_webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/article/article-info/index.html?article_id=102"));
        // Fetching that URL must give the page that holds the article text.
        assertTrue(get(url).contains("付款后48小时内须完成发货。"));
    }

    @Test
    public void rankingListsTheShopsGoodsByGuagua() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tap(shownPage(home).getView(), "呱呱排行");
        Activity ranking = AppDriver.next(home);
        AppDriver.settle();
        List<String> texts = AppDriver.texts(ranking.getWindow().getDecorView());
        // the shop's goods only, the one with most guagua in the last seven days first
        String first = null;
        int most = -1;
        // Each goods must be listed exactly when it belongs to shop 201. Each entry of
        // guagua_days_ago is one guagua, counted when it is less than 7 days old, so [0, 3, 9]
        // counts 2. The strict > keeps the earlier goods when two counts tie.
        for (Object item : ShopServer.data().getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            boolean own = "201".equals(goods.getString("shop_id"));
            assertEquals(goods.getString("goods_name"), own, texts.contains(goods.getString("goods_name")));
            int seven = 0;
            for (Object day : goods.getJSONArray("guagua_days_ago")) {
                seven += ((Integer) day) < 7 ? 1 : 0;
            }
            if (own && seven > most) {
                most = seven;
                first = goods.getString("goods_name");
            }
        }
        // The top goods is expected three texts after the ranking heading.
        assertEquals(texts.indexOf("本周呱呱排行") + 3, texts.indexOf(first));
        tap(ranking.getWindow().getDecorView(), "规则说明");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SummaryDialog);
    }

    @Test
    public void shareOpensAndTheQrCodeIsDrawn() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tap(shownPage(home).getView(), "分享");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        tap(share.getWindow().getDecorView(), "QQ"); // no QQ app here
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        tap(shownPage(home).getView(), "分享");
        tap(share.getWindow().getDecorView(), "二维码");
        final Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QrCodeDialog);
        // Choosing the QR code closes the share dialog and opens the QR dialog.
        assertFalse(share.isShowing());
        // The code image is set later, so the test waits until the image view has a drawable.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) qr.findViewById(R.id.dialog_qrcode_qrCodeImageView)).getDrawable() != null;
            }
        });
        assertEquals(shop().getString("shop_name"), ((TextView) qr.findViewById(R.id.dialog_qrcode_nameTextView)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.dialog_qrcode_qrCodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The pixels are copied row by row, with a stride of one width, into the ARGB array that
        // RGBLuminanceSource reads. ZXing then decodes the binarized image back to its text.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String page = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must hold the mall page of shop 201 on any host.
        assertTrue(page, page.matches("http://[^/]+/shop/201\\.html"));
    }

    /**
     * The tests take the first entry of shops as the logged-in seller's shop.
     */
    private static JSONObject shop() {
        return ShopServer.data().getJSONArray("shops").getJSONObject(0);
    }

    /**
     * Counts orders of shop 201 whose status is unshipped; two such orders plus an unshipped order
     * of another shop give 2.
     */
    private static int unshipped() {
        int count = 0;
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            JSONObject o = (JSONObject) order;
            count += "201".equals(o.getString("shop_id")) && "unshipped".equals(o.getString("order_status")) ? 1 : 0;
        }
        return count;
    }

    /** The tab page the home shows now. */
    private static Fragment shownPage(Activity home) {
        // Only a visible fragment in the root container counts, so fragments kept in other
        // containers are skipped; if none is visible the test fails.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == R.id.activity_root_container) {
                return fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A GET with the cookies the app holds, i.e. as the app's session. */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body one token; an empty body has no token and
            // gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
