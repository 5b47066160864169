/*
 * Settings screen whose rows open message and speech configuration activities, open the about
 * page, clear the cache, or start a logout. Logout happens in two steps. requestLogout sends an
 * HttpRequest tagged with the HTTP_LOGOUT code, and the response comes back through
 * onRequestSucceed, which routes it to handleLogoutResult. On success, handleLogoutResult logs out
 * of the EMClient chat session, posts EVENT_LOGOUT on the default EventBus and starts
 * LoginActivity. The cache size is read when the view is created and blanked after clearing.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.MessageConfigActivity;
import com.quatevex.yishopseller.Activity.SpeechRemindConfigActivity;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.Util.CacheUtil;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;

import org.greenrobot.eventbus.EventBus;

public class ConfigFragment extends BaseCommonFragment {
    @Bind(R.id.fragment_speech_configRelativeLayout)
    RelativeLayout mSpeechConfigRelativeLayout;
    @Bind(R.id.fragment_config_cacheRelativeLayout)
    RelativeLayout mCacheWrapper;
    @Bind(R.id.about)
    RelativeLayout about;
    @Bind(R.id.fragment_config_cacheTextView)
    TextView mCacheTextView;
    @Bind(R.id.fragment_config_logoutButton)
    Button mLogoutButton;
    @Bind(R.id.fragment_config_messageRelativeLayout)
    RelativeLayout mMessageConfigWrapper;

    /**
     * Written only in onEvent, as the string form of the EVENT_LOGIN code.
     */
    private String loginEventId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_config;
        getActivity().setTitle("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mCacheWrapper.setOnClickListener(this);
        mMessageConfigWrapper.setOnClickListener(this);
        mSpeechConfigRelativeLayout.setOnClickListener(this);
        mLogoutButton.setOnClickListener(this);
        about.setOnClickListener(this);

        // Called after super.onCreateView so that mCacheTextView is already bound when the label
        // is set.
        updateCacheSize();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_config_messageRelativeLayout:
                openMessageConfig();
                break;
            case R.id.fragment_speech_configRelativeLayout:
                openSpeechConfig();
                break;
            case R.id.fragment_config_cacheRelativeLayout:
                clearCache();
                break;
            case R.id.about:
                openAboutPage();
                break;
            case R.id.fragment_config_logoutButton:
                requestLogout();
                break;
            default:
                // Any id not handled above goes to the base class's onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        // requestCode is the HttpAction code given to the request in requestLogout; fromOrdinal
        // maps it back, and all other actions go to the base handler.
        switch (HttpAction.fromOrdinal(requestCode)) {
            case HTTP_LOGOUT:
                handleLogoutResult(result);
                break;
            default:
                super.onRequestSucceed(requestCode, result);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // EVENT_LOGIN is handled here, and every other event type goes to the base class.
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_LOGIN:
                loginEventId = String.valueOf(EventType.EVENT_LOGIN.getCode());
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    /**
     * If CacheUtil.getCacheSize throws, the stack trace is printed and the label shows the empty
     * string, which is also the return value.
     */
    public String updateCacheSize() {
        String cacheSize = "";
        try {
            cacheSize = CacheUtil.getCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCacheTextView.setText(cacheSize);
        return cacheSize;
    }

    private void clearCache() {
        // After clearing, the label is set directly instead of recomputing the size through
        // updateCacheSize.
        CacheUtil.clearCache(getActivity());
        mCacheTextView.setText("");
        ToastUtil.show(getActivity(), "");
    }

    private void requestLogout() {
        String url = "http://seller.example/site/logout";

        // The HTTP_LOGOUT code lets onRequestSucceed tell this response apart from those of other
        // requests.
        HttpRequest request = new HttpRequest(url, HttpAction.HTTP_LOGOUT.getCode());
        sendRequest(request);
    }

    private void handleLogoutResult(String result) {
        ResponseCommonModel responseModel = JsonParser.fromJson(result, ResponseCommonModel.class);
        // A code of 0 means success; any other code only shows the server's message and leaves the
        // session in place.
        if (responseModel.code == 0) {
            //logout from ease
            EMClient.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger2.log("聊天服务器退出成功");
                }

                @Override
                public void onError(int i, String s) {
                    Logger2.log("聊天服务器退出失败" + i + " " + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            //退出登录
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getCode()));
            // The EVENT_LOGOUT post above happens before LoginActivity starts, so subscribers hear
            // about the logout first.
            ToastUtil.show(getActivity(), responseModel.message);

            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);

        } else {
            ToastUtil.show(getActivity(), responseModel.message);
        }
    }

    private void openMessageConfig() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MessageConfigActivity.class);
        startActivity(intent);
    }

    private void openAboutPage() {
        // The about page is a fragment opened through the base class's openGroup, while the
        // message and speech settings are separate activities.
        openGroup(AboutFragment.class);
    }

    private void openSpeechConfig() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SpeechRemindConfigActivity.class);
        startActivity(intent);
    }
}
