/*
 * Checks the login screen. The launcher opens `LoginActivity` with its form, repeated wrong
 * passwords are refused and then bring up a captcha, and the correct password with the current
 * captcha leads to `RootActivity`. `submit()` types the form and waits for either a new toast or a
 * started activity. `waitForCaptcha()` waits for a captcha bitmap that differs from the one
 * previously shown.
 */
package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Application.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void launcherShowsLoginForm() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApplication);
        Activity activity = AppDriver.launch();
        assertEquals(LoginActivity.class, activity.getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_login_usernameCommonEditText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_login_passwordCommonEditText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_login_actionButton).getVisibility());
    }

    @Test
    public void wrongPasswordsAreRefusedThenTheCaptchaIsAsked() throws Exception {
        AppDriver.startServer();
        final Activity login = AppDriver.launch();
        // Three refusals in a row are what bring up the captcha section checked below.
        for (int i = 0; i < 3; i++) {
            submit(login, "seller", "wrong", null);
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.fragment_login_authCodeRelativeLayout).getVisibility());
        waitForCaptcha(login, null);

        // The current bitmap is kept so a later wait can tell when a new one has replaced it.
        Bitmap shown = captcha(login);
        // An empty code is refused with the captcha prompt and starts no activity.
        submit(login, "seller", "seller123", "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // a refused login brings a new code; the user types the one now shown
        waitForCaptcha(login, shown);
        // `captchaCode()` gives the code the server now expects, as the user would read it from
        // the new image.
        submit(login, "seller", "seller123", ShopServer.captchaCode());
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        assertEquals(RootActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private static Bitmap captcha(Activity login) {
        Drawable image = ((ImageView) login.findViewById(R.id.fragment_login_authCodeImageView)).getDrawable();
        // Returns null while no image is set; the cast assumes the captcha is a `BitmapDrawable`.
        return image == null ? null : ((BitmapDrawable) image).getBitmap();
    }

    private static void waitForCaptcha(final Activity login, final Bitmap before) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares by reference, so only a newly set bitmap object counts as a change.
                return captcha(login) != null && captcha(login) != before;
            }
        });
    }

    /** Types the form and taps login; waits for the toast of a refusal when no page follows. */
    private static void submit(final Activity login, String user, String password, String code) throws Exception {
        ((EditText) login.findViewById(R.id.fragment_login_usernameCommonEditText)).setText(user);
        ((EditText) login.findViewById(R.id.fragment_login_passwordCommonEditText)).setText(password);
        // A null code leaves the captcha field untouched, while "" clears it.
        if (code != null) {
            ((EditText) login.findViewById(R.id.fragment_login_authCodeEditText)).setText(code);
        }
        // Counting toasts before the click lets the wait recognise a new refusal even when its
        // text repeats the previous one.
        final int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.fragment_login_actionButton).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts || shadowOf(login).peekNextStartedActivity() != null;
            }
        });
    }
}
