/*
 * Covers the seller's messages and notification settings after logging in as the seller. The first
 * test waits for the chat with buyer_9001 to load and checks the message and notice lists. It then
 * checks that reading an item marks it read on the server and lowers the tab count. The second
 * test changes message, speech-reminder and volume settings, reopens each screen to confirm what
 * was saved, and checks that the audition page plays the chosen sound. Server records are read
 * through `ShopServer.data()`.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.find;
import static com.quatevex.yishopseller.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.MessageDetailActivity;
import com.quatevex.yishopseller.Activity.MusicAuditionActivity;
import com.quatevex.yishopseller.Activity.SystemMessageActivity;
import com.quatevex.yishopseller.Fragment.MusicAuditionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.ShopServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messageTabsListTheServersMessagesAndReadingOneLowersTheCount() throws Exception {
        final Activity home = AppDriver.login("seller", "seller123");
        // Waiting for the chat history first means the tab and list texts are read after it has
        // loaded.
        chatSettled();
        // The tab bar's second child is the message tab, whose label carries the unread count.
        final TextView messageTab = (TextView) ((ViewGroup) home.findViewById(R.id.activity_root_tabBar)).getChildAt(1);
        messageTab.performClick();
        AppDriver.settle();
        View page = home.getWindow().getDecorView();
        // The collected texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).containsAll(java.util.Arrays.asList(
                "站内信(2)", "系统公告(1)", "订单20240001005001已付款，请尽快发货。", "您的账单已生成，请注意查收。")));

        tap(page, "订单20240001005001已付款，请尽快发货。");
        Activity detail = AppDriver.next(home);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("订单20240001005001已付款，请尽快发货。"));
        // The tab count drops asynchronously after message 8003 is opened, and the server then
        // holds status "1" for it.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "消息(2)".equals(messageTab.getText().toString());
            }
        });
        assertEquals("1", message("8003").getString("status"));

        // Switches to the notice tab; opening the notice must show its title and mark notice 8001
        // read.
        tap(page, "系统公告(1)");
        AppDriver.settle();
        tap(page, "平台春季促销活动报名开启");
        Activity notice = AppDriver.next(home);
        assertEquals(SystemMessageActivity.class, notice.getClass());
        AppDriver.settle();
        assertEquals("平台春季促销活动报名开启", ((TextView) notice.findViewById(R.id.fragment_articleTextview)).getText().toString());
        assertEquals("1", message("8001").getString("status"));
    }

    @Test
    public void eachSettingSavedIsWhatItsScreenShowsWhenOpenedAgain() throws Exception {
        // Every media source reports 1000 ms of length and no preparation delay, so the audition
        // player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // After login, the tab bar's fifth child opens the settings page.
        Activity home = AppDriver.login("seller", "seller123");
        ((ViewGroup) home.findViewById(R.id.activity_root_tabBar)).getChildAt(4).performClick();
        AppDriver.settle();

        Activity config = open(home, R.id.fragment_config_messageRelativeLayout);
        assertTrue(AppDriver.texts(config.getWindow().getDecorView()).contains("商品评价通知"));
        assertEquals(R.mipmap.bg_switch_on, switchImage(config, "订单发货提醒"));
        // Tapping a row's switch image flips it. Reopening shows the saved state, and the
        // review-notice switch must be off as well.
        tap(rowOf(config, "订单发货提醒").findViewById(R.id.fragment_message_config_itemImageView));
        AppDriver.settle();
        config = open(home, R.id.fragment_config_messageRelativeLayout);
        assertEquals(R.mipmap.bg_switch_off, switchImage(config, "订单发货提醒"));
        assertEquals(R.mipmap.bg_switch_off, switchImage(config, "商品评价通知"));

        Activity speech = open(home, R.id.fragment_speech_configRelativeLayout);
        assertEquals("循环3次", text(speech, R.id.fragment_speech_remind_config_orderTakingTextView));
        assertEquals("循环6次", text(speech, R.id.fragment_speech_remind_config_chargeBackTextView));
        // The expected progress is 9*100/15, which is 60 in integer arithmetic.
        assertEquals(9 * 100 / 15, ((SeekBar) speech.findViewById(R.id.fragment_speech_remind_config_volumeValueSeekBar)).getProgress());
        tap(speech.findViewById(R.id.fragment_speech_remind_config_orderTakingRelativeLayout));
        // The dialog's decor view is kept so its loop rows and confirm button can be tapped after
        // settling.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.settle();
        tap(dialog, "循环6次");
        tap(dialog.findViewById(R.id.dialog_play_frequency_confirmTextView));
        // After six loops are confirmed and the volume row is tapped, the server's first
        // `msg_alerts` record must name the six-loop sound.
        tap(speech.findViewById(R.id.fragment_speech_remind_config_volumeRelativeLayout));
        AppDriver.settle();
        assertEquals("create_six.wav", ShopServer.data().getJSONArray("msg_alerts").getJSONObject(0).getString("seller_order_create"));

        speech = open(home, R.id.fragment_speech_configRelativeLayout);
        assertEquals("循环6次", text(speech, R.id.fragment_speech_remind_config_orderTakingTextView));
        // Reopened, the screen must show six loops, an unchecked toggle and a volume of 0.
        assertFalse(((ToggleButton) speech.findViewById(R.id.fragment_speech_remind_config_toggleButton)).isChecked());
        assertEquals(0, ((SeekBar) speech.findViewById(R.id.fragment_speech_remind_config_volumeValueSeekBar)).getProgress());

        Activity audition = open(speech, R.id.fragment_speech_remind_config_lainRelativeLayout);
        assertEquals(MusicAuditionActivity.class, audition.getClass());
        tap(audition.findViewById(R.id.fragment_music_audition_orderTakingLayout));
        // The fragment's private `mediaPlayer` field is read by reflection to check that it plays
        // the raw resource of the chosen sound.
        Field player = MusicAuditionFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer playing = (MediaPlayer) player.get(page(audition));
        assertTrue(playing.isPlaying());
        assertEquals(R.raw.create_six, shadowOf(playing).getSourceResId());
    }

    private static void chatSettled() throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ready once the conversation with buyer_9001 exists and holds at least three
                // messages.
                EMConversation buyer = EMClient.getInstance().chatManager().getConversation("buyer_9001");
                return buyer != null && buyer.getAllMessages().size() >= 3;
            }
        });
        AppDriver.settle();
    }

    private static JSONObject message(String id) {
        for (Object item : ShopServer.data().getJSONArray("messages")) {
            if (id.equals(((JSONObject) item).getString("msg_id"))) {
                return (JSONObject) item;
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError(id);
    }

    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // The started activity is taken before settling so its own loading runs before it is
        // returned.
        Activity opened = AppDriver.next(from);
        AppDriver.settle();
        return opened;
    }

    private static Fragment page(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View rowOf(Activity activity, String name) {
        // The row is the parent of the view showing the name, so lookups relative to the row, such
        // as the switch image, work.
        return (View) find(activity.getWindow().getDecorView(), name).getParent();
    }

    private static int switchImage(Activity activity, String name) {
        ImageView image = (ImageView) rowOf(activity, name).findViewById(R.id.fragment_message_config_itemImageView);
        // Gives the resource the drawable was created from, which tells the on image from the off
        // image.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
