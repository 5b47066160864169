/*
 * Collects the settings for importing a goods item into the seller's shop and sends them to the
 * server. The goods id and a starting price come from the host activity's intent; the freight
 * template and shop categories are picked in AddressChoiceActivity, whose results land in
 * onActivityResult and are kept in fields until submit. submitImport reads the typed price and
 * inventory, checks the required values and queues a GET request; its reply comes back in
 * onRequestSucceed, which shows the server message and, on success, posts a refresh event and
 * closes the page.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Activity.AddressChoiceActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品铺货
 */
public class GoodsImportFragment extends CommonFragment {

    @Bind(R.id.fragment_goods_import_shipping_templatesRelativeLayout)
    public RelativeLayout mShippingTemplatesRelativeLayout;
    @Bind(R.id.fragment_goods_import_shop_categoryRelativeLayout)
    public RelativeLayout mAhopCategoryRelativeLayout;
    @Bind(R.id.fragment_goods_import_goods_price_valueEditText)
    public EditText mGoodsPriceValueTextView;
    @Bind(R.id.fragment_goods_import_goods_inventory_valueEditText)
    public EditText mGoodsInventoryValueEditText;
    @Bind(R.id.fragment_goods_import_shipping_templates_valueTextView)
    public TextView mShippingTemplatesValueTextView;
    @Bind(R.id.fragment_goods_import_shop_category_valueTextView)
    public TextView mShopCategoryValueTextView;
    @Bind(R.id.fragment_config_logoutButton)
    public Button mConfigButton;

    /**
     * goodsPrice and goodsInventory are refreshed from the inputs on submit; freightId and
     * shopCategoryIds stay null until a choice comes back.
     */
    private String goodsPrice; //商品价格
    private String goodsInventory; //商品库存
    private String freightId; //运费id
    private String shopCategoryIds; //店铺分类ids
    private String goodsId; //商品id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_goods_import;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // Read from the activity's intent, so the price and id are whatever the launching screen
        // supplied; a missing extra gives null.
        Intent intent = getActivity().getIntent();
        goodsPrice = intent.getStringExtra(ExtraKey.KEY_GOODS_PRICE.getKey());
        goodsId = intent.getStringExtra(ExtraKey.KEY_GOODS_ID.getKey());


        mGoodsPriceValueTextView.setText(goodsPrice);


        // The fragment itself is the click listener; CommonFragment supplies the listener type and
        // a fallback onClick.
        mShippingTemplatesRelativeLayout.setOnClickListener(this);
        mAhopCategoryRelativeLayout.setOnClickListener(this);
        mConfigButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //选择运费模板
            case R.id.fragment_goods_import_shipping_templatesRelativeLayout:
                openAddressChoice("ShippingTemplates");

                break;

            //选择商店分类
            case R.id.fragment_goods_import_shop_categoryRelativeLayout:
                openAddressChoice("ShopCategory");

                break;

            //提交铺货
            case R.id.fragment_config_logoutButton:
                submitImport();

                break;

            default:
                ViewType viewType = AppUtils.getViewStatus(v);

                switch (viewType){

                }

