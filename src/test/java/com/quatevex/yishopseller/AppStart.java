/*
 * Runs as a Robolectric test that boots the app against ShopServer and launches the manifest's
 * launcher activity. With the properties set, it logs in and moves on to the screen that the login
 * starts. It then prints the visible texts of the current screen and renders that screen into a
 * PNG file.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.lyzb.jbxsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the stand-in server, then the Application and the launcher activity
 * from the manifest. With -Dstart.user and -Dstart.password it types them into the login form and
 * taps the button. It prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity activity = AppDriver.launch();
        // Without start.user the launcher screen is shown as it is, and with only the user set the
        // password is an empty string.
        String user = System.getProperty("start.user");
        if (user != null) {
            ((EditText) activity.findViewById(R.id.fragment_login_usernameCommonEditText)).setText(user);
            ((EditText) activity.findViewById(R.id.fragment_login_passwordCommonEditText)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.fragment_login_actionButton).performClick();
            AppDriver.settle();
            // next returns null when the login started no activity, and then the login screen
            // itself is shown.
            Activity home = AppDriver.next(activity);
            if (home != null) {
                activity = home;
                AppDriver.settle();
            }
        }
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : AppDriver.texts(root)) {
            System.out.println(text);
        }
        // Exact 720 by 1280 specs give the decor view a fixed frame that matches the bitmap it is
        // drawn into below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path puts the file under target in the working directory the test runs
        // from.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }
}
