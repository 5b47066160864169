/*
 * Runs the seller sign-in screen. It fills in the account name from preferences, posts the
 * credentials and the captcha code, and on success stores the session and opens the home activity
 * that fits the account kind. Taps reach onClick, which toggles password visibility, reloads the
 * captcha image or calls login. login's POST goes through executeRequest, and the reply comes back
 * through onRequestSucceed to handleLoginResult. handleLoginResult writes the isLocalLive
 * preference that navigateToHome then reads to pick LocalLiveRootActivity or RootActivity, so that
 * write must happen first.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hyphenate.chat.EMClient;
import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.LocalLiveRootActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.CheckLogin.ResponseCheckLoginModel;
import com.quatevex.yishopseller.ResponseModel.Login.ResponseLoginModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.FormValidator;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseCommonFragment {
    /**
     * view declare
     */
    @Bind(R.id.fragment_login_usernameCommonEditText)
    CommonEditText mUsernameCommonEditText;
    @Bind(R.id.fragment_login_passwordCommonEditText)
    CommonEditText mPasswordCommonEditText;
    @Bind(R.id.fragment_login_passwordLineView)
    View mPasswordLineView;
    @Bind(R.id.fragment_login_actionButton)
    Button mActionButton;
    @Bind(R.id.fragment_login_sellerButton)
    Button mSellerButton;
    @Bind(R.id.fragment_login_storeButton)
    Button mStoreButton;
    @Bind(R.id.fragment_login_tabMiddleView)
    View mTabMiddleView;
    @Bind(R.id.fragment_login_showPasswordImageView)
    ImageView mShowPasswordImageView;
    @Bind(R.id.fragment_login_authCodeRelativeLayout)
    RelativeLayout mAuthCodeRelativeLayout;
    @Bind(R.id.fragment_login_authCodeEditText)
    CommonEditText mAuthCodeEditText;
    @Bind(R.id.fragment_login_authCodeImageView)
    ImageView mAuthCodeImageView;

    /**
     * 变量
     */
    String username;
    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    boolean passwordVisible;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        /**
         * call super
         */
        super.onCreate(savedInstanceState);

        /**
         * init config
         */
        layoutId = R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * call super
         */
        View view = super.onCreateView(inflater, container, savedInstanceState);

        /**
         * init view
         */
        mActionButton.setOnClickListener(this);
        // Every listener points at this fragment's onClick. These views must already be bound when
        // super.onCreateView returns, or these calls throw a NullPointerException.
        mSellerButton.setOnClickListener(this);
        mStoreButton.setOnClickListener(this);
        mShowPasswordImageView.setOnClickListener(this);
        mAuthCodeImageView.setOnClickListener(this);
        // Prefills the name saved under account by the last successful login. The validator below
        // is given only the name and password fields, not the captcha code.
        mUsernameCommonEditText.setText(AppUtils.getPreference(getContext(), "account"));

        /**
         * form validator
         */
        new FormValidator.ValidatorBuilder().addField(mUsernameCommonEditText).addField(mPasswordCommonEditText)
                .setButton(mActionButton).build();

        /**
         * return view
         */
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Signs any previous user out of the EMClient chat session each time this screen's
        // activity is created. The call runs on a separate thread so the main thread does not wait
        // for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().logout(false);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_login_showPasswordImageView:
                togglePasswordVisibility();
                break;
            case R.id.fragment_login_authCodeImageView:
                loadCaptcha();
                break;
            case R.id.fragment_login_actionButton:
                login();
                break;
        }
    }

    @Override
    protected void onRequestStart(int what) {
        super.onRequestStart(what);
    }

    @Override
    protected void onRequestSucceed(int what, String resultJson) {
        /**
         * check http action
         */
        HttpAction action = HttpAction.fromOrdinal(what);
        // what is the code given when the request was built, HttpAction.HTTP_LOGIN.getCode() in
        // login. fromOrdinal must map it back for the login reply to reach handleLoginResult.
        // Unmatched actions go to the base class.
        switch (action) {
            case HTTP_CHECK_LOGIN:
                handleCheckLoginResult(resultJson);
                break;
            case HTTP_LOGIN:
                handleLoginResult(resultJson);
                break;
            default:
                super.onRequestSucceed(what, resultJson);
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String exceptionMessage) {
        super.onRequestError(what, exceptionMessage);
    }

    @Override
    protected void onRequestFinish(int what) {
        super.onRequestFinish(what);
    }

    /**
     * 处理获取验证结果
     */
    private void handleCheckLoginResult(String result) {
        ResponseCheckLoginModel responseCheckLoginModel = JsonParser.fromJson(result, ResponseCheckLoginModel.class);
        // A code of 0 opens the home screen with an empty user id; any other code leaves the login
        // form as it is.
        if (responseCheckLoginModel.code == 0) {
            navigateToHome("");
        }
    }


    private void loadCaptcha() {
        String url = "http://www.shop.example/site/captcha.html?refresh=1&format=raw";
        Request<Bitmap> request = NoHttp.createImageRequest(url);
        // The request tries the network first and falls back to a cached image only when that
        // fails, so an offline tap may show an earlier captcha.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        request.setUserAgent("szyapp/android");
        // The request is queued with what 0 and its own listener rather than through
        // executeRequest, so its reply never passes through onRequestSucceed.
        requestQueue.add(0, request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                // The decoded bitmap replaces the captcha image currently shown.
                mAuthCodeImageView.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
            }
        });
    }

    /**
     * 登陆
     */
    private void login() {
        // With no network, nothing is sent and a toast is shown instead.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // The name is kept in a field so that handleLoginResult saves the name that was sent,
            // even if the user edits the text box before the reply arrives.
            username = mUsernameCommonEditText.getText().toString();
            String password = mPasswordCommonEditText.getText().toString();
            // Only the captcha code is trimmed; the name and password are sent exactly as typed.
            String authCode = mAuthCodeEditText.getText().toString().trim();
            String url = "https://seller.shop.example/site/login";

            // The HTTP_LOGIN code becomes the request's what, which onRequestSucceed uses to route
            // the reply.
            HttpRequest request = new HttpRequest(url, HttpAction.HTTP_LOGIN.getCode(), RequestMethod.POST);
            request.add("user_name", username);
            request.add("password", password);
            request.add("verifyCode", authCode);
            executeRequest(request);
        } else {
            AppUtils.showToast(getContext(), getString(R.string.networkUnavailable));
        }

    }

    private void handleLoginResult(String result) {
        // Any exception while parsing or applying the reply, for example a success code whose data
        // is null, is printed and ends handling with no message and no navigation.
        try {
            ResponseLoginModel responseLoginModel = JsonParser.fromJson(result, ResponseLoginModel.class);
            if (responseLoginModel.code == 0) {
                // user_id and LBS_TOKEN are kept in CancelReasonConfig's userId and lbsToken fields
                // as well as in preferences.
                CancelReasonConfig.getInstance().userId = responseLoginModel.data.user_id;
                Logger2.logWithTag("mUserIdLogIn", CancelReasonConfig.getInstance().userId);
                // The name saved under account is the one onCreateView puts back into the name
                // field the next time the form is built.
                AppUtils.savePreference(getContext(), "account", username);
                AppUtils.savePreference(getContext(), "token", responseLoginModel.data.LBS_TOKEN);
                CancelReasonConfig.getInstance().lbsToken = responseLoginModel.data.LBS_TOKEN;
                // Only a supplier flag of exactly 1 marks the account as local-life; 0 or any
                // other value stores false. navigateToHome reads this flag, so it must be saved
                // before the call below.
                if (responseLoginModel.data.IS_LBS_SUPPLIER == 1) {
                    AppUtils.saveBooleanPreference(getContext(), "isLocalLive", true);
                } else {
                    AppUtils.saveBooleanPreference(getContext(), "isLocalLive", false);
                }
                // The same user id is saved again under KEY_USER_ID, this time through the
                // application context.
                AppUtils.savePreference(getActivity().getApplicationContext(), ExtraKey.KEY_USER_ID.getKey(), responseLoginModel.data.user_id);
                // The three refresh events go out before navigateToHome, so only subscribers
                // registered at this moment receive them.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getCode()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOP_CONFIG.getCode()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_REFRESH.getCode()));
                /**
                 * 重置表单
                 */
                mPasswordCommonEditText.setText("");
                // The user id returned by the server is passed on and attached to the login event
                // that navigateToHome posts.
                navigateToHome(responseLoginModel.data.user_id);
            } else {
                // The captcha row and its separator appear, and a fresh image is fetched, only
                // when the failed reply carries data asking for a captcha. Otherwise both are
                // hidden. In either case the server's message is shown afterwards.
                if (responseLoginModel.data != null && responseLoginModel.data.show_captcha) {
                    mAuthCodeRelativeLayout.setVisibility(View.VISIBLE);
                    mPasswordLineView.setVisibility(View.VISIBLE);
                    loadCaptcha();
                } else {
                    mAuthCodeRelativeLayout.setVisibility(View.GONE);
                    mPasswordLineView.setVisibility(View.GONE);
                }
                AppUtils.showMessage(getActivity(), responseLoginModel.message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToHome(String userid) {
        Intent intent = new Intent();
        // Reads the flag that handleLoginResult saved. On the check-login path, the flag is the
        // one stored by an earlier login.
        if (AppUtils.getBooleanPreference(getActivity(), "isLocalLive")) {
            intent.setClass(getActivity(), LocalLiveRootActivity.class);
            // The login event carries userid and is posted before the activity starts. The
            // local-life and regular paths post different event types.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOCAL_LOGIN.getCode(),userid));
        } else {
            intent.setClass(getActivity(), RootActivity.class);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getCode(),userid));
        }
        startActivity(intent);
    }

    /**
     * 切换密码可见性
     */
    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mPasswordCommonEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The caret is put back after the last character once the transformation changes. This
            // step runs in both branches so the cursor position is the same either way.
            mPasswordCommonEditText.setSelection(mPasswordCommonEditText.getText().toString().length());
            // The normal icon marks the visible state, and the disabled icon marks the hidden one.
            mShowPasswordImageView.setImageResource(R.mipmap.btn_show_password_normal);
        } else {
            mPasswordCommonEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordCommonEditText.setSelection(mPasswordCommonEditText.getText().toString().length());
            mShowPasswordImageView.setImageResource(R.mipmap.btn_show_password_disabled);
        }
    }
}