                // Views not matched above go to CommonFragment's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String result) {

        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction){

            case HTTP_GOODS_IMPORT:
                ResponseCommonModel responseCommonModel = JsonParser.fromJson(result, ResponseCommonModel.class);
                // The server message is shown whether or not the import succeeded.
                ToastUtil.Toaster.showToast(getActivity(), responseCommonModel.message);

                // On code 0 the refresh event is posted before closing, so listeners for
                // REFRESH_SYSTEM_GOODS can reload the goods list.
                if (responseCommonModel.code == 0) {

                    //刷新底座商品列表
                    EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SYSTEM_GOODS.getCode()));

                    //关闭此页面
                    closeFragment();
                }

                break;
            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fromOrdinal turns the request code back into the RequestCode used in openAddressChoice;
        // a cancelled pick or null data keeps the earlier selection.
        switch (RequestCode.fromOrdinal(requestCode)) {

            case REQUEST_CODE_CHOICE_ADDRESS:

                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }

                    mShippingTemplatesValueTextView.setText(data.getStringExtra(ExtraKey.KEY_CHOICE_SHIPPING_TEMPLATES_NAME.getKey()));
                    // The id is kept for the freight_id parameter of submitImport; the name is
                    // only displayed.
                    freightId = data.getStringExtra(ExtraKey.KEY_CHOICE_SHIPPING_TEMPLATES_ID.getKey());
                }

                break;

            case REQUEST_CODE_CHOICE_SHOP_CATEGORY:

                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }

                    String shopCategoryName = data.getStringExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_NAME.getKey());
                    if (!AppUtils.isEmptyText(shopCategoryName)) {
                        // The last character of a non-empty name is dropped before display, so a
                        // name of 5 characters shows its first 4.
                        shopCategoryName = shopCategoryName.substring(0, shopCategoryName.length() - 1);
                        mShopCategoryValueTextView.setText(shopCategoryName);
                    }
                    // The ids are stored untrimmed; submitImport drops their last character when
                    // sending.
                    shopCategoryIds = data.getStringExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKey());
                }

                break;
        }
    }

    /**
     * 开始铺货，做前置判断
     */
    private void submitImport() {

        // The current input text wins over the price passed in by the intent.
        goodsPrice = mGoodsPriceValueTextView.getText().toString();
        goodsInventory = mGoodsInventoryValueEditText.getText().toString();
        if (AppUtils.isEmptyText(goodsPrice)) {
            ToastUtil.Toaster.showToast(getActivity(), "");
            return;
        }
        if (AppUtils.isEmptyText(goodsInventory)) {
            ToastUtil.Toaster.showToast(getActivity(), "");
            return;
        }
        // The freight template is required, while shop categories are optional and sent only when
        // chosen.
        if (AppUtils.isEmptyText(freightId)) {
            ToastUtil.Toaster.showToast(getActivity(), "");
            return;
        }
        if (AppUtils.isEmptyText(freightId)) {
            ToastUtil.Toaster.showToast(getActivity(), "");
            return;
        }

        // Parameters go out with a GET; the reply is handled in onRequestSucceed under
        // HTTP_GOODS_IMPORT.
        HttpRequest httpRequest = new HttpRequest("http://seller.shop.example/goods/lib-goods/import-for-app", HttpAction.HTTP_GOODS_IMPORT.getCode(), RequestMethod.GET);

        httpRequest.add("", goodsId);
        httpRequest.add("goods_price", goodsPrice);
        httpRequest.add("goods_number", goodsInventory);
        httpRequest.add("freight_id", freightId);
        if (!AppUtils.isEmptyText(shopCategoryIds)) {
            // Same trimming as the label: ids of length 6 send their first 5 characters.
            httpRequest.add("shop_cat_ids", shopCategoryIds.substring(0, shopCategoryIds.length() - 1));
        }

        enqueueTask(httpRequest);
    }

    /**
     * 调入选择页进行选择操作
     */
    private void openAddressChoice(String listType) {

        Intent intent = new Intent();
        intent.setClass(getActivity(), AddressChoiceActivity.class);

        //用于判断在地址选择页面加载何种数据，分别是ShippingTemplates和ShopCategory
        intent.putExtra(ExtraKey.KEY_CHOICE_LIST_TYPE.getKey(), listType);
        // Both choice lists get the goods id as well as the list type.
        intent.putExtra(ExtraKey.KEY_GOODS_ID.getKey(), goodsId);

        // The request code tells onActivityResult which result it is reading: ShippingTemplates
        // uses the address code, any other type the shop category code.
        if (listType.equals("ShippingTemplates")) {
            startActivityForResult(intent, RequestCode.REQUEST_CODE_CHOICE_ADDRESS.getCode());
        } else {
            startActivityForResult(intent, RequestCode.REQUEST_CODE_CHOICE_SHOP_CATEGORY.getCode());
        }
    }

}
