/*
 * Runs one picker screen for four lists, chosen by the KEY_CHOICE_LIST_TYPE intent extra.
 * "Address" lists shipping addresses, "ShippingTemplates" lists freight templates, "shopCategory"
 * lists shop categories, and any other value loads the category list tied to the goods id.
 * onCreateView sends the matching GET request. onRequestSucceed parses the reply, keeps the model
 * in a field, and fills the shared adapter or shows an empty or no-permission view. onClick then
 * marks or toggles items inside those same response objects and hands the choice back to the
 * calling activity through setResult and finish.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.SelectableListAdapter;
import com.quatevex.yishopseller.ResponseModel.AddressChoice.AddressModel;
import com.quatevex.yishopseller.ResponseModel.AddressChoice.Model;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.Category.CategoryInShop.ModelCategoryInShop;
import com.quatevex.yishopseller.ResponseModel.ShippingTemplates.ResponseShippingTemplatesDataModel;
import com.quatevex.yishopseller.ResponseModel.ShippingTemplates.ResponseShippingTemplatesModel;
import com.quatevex.yishopseller.ResponseModel.ShopCategory.ResponseShopCategoryModel;
import com.quatevex.yishopseller.ResponseModel.ShopCategory.ResponseShopCategoryModelModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;

public class AddressChoiceFragment extends CommonFragment {
    @Bind(R.id.fragment_address_choiceRecyclerView)
    CommonRecyclerView mRecyclerView;

    @Bind(R.id.fragment_address_choice_confirmTextView)
    TextView mConfirmTextView;

    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;

    /**
     * One adapter serves all four list types. Its items hold whichever model objects the current
     * reply supplied, and its click listener is this fragment, so row clicks reach onClick.
     */
    private SelectableListAdapter adapter;

    /**
     * Read from the intent in onCreateView and compared with "Address", "ShippingTemplates" and
     * "shopCategory"; any other value selects the goods-id category list.
     */
    private String choiceListType;
    /**
     * Consignee fields are first filled from the first address when the list loads and are
     * replaced when a row is tapped. The address string is region_code followed directly by
     * address_detail.
     */
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String addressId;
    //当前选择的店铺分类或运费模板的名称及ID
    private String selectedName;
    /**
     * For both category lists, confirm rebuilds these two as comma-terminated lists. For example,
     * checked A (id 3) and B (id 7) give "A,B," and "3,7,".
     */
    private String selectedId;

    /**
     * Sent as the ids parameter, together with single=1, only by the fallback category request.
     */
    private String goodsId;

    /**
     * Ids of the checked CatModel rows, added on confirm and returned as the KEY_LIST extra.
     */
    private ArrayList<String> selectedCategoryIds = new ArrayList<>();

    /**
     * Last parsed reply for each request. onClick reads and changes the objects inside them, and
     * adapter.items holds those same instances, so changed flags show up after
     * notifyDataSetChanged.
     */
    private ModelCategoryInShop categoryInShopResponse;
    private ResponseShippingTemplatesModel shippingTemplatesResponse;
    private ResponseShopCategoryModel shopCategoryResponse;
    private Model addressListResponse;

    /**
     * Most recently tapped item of each kind.
     */
    private AddressModel selectedAddress;
    private ResponseShopCategoryModelModel selectedShopCategory;
    private ResponseShippingTemplatesDataModel selectedShippingTemplate;
    private CatModel selectedCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_address_choice;
        // The adapter is made in onCreate, so it already exists when onCreateView attaches it to
        // the recycler view.
        adapter = new SelectableListAdapter();
        adapter.onItemClickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mConfirmTextView.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // List type and goods id come from the hosting activity's intent, not from fragment
        // arguments.
        Intent intent = getActivity().getIntent();
        choiceListType = intent.getStringExtra(ExtraKey.KEY_CHOICE_LIST_TYPE.getKey());
        goodsId = intent.getStringExtra(ExtraKey.KEY_GOODS_ID.getKey());
        // Each branch clears adapter.items before requesting, so rows from an earlier load are not
        // mixed into the new reply. The address list hides confirm because tapping a row returns
        // at once.
        if (choiceListType.equals("Address")) {
            mConfirmTextView.setVisibility(View.GONE);
            getActivity().setTitle("地址选择");
            adapter.items.clear();
            HttpRequest httpRequest = new HttpRequest("https://api.shop.example/shop/shop-address/list", HttpAction.HTTP_ADDRESS_LIST.getCode(), RequestMethod.GET);
            httpRequest.add("said", "");
            addRequest(httpRequest);
        } else if (choiceListType.equals("ShippingTemplates")) {
            mConfirmTextView.setVisibility(View.VISIBLE);
            getActivity().setTitle("运费模板选择");
            adapter.items.clear();
            HttpRequest httpRequest = new HttpRequest("https://api.shop.example/goods/publish/freights", HttpAction.HTTP_SHIPPING_TEMPLATES_LIST.getCode(), RequestMethod.GET);
            addRequest(httpRequest);
        } else if (choiceListType.equals("shopCategory")) {
            mConfirmTextView.setVisibility(View.VISIBLE);
            getActivity().setTitle("店铺商品分类");
            adapter.items.clear();
            // The "shopCategory" type uses the HTTP_CATEGORY action, so its reply is parsed as
            // ModelCategoryInShop and its rows are CatModel.
            addRequest(new HttpRequest("https://api.shop.example/goods/list/shop-cat-list", HttpAction.HTTP_CATEGORY.getCode(), RequestMethod.GET));
        } else {
            mConfirmTextView.setVisibility(View.VISIBLE);
            getActivity().setTitle("店铺商品分类");
            adapter.items.clear();
            // For any other type, this request's reply arrives as HTTP_SHOP_CATEGORY_LIST and
            // fills rows of ResponseShopCategoryModelModel.
            HttpRequest httpRequest = new HttpRequest("https://api.shop.example/goods/lib-goods/import", HttpAction.HTTP_SHOP_CATEGORY_LIST.getCode(), RequestMethod.GET);
            httpRequest.add("ids", goodsId);
            httpRequest.add("single", "1");
            addRequest(httpRequest);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // One intent is built per click; the confirm branches and the address-row branch fill it
        // and return it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fragment_address_choice_confirmTextView:
                // Address confirm returns the consignee fields set on load or on the last tap.
                if (choiceListType.equals("Address")) {
                    intent.putExtra(ExtraKey.KEY_CHOICE_NAME.getKey(), consigneeName);
                    intent.putExtra(ExtraKey.KEY_CHOICE_PHONE.getKey(), consigneePhone);
                    intent.putExtra(ExtraKey.KEY_CHOICE_ADDRESS.getKey(), consigneeAddress);
                } else if (choiceListType.equals("ShippingTemplates")) {
                    intent.putExtra(ExtraKey.KEY_CHOICE_SHIPPING_TEMPLATES_NAME.getKey(), selectedName);
                    intent.putExtra(ExtraKey.KEY_CHOICE_SHIPPING_TEMPLATES_ID.getKey(), selectedId);
                } else if (choiceListType.equals("shopCategory")) {

                    // Both strings are reset and rebuilt from every CatModel whose is_checked is
                    // true, so unchecked items drop out. With nothing checked or no reply yet,
                    // both stay empty strings.
                    selectedName = "";
                    selectedId = "";
                    if (categoryInShopResponse != null && categoryInShopResponse.data != null) {
                        for (CatModel mShopCategoryModel : categoryInShopResponse.data) {
                            if (mShopCategoryModel.is_checked) {
                                selectedName += mShopCategoryModel.cat_name + ",";
                                selectedId += mShopCategoryModel.cat_id + ",";
                                selectedCategoryIds.add(mShopCategoryModel.cat_id);
                            }
                        }
                    }

                    intent.putExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_NAME.getKey(), selectedName);
                    intent.putExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKey(), selectedId);
                    // The id list goes back as an ArrayList<String> extra alongside the
                    // comma-joined id string.
                    intent.putExtra(ExtraKey.KEY_LIST.getKey(), selectedCategoryIds);

                } else {
                    // Same rebuild for the goods-id category list, read from data.shop_cat_list,
                    // but without the id list extra.
                    selectedName = "";
                    selectedId = "";
                    if (shopCategoryResponse != null && shopCategoryResponse.data != null
                            && shopCategoryResponse.data.shop_cat_list != null) {
                        for (ResponseShopCategoryModelModel mShopCategoryModel : shopCategoryResponse.data.shop_cat_list) {
                            if (mShopCategoryModel.is_checked) {
                                selectedName += mShopCategoryModel.cat_name + ",";
                                selectedId += mShopCategoryModel.cat_id + ",";
                            }
                        }
                    }
                    intent.putExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_NAME.getKey(), selectedName);
                    intent.putExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_ID.getKey(), selectedId);
                }

                // Each confirm branch ends by returning RESULT_OK and closing the screen, even
                // when nothing was chosen.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                // AppUtils.getViewStatus and getViewPosition read the row's view type and its
                // index in adapter.items from the clicked view. Types not handled below go to the
                // inherited handler.
                ViewType viewType = AppUtils.getViewStatus(v);
                int position = AppUtils.getViewPosition(v);
                switch (viewType) {
                    case VIEW_TYPE_ADDRESS_CHOICE:

                        // Single choice: every address is unchecked first, then the tapped one is
                        // checked, with is_checked holding the strings "true" and "false". The
                        // result, now including address_id, is returned at once without waiting
                        // for confirm.
                        for (AddressModel mAddressModel : addressListResponse.data.list) {
                            mAddressModel.is_checked = "false";
                        }

                        selectedAddress = (AddressModel) adapter.items.get(position);
                        selectedAddress.is_checked = "true";
                        adapter.notifyDataSetChanged();

                        consigneeName = selectedAddress.consignee;
                        consigneeAddress = selectedAddress.region_code + selectedAddress.address_detail;
                        consigneePhone = selectedAddress.mobile;
                        addressId = selectedAddress.address_id;

                        intent.putExtra(ExtraKey.KEY_CHOICE_NAME.getKey(), consigneeName);
                        intent.putExtra(ExtraKey.KEY_CHOICE_PHONE.getKey(), consigneePhone);
                        intent.putExtra(ExtraKey.KEY_CHOICE_ADDRESS.getKey(), consigneeAddress);
                        intent.putExtra(ExtraKey.KEY_CHOICE_ADDRESS_ID.getKey(), addressId);

                        setResult(Activity.RESULT_OK, intent);
                        finish();

                        break;
                    case VIEW_TYPE_SHIPPINGTEMPLATES_CHOICE:

                        // Single choice for templates: all are cleared and the tapped one is
                        // checked. Its freight_id and title then wait in selectedId and
                        // selectedName for the confirm button.
                        for (ResponseShippingTemplatesDataModel mResponseShippingTemplatesDataModel : shippingTemplatesResponse.data) {
                            mResponseShippingTemplatesDataModel.is_checked = false;
                        }

                        selectedShippingTemplate = (ResponseShippingTemplatesDataModel) adapter.items.get(position);
                        selectedShippingTemplate.is_checked = true;
                        adapter.notifyDataSetChanged();

                        selectedName = "";
                        selectedId = "";

                        selectedId = selectedShippingTemplate.freight_id;
                        selectedName = selectedShippingTemplate.title;

                        break;
                    case VIEW_TYPE_SHOP_CATEGORY_CHOICE:
                        // Category rows toggle, so many can be checked at once. Confirm rebuilds
                        // the result from all the checked flags, which overwrites the strings set
                        // here.
                        selectedShopCategory = (ResponseShopCategoryModelModel) adapter.items.get(position);
                        selectedShopCategory.is_checked = !selectedShopCategory.is_checked;
                        adapter.notifyDataSetChanged();
                        selectedId = selectedShopCategory.cat_name;
                        selectedName = selectedShopCategory.cat_id;
                        break;
                    case VIEW_TYPE_ITEM:
                        // Same toggle for the CatModel rows of the "shopCategory" list.
                        selectedCategory = (CatModel) adapter.items.get(position);

                        selectedCategory.is_checked = !selectedCategory.is_checked;

                        adapter.notifyDataSetChanged();
                        selectedId = selectedCategory.cat_name;
                        selectedName = selectedCategory.cat_id;
                        break;
                    default:
                        super.onClick(v);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // what is the HttpAction code given when the request was built, mapped back to its
        // constant.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_CATEGORY:
                categoryInShopResponse = JsonParser.fromJson(response, ModelCategoryInShop.class);
                // Any non-zero code other than 403 shows the empty view, and so does code 0 with
                // no data. Code 403 shows the no-permission layout instead.
                if (categoryInShopResponse.code != 0) {
                    if (categoryInShopResponse.code == 403) {
                        noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.setEmptyTitle(R.string.hintNullMessage);
                        mRecyclerView.showEmptyView();
                    }
                } else {
                    if (AppUtils.isEmptyList(categoryInShopResponse.data)) {
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.setEmptyTitle(R.string.hintNullMessage);
                        mRecyclerView.showEmptyView();
                    } else {
                        adapter.items.addAll(categoryInShopResponse.data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case HTTP_SHIPPING_TEMPLATES_LIST:
                shippingTemplatesResponse = JsonParser.fromJson(response, ResponseShippingTemplatesModel.class);
                if (shippingTemplatesResponse.code != 0) {
                    if (shippingTemplatesResponse.code == 403) {
                        noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.setEmptyTitle(R.string.nullFreightMould);
                        mRecyclerView.showEmptyView();
                    }
                } else {
                    // data.size() is called directly, so a code 0 reply must carry a data list.
                    if (shippingTemplatesResponse.data.size() > 0) {
                        adapter.items.addAll(shippingTemplatesResponse.data);
                        adapter.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.setEmptyTitle(R.string.nullFreightMould);
                        mRecyclerView.showEmptyView();
                    }
                }
                break;
            case HTTP_SHOP_CATEGORY_LIST:
                shopCategoryResponse = JsonParser.fromJson(response, ResponseShopCategoryModel.class);
                // This reply has no 403 case: every non-zero code shows the empty view.
                if (shopCategoryResponse.code != 0) {
                    mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                    mRecyclerView.setEmptyTitle(R.string.hintNullMessage);
                    mRecyclerView.showEmptyView();
                } else {
                    if (AppUtils.isEmptyList(shopCategoryResponse.data.shop_cat_list)) {
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.setEmptyTitle(R.string.hintNullMessage);
                        mRecyclerView.showEmptyView();
                    } else {
                        adapter.items.addAll(shopCategoryResponse.data.shop_cat_list);
                    }
                    // Runs for both code-0 outcomes, empty or filled.
                    adapter.notifyDataSetChanged();
                }
                break;
            case HTTP_ADDRESS_CHANGE:
                handleAddressChangeResponse(response);
                break;
            case HTTP_ADDRESS_LIST:
                addressListResponse = JsonParser.fromJson(response, Model.class);
                // 403 is checked first. Any other non-zero code changes nothing, leaving the list
                // blank without the empty view.
                if (addressListResponse.code == 403) {
                    noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                } else if (addressListResponse.code == 0) {
                    if (AppUtils.isEmptyList(addressListResponse.data.list)) {
                        mRecyclerView.setEmptyTitle(R.string.hintNullAddress);
                        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                        mRecyclerView.showEmptyView();
                    } else {
                        adapter.items.addAll(addressListResponse.data.list);
                        // The first address fills the consignee fields as the default result, so
                        // confirm has values before any tap. Its is_checked flag and addressId are
                        // left unchanged.
                        selectedAddress = (AddressModel) adapter.items.get(0);
                        consigneeName = selectedAddress.consignee;
                        consigneeAddress = selectedAddress.region_code + selectedAddress.address_detail;
                        consigneePhone = selectedAddress.mobile;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                // Other action codes go to the CommonFragment handler.
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * On code 0 the success text goes to AppUtils.showToast and the screen finishes. Otherwise the
     * server message goes to AppUtils.showToast and the screen stays open.
     */
    private void handleAddressChangeResponse(String response) {
        ResponseCommonModel responseModel = JsonParser.fromJson(response, ResponseCommonModel.class);
        if (responseModel.code == 0) {
            AppUtils.showToast(getContext(), "修改发货人地址成功");
            finish();
        } else {
            AppUtils.showToast(getContext(), responseModel.message);
        }
    }

}
