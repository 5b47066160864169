package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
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
import com.quatevex.yishopseller.Activity.BillListActivity;
import com.quatevex.yishopseller.Activity.ChoicePublishGoodsActivity;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.InvoiceListActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.OrderListActivity;
import com.quatevex.yishopseller.Activity.PublishVideoActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Activity.ScanCodeActivity;
import com.quatevex.yishopseller.Activity.im.IMMessageListActivity;
import com.quatevex.yishopseller.Adapter.IndexAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Article.ArticleModel;
import com.quatevex.yishopseller.ResponseModel.Login.ChatInfo;
import com.quatevex.yishopseller.ResponseModel.SellerIndex.LocalLiveIndexModel;
import com.quatevex.yishopseller.ResponseModel.SellerIndex.ResponseSellerIndexModel;
import com.quatevex.yishopseller.ResponseModel.SellerIndexGetData.ResponseSellerIndexGetDataModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.DataRefresher;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.Util.TtsManager;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexBottomModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexCenterModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.QrCodeDialog;
import com.quatevex.yishopseller.dialog.ShareDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.quatevex.yishopseller.share.qq.QqShareHelper;
import com.quatevex.yishopseller.share.qq.QqShareListener;
import com.quatevex.yishopseller.share.weibo.WeiboShareHelper;
import com.quatevex.yishopseller.share.wechat.WechatShareHelper;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.View.PullableRecyclerView;

public class IndexFragment extends BaseCommonFragment implements EMMessageListener, me.zongren.pullablelayout.listener.OnPullListener {
    @Bind(R.id.fragment_index_pullableLayout)
    PullableLayout mPullLayout;
    @Bind(R.id.fragment_index_pullableRecyclerView)
    PullableRecyclerView mRecyclerView;

    public QqShareListener qqShareListener;
    private QqShareHelper qqShareHelper;
    private WechatShareHelper wechatSessionShare;
    public WeiboShareHelper weiboShareHelper;

