/*
 * Base for the app's activities: it hosts one CommonFragment in a shared container, tracks HTTP
 * requests to drive a loading dialog, and owns a single-thread NoHttp request queue. Subclasses
 * set layoutResId before calling super.onCreate and supply the fragment through createFragment.
 * Fragment transactions made while the activity is not resumed are held in pendingTasks and
 * committed on the next resume. onCreate also registers with the default EventBus, installs the
 * toolbar as action bar, merges intent extras into the fragment arguments and sets up the shared
 * ImageLoader the first time it is needed.
 */
package com.quatevex.common.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.quatevex.common.ResourceIds;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.LoadingDialog;
import com.quatevex.common.listener.Cancellable;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.constant.DialogViewType;
import com.quatevex.common.util.ButtonUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, CommonFragment.FragmentCallback, Cancellable {
    /**
     * Looked up in onCreate and null when the layout lacks it; its retry button and image both
     * call onRetry.
     */
    View offlineView;
    protected ActionBar actionBar;
    protected InputMethodManager inputMethodManager;
    protected int layoutResId;
    protected Dialog loadingDialog;
    protected RequestQueue requestQueue;
    protected ImageLoader imageLoader;
    /**
     * Keyed by the request's what code; the response listener removes an entry when that request
     * finishes, and updateLoadingDialog scans the remaining values.
     */
    protected Map<Integer, HttpRequest> requestMap;
    protected FragmentManager fragmentManager;
    protected CommonFragment fragment;
    protected TextView titleView;

    /**
     * Each callback updates shared state first and then calls the matching overridable hook, so
     * subclasses see the dialog already updated.
     */
    protected OnResponseListener<String> responseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            BaseActivity.this.updateLoadingDialog();
            BaseActivity.this.onRequestStarted(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            BaseActivity.this.onRequestSucceed(what, response.get());
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            BaseActivity.this.onRequestFailed(what, response.get());
        }

        @Override
        public void onFinish(int what) {
            // The entry is removed before the dialog is recomputed, so a finished request no
            // longer keeps the dialog open.
            BaseActivity.this.requestMap.remove(what);
            BaseActivity.this.updateLoadingDialog();
            BaseActivity.this.onRequestFinished(what);
        }
    };
    private AlertDialog confirmDialog;

    /**
     * Guarded by the synchronized enqueueTask and cancelPendingTasks, which are the only shown
     * methods that touch it.
     */
    private final List<FragmentTransaction> pendingTasks;

    /**
     * Set true in onResume and onResumeFragments and false in onPause; volatile so reads made
     * outside the synchronized methods see the latest value.
     */
    private volatile boolean resumed;

    public BaseActivity() {
        this.pendingTasks = new ArrayList<FragmentTransaction>();

        resumed = false;
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        this.setResult(resultCode, data);
    }

    @Override
    public void setResultCode(int resultCode) {
        this.setResult(resultCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    public void onFragmentEvent() {
    }

    @Override
    public void onRetry() {
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // EventBus delivers each posted EventMessage to every registered subscriber, so each live
        // BaseActivity calls handle() on the same message.
        message.handle();
    }

    /**
     * Commits every queued transaction in the order it was queued, then empties the list; returns
     * true only if at least one was committed, and false for an empty queue.
     */
    public synchronized boolean cancelPendingTasks() {
        boolean phrase = false;
        int i;
        if (!this.pendingTasks.isEmpty()) {
            int count = this.pendingTasks.size();

            for (i = 0; i < count; ++i) {
                this.pendingTasks.get(i).commit();
            }

            this.pendingTasks.clear();
            phrase = true;
        }

        return phrase;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for touches no view consumed: on ACTION_DOWN (0) with a focused window it hides the
        // soft keyboard using the HIDE_NOT_ALWAYS flag (2).
        if (event.getAction() == 0 && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            this.inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity instead of navigating to a parent.
            case android.R.id.home:
                this.finish();
                ok = true;
                break;
            default:
                ok = super.onOptionsItemSelected(item);
        }

        return ok;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleView stays null when the layout has no toolbar title, and then only the window
        // title changes.
        if (this.titleView != null) {
            this.titleView.setText(title);
        }

    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(this.getString(titleId));
        if (this.titleView != null) {
            this.titleView.setText(this.getString(titleId));
        }

    }

    // Runs the transaction at once while resumed, otherwise keeps it until the next resume.
    public synchronized boolean enqueueTask(FragmentTransaction tasks) {
        // true means the transaction was held back and not yet committed.
        boolean queued;
        if (this.resumed) {
            tasks.commit();
            queued = false;
        } else {
            this.pendingTasks.add(tasks);
            queued = true;
        }

        return queued;
    }

    public void showConfirmDialog(int messageResId, DialogViewType viewType, int confirmBtnResId, int confirmBtnStyle) {
        View dialogView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.dialog_common_confirm, null);
        // Each call builds a new dialog and overwrites confirmDialog. The button handlers dismiss
        // the dialog they belong to.
        final AlertDialog dialog = (new AlertDialog.Builder(this)).create();
        this.confirmDialog = dialog;
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
        this.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.confirmDialog.setView(dialogView);
        Button confirmBtn = (Button) dialogView.findViewById(ResourceIds.id.dialog_common_confirm_confirmButton);
        ButtonUtils.setViewType(confirmBtn, viewType);
        ButtonUtils.setTextResource(confirmBtn, confirmBtnResId);
        ButtonUtils.setStyle(confirmBtn, confirmBtnStyle);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clicks go on to the activity's onClick, which does nothing by default;
                // subclasses can switch on the two button ids.
                BaseActivity.this.onClick(v);
            }
        });
        Button cancelBtn = (Button) dialogView.findViewById(ResourceIds.id.dialog_common_confirm_cancelButton);
        ButtonUtils.setViewType(cancelBtn, DialogViewType.VIEW_TYPE_DIALOG_CANCEL);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BaseActivity.this.onClick(v);
            }
        });
        TextView messageView = (TextView) dialogView.findViewById(ResourceIds.id.dialog_common_confirm_textView);
        messageView.setText(messageResId);

        this.confirmDialog.show();
    }

    public void showMessageDialog(int messageId) {
        // Reuses the confirm dialog with the confirm view type and passes 0 for both the button
        // text and the style.
        this.showConfirmDialog(messageId, DialogViewType.VIEW_TYPE_DIALOG_CONFIRM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Relies on onCreate having created loadingDialog.
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        super.onPause();
        // Cleared after super.onPause, so transactions enqueued from here on wait for the next
        // resume.
        this.resumed = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        // onResume and onResumeFragments both flush the queue; whichever runs second finds it
        // empty and gets false.
        this.cancelPendingTasks();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        this.resumed = true;
        this.cancelPendingTasks();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.fragmentManager = this.getSupportFragmentManager();
        // Falls back to the common layout when a subclass did not set layoutResId before calling
        // super.onCreate.
        if (this.layoutResId == 0) {
            this.layoutResId = ResourceIds.LayoutIds.activity_common;
        }

        this.setContentView(this.layoutResId);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.requestMap = new HashMap<>();
        // After recreation the fragment manager restores the fragment into the container, so a new
        // one is created only when the container is empty; a restored fragment does not get
        // callback set here.
        this.fragment = (CommonFragment) this.fragmentManager.findFragmentById(ResourceIds.id.activity_common_fragment_container);
        if (this.fragment == null) {
            this.fragment = this.createFragment();
            if (this.fragment != null) {
                this.fragment.callback = this;
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.add(ResourceIds.id.activity_common_fragment_container, this.fragment);
                // resumed is still false during onCreate, so this transaction is queued and
                // committed by the first onResume or onResumeFragments.
                this.enqueueTask(transaction);
            }
        }

        this.offlineView = this.findViewById(ResourceIds.id.activity_common_offline_view);
        if (this.offlineView != null) {
            Button retryButton = (Button) this.offlineView.findViewById(ResourceIds.id.empty_view_button);
            ImageView imageView = (ImageView) this.offlineView.findViewById(ResourceIds.id.empty_view_imageView);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.onRetry();
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.onRetry();
                }
            });
        }

        // Same service name as Context.INPUT_METHOD_SERVICE; onTouchEvent uses it.
        this.inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                // Cancelling the loading dialog, for example with Back, cancels every request in
                // this activity's queue.
                BaseActivity.this.requestQueue.cancelAll();
            }
        });
        // One worker thread, so this activity's requests run one at a time.
        this.requestQueue = NoHttp.newRequestQueue(1);
        this.imageLoader = ImageLoader.getInstance();
        // The ImageLoader is a process-wide singleton, so only the first activity to get here
        // configures it: 50 MB memory cache, 100 MB disk cache, 3 threads and LIFO order, so the
        // newest request loads first.
        if (!this.imageLoader.isInited()) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.considerExifParams(true);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            DisplayImageOptions defaultOptions = builder.build();
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
            configBuilder.threadPoolSize(3);
            configBuilder.memoryCacheSize(50 * 1024 * 1024);
            configBuilder.denyCacheImageMultipleSizesInMemory();
            configBuilder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
            configBuilder.diskCacheSize(100 * 1024 * 1024);
            configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
            configBuilder.defaultDisplayImageOptions(defaultOptions);
            configBuilder.threadPriority(1);
            configBuilder.diskCacheExtraOptions(1024, 1024, null);
            ImageLoaderConfiguration config = configBuilder.build();
            ImageLoader.getInstance().init(config);
        }

        Bundle extras = this.getIntent().getExtras();
        // Intent extras become the fragment's arguments; when arguments already exist, putAll lets
        // an extra replace an argument with the same key.
        if (extras != null && this.fragment != null) {
            if (this.fragment.getArguments() == null) {
                this.fragment.setArguments(extras);
            } else {
                this.fragment.getArguments().putAll(extras);
            }
        }

        Toolbar toolbar = (Toolbar) this.findViewById(ResourceIds.id.activity_common_toolbar);
        if (toolbar != null) {
            this.titleView = (TextView) toolbar.findViewById(ResourceIds.id.toolbar_common_titleTextView);
            if (this.titleView != null) {
                this.titleView.setText(this.getTitle());
            }

            // When the theme already supplies an action bar, the toolbar is not installed and only
            // the existing bar is kept; otherwise the toolbar shows an up arrow and hides its
            // built-in title, because titleView shows it instead.
            if (this.getSupportActionBar() == null) {
                this.setSupportActionBar(toolbar);
                this.actionBar = this.getSupportActionBar();

                assert actionBar != null;

                this.actionBar.setDisplayHomeAsUpEnabled(true);
                this.actionBar.setDisplayShowTitleEnabled(false);
            } else {
                this.actionBar = this.getSupportActionBar();
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        // Balances the register call in onCreate; the queue is stopped first and then its requests
        // are cancelled.
        EventBus.getDefault().unregister(this);
        this.requestQueue.stop();
        this.requestQueue.cancelAll();
        super.onDestroy();
    }

    /**
     * May return null, and then no fragment is added; CommonScanActivity does this.
     */
    protected abstract CommonFragment createFragment();

    /**
     * These hooks do nothing here; responseListener calls them after its own bookkeeping.
     */
    protected void onRequestStarted(int what) {
    }

    protected void onRequestFinished(int what) {
    }

    protected void onRequestSucceed(int what, String result) {
    }

    protected void onRequestFailed(int what, String result) {
    }

    // Shows the loading dialog while any running request asks for it.
    protected void updateLoadingDialog() {
        boolean isAnyRequestRunning = false;
        Iterator<HttpRequest> iterator = this.requestMap.values().iterator();

        // Stops at the first request whose showLoading is set; an empty map leaves the flag false.
        while (iterator.hasNext()) {
            HttpRequest request = iterator.next();
            if (request.showLoading) {
                isAnyRequestRunning = true;
                break;
            }
        }

        if (isAnyRequestRunning) {
            if (!this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
        } else {
            // dismiss is called even when the dialog is not showing.
            this.loadingDialog.dismiss();
        }

    }
}
