/*
 * Robolectric tests of the chat features driven through the app: the conversation list and sending
 * a message, a spoken new-order notice, an incoming voice call, and restoring the home screen
 * after a login conflict. Every test logs in through AppDriver and then waits until EMClient
 * reports a chat login, so chat data is loaded before screens are checked. freshChat runs before
 * each test, logs the client out and empties the chat manager's per-user maps by reflection.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.im.VoiceCallActivity;
import com.quatevex.yishopseller.Fragment.ConversationListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The chat stand-in keeps its accounts for the process: each test starts from the chat data file. */
    @Before
    public void freshChat() throws Exception {
        // Logging out first matters because loggedInToChat waits on isLoggedInBefore, and that
        // wait would pass at once if the previous test's login were still active.
        EMClient.getInstance().logout(false);
        Object manager = EMClient.getInstance().chatManager();
        // These are private fields of the chat manager, and a rename makes getDeclaredField throw,
        // so every test fails in setup.
        for (String name : new String[]{"conversationsByUser", "waitingByUser"}) {
            Field field = manager.getClass().getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(manager)).clear();
        }
    }

    @Test
    public void conversationListShowsTheSeededConversationsAndSendingAddsToTheChat() throws Exception {
        Activity home = loggedInToChat();
        ((ViewGroup) home.findViewById(R.id.activity_root_tabBar)).getChildAt(3).performClick();
        // The tab bar child at index 3 opens the conversation list, and settling lets the list
        // load before its texts are read.
        AppDriver.settle();
        List<String> texts = AppDriver.texts(home.findViewById(R.id.conversationList));
        // The shown texts are the assertion message, so a failure prints the whole list;
        // containsAll ignores order and extra rows.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("小宝提醒", "李华", "退款什么时候能到账？", "王小明")));

        tap(home.findViewById(R.id.conversationList), "李华");
        Activity chat = AppDriver.next(home);
        View page = chat.getWindow().getDecorView();
        // The chat page shows each message as the sender name, a full-width colon, then the body.
        assertTrue(AppDriver.texts(page).contains("李华：退款什么时候能到账？"));
        ((EditText) chat.findViewById(R.id.fragment_chat_editText)).setText("今天就退");
        chat.findViewById(R.id.fragment_chat_sendButton).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.texts(page).contains("我：今天就退"));
        // The conversation is looked up by the buyer's account id rather than the displayed name,
        // and its last message shows that the send reached the chat client and not just the
        // screen.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("buyer_9002");
        assertEquals("今天就退", conversation.getLastMessage().getBody().getMessage());
    }

    @Test
    public void aVoiceMessageIsSpoken() throws Exception {
        loggedInToChat();
        // The notice is spoken later, so the wait polls the latest TextToSpeech instance, which is
        // null until the app creates one, until the new-order sentence is among its spoken texts.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
                return speech != null && shadowOf(speech).getSpokenTextList().contains("您有一笔新订单，请及时发货");
            }
        });
    }

    @Test
    public void anIncomingCallOpensTheCallScreenAndHangingUpEndsIt() throws Exception {
        // the device's default ringtone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        loggedInToChat();
        assertTrue(EMClient.getInstance().callManager().ringIncomingCall(RuntimeEnvironment.getApplication(), "buyer_9001", "voice"));
        AppDriver.idle();
        // The call screen is started from the application, so its intent is taken from the
        // application's shadow and then started by hand through AppDriver.start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final Activity call = AppDriver.start(VoiceCallActivity.class, started);
        // The screen shows the caller's display name for buyer_9001, not the account id.
        assertEquals("王小明", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());

        call.findViewById(R.id.btn_answer_call).performClick();
        // Answering is asynchronous, so the wait polls until the state text turns to the in-call
        // text.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "通话中".equals(((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
            }
        });
        call.findViewById(R.id.btn_hangup_call).performClick();
        // A plain idle runs only messages already due, so each poll moves the looper clock forward
        // 100 ms, and the delayed close fires after a few polls.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the screen closes 200 ms after the call has ended
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return call.isFinishing();
            }
        });
    }

    /** After the chat account is taken over on another device, the home screen saved and restored keeps its chat tab. */
    @Test
    public void theHomeComesBackAfterAChatConflict() throws Exception {
        Activity home = loggedInToChat();
        ((ViewGroup) home.findViewById(R.id.activity_root_tabBar)).getChildAt(3).performClick();
        AppDriver.settle();
        // connectionListener is private to ConversationListFragment, so the disconnect is
        // delivered straight to it; the chat tab was opened first so the fragment exists.
        Field listener = ConversationListFragment.class.getDeclaredField("connectionListener");
        listener.setAccessible(true);
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConversationListFragment) {
                ((EMConnectionListener) listener.get(fragment)).onDisconnected(206); // logged in elsewhere
            }
        }
        // Saving into a Bundle and building a new controller with setup(state) replays a
        // recreation, and the restored activity must still build its tab bar from that state.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        ActivityController<? extends Activity> restored = Robolectric.buildActivity(home.getClass(), home.getIntent()).setup(state);
        assertTrue(restored.get().findViewById(R.id.activity_root_tabBar) != null);
        // The restored controller is not in AppDriver's started list, so the test closes it
        // itself.
        restored.pause().stop().destroy();
    }

    /**
     * AppDriver.login returns at the home screen before the chat login ends, so the wait keeps the
     * tests from reading chat state too early.
     */
    private static Activity loggedInToChat() throws Exception {
        Activity home = AppDriver.login("seller", "seller123");
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EMClient.getInstance().isLoggedInBefore();
            }
        });
        AppDriver.settle();
        return home;
    }
}
