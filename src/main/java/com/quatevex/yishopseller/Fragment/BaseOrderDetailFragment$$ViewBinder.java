/*
 * Connects every @Bind field of BaseOrderDetailFragment to its view. bind looks each resource ID
 * up in source through the ButterKnife finder, casts the found view to the field's declared type
 * and stores it on target. unbind sets the same fields back to null. The IDs here mirror the @Bind
 * annotations on the fragment, so adding, renaming or retyping a field there means changing the
 * matching pair of lines here and its null assignment in unbind. The fragment's onCreateView reads
 * several of these fields right after super.onCreateView, so they must be bound by then.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * T is bounded by BaseOrderDetailFragment rather than fixed to it, so the same binder serves
 * subclasses of the fragment. Every write goes straight to a field of target, which compiles only
 * because those fields are protected and this class sits in the same package.
 */
public class BaseOrderDetailFragment$$ViewBinder<T extends BaseOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails with an exception naming the field from its
   * description string when source holds no view with that ID. castView fails the same way when
   * the view is not of the field's type. The steps run top to bottom, so a failure leaves every
   * field after it unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView or to a plain assignment.
    View view;
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    // Cast to LinearLayout. The fragment shows this layout when an EVENT_NO_PERMISSION event
    // arrives, and otherwise changes it only through setNoPermissionVisibility.
    target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderStatusOneRelativeLayout, "field 'orderStatusOneRelativeLayout'");
    // The top status area has two containers, a RelativeLayout with a tip and a text view and a
    // LinearLayout with one text view. Each container and each text gets its own field and its own
    // cast, so a type change in the layout fails at the exact pair that changed.
    target.orderStatusOneRelativeLayout = finder.castView(view, R.id.layout_order_detail_orderStatusOneRelativeLayout, "field 'orderStatusOneRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderStatusTipTextView, "field 'orderStatusTipTextView'");
    target.orderStatusTipTextView = finder.castView(view, R.id.layout_order_detail_orderStatusTipTextView, "field 'orderStatusTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderStatusOneTextView, "field 'orderStatusOneTextView'");
    target.orderStatusOneTextView = finder.castView(view, R.id.layout_order_detail_orderStatusOneTextView, "field 'orderStatusOneTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderStatusTwoLinearLayout, "field 'orderStatusTwoLinearLayout'");
    target.orderStatusTwoLinearLayout = finder.castView(view, R.id.layout_order_detail_orderStatusTwoLinearLayout, "field 'orderStatusTwoLinearLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderStatusTwoTextView, "field 'orderStatusTwoTextView'");
    target.orderStatusTwoTextView = finder.castView(view, R.id.layout_order_detail_orderStatusTwoTextView, "field 'orderStatusTwoTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_countDownTimeLineView, "field 'countDownTimeLineView'");
    // Fields typed as plain View, such as this divider, take the found view directly with no
    // castView step, because any view already fits the type. The consignee, consignor and total
    // amount dividers are bound the same way.
    target.countDownTimeLineView = view;
    view = finder.findRequiredView(source, R.id.layout_order_detail_countDownTimeLinearLayout, "field 'countDownTimeLinearLayout'");
    // The countdown bar and its text are cast to LinearLayout and TextView separately. If the
    // layout changes the widget class at either ID, castView fails here during bind rather than at
    // the first use of the field.
    target.countDownTimeLinearLayout = finder.castView(view, R.id.layout_order_detail_countDownTimeLinearLayout, "field 'countDownTimeLinearLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_countDownTimeTextView, "field 'countDownTimeTextView'");
    target.countDownTimeTextView = finder.castView(view, R.id.layout_order_detail_countDownTimeTextView, "field 'countDownTimeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_logisticsInfoRelativeLayout, "field 'logisticsInfoRelativeLayout'");
    // The logistics row is bound as four fields: container, tip text, choose-logistics text and
    // arrow image. Each uses the cast its declared type needs: RelativeLayout, TextView, TextView
    // and ImageView.
    target.logisticsInfoRelativeLayout = finder.castView(view, R.id.layout_order_detail_logisticsInfoRelativeLayout, "field 'logisticsInfoRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_logisticsInfoTipTextView, "field 'logisticsInfoTipTextView'");
    target.logisticsInfoTipTextView = finder.castView(view, R.id.layout_order_detail_logisticsInfoTipTextView, "field 'logisticsInfoTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_chooseLogisticsTextView, "field 'chooseLogisticsTextView'");
    target.chooseLogisticsTextView = finder.castView(view, R.id.layout_order_detail_chooseLogisticsTextView, "field 'chooseLogisticsTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_logisticsInfoRightArrowImageView, "field 'logisticsInfoRightArrowImageView'");
    target.logisticsInfoRightArrowImageView = finder.castView(view, R.id.layout_order_detail_logisticsInfoRightArrowImageView, "field 'logisticsInfoRightArrowImageView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderTypeStatusTextView, "field 'orderTypeStatusTextView'");
    target.orderTypeStatusTextView = finder.castView(view, R.id.layout_order_detail_orderTypeStatusTextView, "field 'orderTypeStatusTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_wayBillNumberEdiText, "field 'wayBillNumberEdiText'");
    // Unlike its neighbours, this field is an EditText, so the view at this ID must be an EditText
    // or a subclass of it. A plain TextView at this ID makes castView fail during bind.
    target.wayBillNumberEdiText = finder.castView(view, R.id.layout_order_detail_wayBillNumberEdiText, "field 'wayBillNumberEdiText'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_scanWayBillImageView, "field 'scanWayBillImageView'");
    // The scan icon next to the waybill input is cast to ImageView. A different widget class at
    // this ID fails the same way as any other mismatch.
    target.scanWayBillImageView = finder.castView(view, R.id.layout_order_detail_scanWayBillImageView, "field 'scanWayBillImageView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneeLineView, "field 'consigneeLineView'");
    target.consigneeLineView = view;
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneeRelativeLayout, "field 'consigneeRelativeLayout'");
    // The consignee divider and container are bound here. showConsignee makes both visible and
    // fills the name, phone and address text views bound just below.
    target.consigneeRelativeLayout = finder.castView(view, R.id.layout_order_detail_consigneeRelativeLayout, "field 'consigneeRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneeNameTextView, "field 'consigneeNameTextView'");
    target.consigneeNameTextView = finder.castView(view, R.id.layout_order_detail_consigneeNameTextView, "field 'consigneeNameTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneePhoneTextView, "field 'consigneePhoneTextView'");
    // The phone text view is also the dial target. The fragment's onCreateView registers the click
    // listener and the call-phone view type on it, and onClick reads the number from its text.
    target.consigneePhoneTextView = finder.castView(view, R.id.layout_order_detail_consigneePhoneTextView, "field 'consigneePhoneTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneeAddressTextView, "field 'consigneeAddressTextView'");
    target.consigneeAddressTextView = finder.castView(view, R.id.layout_order_detail_consigneeAddressTextView, "field 'consigneeAddressTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consigneeRightArrowImageView, "field 'consigneeRightArrowImageView'");
    target.consigneeRightArrowImageView = finder.castView(view, R.id.layout_order_detail_consigneeRightArrowImageView, "field 'consigneeRightArrowImageView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_goodsList, "field 'goodsList'");
    // Cast to the app's CustomListView. onCreateView sets the goods adapter on it right after
    // super.onCreateView, so this binding must already exist by then.
    target.goodsList = finder.castView(view, R.id.layout_order_detail_goodsList, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorLineView, "field 'consignorLineView'");
    // The consignor block repeats the consignee block field for field: divider, container, name,
    // phone, address and arrow. A change to one block's layout IDs does not carry over to the
    // other.
    target.consignorLineView = view;
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorRelativeLayout, "field 'consignorRelativeLayout'");
    target.consignorRelativeLayout = finder.castView(view, R.id.layout_order_detail_consignorRelativeLayout, "field 'consignorRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorNameTextView, "field 'consignorNameTextView'");
    target.consignorNameTextView = finder.castView(view, R.id.layout_order_detail_consignorNameTextView, "field 'consignorNameTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorPhoneTextView, "field 'consignorPhoneTextView'");
    target.consignorPhoneTextView = finder.castView(view, R.id.layout_order_detail_consignorPhoneTextView, "field 'consignorPhoneTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorAddressTextView, "field 'consignorAddressTextView'");
    target.consignorAddressTextView = finder.castView(view, R.id.layout_order_detail_consignorAddressTextView, "field 'consignorAddressTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_consignorRightArrowImageView, "field 'consignorRightArrowImageView'");
    target.consignorRightArrowImageView = finder.castView(view, R.id.layout_order_detail_consignorRightArrowImageView, "field 'consignorRightArrowImageView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_payMethodTextView, "field 'payMethodTextView'");
    // payMethodTextView is written only by showPayName, which sets text without touching
    // visibility.
    target.payMethodTextView = finder.castView(view, R.id.layout_order_detail_payMethodTextView, "field 'payMethodTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_deliveryMethodTipTextView, "field 'deliveryMethodTipTextView'");
    target.deliveryMethodTipTextView = finder.castView(view, R.id.layout_order_detail_deliveryMethodTipTextView, "field 'deliveryMethodTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_deliveryMethodTextView, "field 'deliveryMethodTextView'");
    target.deliveryMethodTextView = finder.castView(view, R.id.layout_order_detail_deliveryMethodTextView, "field 'deliveryMethodTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_deliveryTimeTipTextView, "field 'deliveryTimeTipTextView'");
    // showBestTime reveals this label and the time text beside it as a pair, so both IDs must be
    // present.
    target.deliveryTimeTipTextView = finder.castView(view, R.id.layout_order_detail_deliveryTimeTipTextView, "field 'deliveryTimeTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_deliveryTimeTextView, "field 'deliveryTimeTextView'");
    target.deliveryTimeTextView = finder.castView(view, R.id.layout_order_detail_deliveryTimeTextView, "field 'deliveryTimeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_shippingFeeTextView, "field 'shippingFeeTextView'");
    // The shipping method, its label and the fee are three separate views. showShipping makes all
    // three visible but sets text only on the method and the fee.
    target.shippingFeeTextView = finder.castView(view, R.id.layout_order_detail_shippingFeeTextView, "field 'shippingFeeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_tableNumberTextView, "field 'tableNumberTextView'");
    // onCreateView rotates this view by -8 degrees around its centre and reads the field
    // immediately after super.onCreateView.
    target.tableNumberTextView = finder.castView(view, R.id.layout_order_detail_tableNumberTextView, "field 'tableNumberTextView'");
    // Revealed by showInvoiceType. The three invoice detail blocks below are revealed by separate
    // callbacks.
    view = finder.findRequiredView(source, R.id.layout_order_detail_billInfoRelativeLayout, "field 'billInfoRelativeLayout'");
    target.billInfoRelativeLayout = finder.castView(view, R.id.layout_order_detail_billInfoRelativeLayout, "field 'billInfoRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_billTypeTextView, "field 'billTypeTextView'");
    // billTypeTextView shows the invoice type string that showInvoiceType receives.
    target.billTypeTextView = finder.castView(view, R.id.layout_order_detail_billTypeTextView, "field 'billTypeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_companyBillRelativeLayout, "field 'companyBillRelativeLayout'");
    // Company ordinary invoice container. showCompanyInvoice makes it visible and fills the title,
    // company name and content views bound in the next three pairs.
    target.companyBillRelativeLayout = finder.castView(view, R.id.layout_order_detail_companyBillRelativeLayout, "field 'companyBillRelativeLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_company_ordinary_invoice_title_valueTextView, "field 'companyBillTitleTextView'");
    // The invoice value views use IDs without the layout_order_detail_ prefix. They are still
    // looked up in the same source, so they must sit inside that view hierarchy or bind fails.
    target.companyBillTitleTextView = finder.castView(view, R.id.order_detail_company_ordinary_invoice_title_valueTextView, "field 'companyBillTitleTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_company_ordinary_invoice_company_name_valueTextView, "field 'companyBillCompanyNameTextView'");
    target.companyBillCompanyNameTextView = finder.castView(view, R.id.order_detail_company_ordinary_invoice_company_name_valueTextView, "field 'companyBillCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_company_ordinary_invoice_content_valueTextView, "field 'companyBillContentTextView'");
    target.companyBillContentTextView = finder.castView(view, R.id.order_detail_company_ordinary_invoice_content_valueTextView, "field 'companyBillContentTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_personalBillRelativeLayout, "field 'personalBillRelativeLayout'");
    // Personal ordinary invoice container with two values, title and content, filled by
    // showPersonalInvoice.
    target.personalBillRelativeLayout = finder.castView(view, R.id.layout_order_detail_personalBillRelativeLayout, "field 'personalBillRelativeLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_personal_ordinary_invoice_title_valueTextView, "field 'personalBillTitleTextView'");
    target.personalBillTitleTextView = finder.castView(view, R.id.order_detail_personal_ordinary_invoice_title_valueTextView, "field 'personalBillTitleTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_personal_ordinary_invoice_content_valueTextView, "field 'personalBillContentTextView'");
    target.personalBillContentTextView = finder.castView(view, R.id.order_detail_personal_ordinary_invoice_content_valueTextView, "field 'personalBillContentTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_valueAddedTaxBillRelativeLayout, "field 'valueAddedTaxBillRelativeLayout'");
    // The VAT invoice container holds six values taken from the order meta: company, taxpayer
    // number, registered address, registered phone, deposit bank and account.
    target.valueAddedTaxBillRelativeLayout = finder.castView(view, R.id.layout_order_detail_valueAddedTaxBillRelativeLayout, "field 'valueAddedTaxBillRelativeLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_company_name_valueTextView, "field 'valueAddedTaxBillCompanyNameTextView'");
    target.valueAddedTaxBillCompanyNameTextView = finder.castView(view, R.id.order_detail_vat_incoice_company_name_valueTextView, "field 'valueAddedTaxBillCompanyNameTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_ratepayers_num_valueTextView, "field 'valueAddedTaxBillTaxpayerNumber'");
    // The field name lacks the TextView suffix its neighbours carry, but the field is still a
    // TextView and is cast like them. showVatInvoice writes the taxpayer number into it.
    target.valueAddedTaxBillTaxpayerNumber = finder.castView(view, R.id.order_detail_vat_incoice_ratepayers_num_valueTextView, "field 'valueAddedTaxBillTaxpayerNumber'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_register_address_valueTextView, "field 'valueAddedTaxBillRegisterAddressTextView'");
    target.valueAddedTaxBillRegisterAddressTextView = finder.castView(view, R.id.order_detail_vat_incoice_register_address_valueTextView, "field 'valueAddedTaxBillRegisterAddressTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_register_phone_valueTextView, "field 'valueAddedTaxBillRegisterPhoneTextView'");
    target.valueAddedTaxBillRegisterPhoneTextView = finder.castView(view, R.id.order_detail_vat_incoice_register_phone_valueTextView, "field 'valueAddedTaxBillRegisterPhoneTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_bank_of_deposit_valueTextView, "field 'valueAddedTaxBillDepositBankTextView'");
    target.valueAddedTaxBillDepositBankTextView = finder.castView(view, R.id.order_detail_vat_incoice_bank_of_deposit_valueTextView, "field 'valueAddedTaxBillDepositBankTextView'");
    view = finder.findRequiredView(source, R.id.order_detail_vat_incoice_bank_account_valueTextView, "field 'valueAddedTaxBillBankAccountTextView'");
    target.valueAddedTaxBillBankAccountTextView = finder.castView(view, R.id.order_detail_vat_incoice_bank_account_valueTextView, "field 'valueAddedTaxBillBankAccountTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_leaveMessageTextView, "field 'leaveMessageTextView'");
    // The postscript and order number have no tip views bound here. showPostscript and showOrderSn
    // only set their text and never change visibility.
    target.leaveMessageTextView = finder.castView(view, R.id.layout_order_detail_leaveMessageTextView, "field 'leaveMessageTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderNumberTextView, "field 'orderNumberTextView'");
    target.orderNumberTextView = finder.castView(view, R.id.layout_order_detail_orderNumberTextView, "field 'orderNumberTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_takeGoodsTimeTipTextView, "field 'takeGoodsTimeTipTextView'");
    // Each timestamp row (placed, paid, shipped, closed or confirmed) is a tip and value pair. The
    // matching show method makes both halves visible together, so both must exist.
    target.takeGoodsTimeTipTextView = finder.castView(view, R.id.layout_order_detail_takeGoodsTimeTipTextView, "field 'takeGoodsTimeTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_takeGoodsTimeTextView, "field 'takeGoodsTimeTextView'");
    target.takeGoodsTimeTextView = finder.castView(view, R.id.layout_order_detail_takeGoodsTimeTextView, "field 'takeGoodsTimeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_buyerPaymentTimeTipTextView, "field 'buyerPaymentTimeTipTextView'");
    target.buyerPaymentTimeTipTextView = finder.castView(view, R.id.layout_order_detail_buyerPaymentTimeTipTextView, "field 'buyerPaymentTimeTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_buyerPaymentTimeTextView, "field 'buyerPaymentTimeTextView'");
    target.buyerPaymentTimeTextView = finder.castView(view, R.id.layout_order_detail_buyerPaymentTimeTextView, "field 'buyerPaymentTimeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_sellerDeliveryTimeTipTextView, "field 'sellerDeliveryTimeTipTextView'");
    target.sellerDeliveryTimeTipTextView = finder.castView(view, R.id.layout_order_detail_sellerDeliveryTimeTipTextView, "field 'sellerDeliveryTimeTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_sellerDeliveryTimeTextView, "field 'sellerDeliveryTimeTextView'");
    target.sellerDeliveryTimeTextView = finder.castView(view, R.id.layout_order_detail_sellerDeliveryTimeTextView, "field 'sellerDeliveryTimeTextView'");
    // showEndTime replaces this label's text depending on the order status code.
    view = finder.findRequiredView(source, R.id.layout_order_detail_confirmReceiptTimeTipTextView, "field 'confirmReceiptTimeTipTextView'");
    target.confirmReceiptTimeTipTextView = finder.castView(view, R.id.layout_order_detail_confirmReceiptTimeTipTextView, "field 'confirmReceiptTimeTipTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_confirmReceiptTimeTextView, "field 'confirmReceiptTimeTextView'");
    target.confirmReceiptTimeTextView = finder.castView(view, R.id.layout_order_detail_confirmReceiptTimeTextView, "field 'confirmReceiptTimeTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderTotalAmountLineView, "field 'orderTotalAmountLineView'");
    // The total amount row has a divider bound as a plain View. showTotalAmount shows the divider
    // together with the amount text.
    target.orderTotalAmountLineView = view;
    view = finder.findRequiredView(source, R.id.layout_order_detail_orderTotalAmountTextView, "field 'orderTotalAmountTextView'");
    target.orderTotalAmountTextView = finder.castView(view, R.id.layout_order_detail_orderTotalAmountTextView, "field 'orderTotalAmountTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_payAmountTextView, "field 'payAmountTextView'");
    // showPayAmount feeds this view the result of Html.fromHtml, which needs a TextView's setText.
    // That is why the field is cast to TextView rather than kept as a View.
    target.payAmountTextView = finder.castView(view, R.id.layout_order_detail_payAmountTextView, "field 'payAmountTextView'");
    // The bottom button bar and its four buttons, filled by showOrderButtons.
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_operateLinerLayout, "field 'operateLinerLayout'");
    target.operateLinerLayout = finder.castView(view, R.id.layout_order_detail_bottom_button_operateLinerLayout, "field 'operateLinerLayout'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_firstTextView, "field 'firstTextView'");
    // showOrderButtons binds the first button every time it runs and shows the second to fourth
    // only as far as the button list reaches. With a list of two entries, the third and fourth
    // become GONE.
    target.firstTextView = finder.castView(view, R.id.layout_order_detail_bottom_button_firstTextView, "field 'firstTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_secondTextView, "field 'secondTextView'");
    target.secondTextView = finder.castView(view, R.id.layout_order_detail_bottom_button_secondTextView, "field 'secondTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_thirdTextView, "field 'thirdTextView'");
    target.thirdTextView = finder.castView(view, R.id.layout_order_detail_bottom_button_thirdTextView, "field 'thirdTextView'");
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_fourthTextView, "field 'fourthTextView'");
    target.fourthTextView = finder.castView(view, R.id.layout_order_detail_bottom_button_fourthTextView, "field 'fourthTextView'");
    // Toggled separately by setConfirmVisibility.
    view = finder.findRequiredView(source, R.id.layout_order_detail_bottom_button_confirmTextView, "field 'confirmTextView'");
    target.confirmTextView = finder.castView(view, R.id.layout_order_detail_bottom_button_confirmTextView, "field 'confirmTextView'");
  }

  /**
   * Clears every field set in bind, so the fragment stops holding the views once it is unbound. An
   * OrderView callback that reaches the fragment afterwards would find these fields null and throw
   * on the first method call.
   */
  @Override
  public void unbind(final T target) {
    // The assignments follow the same order as bind, so each bound field can be checked against
    // its null assignment. A field added to bind but left out here keeps its view after unbind.
    target.noOperatePermissionLinearLayout = null;
    target.orderStatusOneRelativeLayout = null;
    target.orderStatusTipTextView = null;
    target.orderStatusOneTextView = null;
    target.orderStatusTwoLinearLayout = null;
    target.orderStatusTwoTextView = null;
    target.countDownTimeLineView = null;
    target.countDownTimeLinearLayout = null;
    target.countDownTimeTextView = null;
    target.logisticsInfoRelativeLayout = null;
    target.logisticsInfoTipTextView = null;
    target.chooseLogisticsTextView = null;
    target.logisticsInfoRightArrowImageView = null;
    target.orderTypeStatusTextView = null;
    target.wayBillNumberEdiText = null;
    target.scanWayBillImageView = null;
    target.consigneeLineView = null;
    target.consigneeRelativeLayout = null;
    target.consigneeNameTextView = null;
    target.consigneePhoneTextView = null;
    target.consigneeAddressTextView = null;
    target.consigneeRightArrowImageView = null;
    // Only the field is cleared. The adapter set on the list in onCreateView stays referenced by
    // the fragment's goodsAdapter field.
    target.goodsList = null;
    target.consignorLineView = null;
    target.consignorRelativeLayout = null;
    target.consignorNameTextView = null;
    target.consignorPhoneTextView = null;
    target.consignorAddressTextView = null;
    target.consignorRightArrowImageView = null;
    target.payMethodTextView = null;
    target.deliveryMethodTipTextView = null;
    target.deliveryMethodTextView = null;
    target.deliveryTimeTipTextView = null;
    target.deliveryTimeTextView = null;
    target.shippingFeeTextView = null;
    target.tableNumberTextView = null;
    // The invoice fields are cleared, including the three detail blocks that only some invoice
    // types reveal; no field is skipped for being shown conditionally.
    target.billInfoRelativeLayout = null;
    target.billTypeTextView = null;
    target.companyBillRelativeLayout = null;
    target.companyBillTitleTextView = null;
    target.companyBillCompanyNameTextView = null;
    target.companyBillContentTextView = null;
    target.personalBillRelativeLayout = null;
    target.personalBillTitleTextView = null;
    target.personalBillContentTextView = null;
    target.valueAddedTaxBillRelativeLayout = null;
    target.valueAddedTaxBillCompanyNameTextView = null;
    target.valueAddedTaxBillTaxpayerNumber = null;
    target.valueAddedTaxBillRegisterAddressTextView = null;
    target.valueAddedTaxBillRegisterPhoneTextView = null;
    target.valueAddedTaxBillDepositBankTextView = null;
    target.valueAddedTaxBillBankAccountTextView = null;
    target.leaveMessageTextView = null;
    target.orderNumberTextView = null;
    target.takeGoodsTimeTipTextView = null;
    target.takeGoodsTimeTextView = null;
    target.buyerPaymentTimeTipTextView = null;
    target.buyerPaymentTimeTextView = null;
    target.sellerDeliveryTimeTipTextView = null;
    target.sellerDeliveryTimeTextView = null;
    target.confirmReceiptTimeTipTextView = null;
    target.confirmReceiptTimeTextView = null;
    target.orderTotalAmountLineView = null;
    target.orderTotalAmountTextView = null;
    target.payAmountTextView = null;
    // The bottom bar, its four buttons and the confirm button are cleared last, matching their
    // position at the end of bind.
    target.operateLinerLayout = null;
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.fourthTextView = null;
    target.confirmTextView = null;
  }
}
