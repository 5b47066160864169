/*
 * Shows one seller order in detail on top of BaseCommonFragment and implements OrderView so that a
 * presenter can fill it. onCreate picks the layout, creates the goods adapter and the subclass's
 * presenter, reads the order id from the arguments and runs the initView and initDialogs hooks.
 * onCreateView sets up the goods list, the rotated table number and the dial-on-tap phone. It then
 * runs the initViewState and initViewEvents hooks, asks the subclass for the detail and attaches
 * the presenter. HTTP results go to presenter.onHttpResult, and the OrderView methods reveal and
 * fill each section when called.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.DetailGoodsListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.OrderView;
import com.quatevex.yishopseller.order.OrderDetailPresenter;

import java.util.List;

/**
 * P is the concrete presenter type returned by createPresenter. Subclasses must supply it and
 * requestOrderDetail. They can hook into setup and clicks through the empty protected methods
 * initView, initDialogs, initViewState, initViewEvents and onViewTypeClick.
 */
public abstract class BaseOrderDetailFragment<P extends OrderDetailPresenter> extends BaseCommonFragment implements OrderView {
    /* ==================================
     * Variable
     * ================================== */
    protected DataModelOrderDetail orderDetailModel;

    /**
     * Created once in onCreate and attached to goodsList in onCreateView. showGoodsList hands it
     * new items only when the list is non-null and non-empty, so an empty result keeps whatever it
     * showed before.
     */
    private DetailGoodsListAdapter goodsAdapter;

    /**
     * Read from the fragment arguments under ExtraKey.KEY_ID. It stays null when the arguments are
     * null or empty, and loadOrderDetail passes it on unchanged either way.
     */
    protected String orderId;

