/*
 * Runs HTTP requests for the activity on a single-thread queue created in onCreate and cancelled
 * and stopped in onDestroy. In-flight requests are tracked in a map keyed by their what code.
 * Subclasses submit through addRequest and override the empty response callbacks, and onFinish
 * drops each finished entry.
 */
package com.quatevex.yishopseller.Activity.im;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.quatevex.common.event.HttpRequest;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("Registered")
public class BaseRequestActivity extends EaseBaseActivity implements OnResponseListener<String> {
    /**
     * Null until onCreate runs, so addRequest must not be called before then.
     */
    protected RequestQueue requestQueue;
    protected Map<Integer, HttpRequest> requests = new HashMap<>();

    public void addRequest(HttpRequest httpRequest) {
        //自动删除重复的请求
        for (HttpRequest r: requests.values()) {
            // A match needs both the same what and the same url; a same-what request with another
            // url is not cancelled and only replaces the map entry at put.
            if (r.getWhat() == httpRequest.getWhat() && r.url().equals(httpRequest.url())) {
                requestQueue.cancelBySign(httpRequest.getWhat());
                requests.remove(r.getWhat());
                // Stopping here is needed because removing from the map while still iterating its
                // values would throw ConcurrentModificationException.
                break;
            }
        }
        requests.put(httpRequest.getWhat(), httpRequest);
        requestQueue.add(httpRequest.getWhat(), httpRequest, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue(1);
    }

    @Override
    protected void onDestroy() {
        requestQueue.cancelAll();
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {

    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {
        requests.remove(what);
    }
}
