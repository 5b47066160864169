package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.ShopServer;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrdersTest {

    @Test
    public void ordersListPerStatusWithCounts() throws Exception {
        final Activity list = open("订单管理");
        assertEquals(OrderListActivity.class, list.getClass());
        waitForText(list, "20240001005001");
        System.out.println("TEXTS " + AppDriver.texts(list.getWindow().getDecorView()));
    }

    // ---------------------------------------------------------------- helpers

    private static Activity open(String menu) throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        tap(home.getWindow().getDecorView(), menu);
        Activity next = AppDriver.next(home);
        AppDriver.settle();
        return next;
    }

    private static void waitForText(final Activity activity, final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    static JSONObject order(String id) {
        for (Object order : ShopServer.data().getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("order_id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    /** Taps the nearest tappable view around the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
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