    /**
     * These five are cached by showConsignee for subclasses. The number dialled on tap comes
     * from consigneePhoneTextView, not from this field.
     */
    protected String consigneePhone;
    protected String consigneeName;
    protected String consigneeAddress;
    protected String consigneeCity;
    protected String consigneeProvince;
    /**
     * Created in onCreate and attached in onCreateView after the first detail request has been
     * issued. Detached in onDestroy.
     */
    protected P presenter;
    /* ==================================
     * UI
     * ================================== */
    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    protected LinearLayout       noOperatePermissionLinearLayout;      // 无操作权限
    @Bind(R.id.layout_order_detail_orderStatusOneRelativeLayout)
    protected RelativeLayout     orderStatusOneRelativeLayout;         // 订单顶部状态 1
    @Bind(R.id.layout_order_detail_orderStatusTipTextView)
    protected TextView           orderStatusTipTextView;
    @Bind(R.id.layout_order_detail_orderStatusOneTextView)
    protected TextView           orderStatusOneTextView;
    @Bind(R.id.layout_order_detail_orderStatusTwoLinearLayout)
    protected LinearLayout       orderStatusTwoLinearLayout;           // 订单顶部状态 2
    @Bind(R.id.layout_order_detail_orderStatusTwoTextView)
    protected TextView           orderStatusTwoTextView;
    @Bind(R.id.layout_order_detail_countDownTimeLineView)
    protected View               countDownTimeLineView;
    @Bind(R.id.layout_order_detail_countDownTimeLinearLayout)
    protected LinearLayout       countDownTimeLinearLayout;            // 倒计时条
    @Bind(R.id.layout_order_detail_countDownTimeTextView)
    protected TextView           countDownTimeTextView;                // 倒计时文字
    @Bind(R.id.layout_order_detail_logisticsInfoRelativeLayout)
    protected RelativeLayout     logisticsInfoRelativeLayout;          // 物流信息提示
    @Bind(R.id.layout_order_detail_logisticsInfoTipTextView)
    protected TextView           logisticsInfoTipTextView;
    @Bind(R.id.layout_order_detail_chooseLogisticsTextView)
    protected TextView           chooseLogisticsTextView;
    @Bind(R.id.layout_order_detail_logisticsInfoRightArrowImageView)
    protected ImageView          logisticsInfoRightArrowImageView;
    @Bind(R.id.layout_order_detail_orderTypeStatusTextView)
    protected TextView           orderTypeStatusTextView;              // 订单状态
    @Bind(R.id.layout_order_detail_wayBillNumberEdiText)
    protected EditText           wayBillNumberEdiText;                 //运单号
    @Bind(R.id.layout_order_detail_scanWayBillImageView)
    protected ImageView          scanWayBillImageView;                 //扫一扫
    @Bind(R.id.layout_order_detail_consigneeLineView)
    protected View               consigneeLineView;                    // 收货人间隔线
    @Bind(R.id.layout_order_detail_consigneeRelativeLayout)
    protected RelativeLayout     consigneeRelativeLayout;              // 收货人信息
    @Bind(R.id.layout_order_detail_consigneeNameTextView)
    protected TextView           consigneeNameTextView;
    @Bind(R.id.layout_order_detail_consigneePhoneTextView)
    protected TextView           consigneePhoneTextView;
    @Bind(R.id.layout_order_detail_consigneeAddressTextView)
    protected TextView           consigneeAddressTextView;
    @Bind(R.id.layout_order_detail_consigneeRightArrowImageView)
    protected ImageView          consigneeRightArrowImageView;
    @Bind(R.id.layout_order_detail_goodsList)
    protected CustomListView    goodsList;
    @Bind(R.id.layout_order_detail_consignorLineView)
    protected View               consignorLineView;                    // 发货人间隔线
    @Bind(R.id.layout_order_detail_consignorRelativeLayout)
    protected RelativeLayout     consignorRelativeLayout;              // 发货人
    @Bind(R.id.layout_order_detail_consignorNameTextView)
    protected TextView           consignorNameTextView;
    @Bind(R.id.layout_order_detail_consignorPhoneTextView)
    protected TextView           consignorPhoneTextView;
    @Bind(R.id.layout_order_detail_consignorAddressTextView)
    protected TextView           consignorAddressTextView;
    @Bind(R.id.layout_order_detail_consignorRightArrowImageView)
    protected ImageView          consignorRightArrowImageView;
    @Bind(R.id.layout_order_detail_payMethodTextView)
    protected TextView           payMethodTextView;
    @Bind(R.id.layout_order_detail_deliveryMethodTipTextView)
    protected TextView           deliveryMethodTipTextView;
    @Bind(R.id.layout_order_detail_deliveryMethodTextView)
    protected TextView           deliveryMethodTextView;
    @Bind(R.id.layout_order_detail_deliveryTimeTipTextView)
    protected TextView           deliveryTimeTipTextView;
    @Bind(R.id.layout_order_detail_deliveryTimeTextView)
    protected TextView           deliveryTimeTextView;
    @Bind(R.id.layout_order_detail_shippingFeeTextView)
    protected TextView           shippingFeeTextView;
    @Bind(R.id.layout_order_detail_tableNumberTextView)
    protected TextView           tableNumberTextView;
    @Bind(R.id.layout_order_detail_billInfoRelativeLayout)
    protected RelativeLayout     billInfoRelativeLayout;              // 发票
    @Bind(R.id.layout_order_detail_billTypeTextView)
    protected TextView           billTypeTextView;                    // 发票类型
    @Bind(R.id.layout_order_detail_companyBillRelativeLayout)
    protected RelativeLayout     companyBillRelativeLayout;            // 单位-普通发票
    @Bind(R.id.order_detail_company_ordinary_invoice_title_valueTextView)
    protected TextView           companyBillTitleTextView;
    @Bind(R.id.order_detail_company_ordinary_invoice_company_name_valueTextView)
    protected TextView           companyBillCompanyNameTextView;
    @Bind(R.id.order_detail_company_ordinary_invoice_content_valueTextView)
    protected TextView           companyBillContentTextView;
    @Bind(R.id.layout_order_detail_personalBillRelativeLayout)
    protected RelativeLayout     personalBillRelativeLayout;            // 个人-普通发票
    @Bind(R.id.order_detail_personal_ordinary_invoice_title_valueTextView)
    protected TextView           personalBillTitleTextView;
    @Bind(R.id.order_detail_personal_ordinary_invoice_content_valueTextView)
    protected TextView           personalBillContentTextView;
    @Bind(R.id.layout_order_detail_valueAddedTaxBillRelativeLayout)
    protected RelativeLayout     valueAddedTaxBillRelativeLayout;     // 增值税发票
    @Bind(R.id.order_detail_vat_incoice_company_name_valueTextView)
    protected TextView           valueAddedTaxBillCompanyNameTextView;    // 公司名称
    @Bind(R.id.order_detail_vat_incoice_ratepayers_num_valueTextView)
    protected TextView           valueAddedTaxBillTaxpayerNumber;     // 纳税人识别号
    @Bind(R.id.order_detail_vat_incoice_register_address_valueTextView)
    protected TextView           valueAddedTaxBillRegisterAddressTextView;        //   注册地址
    @Bind(R.id.order_detail_vat_incoice_register_phone_valueTextView)
    protected TextView           valueAddedTaxBillRegisterPhoneTextView;
    @Bind(R.id.order_detail_vat_incoice_bank_of_deposit_valueTextView)
    protected TextView           valueAddedTaxBillDepositBankTextView;
    @Bind(R.id.order_detail_vat_incoice_bank_account_valueTextView)
    protected TextView           valueAddedTaxBillBankAccountTextView;
    @Bind(R.id.layout_order_detail_leaveMessageTextView)
    protected TextView           leaveMessageTextView;
    @Bind(R.id.layout_order_detail_orderNumberTextView)
    protected TextView           orderNumberTextView;
    @Bind(R.id.layout_order_detail_takeGoodsTimeTipTextView)
    protected TextView           takeGoodsTimeTipTextView;
    @Bind(R.id.layout_order_detail_takeGoodsTimeTextView)
    protected TextView           takeGoodsTimeTextView;
    @Bind(R.id.layout_order_detail_buyerPaymentTimeTipTextView)
    protected TextView           buyerPaymentTimeTipTextView;
    @Bind(R.id.layout_order_detail_buyerPaymentTimeTextView)
    protected TextView           buyerPaymentTimeTextView;
    @Bind(R.id.layout_order_detail_sellerDeliveryTimeTipTextView)
    protected TextView           sellerDeliveryTimeTipTextView;
    @Bind(R.id.layout_order_detail_sellerDeliveryTimeTextView)
    protected TextView           sellerDeliveryTimeTextView;
    @Bind(R.id.layout_order_detail_confirmReceiptTimeTipTextView)
    protected TextView           confirmReceiptTimeTipTextView;
    @Bind(R.id.layout_order_detail_confirmReceiptTimeTextView)
    protected TextView           confirmReceiptTimeTextView;
    @Bind(R.id.layout_order_detail_orderTotalAmountLineView)
    protected View               orderTotalAmountLineView;
    @Bind(R.id.layout_order_detail_orderTotalAmountTextView)
    protected TextView           orderTotalAmountTextView;
    @Bind(R.id.layout_order_detail_payAmountTextView)
    protected TextView           payAmountTextView;
    @Bind(R.id.layout_order_detail_bottom_button_operateLinerLayout)
    protected LinearLayout       operateLinerLayout;                   // 操作按钮
    @Bind(R.id.layout_order_detail_bottom_button_firstTextView)
    protected TextView           firstTextView;
    @Bind(R.id.layout_order_detail_bottom_button_secondTextView)
    protected TextView           secondTextView;
    @Bind(R.id.layout_order_detail_bottom_button_thirdTextView)
    protected TextView           thirdTextView;
    @Bind(R.id.layout_order_detail_bottom_button_fourthTextView)
    protected TextView           fourthTextView;
    @Bind(R.id.layout_order_detail_bottom_button_confirmTextView)
    protected TextView           confirmTextView;

