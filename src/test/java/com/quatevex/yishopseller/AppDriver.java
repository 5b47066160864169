package com.quatevex.yishopseller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app as Android would: the launcher activity from the manifest, then each activity the
 * app starts, with the main looper idled while the stand-in server answers.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The activities the current test started; the next test closes them first. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Starts the stand-in shop server with fresh data, after closing the last test's screens. */
    public static void startServer() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            close(controller);
        }
        STARTED.clear();
        freshClickDebounce();
        ShopServer.start();
        ShopServer.reset();
    }

    /**
     * ButterKnife ignores clicks from one click until the main looper runs the re-enabling message it
     * posts; a test that ends right after a click loses that message with the looper's reset, and the
     * static flag would then refuse every later click in this JVM. A new process starts enabled.
     */
    private static void freshClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Each step on its own: a screen the app paused or finished itself still gets destroyed. */
    private static void close(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop();
        } catch (RuntimeException alreadyStopped) {
            // paused or stopped before
        }
        try {
            controller.destroy();
        } catch (RuntimeException alreadyGone) {
            // destroyed by the app
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, created, started and resumed. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return start(launcher, main);
    }

    /** From the launcher: types the account into the login form, taps login, follows to the home screen. */
    public static Activity login(String user, String password) throws Exception {
        startServer();
        final Activity login = launch();
        ((EditText) login.findViewById(R.id.fragment_login_usernameCommonEditText)).setText(user);
        ((EditText) login.findViewById(R.id.fragment_login_passwordCommonEditText)).setText(password);
        login.findViewById(R.id.fragment_login_actionButton).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Activity home = next(login);
        settle();
        return home;
    }

    public static Activity start(Class<? extends Activity> activityClass, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    /** Follows the activity that the given one started last, as Android would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(activityClass, intent);
    }

    /** Hands a finished screen's result back to the screen that started it for result. */
    public static void giveBack(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Picks a photo from the album in the image dialog just shown, then crops it. */
    public static void pickPhoto(final Activity owner) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_add_image_photoAlbumTextView).performClick();
        File photo = new File(owner.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(900, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(owner).receiveResult(shadowOf(owner).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);
        Activity crop = next(owner);
        settle();
        tap(crop.getWindow().getDecorView(), "裁剪");
        giveBack(owner, crop);
    }

    /** Taps the nearest tappable view around the visible text under root, then idles. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no visible text " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A tap, then the main looper idles (ButterKnife takes no second tap before that). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The first visible text view under view showing exactly the text, or null. */
    public static View find(View view, String text) {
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (answers come from another thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Idles until no request is in flight for a while. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The texts of the visible views, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