    @Bind(R.id.fragment_index_shopTextView)
    TextView shopTextView;
    @Bind(R.id.fragment_index_shareTextView)
    TextView shareTextView;

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            //类型0占一格，类型1~3占满一行
            int spanSize = 0;
            switch (adapter.getItemViewType(position)) {
                case 0:
                    spanSize = 1;
                    break;
                case 1:
                case 2:
                case 3:
                    spanSize = 4;
                    break;
            }
            return spanSize;
        }
    };

    private IndexAdapter adapter;
    private ResponseSellerIndexModel indexModel;
    private ResponseSellerIndexGetDataModel indexGetDataModel;
    private ShareDialog shareDialog;
    private QrCodeDialog barcodeDialog;
    private String shopUrl;
    private String shopName;
    private String shopImage;
    private String shopDescription;
    private String simplyIntroduce;
    private LocalLiveIndexModel liveIndexModel;
    private boolean hasPermission;
    private int unreadCount;
    private EMConnectionListener connectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_index;
        adapter = new IndexAdapter();
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //登录聊天服务
        requestChatLogin();
    }

    private void initShareHelpers() {
        if (AppUtils.isNull(qqShareListener)) {
            qqShareListener = new QqShareListener(getContext());
            qqShareHelper = new QqShareHelper(getActivity(), qqShareListener);
        }
        if (AppUtils.isNull(wechatSessionShare)) {
            wechatSessionShare = new WechatShareHelper(getActivity());
        }
        if (AppUtils.isNull(weiboShareHelper)) {
            weiboShareHelper = new WeiboShareHelper(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mPullLayout.topComponent.setOnPullListener(this);
        //设置点击事件
        adapter.clickListener = this;
        //设置附属组件的点击事件
        shopTextView.setOnClickListener(this);
        AppUtils.setViewStatus(shopTextView, ViewType.VIEW_TYPE_PREVIEW);
        shareTextView.setOnClickListener(this);
        AppUtils.setViewStatus(shareTextView, ViewType.VIEW_TYPE_POPULARIZE);
        //重构Menu数据源
        rebuildMenu();
        //初始化分享帮助类
        initShareHelpers();
        //获取首页数据
        refreshAll();
        return contentView;
    }

    @Override
    public void onPullRefresh(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        refreshAll();
    }

    @Override
    public void onPullProgress(me.zongren.pullablelayout.Main.PullableComponent pullableLayout, int y) {

    }

    @Override
    public void onPullReleased(me.zongren.pullablelayout.Main.PullableComponent pullableLayout) {
        requestQueue.cancelAll();
    }

    @Override
    public void onClick(View v) {
        //当前按钮的功能码
        ViewType viewType = AppUtils.getViewStatus(v);
        //当前按钮的下标
        int position = AppUtils.getViewPosition(v);
        Bundle b = new Bundle();
        switch (viewType) {
            //预览/推广
            case VIEW_TYPE_PREVIEW:
                openShopPreview();
                break;
            case VIEW_TYPE_POPULARIZE:
                openPopularize();
                break;
            case VIEW_TYPE_LOGO:
                ((RootActivity) getActivity()).selectTab(2);
                break;
            //到店收款码
            case VIEW_TYPE_RECEIVECODE: {
                if (liveIndexModel != null) {
                    String payCode = liveIndexModel.getQRCode();
                    if (payCode != null) {
                        StringBuffer params = new StringBuffer();
                        params.append(payCode);
                        if (params.indexOf("?") == -1) {
                            params.append("?");
                        } else {
                            params.append("&");
                        }
                        params.append("storeId=" + liveIndexModel.getShopId());
                        params.append("&storeName=" + URLEncoder.encode(liveIndexModel.getShopName()));
                        b.putString("payCode", params.toString());
                        openGroupWithBundle(LocalLiveQrcodeFragment.class, b);
                    } else {
                        showToast("暂不支付到店付款");
                    }
                } else {
                    showToast("获取收款码失败，请下拉刷新");
                }
            }
            break;
            //店铺二维码
            case VIEW_TYPE_SHOPCODE:
                showBarcodeDialog();
                break;
            //调取电话
            case VIEW_TYPE_PHONE:
                callSellerPhone();
                break;
            //订单列表
            case VIEW_TYPE_ORDER:
                openOrderList(0);
                break;
            //待发货订单
            case VIEW_TYPE_ORDER_UNSHIPPED:
                openOrderList(2);
                break;
            //发货物流
            case VIEW_TYPE_DELIVERY:
                openInvoiceList();
                break;
            //导入商品
            case VIEW_TYPE_IMPORT:
                openPublishGoods();
                break;
            //商品列表
            case VIEW_TYPE_GOODS:
                openGoodsList();
                break;
            //流水/提现
            case VIEW_TYPE_FINANCE:
                openBillList();
                break;
            //扫码管理
            case VIEW_TYPE_SCAN:
                openScan();
                break;
            //发布视频
            case VIEW_TYPE_VIDEO:
                openPublishVideo();
                break;
            //分享
            case VIEW_TYPE_SHARE:
                shareTo(position);
                break;
            //取消分享
            case VIEW_TYPE_CANCEL:
                dismissShareDialog();
                break;
            case VIEW_TYPE_ARTICLE://文章列表
                openArticleList();
                break;
            case VIEW_TYPE_RANKING://排行榜
                openGuaguaRanking();
                break;
            case VIEW_TYPE_CHAT:
                openIMChat();
                break;
        }

    }

    /**
     * IM聊天
     */
    private void openIMChat() {
        Intent intent = new Intent(getActivity(), IMMessageListActivity.class);
        startActivity(intent);
    }

    private void openGuaguaRanking() {
        openGroup(GuaguaRankingFragment.class);
    }

    private void requestPayCode() {
        SignedRequest request = new SignedRequest("http://m.mall.example/lbsapi/lbs/shopByUserId", HttpAction.HTTP_GETPAYCODE.getCode());
        request.showProgress = false;
        enqueueTask(request);
    }

    /**
     * 打开推广
     */
    private void openPopularize() {
        if (hasPermission) {
            showShareDialog();
        } else {
            AppUtils.showToast(getContext(), getResources().getString(R.string.nullPowerHint));
        }
    }

    /**
     * 打开预览
     */
    private void openShopPreview() {
        if (hasPermission) {
            openUrl(shopUrl);
        } else {
            AppUtils.showToast(getContext(), getResources().getString(R.string.nullPowerHint));
        }
    }

    /**
     * 打开文章列表
     */
    private void openArticleList() {
        Intent intent = new Intent(getContext(), ArticleListActivity.class);
        startActivity(intent);
    }


    private void openBillList() {
        Intent intent = new Intent(getContext(), BillListActivity.class);
        startActivity(intent);
    }

    /**
     * 分享到
     */
    private void shareTo(final int position) {
        dismissShareDialog();
        switch (position) {
            case 0:
                //微信
                if (isAppInstalled(getContext(), "com.tencent.mm")) {
                    wechatSessionShare.shareWebpage(shopImage, shopUrl, shopName, shopDescription, 1);
                } else {
                    AppUtils.showToast(getContext(), "未检测到微信，请先下载安装");
                }
                break;
            case 1:
                //微信
                if (isAppInstalled(getContext(), "com.tencent.mm")) {
                    wechatSessionShare.shareWebpage(shopImage, shopUrl, shopName, shopDescription, 0);
                } else {
                    AppUtils.showToast(getContext(), "未检测到微信，请先下载安装");
                }
                break;
            case 2:
                //QQ
                qqShareHelper.shareToQq(shopUrl, shopName + "\n" + shopDescription, shopImage);
                break;
            case 3:
                //QQ空间
                qqShareHelper.shareToQzone(shopUrl, shopName + "\n" + shopDescription, shopImage);
                break;
            case 4:
                //新浪微博
                if (isAppInstalled(getContext(), "com.sina.weibo")) {
                    weiboShareHelper.shareWebpage(shopImage, shopUrl, shopName + "\n" + shopDescription);
                } else {
                    AppUtils.showToast(getContext(), "未检测到微博，请先下载安装");
                }
                break;
            case 5:
                //查看二维码
                showBarcodeDialog();
                break;
            case 6:
                //分享短信
                sendSms(shopUrl);
                break;
            case 7:
                //复制链接
                copyShopUrl();
                break;
        }
    }

    private boolean isAppInstalled(Context context, String packagename) {
        boolean rs = false;
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packagename)) {
                    return true;
                }
            }
            return rs;
        }
        return rs;
    }

    /**
     * 显示微信二维码
     */
    private void showBarcodeDialog() {
        if (AppUtils.isNull(indexModel) || AppUtils.isEmptyText(indexModel.data.shop_info.shop.wx_barcode)) {
            AppUtils.showToast(getContext(), "获取二维码失败");
        } else {
            if (AppUtils.isNull(barcodeDialog)) {
                barcodeDialog = new QrCodeDialog(getContext(), indexModel.data.shop_info.shop.wx_barcode, indexModel.data.shop_info.shop.shop_name);
                barcodeDialog.show();
            } else {
                barcodeDialog.show();
            }
        }
    }

    /**
     * 发送短信
     */
    private void sendSms(String text) {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", text);
        startActivity(intent);
    }

    /**
     * 复制到剪切板
     */
    private void copyShopUrl() {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shopUrl);
        AppUtils.showToast(getContext(), "已复制");
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        if (AppUtils.isNull(shareDialog)) {
            shareDialog = new ShareDialog(getContext(), this);
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * 关闭分享对话框
     */
    private void dismissShareDialog() {
        if (!AppUtils.isNull(shareDialog)) {
            shareDialog.dismiss();
        }
    }

    /**
     * 打开网页
     */
    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.SUCCEED);
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_REFRESH:
                onHomeDataLoaded(response);
                break;
            case HTTP_GET_DATA:
                onSellerDataLoaded(response);
                break;
            case HTTP_SYSTEM_MESSAGE:
                handleArticleList(response);
                break;
            case HTTP_GETPAYCODE:
                onPayCodeLoaded(response);
                break;
            case HTTP_GET_CHATINFO://登录服务器
                loginChatServer(response);
                break;
            case HTTP_LOGOUT://退出登录
                onLogoutResponse(response);
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 处理到店收款码信息
     */
    private void onPayCodeLoaded(String response) {
        try {
            liveIndexModel = JsonParser.fromJson(response, LocalLiveIndexModel.class);
            AppUtils.putPreference(getContext(), "shopPoster", liveIndexModel.getShopPoster());
            hasPermission = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleArticleList(String response) {
        ArticleModel articleModel = JsonParser.fromJson(response, ArticleModel.class);
        if (articleModel.code == 0) {
            rebuildMenu();
            if (!AppUtils.isNull(articleModel.data.list) && articleModel.data.list.size() > 0) {
                ViewIndexBottomModel bottomModel = new ViewIndexBottomModel();
                adapter.items.add(bottomModel);

            } else {
                int itemsCount = adapter.items.size();

                if (adapter.items.get(itemsCount - 1) instanceof ViewIndexBottomModel) {
                    adapter.items.remove(itemsCount - 1);
                }

            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRequestError(int what, String information) {
        mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        super.onRequestError(what, information);
        final HttpAction action = HttpAction.fromOrdinal(what);
        switch (action) {
            case HTTP_GET_CHATINFO:
                new AlertDialog.Builder(this.getActivity())
                        .setTitle("")
                        .setMessage("连接超时，是否重试？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestChatLogin();
                    }
                }).create().show();
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromOrdinal(message.getType())) {
            case EVENT_LOGIN:
                barcodeDialog = null;
                requestHomeData();
                requestChatLogin();
                break;
            case EVENT_LOCAL_LOGIN:
                Logger2.log("Index removeMessageListener " + this);
                getActivity().finish();
                break;
            case EVENT_REFRESH_INDEX:
                refreshAll();
                break;
            case EVENT_REFRESH_ORDER_LIST:
                requestSellerData();
                break;
            case EVENT_LOGOUT:
                //退出IM
                EMClient.getInstance().chatManager().removeMessageListener(this);
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    private void callSellerPhone() {
        if (!AppUtils.isNull(indexModel) && !AppUtils.isEmptyText(indexModel.data.site.site_phone)) {
            dialPhone(indexModel.data.site.site_phone);
        } else if (!AppUtils.isNull(indexModel) && !AppUtils.isEmptyText(indexModel.data.context.config.mall_phone)) {
            dialPhone(indexModel.data.context.config.mall_phone);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), "暂无联系方式");
        }
    }

    /**
     * 请求卖家管理数据
     */
    private void requestSellerData() {
        HttpRequest request = new HttpRequest("http://seller.mall.example/index/index/get-data", HttpAction.HTTP_GET_DATA.getCode());
        request.showProgress = false;
        enqueueTask(request);
    }

    /**
     * 卖家管理数据返回
     */
    private void onSellerDataLoaded(String response) {
        indexGetDataModel = JsonParser.fromJson(response, ResponseSellerIndexGetDataModel.class);
        rebuildMenu();
    }


    private void openOrderList(int index) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderListActivity.class);
        intent.putExtra(ExtraKey.KEY_LIST_TYPE.getKey(), "order");
        intent.putExtra(ExtraKey.KEY_INDEX.getKey(), index);
        startActivity(intent);
    }

    private void openPublishGoods() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChoicePublishGoodsActivity.class);
        startActivity(intent);
    }

    /**
     * 打电话
     */
    private void dialPhone(String phone) {
        if (!AppUtils.isEmptyText(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }


    private void openGoodsList() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodsListActivity.class);
        startActivity(intent);
    }

    private void openInvoiceList() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InvoiceListActivity.class);
        intent.putExtra(ExtraKey.KEY_LIST_TYPE.getKey(), "invoice");
        startActivity(intent);
    }

    private void openScan() {
        if (checkCameraAvailable()) {
            Intent intent = new Intent(getContext(), ScanCodeActivity.class);
            intent.putExtra(ExtraKey.KEY_SCAN_TYPE.getKey(), "Index");
            startActivity(intent);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), "没有拍照权限，请到设置里开启权限");
        }

    }

    private void openPublishVideo() {
        Intent intent = new Intent(getContext(), PublishVideoActivity.class);
        intent.putExtra(ExtraKey.KEY_VIDEO_TYPE.getKey(), "Video");
        startActivity(intent);
    }

    /**
     * 请求首页信息
     */
    private void requestHomeData() {
        HttpRequest request = new HttpRequest("http://seller.mall.example/index", HttpAction.HTTP_REFRESH.getCode());
        request.showProgress = false;
        enqueueTask(request);

    }

    /**
     * 首页信息返回
     */
    private void onHomeDataLoaded(String response) {
        indexModel = JsonParser.fromJson(response, ResponseSellerIndexModel.class);

        hasPermission = !(indexModel.code == 403);
        shopImage = AppUtils.toAbsoluteUrl(indexModel.data.shop_info.shop.shop_image);

        AppUtils.putPreference(getContext(), "shopLogo", shopImage);

        shopDescription = indexModel.data.shop_info.shop.shop_description;

        String servicePhone = indexModel.data.service_phone;

        //去掉电话号码中的"-"
        if (!AppUtils.isEmptyText(servicePhone)) {
            servicePhone = servicePhone.replace("-", "");
        }

        AppUtils.putPreference(getContext(), ExtraKey.KEY_PHONE.getKey(), servicePhone);
        rebuildMenu();
    }

    private void refreshAll() {
        //首页信息
        requestHomeData();
        //卖家管理信息
        requestSellerData();
        //文章信息
        requestArticleList();
        //到店收款码
        requestPayCode();
        DataRefresher.getInstance().refresh(getActivity());
    }

    /**
     * 请求文章列表
     */
    private void requestArticleList() {
        HttpRequest request = new HttpRequest("http://seller.mall.example/article/article/list", HttpAction.HTTP_SYSTEM_MESSAGE.getCode());
        request.add("page[cur_page]", 1);
        request.showProgress = false;
        enqueueTask(request);
    }

    /**
     * 重构导航布局
     */
    private void rebuildMenu() {
        adapter.items.clear();
        ViewIndexTopModel topModel = new ViewIndexTopModel();
        if (!AppUtils.isNull(indexGetDataModel)) {
            topModel.interest = indexGetDataModel.data.today_gains;
            topModel.order = indexGetDataModel.data.today_order_count;
            topModel.member = indexGetDataModel.data.today_users_count;
            topModel.guagua_rank=indexGetDataModel.data.guagua_rank;

        }
        if (!AppUtils.isNull(indexModel)) {


            shopUrl = buildShopUrl() + indexModel.data.shop_info.shop.shop_id + ".html";
            AppUtils.putPreference(getContext(), "shopId", indexModel.data.shop_info.shop.shop_id);

            shopName = indexModel.data.shop_info.shop.shop_name;
            AppUtils.putPreference(getContext(), "shopName", shopName);
            topModel.shop_image = indexModel.data.shop_info.shop.shop_image;
            topModel.name = indexModel.data.shop_info.shop.shop_name;
            simplyIntroduce = indexModel.data.shop_info.shop.simply_introduce;
        }

        adapter.items.add(topModel);
        if (!AppUtils.isNull(indexGetDataModel) && !TextUtils.isEmpty(indexGetDataModel.data.unshipping_order_count) && !indexGetDataModel.data.unshipping_order_count.equals("0")) {
            ViewIndexCenterModel centerModel = new ViewIndexCenterModel();
            centerModel.messageCount = indexGetDataModel.data.unshipping_order_count;
            adapter.items.add(centerModel);
        }
        ViewIndexMenuModel menuModel = null;
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_sm, getString(R.string.receiveCode), ViewType.VIEW_TYPE_RECEIVECODE, 0, "-1");
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_sp, getString(R.string.myPrecious), ViewType.VIEW_TYPE_GOODS, 0, "-1");
        adapter.items.add(menuModel);
        String messageCount = "0";
        if (!AppUtils.isNull(indexGetDataModel)) {
            messageCount = indexGetDataModel.data.unshipping_order_count;
        }
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_dd, getString(R.string.myOrderList), ViewType.VIEW_TYPE_ORDER, 0, messageCount);
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_fhd, getString(R.string.manageDeliverList), ViewType.VIEW_TYPE_DELIVERY, 1, "-1");
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_sys, getString(R.string.scan), ViewType.VIEW_TYPE_SCAN, 0, "-1");
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_bs, getString(R.string.publishVideo), ViewType.VIEW_TYPE_VIDEO, 0, "-1");
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_spdr, getString(R.string.goodsImport), ViewType.VIEW_TYPE_IMPORT, 0, "-1");
        adapter.items.add(menuModel);
        menuModel = new ViewIndexMenuModel(R.mipmap.ic_ns_sy_mx, getString(R.string.financialManagement), ViewType.VIEW_TYPE_FINANCE, 1, "-1");
        adapter.items.add(menuModel);
        adapter.notifyDataSetChanged();
    }

    private String buildShopUrl() {
        String shopUrl = "http://www.mall.example";
        shopUrl = "http://m." + shopUrl.substring(11, shopUrl.length()) + "/shop/";
        return shopUrl;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
    }


    /**
     * 登录到聊天服务器
     */
    private void requestChatLogin() {

        SignedRequest request;
        request = new SignedRequest("https://m.mall.example/lbsapi/lbs/queryUserNameAndPassword", HttpAction.HTTP_GET_CHATINFO.getCode(), RequestMethod.POST);
        request.setConnectTimeout(1000 * 100);
        String userId = AppUtils.getPreference(getActivity().getApplicationContext(), ExtraKey.KEY_USER_ID.getKey());
        JSONObject jsonObject = new JSONObject();
        request.showProgress = true;
        try {
            jsonObject.put("userName", userId);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            enqueueTask(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loginChatServer(String response) {

        try {
            ChatInfo chatInfo = JsonParser.fromJson(response, ChatInfo.class);

            EMClient.getInstance().login(chatInfo.getUserName(), chatInfo.getPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    Logger2.log("登录聊天服务器成功！");
                    EMClient.getInstance().chatManager().addMessageListener(IndexFragment.this);
                    refreshConversations();
                    if (connectionListener != null) {
                        EMClient.getInstance().removeConnectionListener(connectionListener);
                    }
                    connectionListener = new EMConnectionListener() {
                        @Override
                        public void onConnected() {
                            Logger2.log("登录聊天服务器成功！ onConnected");
                        }

                        @Override
                        public void onDisconnected(final int error) {
                            Logger2.log("登录聊天服务器成功！ onDisconnected");
                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //帐号在其他设备登录时退出
                                    if (error != EMError.USER_REMOVED && error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                                        EMClient.getInstance().logout(false);
                                    }
                                }
                            });
                        }
                    };
                    EMClient.getInstance().addConnectionListener(connectionListener);
                }

                @Override
                public void onError(int code, String error) {
                    Logger2.log("登录聊天服务器失败" + code + "--" + error);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("聊天服务登录失败");
        }
    }


    /**
     * 退出登录
     */
    private void onLogoutResponse(String response) {

        ResponseCommonModel commonModel = JsonParser.fromJson(response, ResponseCommonModel.class);

        if (commonModel.code == 0) {
            EMClient.getInstance().logout(true);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getCode()));
            ButtonUtils.ToastUtil.show(getActivity(), commonModel.message);
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            ButtonUtils.ToastUtil.show(getActivity(), commonModel.message);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (!EMClient.getInstance().isLoggedInBefore()) {
            requestChatLogin();
        } else {
            //重置通知计数
            EaseUI.getInstance().getNotifier().resetNotificationCount();
            //刷新未读消息数
            refreshConversations();
        }

    }


    protected void refreshConversations() {
        if (EMClient.getInstance().isLoggedInBefore()) {
            Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
            List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
            synchronized (allConversations) {
                for (EMConversation conversation : allConversations.values()) {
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

            unreadCount = 0;
            for (Pair<Long, EMConversation> pair : sortList) {
                unreadCount += pair.second.getUnreadMsgCount();

            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CancelReasonConfig.getInstance().unreadMessageCount = unreadCount + "";
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getCode()));
                }
            });

        }
    }


    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        //按最后一条消息时间倒序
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
    public void onMessageReceived(List<EMMessage> messages) {
        EMMessage initMessage = messages.get(messages.size() - 1);
        if ("msg_share".equals(initMessage.getStringAttribute("msg_type", "")))
            return;
        if (EasyUtils.isAppRunningForeground(getContext())) {
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(initMessage);
        } else {
            EaseUI.getInstance().getNotifier().notify(initMessage);
        }
        //语音播报消息
        if ("voice_msg".equals(initMessage.getStringAttribute("type", ""))) {

            Logger2.log("Index onMessageReceived " + initMessage.getStringAttribute("value", ""));

            TtsManager.getInstance().speak(initMessage.getStringAttribute("value", ""));
        }

        refreshConversations();
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }


}