    /**
     * Splits a count of seconds into whole days, hours, minutes and seconds and joins them with
     * Chinese unit labels. For 90061 seconds: days = 90061 / 86400 = 1, hours = 3661 / 3600 = 1,
     * minutes = 61 / 60 = 1 and seconds = 90061 % 60 = 1, each passed through
     * AppUtils.padTwoDigits. Days have no upper limit, and the string ends with a space. A
     * negative count gives negative parts, because Java's % keeps the sign of the dividend.
     */
    public String formatCountDown(long totalSeconds) {
        StringBuilder builder = new StringBuilder();
        long days    = totalSeconds / (24 * 60 * 60);
        // Taking the remainder by a day first keeps hours within 0 to 23 for non-negative input.
        // Minutes and seconds use remainders by an hour and by a minute for the same reason.
        long hours   = ((totalSeconds % (24 * 60 * 60)) / (60 * 60));
        long minutes = ((totalSeconds % (60 * 60)) / 60);
        long seconds = totalSeconds % 60;
        builder.append(AppUtils.padTwoDigits(days)).append(" 天 ");
        builder.append(AppUtils.padTwoDigits(hours)).append(" 小时 ");
        builder.append(AppUtils.padTwoDigits(minutes)).append(" 分 ");
        builder.append(AppUtils.padTwoDigits(seconds)).append(" 秒 ");
        return builder.toString();
    }

