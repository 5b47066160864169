package com.quatevex.yishopseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Application.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
