package com.quatevex.yishopseller.Fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.util.EasyUtils;
import com.lyzb.jbxsj.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.yishopseller.Activity.ArticleListActivity;
import com.quatevex.yishopseller.Activity.ChoicePublishGoodsActivity;
import com.quatevex.yishopseller.Activity.InvoiceListActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.PublishVideoActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Adapter.IndexAdapter2;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Login.ChatInfo;
import com.quatevex.yishopseller.ResponseModel.SellerIndex.LocalLiveIndexModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.DataRefresher;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.Util.TtsManager;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexCenterModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.QrCodeDialog;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.dialog.ShareDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.quatevex.yishopseller.share.qq.QqShareHelper;
import com.quatevex.yishopseller.share.qq.QqShareListener;
import com.quatevex.yishopseller.share.weibo.WeiboShareHelper;
import com.quatevex.yishopseller.share.wechat.WechatShareHelper;
import com.yolanda.nohttp.RequestMethod;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.View.PullableRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalLiveIndexFragment extends BaseCommonFragment implements me.zongren.pullablelayout.listener.OnPullListener, EMMessageListener {

    public QqShareListener qqShareListener;
    public WeiboShareHelper weiboShareHelper;
    @Bind(R.id.fragment_index_pullableLayout)
    PullableLayout mPullLayout;
    @Bind(R.id.fragment_index_pullableRecyclerView)
    PullableRecyclerView mRecyclerView;
    @Bind(R.id.fragment_index_shopTextView)
    TextView shopTextView;
    @Bind(R.id.fragment_index_shopNameTextView)
    TextView shopNameTextView;
    @Bind(R.id.fragment_index_shareTextView)
    TextView shareTextView;
    private IndexAdapter2 indexAdapter;
    private String shopUrl;
    private String shopRequestUrl;
    private String shopName;
    private String shopLogo;
    private String shopDescription;
    private LocalLiveIndexModel shopModel;
    private ShareDialog popularizeDialog;
    private QrCodeDialog qrcodeDialog;
    private boolean hasPermission;
    private QqShareHelper qqShareHelper;
    private WechatShareHelper wechatShareHelper;
    private int unreadMessageCount;
    private RefundCheckDialog locationDialog;
    private int guaguaSort;
    private int guaguaNum;
    private EMConnectionListener connectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutResId = R.layout.fragment_locallive_index;
        indexAdapter = new IndexAdapter2();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //联系服务器登录
        requestChatInfo();

    }

    private void initShareHelpers() {
        if (AppUtils.isNull(qqShareListener)) {
            qqShareListener = new QqShareListener(getContext());
            qqShareHelper = new QqShareHelper(getActivity(), qqShareListener);
        }

        if (AppUtils.isNull(wechatShareHelper)) {
            wechatShareHelper = new WechatShareHelper(getActivity());
        }

        if (AppUtils.isNull(weiboShareHelper)) {
            weiboShareHelper = new WeiboShareHelper(getActivity());
        }


        DataRefresher.getInstance().init(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int columnCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(indexAdapter);

        mPullLayout.topComponent.setOnPullListener(this);

        indexAdapter.clickListener = this;

        shopTextView.setOnClickListener(this);
        AppUtils.setViewStatus(shopTextView, ViewType.VIEW_TYPE_PREVIEW);

        shareTextView.setOnClickListener(this);
        AppUtils.setViewStatus(shareTextView, ViewType.VIEW_TYPE_POPULARIZE);

        refreshMenus();
        initShareHelpers();
        requestShopList();

        return view;
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent component) {
        requestShopList();
    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent component) {
        requestQueue.cancelAll();
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent component, int offset) {
    }

    // handle click events
    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        Bundle bundle;
        switch (viewType) {

            case VIEW_TYPE_ORDER_GROUP: //拼团
            case VIEW_TYPE_ORDER: //全部订单
                openOrderManage("group", 0);
                break;
            case VIEW_TYPE_ORDER_UNSHIPPED: //待发货
                openOrderManage("group", 2);
                break;
            case VIEW_TYPE_ORDER_TAKEOUT: //外卖
                openOrderManage("takeout", 0);
                break;
            case VIEW_TYPE_GOODS: //宝贝管理
                openGoodsManage();
                break;
            case VIEW_TYPE_SCAN: //扫码
                scanCode();
                break;
            case VIEW_TYPE_VIDEO: //我要视频
                openPublishVideo();
                break;
            case VIEW_TYPE_DELIVERY: //订单开票
                openInvoiceList();
                break;
            case VIEW_TYPE_IMPORT: //我传产品
                openChoicePublishGoods();
                break;
            case VIEW_TYPE_POPULARIZE: //我点推广
                openPopularize();
                break;
            case VIEW_TYPE_PREVIEW: //我的门店
                openPreview();
                break;
            case VIEW_TYPE_LOGO: //门店Logo
                openGroup(ShopConfigFragment.class);
                break;
            case VIEW_TYPE_ARTICLE:
                openArticleList();
                break;
            case VIEW_TYPE_SHARE: //分享插件处理
                shareShop(position);
                break;
            case VIEW_TYPE_CANCEL: //取消关闭
                dismissPopularizeDialog();
                break;
            case VIEW_TYPE_ORDER_SCAN: //二维码收款记录
                openGroup(QrcodePayHistoryFragment.class);
                break;
            case VIEW_TYPE_RECEIVECODE: //本地生活二维码
                bundle = new Bundle();
                if (shopModel != null) {
                    String qrCode = shopModel.getQRCode();
                    if (qrCode != null) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(qrCode);

                        if (buffer.indexOf("?") == -1) {
                            buffer.append("?");
                        } else {
                            buffer.append("&");
                        }

                        qrCode = buffer.append("storeId" + "=" + shopModel.getShopId())
                                .append("&storeName" + "=" + URLEncoder.encode(shopModel.getShopName()))
                                .toString();

                        bundle.putString("payCode", qrCode);
                        openGroupWithBundle(LocalLiveQrcodeFragment.class, bundle);
                    } else {
                        showToast("暂不支付到店付款");
                    }
                }


                break;
            case VIEW_TYPE_FINANCEDETAIL:
                openGroup(LocalLiveIncomeManageFragment.class);
                break;
            case VIEW_TYPE_COMMENT:
                openGroup(LocalLiveCommentManageFragment.class);
                break;
            case VIEW_TYPE_RANKING:
                openGroup(LocalLiveRankingFragment.class);
                break;
            case VIEW_TYPE_ORDER_REFUND:
                openOrderManage("group", 4);
                break;
            case VIEW_TYPE_ORDER_WAITUSE:
                openOrderManage("group", 2);
                break;
            case VIEW_TYPE_VERIFYCATION://核销
                openGroup(VerificationFragment.class);
                break;
            case VIEW_TYPE_SHOPCODE://获取店铺二维码
                showShopQrcode();
                break;
            case VIEW_TYPE_RAKING://刮刮乐排名
                bundle = new Bundle();
                bundle.putInt("guaguaSort", guaguaSort);
                bundle.putInt("guaguaNum", guaguaNum);
                openGroupWithBundle(LocalLiveGuaguaRankingFragment.class, bundle);
                break;
        }
    }

    private void openPopularize() {
        if (hasPermission) {
            showPopularizeDialog();
        } else {
            AppUtils.showToast(getContext(), getResources().getString(R.string.nullPowerHint));
        }
    }

    private void openPreview() {
        if (hasPermission) {
            openUrl(shopUrl);
        } else {
            AppUtils.showToast(getContext(), getResources().getString(R.string.nullPowerHint));
        }
    }

    private void openArticleList() {
        startActivity(new Intent(getContext(), ArticleListActivity.class));
    }

    private void shareShop(int position) {
        if (AppUtils.isEmptyText(shopUrl)) {
            AppUtils.showToast(getContext(), "获取店铺失败");
            return;
        }

        dismissPopularizeDialog();

        switch (position) {
            case 0:
                if (isAppInstalled(getContext(), "com.tencent.mm"))
                    wechatShareHelper.shareWebpage(shopLogo, shopUrl, shopName, shopDescription, 1);
                else AppUtils.showToast(getContext(), "未检测到微信，请先下载安装");
                break;
            case 1:
                if (isAppInstalled(getContext(), "com.tencent.mm"))
                    wechatShareHelper.shareWebpage(shopLogo, shopUrl, shopName, shopDescription, 0);
                else AppUtils.showToast(getContext(), "未检测到微信，请先下载安装");
                break;
            case 2:
                qqShareHelper.shareToQq(shopUrl, shopName + "\n" + shopDescription, shopLogo);
                break;
            case 3:
                qqShareHelper.shareToQzone(shopUrl, shopName + "\n" + shopDescription, shopLogo);
                break;
            case 4:
                if (isAppInstalled(getContext(), "com.sina.weibo"))
                    weiboShareHelper.shareWebpage(shopLogo, shopUrl, shopName + "\n" + shopDescription);
                else AppUtils.showToast(getContext(), "未检测到微博，请先下载安装");
                break;
            case 5: //店铺二维码
                showShopQrcode();
                break;
            case 6: //短信
                sendSms(shopUrl);
                break;
            case 7: //复制
                copyShopUrl();
                break;
        }
    }

    private boolean isAppInstalled(Context context, String packageName) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo == null)
            return false;
        else {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showShopQrcode() {
        if (AppUtils.isEmptyText(shopUrl)) {
            AppUtils.showToast(getContext(), "获取二维码失败");
        } else {
            if (AppUtils.isNull(qrcodeDialog)) {
                qrcodeDialog = new QrCodeDialog(getContext(), shopUrl, shopModel.getShopName());
                qrcodeDialog.show(); //显示分享对话框
            } else {
                qrcodeDialog.show();
            }
        }
    }

    private void sendSms(String url) {
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", url);
        startActivity(it);
    }

    private void copyShopUrl() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shopUrl);
        AppUtils.showToast(getContext(), "已复制");
    }

    private void showPopularizeDialog() {
        if (AppUtils.isNull(popularizeDialog)) {
            popularizeDialog = new ShareDialog(getContext(), this);
            popularizeDialog.show();
        } else {
            popularizeDialog.show();
        }
    }

    private void dismissPopularizeDialog() {
        if (!AppUtils.isNull(popularizeDialog)) popularizeDialog.dismiss();
    }



    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (!EMClient.getInstance().isLoggedInBefore()) {
            //联系服务器登录
            requestChatInfo();
        } else {
            //将notification bar 里的消息数置零
            EaseUI.getInstance().getNotifier().resetNotificationCount();
            refreshConversations();
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);

        switch (HttpAction.fromOrdinal(what)) {
            //查询本地生活订单统计
            case HTTP_GET_DATA:
                handleShopData(result);
                break;
            //长链接秘钥
            case HTTP_SECRET:
                handleShopSecret(result);
                break;
            //获取聊天服务器信息
            case HTTP_GET_CHATINFO:
                loginChatServer(result);
                break;
            case HTTP_LOGOUT:
                handleLogout(result);
                break;
            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }

    @Override
    protected void onRequestError(int what, String result) {
        mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        super.onRequestError(what, result);

        switch (HttpAction.fromOrdinal(what)) {
            //获取聊天服务器信息发生异常
            case HTTP_GET_CHATINFO:
                new AlertDialog.Builder(getActivity()).setTitle("")
                        .setMessage("连接超时，是否重试？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestChatInfo();
                            }
                        }).create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromOrdinal(event.getType())) {

            case EVENT_LOGIN:
                Logger2.log("Index removeMessageListener " + this);
                getActivity().finish();
                break;
            case EVENT_LOCAL_LOGIN:
                qrcodeDialog = null;
                //重新请求小商店数据和客户联系登陆
                requestShopList();
                requestChatInfo();
                break;
            case EVENT_REFRESH_ORDER_LIST:
                requestShopList();
                break;
            case EVENT_LOGOUT:
                EMClient.getInstance().chatManager().removeMessageListener(this);
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    private void requestShopList() {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/shopByUserId", HttpAction.HTTP_GET_DATA.getCode());
        request.showLoading = false;
        enqueueTask(request);
    }

    private void handleShopData(String response) {
        try {
            shopModel = JsonParser.fromJson(response, LocalLiveIndexModel.class);
            AppUtils.saveString(getContext(), "shopPoster", shopModel.getShopPoster());
            AppUtils.saveBoolean(getContext(), "takeoutOpened", shopModel.isTakeOutStatus());
            hasPermission = true;
            refreshMenus();
            // keep a single pending periodic refresh
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshInterval);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取店铺失败");
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshInterval);
        }
    }


    Handler handler = new Handler();

    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestShopList();
        }
    };
    final int refreshInterval = 60000;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
    }

    private void openChoicePublishGoods() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChoicePublishGoodsActivity.class);
        startActivity(intent);
    }

    private void openGoodsManage() {
        openGroup(GoodsManageFragment.class);
    }

    private void openOrderManage(String listType, int index) {
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_LIST_TYPE.getKey(), listType);
        bundle.putInt(ExtraKey.KEY_INDEX.getKey(), index);
        openGroupWithBundle(OrderManageFragment.class, bundle);
    }

    private void openInvoiceList() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InvoiceListActivity.class);
        intent.putExtra(ExtraKey.KEY_LIST_TYPE.getKey(), "invoice");
        startActivity(intent);
    }

    private void scanCode() {
        if (checkCameraAvailable()) {
            Intent intent = new Intent(getContext(), ScanCodeActivity.class);
            intent.putExtra(ExtraKey.KEY_SCAN_TYPE.getKey(), "Index");

            startActivity(intent);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), "没有拍照权限，请到设置里开启权限");
        }
    }

    private void openPublishVideo() {
        Intent intention = new Intent(getContext(), PublishVideoActivity.class);
        intention.putExtra(ExtraKey.KEY_VIDEO_TYPE.getKey(), "Video");
        startActivity(intention);
    }

    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setConfirmButton("去设置", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String content) {
                            openGroup(LocalLiveMapFragment.class);
                            locationDialog.dismiss();
                        }
                    })
                    .setCancelButton("知道了", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String content) {
                            locationDialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setContent("设置店铺定位，让用户更加精准的找到你，否则你的店铺可能无法被用户找到！")
                    .build();
        }
        locationDialog.show();
    }

    //获取秘钥
    private void requestShopSecret(String url) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/sep", HttpAction.HTTP_SECRET.getCode());
        request.add("U", url);
        request.showLoading = false;
        enqueueTask(request);
    }

    //处理秘钥数据
    private void handleShopSecret(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String u = jsonObject.optString("u");

            StringBuffer url = new StringBuffer();
            url.append("http://m.shop.example/lbsapi/rrp");

            url.append("?U=").append(u).append("&T=").append("s");

            shopUrl = url.toString();
            AppUtils.saveString(getContext(), "shopUrl", shopUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void refreshMenus() {
        indexAdapter.items.clear();

        ViewIndexTopModel top = new ViewIndexTopModel();
        if (!AppUtils.isNull(shopModel)) {
            top.interest = shopModel.getTodayPice();
            top.order = shopModel.getTodayOrderCount();
            top.member = shopModel.getMemberCount();
            top.comment = shopModel.getCommentCount();

            guaguaSort = shopModel.getGuaguaSevenSort();
            guaguaNum = shopModel.getGuaguaSevenNum();

            top.guagua_rank = guaguaSort + "";
            top.guaguaCount = guaguaNum;
            StringBuffer buffer = new StringBuffer();
            buffer.append(getMobileHost()).append(shopModel.getShopUrl());
            if (buffer.indexOf("?") == -1) {
                buffer.append("?");
            } else {
                buffer.append("&");
            }
            buffer.append("storeId" + "=" + shopModel.getShopId());
            if (TextUtils.isEmpty(shopRequestUrl) || !shopRequestUrl.equals(buffer.toString())) {
                shopRequestUrl = buffer.toString();
                requestShopSecret(shopRequestUrl);
            }
            top.shop_image = AppUtils.toAbsoluteUrl(shopModel.getShopLogo());
            shopLogo = top.shop_image;
            top.name = shopModel.getShopName();
            shopName = top.name;
            AppUtils.saveString(getActivity(), "shopName", shopName);
            AppUtils.saveString(getActivity(), "shopLogo", shopLogo);
            AppUtils.saveString(getActivity().getApplicationContext(), ExtraKey.KEY_SHOP_ID.getKey(), shopModel.getShopId());

            shopDescription = shopModel.getShopDescription();

            CancelReasonConfig.getInstance().latitude = shopModel.getShopLat();
            CancelReasonConfig.getInstance().longitude = shopModel.getShopLng();

            if (shopModel.getShopLat() == 0 || shopModel.getShopLng() == 0) {
                showLocationDialog();
            }
        }

        indexAdapter.items.add(top);

        if (!AppUtils.isNull(shopModel)) {
            ViewIndexCenterModel center = new ViewIndexCenterModel();

            center.groupOrderCount = shopModel.getGroupOrderCount();
            center.scavengingOrderCount = shopModel.getScavengingOrderCount();
            center.takeOutOrderCount = shopModel.getTakeOutOrderCount();

            indexAdapter.items.add(center);
        }


        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_skm,
                getString(R.string.receiveCode),
                ViewType.VIEW_TYPE_RECEIVECODE, 0, "-1"));

        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_ddhx,
                getString(R.string.shopUseCode),
                ViewType.VIEW_TYPE_VERIFYCATION, 0, "-1"));

        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_spgl,
                getString(R.string.myPrecious),
                ViewType.VIEW_TYPE_GOODS, 1, "-1"));

        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_ddgl,
                getString(R.string.myOrderList),
                ViewType.VIEW_TYPE_ORDER, 0, "-1"));

        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_ysgl,
                getString(R.string.financemanage),
                ViewType.VIEW_TYPE_FINANCEDETAIL, 0, "-1"));

        indexAdapter.items.add(new ViewIndexMenuModel(
                R.mipmap.ic_sy_pjgl,
                getString(R.string.commentmanage),
                ViewType.VIEW_TYPE_COMMENT, 0, "-1"));

        indexAdapter.notifyDataSetChanged();
    }

    private String getMobileHost() {
        String mobileHost = "http://www.shop.example";
        return "http://m." + mobileHost.substring(11, mobileHost.length());
    }

    private void requestChatInfo() {
        final SignedRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/queryUserNameAndPassword", HttpAction.HTTP_GET_CHATINFO.getCode(), RequestMethod.POST);
        request.setConnectTimeout(1000 * 100);
        String userName = AppUtils.getSharedString(getActivity().getApplicationContext(), ExtraKey.KEY_USER_ID.getKey());
        if (!TextUtils.isEmpty(userName)) {
            com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
            request.showLoading = false;
            try {
                o.put("userName", userName);
                request.setDefineRequestBodyForJson(o.toString());

                enqueueTask(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EMClient.getInstance().logout(false);
            requestLogout();
        }

    }

    //当连接服务器登陆成功之后，在登陆聊天服务器
    private void loginChatServer(String response) {
        try {
            ChatInfo chatInfo = JsonParser.fromJson(response, ChatInfo.class);
            EMClient.getInstance().login(chatInfo.getUserName(), chatInfo.getPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Logger2.log("登录聊天服务器成功！");
                    //注册消息监听
                    EMClient.getInstance().chatManager().addMessageListener(LocalLiveIndexFragment.this);
                    LocalLiveIndexFragment.this.refreshConversations();

                    //监听连接状态
                    if (connectionListener != null) {
                        EMClient.getInstance().removeConnectionListener(connectionListener);
                    }
                    connectionListener = new EMConnectionListener() {
                        @Override
                        public void onConnected() {
                            Logger2.log("登录聊天服务器成功！ onConnected");
                        }

                        @Override
                        public void onDisconnected(final int i) {
                            Logger2.log("登录聊天服务器成功！ onDisconnected");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (i == EMError.USER_REMOVED) { //账号被移除
                                    } else if (i == EMError.USER_LOGIN_ANOTHER_DEVICE) { //用户在另一个设备登录

                                        EMClient.getInstance().logout(false);
                                    }
                                }
                            });
                        }
                    };
                    EMClient.getInstance().addConnectionListener(connectionListener);
                }

                @Override
                public void onError(int i, String s) {
                    Logger2.log("登录聊天服务器失败！" + " " + i + " " + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
        }
    }

    private void requestLogout() {
        HttpRequest request = new HttpRequest("http://seller.shop.example/site/logout", HttpAction.HTTP_LOGOUT.getCode());
        enqueueTask(request);
    }

    private void handleLogout(String response) {
        ResponseCommonModel responseModel = JsonParser.fromJson(response, ResponseCommonModel.class);
        EMClient.getInstance().logout(true);
        if (responseModel.code == 0) {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getCode()));

            ButtonUtils.ToastUtil.show(getActivity(), responseModel.message);
            Intent intention = new Intent();
            intention.setClass(getActivity(), LoginActivity.class);
            startActivity(intention);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), responseModel.message);
        }

    }

    protected void refreshConversations() {

        if (EMClient.getInstance().isLoggedInBefore()) {
            Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
            final List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
            synchronized (conversations) {
                for (EMConversation conversation : conversations.values()) {
                    if (conversation.getAllMessages().size() != 0) {
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }

            try {
                sortConversations(sortList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            unreadMessageCount = 0;
            for (Pair<Long, EMConversation> sortItem : sortList) {
                unreadMessageCount += sortItem.second.getUnreadMsgCount();
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CancelReasonConfig.getInstance().unreadMessageCount = unreadMessageCount + ""; //刷新消息总数未读数
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getCode()));
                }
            });
        }
    }

    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    @Override
    public void onMessageReceived(List<EMMessage> list) {
        //通知栏
        EMMessage message = list.get(list.size() - 1);
        if (EasyUtils.isAppRunningForeground(getContext())) {
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
        } else {
            EaseUI.getInstance().getNotifier().notify(message);
        }

        if ("voice_msg".equals(message.getStringAttribute("type", ""))) {
            Logger2.log("LocalLive Index onMessageReceived " + message.getStringAttribute("value", ""));
            TtsManager.getInstance().speak(message.getStringAttribute("value", ""));
        }

        refreshConversations();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            int columnCount;

            switch (indexAdapter.getItemViewType(position)) {
                case 0:
                    columnCount = 1;
                    break;
                case 1:
                case 2:
                case 3:
                    columnCount = 3;
                    break;
                default:
                    columnCount = 0;
                    break;
            }

            return columnCount;
        }
    };
}
