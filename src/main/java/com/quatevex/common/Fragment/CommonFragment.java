/*
 * Base for the app's pages. It inflates and binds the layout, runs one request queue with its
 * loading dialog, registers the page on EventBus and passes results and close requests to the host
 * activity. onCreate builds the queue and dialog and registers, so it must run before any request
 * is added; onDestroy cancels and stops the queue and unregisters. Each request stays in
 * requestMap under its what from addRequest until the queue reports it finished. Success and
 * failure reach the subclass hooks only while the fragment is added.
 */
package com.quatevex.common.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quatevex.common.ResourceIds;
import com.quatevex.common.View.LoadingDialog;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.toast.ToastUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Base page, hosted by BaseActivity in activity_common_fragment_container. A subclass sets
 * layoutId in onCreate; onCreateView inflates it and binds the views. Requests go through one
 * queue; their results arrive in onRequestSucceed/onRequestError with the request's what, and a
 * loading dialog shows while a request that asks for it runs.
 */
public abstract class CommonFragment extends Fragment implements View.OnClickListener {

    /**
     * What the page asks of its host activity.
     */
    public interface FragmentCallback {
        /**
         * Reached through finish and each of its aliases.
         */
        void closeActivity();

        /**
         * Reached through setResult(int, Intent) and setActivityResult.
         */
        void setActivityResult(int resultCode, Intent data);

        /**
         * Reached through setResult(int) and setResultCode.
         */
        void setResultCode(int resultCode);

        void onFragmentEvent();

        void onRetry();
    }

    /**
     * Set by the host before attach, or in onAttach when the context implements FragmentCallback;
     * the result and finish methods call it directly, so one of the two must have happened first.
     */
    public FragmentCallback callback;
    /**
     * onCreateView uses the first non-zero of layoutId, layoutResId and mLayoutId, so a subclass
     * sets any one of them before the view is created, for example in onCreate after super.
     */
    protected int layoutId;
    protected int layoutResId;
    protected int mLayoutId;
    /**
     * Created in onCreate with one thread, so queued requests run one at a time in the order they
     * were added.
     */
    protected RequestQueue requestQueue;
    protected Dialog loadingDialog;
    /**
     * Both point at loadingDialog once onCreate has run.
     */
    protected Dialog progressDialog;
    protected Dialog mProgressDialog;
    /**
     * Running requests keyed by what; a new request with the same what replaces the entry, and
     * updateLoadingDialog reads the values to decide whether the dialog shows.
     */
    protected Map<Integer, HttpRequest> requestMap = new HashMap<>();

    /**
     * One listener shared by every queued request; the what it is given routes each callback to
     * the page's hooks.
     */
    private OnResponseListener<String> responseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The request is already in requestMap at this point, so the dialog can appear as soon
            // as a loading request starts.
            updateLoadingDialog();
            onRequestStart(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Answers that arrive after the page is detached are dropped, since the hooks may use
            // getActivity() or the views.
            if (isAdded()) {
                onResponse(what, response.get());
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The default onRequestError calls getString, which needs the fragment to be attached.
            if (isAdded()) {
                onRequestError(what, response.get());
            }
        }

        @Override
        public void onFinish(int what) {
            // Removing first lets updateLoadingDialog hide the dialog when this was the last
            // request that asked for it.
            requestMap.remove(what);
            updateLoadingDialog();
            // Both finish hooks run with the what, one after the other.
            onRequestFinish(what);
            onRequestFinished(what);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pages added by a pager get the activity as their callback too.
        if (callback == null && context instanceof FragmentCallback) {
            callback = (FragmentCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = NoHttp.newRequestQueue(1);
        loadingDialog = new LoadingDialog(getActivity());
        // Outside taps leave the dialog up; the back key still cancels it, and that cancels every
        // queued request.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                requestQueue.cancelAll();
            }
        });
        progressDialog = loadingDialog;
        mProgressDialog = loadingDialog;
        // EventBus refuses a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For example, layoutId 0 and layoutResId set means layoutResId is inflated; with all
        // three 0 there is no layout to inflate.
        int layout = layoutId != 0 ? layoutId : layoutResId != 0 ? layoutResId : mLayoutId;
        View view = inflater.inflate(layout, container, false);
        // Binds the subclass's annotated view fields to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing when the view goes would outlive its window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches a page that is being torn down, then drops every
        // pending request and stops the queue's thread.
        EventBus.getDefault().unregister(this);
        requestQueue.cancelAll();
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe
    public void onEvent(EventMessage message) {
    }

    /**
     * Queues a request; a pending one with the same what is replaced.
     */
    protected void addRequest(HttpRequest request) {
        // getSign returns the what, so any pending request with the same what is cancelled before
        // the new one goes in.
        requestQueue.cancelBySign(request.getSign());
        requestMap.put(request.getWhat(), request);
        // This what is the one each listener callback receives.
        requestQueue.add(request.getWhat(), request, responseListener);
    }

    /**
     * sendRequest, enqueueTask, enqueueRequest and executeRequest each only call addRequest.
     */
    protected void sendRequest(HttpRequest request) {
        addRequest(request);
    }

    protected void enqueueTask(HttpRequest request) {
        addRequest(request);
    }

    protected void enqueueRequest(HttpRequest request) {
        addRequest(request);
    }

    protected void executeRequest(HttpRequest request) {
        addRequest(request);
    }

    protected void onRequestStart(int what) {
    }

    protected void onRequestSucceed(int what, String response) {
    }

    /**
     * The default ignores the body and shows the generic requestFailed toast; pages override it to
     * read the answer.
     */
    protected void onRequestError(int what, String response) {
        ToastUtil.show(getActivity(), getString(ResourceIds.StringRes.requestFailed));
    }

    protected void onRequestFinish(int what) {
    }

    protected void onRequestFinish() {
    }

    protected void onRequestFinished(int what) {
    }

    /**
     * Subclasses can override either this or onRequestSucceed; this one only forwards.
     */
    protected void onResponse(int what, String response) {
        onRequestSucceed(what, response);
    }

    private void updateLoadingDialog() {
        // True when any running request has showLoading or loading set.
        boolean show = false;
        for (HttpRequest request : requestMap.values()) {
            show |= request.showLoading || request.loading;
        }
        // For example, with two running requests of which one has showLoading, the dialog stays up
        // until that one finishes. A page that is not resumed never shows it, and the else branch
        // hides it.
        if (show && isResumed()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each result setter forwards to callback, so callback must be set.
     */
    public void setResult(int resultCode) {
        callback.setResultCode(resultCode);
    }

    public void setResult(int resultCode, Intent data) {
        callback.setActivityResult(resultCode, data);
    }

    public void setActivityResult(int resultCode, Intent data) {
        callback.setActivityResult(resultCode, data);
    }

    public void setResultCode(int resultCode) {
        callback.setResultCode(resultCode);
    }

    /**
     * Closes the host screen.
     */
    public void finish() {
        // finish, onFragmentFinish, finishPage, finishActivity, closeFragment and goBack all end
        // in this call.
        callback.closeActivity();
    }

    public void onFragmentFinish() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    public void finishActivity() {
        finish();
    }

    public void closeFragment() {
        finish();
    }

    public void goBack() {
        finish();
    }
}
