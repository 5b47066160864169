// Stands in for NoHttp's entry class (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yolanda.nohttp.rest.Headers;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class NoHttp {
    private static final int DEFAULT_THREAD_POOL_SIZE = 3;
    private static boolean cookieManagerInstalled;

    /**
     * Keeps cookies across all requests of the process.
     */
    public static void initialize(Context context) {
        installCookieManager();
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(DEFAULT_THREAD_POOL_SIZE);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        installCookieManager();
        return new RequestQueue(threadPoolSize);
    }

    /**
     * A GET request whose answer is decoded as an image (null when it is not one).
     */
    public static Request<Bitmap> createImageRequest(String url) {
        return new Request<Bitmap>(url) {
            @Override
            protected Bitmap parseResponse(Headers responseHeaders, byte[] responseBody) {
                return BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
            }
        };
    }

    private static synchronized void installCookieManager() {
        if (!cookieManagerInstalled) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
            cookieManagerInstalled = true;
        }
    }
}