    /**
     * Called by loadOrderDetail each time the detail is loaded, with orderId as read in onCreate,
     * which may be null.
     */
    protected abstract void requestOrderDetail(String orderId);

    /**
     * Called once, from onCreate. attachPresenter and releasePresenter call methods on the result
     * without a null check, so it must not return null.
     */
    protected abstract P createPresenter();

 /* ==================================
     * Life Cycle
     * ================================== */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited layoutResId is set here, before onCreateView calls super.onCreateView.
        layoutResId = R.layout.layout_order_detail;
        goodsAdapter = new DetailGoodsListAdapter();
        // Created before initView and initDialogs run, so those hooks can already use the presenter.
        presenter = createPresenter();

        // 初始化参数
        Bundle bundle = getArguments();
        // The null check comes first, so isEmpty is never called on a missing bundle. An empty
        // bundle is skipped too, which leaves orderId null.
        if (!AppUtils.isNull(bundle) && !bundle.isEmpty()) {
            orderId = bundle.getString(ExtraKey.KEY_ID.getKey());
        }
        // Both hooks run in onCreate, before onCreateView has produced any view. Overrides of
        // initView or initDialogs must therefore not touch the @Bind fields.
        initView();
        initDialogs();
    }
    protected  void initDialogs(){

    }
    protected  void  initView(){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are dereferenced right after this call, so super.onCreateView must
        // already have built the layout and bound the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        goodsList.setAdapter(goodsAdapter);

        // 设置桌号旋转角度
        tableNumberTextView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The pivot is reset to the view's centre on every layout change, because the size
                // is known only after layout and can change with the text. Integer division puts a
                // width of 81 pixels at pivot 40.
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
            }
        });
        // Rotates the table number 8 degrees counterclockwise around the pivot that the listener
        // above keeps current.
        tableNumberTextView.setRotation(-8.0f);

        // The fragment itself is the click listener. setViewStatus tags the view with
        // VIEW_TYPE_CALL_PHONE, which onClick reads back to decide to dial.
        consigneePhoneTextView.setOnClickListener(this);
        AppUtils.setViewStatus(consigneePhoneTextView, ViewType.VIEW_TYPE_CALL_PHONE);

        // These hooks run after the fixed view setup above, so overrides can change that setup.
        // The detail request then goes out before attachPresenter connects the presenter to this
        // view.
        initViewState();
        initViewEvents();
        loadOrderDetail(true);
        attachPresenter();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching follows super.onDestroy. presenter is non-null here whenever onCreate
        // completed.
        releasePresenter();
    }

    /**
     * 回收Presenter
     */
    protected void releasePresenter() {
        presenter.detachView();
    }

    /**
     * 绑定Presenter
     */
    protected void attachPresenter() {
        presenter.attachView(this);
    }

 /* ==================================
     * Button On Click Event
     * ================================== */

    protected void initViewEvents() {
        // Override me
    }

    /**
     * Called for every click after the base switch, including VIEW_TYPE_CALL_PHONE clicks that
     * have already dialled, so overrides see each view type.
     */
    protected void onViewTypeClick(ViewType viewType) {
        // Override me
    }

    /**
     * 初始化界面参数
     */
    protected void initViewState() {
    }

 /* ==================================
     * Event
     * ================================== */

    @Override
    public void onEvent(EventMessage eventMessage) {
        // The message type is an ordinal that is turned back into an EventType. Only
        // EVENT_NO_PERMISSION is handled; any other type passes through the switch with no effect.
        switch (EventType.fromOrdinal(eventMessage.getMessageType())) {
            // 无权限
            case EVENT_NO_PERMISSION: {
                // Shows the no-permission layout. Nothing in this class hides it again except a
                // direct call to setNoPermissionVisibility.
                setNoPermissionVisibility(View.VISIBLE);
                break;
            }
        }
    }

      /* ==================================
     * On Click
     * ================================== */

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewStatus(v);
        switch (viewType) {
            // 联系电话
            case VIEW_TYPE_CALL_PHONE: {
                // The number comes from the view's current text and is trimmed, so leading or
                // trailing spaces are dropped before dialling.
                String consigneePhone = consigneePhoneTextView.getText().toString().trim();
                AppUtils.dialPhone(getContext(), consigneePhone);
                break;
            }
        }
        onViewTypeClick(viewType);
    }

 /* ==================================
     * HTTP
     * ================================== */
    public void requestWithNetworkCheck(HttpRequest request){
        // With no connection, the request is not sent and no progress dialog is shown; only the
        // network error toast appears.
        if (AppUtils.isNetworkConnected(getContext())) {
            progressDialog.show();
            sendRequest(request);
        } else {
            showNetworkError();
        }
    }
    @Override
    protected void onRequestSucceed(int reqCode, String result) {
        // Every successful response, whatever its request code, is handed to the presenter along
        // with reqCode to tell requests apart.
        presenter.onHttpResult(reqCode, result);
    }
    @Override
    protected void onRequestError(int requestCode, String error) {
        // The base error handling runs first, then the same generic failure toast is shown for
        // every request code.
        super.onRequestError(requestCode, error);
        showToast(getString(R.string.requestFailed));
    }

    public void showNetworkError() {
        showToast(getString(R.string.net_work_connect_failed));
    }

 /* ==================================
     * OrderView 订单接口
     * ================================== */


    @Override
    public void showStatus(String text) {

    }

    @Override
    public void startCountdown(String seconds, String orderStatus) {

    }

    @Override
    public void showWaybillInput() {

    }

    @Override
    public void showTaskStatus(String title, String tip) {

    }

    @Override
    public void showConsignor(String name, String phone, String address, String regionCode, String regionName, String addressId) {

    }

    @Override
    public void showConsignee(String consigneeName, String consigneePhone, String consigneeAddress, String consigneeCity, String consigneeProvince, OrderInfoModel orderMeta) {
        this.consigneeName = consigneeName;
        this.consigneePhone = consigneePhone;
        this.consigneeAddress = consigneeAddress;
        this.consigneeCity = consigneeCity;
        this.consigneeProvince = consigneeProvince;

        // The container and divider are made visible together, so the consignee section appears
        // only after a showConsignee call.
        consigneeRelativeLayout.setVisibility(View.VISIBLE);
        consigneeLineView.setVisibility(View.VISIBLE);
        consigneeNameTextView.setText("收货人：" + consigneeName);
        consigneePhoneTextView.setText(consigneePhone);
        // The address line joins province and address with one space and leaves consigneeCity out.
        // Province "Zhejiang" and address "12 Main Road" give the label followed by "Zhejiang 12
        // Main Road". A null part is printed as "null" by string concatenation.
        consigneeAddressTextView.setText("收货地址：" + consigneeProvince + " " + consigneeAddress);
    }

    @Override
    public void showGoodsList(List<GoodsInfoModel> goods) {
        // A null or empty list is ignored and leaves the adapter's current items in place.
        if (!AppUtils.isNull(goods) && goods.size() > 0) {
            goodsAdapter.setItems(goods);
        }
    }

    @Override
    public void showPayName(String payName) {
        payMethodTextView.setText(payName);
    }

    @Override
    public void showShipping(String shippingType, String shippingFeeText) {
        // All three views are revealed, but only the method and the fee get text; the tip label
        // keeps its text from the layout.
        deliveryMethodTextView.setVisibility(View.VISIBLE);
        deliveryMethodTipTextView.setVisibility(View.VISIBLE);
        shippingFeeTextView.setVisibility(View.VISIBLE);

        deliveryMethodTextView.setText(shippingType);
        shippingFeeTextView.setText(shippingFeeText);
    }

    @Override
    public void showBestTime(String bestTime) {
        deliveryTimeTipTextView.setVisibility(View.VISIBLE);
        deliveryTimeTextView.setVisibility(View.VISIBLE);
        deliveryTimeTextView.setText(bestTime);
    }

    @Override
    public void showInvoiceType(String invoiceType) {
        // Reveals only the outer invoice block. The company, personal and VAT detail blocks each
        // need their own show call.
        billInfoRelativeLayout.setVisibility(View.VISIBLE);
        billTypeTextView.setText(invoiceType);
    }

    @Override
    public void showVatInvoice(OrderInfoModel orderMeta) {
        // orderMeta must be non-null, since its fields are read directly. Each inv_ value lands in
        // the matching VAT text view.
        valueAddedTaxBillRelativeLayout.setVisibility(View.VISIBLE);
        valueAddedTaxBillCompanyNameTextView.setText(orderMeta.inv_company);
        valueAddedTaxBillTaxpayerNumber.setText(orderMeta.inv_taxpayers);
        valueAddedTaxBillRegisterAddressTextView.setText(orderMeta.inv_address);
        valueAddedTaxBillRegisterPhoneTextView.setText(orderMeta.inv_tel);
        valueAddedTaxBillDepositBankTextView.setText(orderMeta.inv_bank);
        valueAddedTaxBillBankAccountTextView.setText(orderMeta.inv_account);
    }

    @Override
    public void showPersonalInvoice(OrderInfoModel orderMeta) {
        // A personal invoice shows only title and content. The company and VAT blocks keep
        // whatever visibility they already had.
        personalBillRelativeLayout.setVisibility(View.VISIBLE);
        personalBillTitleTextView.setText(orderMeta.inv_title);
        personalBillContentTextView.setText(orderMeta.inv_content);
    }

    @Override
    public void showCompanyInvoice(OrderInfoModel orderMeta) {
        companyBillRelativeLayout.setVisibility(View.VISIBLE);
        companyBillTitleTextView.setText(orderMeta.inv_title);
        companyBillCompanyNameTextView.setText(orderMeta.inv_company);
        companyBillContentTextView.setText(orderMeta.inv_content);
    }

    @Override
    public void showPostscript(String postscript) {
        // Only the text changes; the visibility of the postscript row comes from the layout.
        leaveMessageTextView.setText(postscript);
    }

    @Override
    public void showOrderSn(String orderSn) {
        orderNumberTextView.setText(orderSn);
    }

    @Override
    public void showAddTime(String addTime) {
        // Each time row is a tip and value pair shown together, so a row appears only once its
        // show method has been called.
        takeGoodsTimeTipTextView.setVisibility(View.VISIBLE);
        takeGoodsTimeTextView.setVisibility(View.VISIBLE);
        takeGoodsTimeTextView.setText(addTime);
    }

    @Override
    public void showPayTime(String payTime) {
        buyerPaymentTimeTipTextView.setVisibility(View.VISIBLE);
        buyerPaymentTimeTextView.setVisibility(View.VISIBLE);
        buyerPaymentTimeTextView.setText(payTime);
    }

    @Override
    public void showShippingTime(String shippingTime) {
        sellerDeliveryTimeTipTextView.setVisibility(View.VISIBLE);
        sellerDeliveryTimeTextView.setVisibility(View.VISIBLE);
        sellerDeliveryTimeTextView.setText(shippingTime);
    }

    @Override
    public void showEndTime(String endTime, String orderStatus) {
        // orderStatus must not be null. Codes "2", "3" and "4" label the time as a closing time.
        // Any other code labels it as receipt confirmation.
        if (orderStatus.equals("4") || orderStatus.equals("3") || orderStatus.equals("2")) {
            confirmReceiptTimeTipTextView.setText("关闭时间：");
        } else {
            confirmReceiptTimeTipTextView.setText("确认收货：");
        }
        // Both halves of the row are made visible whichever label was chosen above.
        confirmReceiptTimeTipTextView.setVisibility(View.VISIBLE);
        confirmReceiptTimeTextView.setVisibility(View.VISIBLE);
        confirmReceiptTimeTextView.setText(endTime);
    }

    @Override
    public void showTotalAmount(String totalAmountText) {
        orderTotalAmountLineView.setVisibility(View.VISIBLE);
        orderTotalAmountTextView.setVisibility(View.VISIBLE);
        // The amount text is parsed as HTML, so markup such as colour or bold tags is rendered
        // rather than shown literally.
        orderTotalAmountTextView.setText(Html.fromHtml(totalAmountText));
    }

    @Override
    public void showPayAmount(String payAmountText) {
        payAmountTextView.setVisibility(View.VISIBLE);
        payAmountTextView.setText(Html.fromHtml(payAmountText));
    }

    @Override
    public void showOrderButtons(List<String> orderButtons) {
        // Delegates with an empty groupon status string.
        showOrderButtons(orderButtons, "");
    }

    @Override
    public void showOrderButtons(List<String> orderButtons, String grouponStatus) {
        // orderButtons must hold at least one entry. The first is read without a size check, so an
        // empty list throws IndexOutOfBoundsException. Entries past the fourth are ignored. With
        // three entries, the first three buttons are bound and fourthTextView is set to GONE.
        operateLinerLayout.setVisibility(View.VISIBLE);
        // firstTextView's visibility is never set here, so it keeps its state from the layout or
        // from earlier calls. String.valueOf turns a null entry into "null".
        OrderButtonHelper.bindOrderButtonWithRemark(String.valueOf(orderButtons.get(0)), firstTextView, grouponStatus, this);
        // A later button is shown and bound only if the list reaches its index; otherwise it is
        // set to GONE, so a shorter list after a longer one hides the leftover buttons.
        if (orderButtons.size() > 1) {
            secondTextView.setVisibility(View.VISIBLE);
            OrderButtonHelper.bindOrderButtonWithRemark(String.valueOf(orderButtons.get(1)), secondTextView, grouponStatus, this);
        } else {
            secondTextView.setVisibility(View.GONE);
        }

        if (orderButtons.size() > 2) {
            thirdTextView.setVisibility(View.VISIBLE);
            OrderButtonHelper.bindOrderButtonWithRemark(String.valueOf(orderButtons.get(2)), thirdTextView, grouponStatus, this);
        } else {
            thirdTextView.setVisibility(View.GONE);
        }

        if (orderButtons.size() > 3) {
            fourthTextView.setVisibility(View.VISIBLE);
            OrderButtonHelper.bindOrderButtonWithRemark(String.valueOf(orderButtons.get(3)), fourthTextView, grouponStatus, this);
        } else {
            fourthTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideOrderButtons() {
        // Hiding the bar leaves each button's own visibility unchanged. A later showOrderButtons
        // call sets the second to fourth buttons again anyway.
        operateLinerLayout.setVisibility(View.GONE);
    }


    @Override
    public void setConfirmVisibility(int visibility) {
        // visibility is passed straight through, so callers use View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        confirmTextView.setVisibility(visibility);
    }

    @Override
    public void showConfirmButton(int visibility, String text, ViewType viewType) {
    }


    @Override
    public void showSuccess() {
        // Closes the whole hosting activity, not just this fragment. getActivity must be non-null,
        // so this may only run while the fragment is attached.
        getActivity().finish();
    }

    @Override
    public void showDelayDays(String orderId, List<String> days) {

    }
    /**
     * 设置无权限界面的显示状态
     */
    public void setNoPermissionVisibility(int visibility) {
        // Takes a View visibility constant. The EVENT_NO_PERMISSION handler calls it with
        // View.VISIBLE.
        noOperatePermissionLinearLayout.setVisibility(visibility);
    }

    public void loadOrderDetail(boolean isInitialized) {
       // Requests through the subclass with the orderId read in onCreate, whatever flag is passed.
       requestOrderDetail(orderId);
    }

    @Override
    public void openPage(Class<?> cls, Bundle target) {
        // cls must be an Activity subclass. The unchecked cast performs no runtime check here, so
        // a wrong class surfaces only when openActivityWithBundle uses it.
        openActivityWithBundle((Class<? extends android.app.Activity>) cls, target);
    }

    /* ==================================
     * View
     * ================================== */

    @Override
    public void showCloseReasons(String orderId, List<String> reasons) {

    }

    @Override
    public void openLogisticsList() {

    }

    @Override
    public void showOrderDetail(DataModelOrderDetail orderDetail) {
        // Stores the model for later reads; no view is updated here.
        this.orderDetailModel = orderDetail;
    }

}
