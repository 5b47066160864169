/*
 * Gives static access to the Application. An Application is stored once through
 * ApplicationHolder.setApplication, and getApplication returns it; the app context and the
 * localized failure texts are read from it. When nothing was stored, getApplication reflectively
 * asks the layoutlib render bridge for its current context and wraps that in a
 * FallbackApplication, so resources can still resolve.
 */
package com.quatevex.yishopseller.app;

import android.app.Application;
import android.content.Context;

import com.lyzb.jbxsj.R;

import java.lang.reflect.Method;

public class AppContext {
    public static boolean fallbackCreated = false;

    /**
     * Any Throwable from the reflective lookup is swallowed. If no context results, the
     * RuntimeException is thrown, so getAppContext and every string getter below can throw it too.
     */
    public static Application getApplication() {
        if (ApplicationHolder.application == null) {
            try {
                Class<?> clazz = Class
                        .forName("com.android.layoutlib.bridge.impl.RenderAction");
                Method method = clazz.getDeclaredMethod("getCurrentContext");
                android.content.Context context = (android.content.Context) method
                        .invoke(null);
                ApplicationHolder.application = new FallbackApplication(context);
            } catch (Throwable t) {
            }

            if (ApplicationHolder.application == null) {
                throw new RuntimeException("please invoke x.Ext.init(app) on Application#onCreate()" +
                        " and register your Application in manifest.");
            }
        }

        return ApplicationHolder.application;
    }

    private static class FallbackApplication extends Application {
        public FallbackApplication(android.content.Context context) {
            super();
            this.attachBaseContext(context);
        }
    }

    public static Context getAppContext() {
        return getApplication().getApplicationContext();
    }

    public static class ApplicationHolder {
        private static Application application;

        /**
         * Only the first non-null application is kept. Later calls are ignored, including calls
         * made after a fallback has already been stored.
         */
        public static void setApplication(final Application application) {
            if (ApplicationHolder.application == null) {
                ApplicationHolder.application = application;
            }
        }
    }

    public static String getRequestFailedText() {
        return getApplication().getString(R.string.request_failed);
    }
    public static String getParseFailedText() {
        return getApplication().getString(R.string.parse_failed);
    }
    public static String getNetworkErrorText() {
        return getApplication().getString(R.string.pleaseCheckYourNetwork);
    }
}
