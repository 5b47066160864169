/*
 * Screen for publishing a new goods listing or editing an existing one. onCreate builds the
 * presenter, the tier adapter, the image picker and an empty publish model, and when arguments
 * carry a goods id it requests that goods' info. Successful responses go to the presenter, which
 * gets this fragment as its GoodsEditView; results then come back through showGoodsInfo and
 * showGoodsImage, and the presenter's submit request is sent the same way. Wholesale price tiers
 * live in two parallel string lists; every add, delete or edit feeds them into the adapter and
 * recomputes the minimum order quantity and the shop price. The static freightMouldIndex,
 * GoodsDescribeHolder's singleton and GoodsAttributeHelper.selectedAttributes carry shared state
 * across screens.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.AddressChoiceActivity;
import com.quatevex.yishopseller.Activity.CategoryActivity;
import com.quatevex.yishopseller.Activity.FreightMouldActivity;
import com.quatevex.yishopseller.Activity.GoodsDescribeActivity;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.GoodsRequiredAttributeActivity;
import com.quatevex.yishopseller.Adapter.StepPriceAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ShopCatInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.app.GoodsAttributeHelper;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.BottomDialog;
import com.quatevex.yishopseller.view.GoodsEditView;
import com.quatevex.yishopseller.handler.GoodsDescribeHolder;
import com.quatevex.yishopseller.order.PublishGoodsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * PublishGoodsFragment
 * <p>
 * feature：商品发布
 */
public class PublishGoodsFragment extends BaseCommonFragment
                                  implements StepPriceAdapter.OnStepPriceChangeListener, ImagePicker.ImagePickerCallback, GoodsEditView
{
    /**
     * Builds the goods-info and image-upload requests through its data manager, receives every
     * successful response via dispatchResult and produces the submit request from
     * getPublishGoodsModel.
     */
    private PublishGoodsPresenter goodsPresenter;

    /**
     * Its stepPrices list is the displayed copy of the tiers. Adding or removing a tier clears and
     * refills it from the parallel lists, while typing edits its rows in place.
     */
    private StepPriceAdapter stepPriceAdapter;

    /**
     * Picker and crop requests come back through onActivityResult, which hands them to the picker
     * first; the cropped result then arrives as onImageCropped.
     */
    private ImagePicker imagePicker;

    /**
     * The object handed to the presenter on submit. Server info, activity results and the dialog
     * fill it over time, and the edit-text values are copied in only when getPublishGoodsModel is
     * called.
     */
    private ModelPublishGoods publishModel;
    /**
     * Index i of both lists describes one tier, so they must always change together:
     * buildStepPriceList reads both at the same index. They are created in initRecyclerView, not
     * in onCreate.
     */
    private List<String>      stepPriceList, stepNumberList;
    /**
     * Created lazily on the first tap on the sale-mode row and reused after that.
     */
    private BottomDialog saleModelDialog;
    /**
     * Read from the arguments; null or empty means a new listing, which picks the screen title and
     * skips the info request.
     */
    private              String              goodsId;
    /**
     * Static, so every instance shares it. Holds the selected template's position counted from the
     * end of freight_list, or -1 when nothing matched; onDestroy resets it.
     */
    public static int freightMouldIndex = -1;

    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;

    @Bind(R.id.fragment_publish_goods_detailImageLayout)
    RelativeLayout detailImageLayout;

    @Bind(R.id.fragment_publish_goods_detailImageView)
    ImageView detailImageView;

    @Bind(R.id.fragment_publish_goods_addImageLayout)
    LinearLayout addImageLayout;

    @Bind(R.id.fragment_publish_goods_editImageView)
    ImageView editImageView;

    @Bind(R.id.fragment_publish_goods_addImageView)
    ImageView addImageView;

    @Bind(R.id.fragment_publish_goods_titleEditText)
    EditText titleEditText;

    @Bind(R.id.fragment_publish_goods_goodsCategoryLayout) // 选择平台商品分类
    LinearLayout goodsCategoryLayout;

    @Bind(R.id.fragment_publish_goods_goodsCategoryValueTextView)
    TextView goodsCategoryValueTextView;

    @Bind(R.id.fragment_publish_goods_requiredAttributeLineView)
    View requiredAttributeLineView;             // 必填属性分割线

    @Bind(R.id.fragment_publish_goods_requiredAttributeLinearLayout) // 选择必填属性
    LinearLayout requiredAttributeLinearLayout;

    @Bind(R.id.fragment_publish_goods_requiredAttributeValueTextView)
    TextView requiredAttributeValueTextView;

    @Bind(R.id.fragment_publish_goods_shopCategoryLayout) // 选择店铺商品分类
    LinearLayout shopCategoryLayout;

    @Bind(R.id.fragment_publish_goods_shopCategoryValueTextView)
    TextView shopCategoryValueTextView;

    @Bind(R.id.fragment_publish_goods_shopPriceEditText)
    EditText shopPriceEditText;

    @Bind(R.id.fragment_publish_goods_marketPriceEditText)
    EditText marketPriceEditText;

    @Bind(R.id.fragment_publish_goods_inventoryEditText)
    EditText inventoryEditText;

    @Bind(R.id.fragment_publish_goods_freightMouldLayout)
    LinearLayout freightMouldLayout;

    @Bind(R.id.fragment_publish_goods_freightMouldTipTextView)
    TextView freightMouldTipTextView;

    @Bind(R.id.fragment_publish_goods_freightMouldTextView)
    TextView freightMouldTextView;

    @Bind(R.id.fragment_publish_goods_goodsDescribeLayout)
    LinearLayout goodsDescribeLayout;  // 编辑商品详情

    @Bind(R.id.fragment_publish_goods_goodsDescribeTextView)
    TextView           goodsDescribeTextView;
    @Bind(R.id.fragment_publish_goods_publishTextView)
    TextView publishTextView;      // 确认按钮


    @Bind(R.id.fragment_publish_goods_saleModelLinearLayout) // 销售模式视图layout
    LinearLayout saleModelLinearLayout;

    @Bind(R.id.fragment_publish_goods_saleModelTextView) // 销售模式文本
    TextView saleModelTextView;

    @Bind(R.id.fragment_publish_goods_saleModelRightArrowImageView) // 销售模式右箭头icon
    ImageView saleModelRightArrowImageView;

    @Bind(R.id.fragment_publish_goods_stepPriceAddImageView)
    ImageView stepPriceAddImageView;

    @Bind(R.id.fragment_publish_goods_stepPriceRecyclerView)
    CommonRecyclerView stepPriceRecyclerView;

    @Bind(R.id.fragment_publish_goods_minimumOrderQuantityEditText)
    EditText minimumOrderQuantityEditText;

    @Bind(R.id.fragment_publish_goods_stepPriceRelativeLayout)
    RelativeLayout stepPriceRelativeLayout;

    @Bind(R.id.fragment_publish_goods_ingot)
    EditText fragment_publish_goods_ingot;//金币

    @Bind(R.id.fragment_publish_goods_buy_num_up)
    EditText fragment_publish_goods_buy_num_up;//限购

    @Bind(R.id.question)
    LinearLayout question;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Assigned here in onCreate, before super.onCreateView runs in onCreateView, which is the
        // call that returns this screen's view.
        this.layoutId = R.layout.fragment_publish_goods;

        this.goodsPresenter = new PublishGoodsPresenter(this);

        this.stepPriceAdapter = new StepPriceAdapter();

        this.imagePicker = new ImagePicker(this, this);

        this.publishModel = new ModelPublishGoods();
        // A fresh GoodsInfoModel gives a new listing somewhere to store cat_id, freight_id and
        // sales_model from the pickers; showGoodsInfo replaces it when server info arrives.
        this.publishModel.GoodsModel = new GoodsInfoModel();

        // Runs last because loadGoodsInfo needs goodsPresenter. The request goes out before any
        // view exists, so its response has to arrive after onCreateView has bound the views and
        // created the tier lists.
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Picks one of two title strings: the publish title when goodsId is null or empty, the
        // edit title otherwise.
        if (AppUtils.isEmptyText(goodsId))
        {
            getActivity().setTitle("发布宝贝");
        }
        else
        {
            getActivity().setTitle("编辑宝贝");
        }

        initRecyclerView();

        setListeners();

        return view;
    }

    private void setListeners()
    {
        // Delete taps on tier rows reach onClick as VIEW_TYPE_DELETE with a row position, and text
        // edits reach onBuyNumberChanged and onPriceChanged.
        this.stepPriceAdapter.setDeleteClickListener(this);
        this.stepPriceAdapter.setStepPriceListener(this);

        this.editImageView.setOnClickListener(this);
        this.addImageView.setOnClickListener(this);
        this.goodsCategoryLayout.setOnClickListener(this);
        this.shopCategoryLayout.setOnClickListener(this);
        this.freightMouldLayout.setOnClickListener(this);
        this.goodsDescribeLayout.setOnClickListener(this);
        this.publishTextView.setOnClickListener(this);
        this.stepPriceAddImageView.setOnClickListener(this);
        this.saleModelLinearLayout.setOnClickListener(this);
        this.requiredAttributeLinearLayout.setOnClickListener(this);

        this.question.setOnClickListener(this);

        // onClick reads back the ViewType tag set here to pick an action, so a new clickable view
        // needs both a listener and a tag. goodsCategoryLayout gets
        // VIEW_TYPE_SHOP_CATEGORY_CHOICE, which opens CategoryActivity, and shopCategoryLayout
        // gets VIEW_TYPE_CATEGORY, which opens the shop-category list.
        AppUtils.setViewStatus(this.question, ViewType.VIEW_TYPE_QUESTION);

        AppUtils.setViewStatus(this.editImageView, ViewType.VIEW_TYPE_EDIT_GOODS_IMG);
        AppUtils.setViewStatus(addImageView, ViewType.VIEW_TYPE_ADD);
        AppUtils.setViewStatus(goodsCategoryLayout, ViewType.VIEW_TYPE_SHOP_CATEGORY_CHOICE);
        AppUtils.setViewStatus(shopCategoryLayout, ViewType.VIEW_TYPE_CATEGORY);
        AppUtils.setViewStatus(freightMouldLayout, ViewType.VIEW_TYPE_FREIGHT_MOULD);
        AppUtils.setViewStatus(goodsDescribeLayout, ViewType.VIEW_TYPE_GOODS_DESCRIBE);
        AppUtils.setViewStatus(publishTextView, ViewType.VIEW_TYPE_CONFIRM);
        AppUtils.setViewStatus(stepPriceAddImageView, ViewType.VIEW_TYPE_ADD_STEP_PRICE);
        AppUtils.setViewStatus(saleModelLinearLayout, ViewType.VIEW_TYPE_SALE_MODEL);
        AppUtils.setViewStatus(requiredAttributeLinearLayout, ViewType.VIEW_TYPE_REQUIRED_ATTRIBUTE);
    }

    private void initRecyclerView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.stepPriceRecyclerView.setLayoutManager(layoutManager);
        this.stepPriceRecyclerView.setAdapter(this.stepPriceAdapter);
        // The tier lists start empty for each created view; collectStepPrices and addStepPrice
        // append to them.
        this.stepPriceList = new ArrayList<>();
        this.stepNumberList = new ArrayList<>();
    }

    private void loadArguments()
    {
        Bundle arguments = getArguments();

        // Without arguments the screen stays a blank new listing and no request is made.
        if (!AppUtils.isEmpty(arguments))
        {
            this.goodsId = arguments.getString(ExtraKey.KEY_GOODS_ID.getKey());

            loadGoodsInfo(true);
        }
    }

    public void loadGoodsInfo(boolean showProgress)
    {
        // goodsId may be null here; the request is still built and sent through handleResponse,
        // which checks connectivity.
        HttpRequest request = this.goodsPresenter.getDataManager().goodsInfoRequest(this.goodsId);
        handleResponse(request);
    }

    @Override
    protected void onRequestSucceed(int what, String result)
    {
        // The request id in what routes goods info, image upload and submit responses alike to the
        // presenter.
        this.goodsPresenter.dispatchResult(what, result);
    }

    @Override
    protected void onRequestError(int code, String message)
    {
        super.onRequestError(code, message);


        // A generic failure toast follows the base class's own error handling for every failed
        // request.
        showToast(AppContext.getRequestFailedText());
    }

    public void handleResponse(HttpRequest request)
    {
        // When offline, the request is dropped rather than queued: only a network error toast is
        // shown, and nothing is retried.
        if (!isNetworkConnected())
        {
            loadDefaultGoodsInfo();
        }
        else
        {
            addRequest(request);
        }
    }

    public void loadDefaultGoodsInfo()
    {
        showToast(AppContext.getNetworkErrorText());
    }


    @Override
    public void showGoodsImage(String url)
    {
        // An empty url is ignored, so the add-image placeholder stays visible. The relative url is
        // stored in the model, and its absolute form is loaded into the view.
        if (!AppUtils.isEmptyText(url))
        {
            this.publishModel.GoodsModel.goods_image = url;
            this.detailImageLayout.setVisibility(View.VISIBLE);
            this.addImageLayout.setVisibility(View.GONE);
            ImageLoader.load(AppUtils.toAbsoluteUrl(url), this.detailImageView);
        }
    }

    @Override
    public void showGoodsInfo(ModelGoodsInfo goodsInfo)
    {
        // A response without goods_id changes nothing on screen or in the model.
        if (!AppUtils.isEmptyText(goodsInfo.data.model.goods_id))
        {
            // The server model becomes the publish model, and its id field is set from goods_id.
            this.publishModel.GoodsModel = goodsInfo.data.model;
            this.publishModel.GoodsModel.id = goodsInfo.data.model.goods_id;
            GoodsInfoModel goodsInfoModel = goodsInfo.data.model;
            this.titleEditText.setText(goodsInfoModel.goods_name);
            this.shopPriceEditText.setText(goodsInfoModel.goods_price);
            this.marketPriceEditText.setText(goodsInfoModel.market_price);
            this.inventoryEditText.setText(goodsInfoModel.goods_number);
            this.goodsCategoryValueTextView.setText(goodsInfo.data.cat_names);
            this.fragment_publish_goods_ingot.setText(goodsInfo.data.model.max_integral_num);//设置金币
            // Concatenation with an empty string turns the purchase limit into text for setText.
            this.fragment_publish_goods_buy_num_up.setText(goodsInfo.data.model.purchase_num+"");//设置限购

            if (!AppUtils.isEmptyText(goodsInfoModel.goods_moq))
            {
                // Parsing and reprinting normalises the number, so "005" is shown as "5".
                this.minimumOrderQuantityEditText.setText(Integer.parseInt(goodsInfoModel.goods_moq) + "");
            }

            showGoodsImage(goodsInfoModel.goods_image);

            if (!AppUtils.isEmpty(goodsInfoModel.mobile_desc))
            {
                this.goodsDescribeTextView.setText("已编辑");
                // getPublishGoodsModel later reads mobile_desc back from this singleton rather
                // than from the model, so the holder has to be seeded here for an edited listing
                // to keep its description.
                GoodsDescribeHolder.getInstance().setDescribeList(goodsInfoModel.mobile_desc);
            }

            // Order matters: fillSaleModel sets focus and colour on the shop price, and
            // setPriceFieldsEnabled below runs later and overrides them.
            fillSaleModel(goodsInfoModel, goodsInfo.data.step_price);
            fillFreightMould(goodsInfo);
            fillGoodsAttributes(goodsInfo);

            fillShopCategories(goodsInfo);

            // sku_open "0" leaves shop price, market price and inventory editable; any other value
            // locks all three.
            if(goodsInfo.data.model.sku_open.equals("0")){
                //不启用规格时 允许编辑
                setPriceFieldsEnabled(true);
            }else{
                //启用规格时 禁止编辑价格和库存
                setPriceFieldsEnabled(false);
            }
        }
    }

    /**
     * Enabled, focusable and touch focus are switched together, and text colour changes to match,
     * so a locked field looks and behaves as read-only.
     */
    private void setPriceFieldsEnabled(boolean enabled){
        shopPriceEditText.setEnabled(enabled);
        shopPriceEditText.setFocusable(enabled);
        shopPriceEditText.setFocusableInTouchMode(enabled);

        marketPriceEditText.setEnabled(enabled);
        marketPriceEditText.setFocusable(enabled);
        marketPriceEditText.setFocusableInTouchMode(enabled);

        inventoryEditText.setEnabled(enabled);
        inventoryEditText.setFocusable(enabled);
        inventoryEditText.setFocusableInTouchMode(enabled);
        if(enabled){
            shopPriceEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));
            marketPriceEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));
            inventoryEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));
        }else{
            shopPriceEditText.setTextColor(getResources().getColor(R.color.grayHintText));
            marketPriceEditText.setTextColor(getResources().getColor(R.color.grayHintText));
            inventoryEditText.setTextColor(getResources().getColor(R.color.grayHintText));
        }

    }

    private void fillGoodsAttributes(ModelGoodsInfo goodsInfo)
    {
        // Both the attribute data and the goods' chosen attributes must be non-empty. The helper
        // builds the display text and leaves its selection in its static field, which is copied
        // into the model.
        if (!AppUtils.isEmpty(goodsInfo.data.app_attrs_data) && !AppUtils.isEmpty(goodsInfo.data.app_goods_attrs))
        {
            this.publishModel.isHasGoodsAttribute = true;
            String goodsAttrText = GoodsAttributeHelper.getSelectedAttrText(goodsInfo);
            this.publishModel.goods_attrs = GoodsAttributeHelper.selectedAttributes;
            this.requiredAttributeValueTextView.setText(goodsAttrText);
        }
    }

    private void fillShopCategories(ModelGoodsInfo goodsInfo)
    {
        if (!AppUtils.isEmpty(goodsInfo.data.shop_cat_list))
        {
            // Example: categories A (checked "1"), B ("0") and C ("1") give ids [A, C], and the
            // buffer "A,C," is trimmed to "A,C".
            if (goodsInfo.data.shop_cat_list.size() > 0)
            {
                int size = goodsInfo.data.shop_cat_list.size();
                ArrayList<String> shopCatIdArrayList = new ArrayList<>();
                StringBuffer shopCategoryBuffer = new StringBuffer();

                for (int i = 0; i < size; i++)
                {
                    ShopCatInfoModel shopCatInfo = goodsInfo.data.shop_cat_list.get(i);
                    if (shopCatInfo.checked.equals("1"))
                    {
                        // id array list
                        shopCatIdArrayList.add(shopCatInfo.cat_id);
                        // text buffer
                        shopCategoryBuffer.append(shopCatInfo.cat_name);
                        shopCategoryBuffer.append(",");
                    }
                }

                String shopCatText = shopCategoryBuffer.toString();

                // Assigned even when nothing is checked, so the model then holds an empty id list.
                this.publishModel.shop_cat_ids = shopCatIdArrayList;

                try
                {
                    if (!AppUtils.isEmptyText(shopCatText))
                    {
                        // Drops the trailing comma that the loop appends after every name.
                        shopCatText = shopCatText.substring(0, shopCatText.length() - 1);
                        this.shopCategoryValueTextView.setText(shopCatText);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Logger2.log("获取店铺内商品分类失败");
                }
            }
        }
    }

    private void fillFreightMould(ModelGoodsInfo goodsInfo)
    {
        this.freightMouldTipTextView.setText("运费模板");
        // getFreightTitle returns null when no template matches; it also updates the static
        // freightMouldIndex as a side effect.
        this.freightMouldTextView.setText(this.getFreightTitle(goodsInfo));
        // The freight type is set to "2" for every loaded listing, whatever the server sent.
        this.publishModel.GoodsModel.goods_freight_type = "2";
    }

    private void fillSaleModel(GoodsInfoModel goodsInfoModel, List<StepPriceModel> stepPrices)
    {
        // The server tiers are kept on the model even in retail mode.
        this.publishModel.stepPrice = stepPrices;

        // For loaded goods the sale-mode row is made non-clickable, grey and arrowless, so the
        // server's mode cannot be changed. The listener stays attached but no longer fires.
        this.saleModelLinearLayout.setClickable(false);
        this.saleModelTextView.setTextColor(getResources().getColor(R.color.grayHintText));
        this.saleModelRightArrowImageView.setVisibility(View.INVISIBLE);

        // "0" means retail; every other value is treated as wholesale.
        if (goodsInfoModel.sales_model.equals("0"))
        {
            this.saleModelTextView.setText("零售");
            applyRetailMode();
        }
        else
        {
            this.saleModelTextView.setText("批发");
            applyWholesaleMode();

            if (!AppUtils.isEmpty(stepPrices))
            {
                collectStepPrices(stepPrices);

                // Unlike add and remove, this step does not clear the adapter list first; it only
                // appends the rows built from the parallel lists.
                this.stepPriceAdapter.stepPrices.addAll(buildStepPriceList());
                this.stepPriceAdapter.notifyDataSetChanged();

                refreshAddStepButton();
                updateMinimumAndPrice();
            }
        }
    }

    private void applyRetailMode()
    {
        // Retail hides the tier section and makes minimum quantity and shop price typeable in the
        // normal text colour.
        this.stepPriceRelativeLayout.setVisibility(View.GONE);

        this.minimumOrderQuantityEditText.setFocusable(true);
        this.minimumOrderQuantityEditText.setFocusableInTouchMode(true);
        this.minimumOrderQuantityEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));

        this.shopPriceEditText.setFocusable(true);
        this.shopPriceEditText.setFocusableInTouchMode(true);
        this.shopPriceEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));
    }

    private void applyWholesaleMode()
    {
        this.stepPriceRelativeLayout.setVisibility(View.VISIBLE);

        // Wholesale makes the minimum quantity read-only and grey, because updateMinimumAndPrice
        // fills it in from the tiers. Shop price focus is left for that method to set.
        this.minimumOrderQuantityEditText.setFocusable(false);
        this.minimumOrderQuantityEditText.setFocusableInTouchMode(false);
        this.minimumOrderQuantityEditText.setTextColor(getResources().getColor(R.color.grayHintText));
    }

    private void collectStepPrices(List<StepPriceModel> stepPrices)
    {
        int size = stepPrices.size();

        for (int i = 0; i < size; i++)
        {
            StepPriceModel stepPriceModel = stepPrices.get(i);
            // Appends in server order, one item to each list per tier, so the two lists stay
            // aligned.
            this.stepNumberList.add(stepPriceModel.step_number);
            this.stepPriceList.add(stepPriceModel.step_price);
        }
    }

    private String getFreightTitle(ModelGoodsInfo goodsInfo)
    {
        int size = goodsInfo.data.freight_list.size();

        for (int i = 0; i < size; i++)
        {
            if (goodsInfo.data.freight_list.get(i).freight_id.equals(goodsInfo.data.model.freight_id))
            {
                // The position is counted from the end: with 4 templates and a match at i = 1,
                // freightMouldIndex becomes 4 - 1 - 1 = 2.
                this.freightMouldIndex = size - 1 - i;
                return goodsInfo.data.freight_list.get(i).title;
            }
        }

        return null;
    }



    @Override
    public ModelPublishGoods getPublishGoodsModel()
    {
        // Returns null when there is no goods model to submit; otherwise the edit-text values are
        // copied in at call time.
        if (AppUtils.isEmpty(this.publishModel.GoodsModel))
        {
            return null;
        }
        else
        {
            this.publishModel.GoodsModel.goods_name = this.titleEditText.getText().toString().trim();
            this.publishModel.GoodsModel.goods_price = this.shopPriceEditText.getText().toString().trim();
            this.publishModel.GoodsModel.market_price = this.marketPriceEditText.getText().toString().trim();
            this.publishModel.GoodsModel.goods_number = this.inventoryEditText.getText().toString().trim();
            this.publishModel.GoodsModel.goods_moq = this.minimumOrderQuantityEditText.getText().toString().trim();
            this.publishModel.GoodsModel.mobile_desc = GoodsDescribeHolder.getInstance().getDescribeList();
            // Blank gold input is sent as "0" and a blank purchase limit as 0; any other text is
            // taken as entered after trimming.
            this.publishModel.GoodsModel.max_integral_num = (fragment_publish_goods_ingot.getText().toString().trim().length()>0)?fragment_publish_goods_ingot.getText().toString().trim():"0";
            this.publishModel.GoodsModel.purchase_num = (fragment_publish_goods_buy_num_up.getText().toString().trim().length()>0)? Integer.parseInt(fragment_publish_goods_buy_num_up.getText().toString().trim()):0;

            return this.publishModel;
        }

    }

    @Override
    public void onPublishSuccess()
    {
        // The description singleton is cleared so the next publish screen starts empty, then the
        // goods list opens and this screen closes.
        GoodsDescribeHolder.getInstance().setDescribeList(null);
        openActivity(GoodsListActivity.class);
        onFragmentFinish();
    }

    @Override
    public void onImageCropped(Bitmap bitmap, String imgPath)
    {
        // The bitmap is recycled at once and must not be used after this line; only the cropped
        // file path is uploaded.
        bitmap.recycle();

        if (!AppUtils.isEmptyText(imgPath) )
        {
            // The upload response comes back through onRequestSucceed to the presenter, like every
            // other request.
            HttpRequest request = this.goodsPresenter.getDataManager().uploadImageRequest(imgPath);
            handleResponse(request);
        }
    }

    @Override
    public void onDeleteImage()
    {

    }

    @Override
    public void onClick(View view)
    {
        ViewType viewType = AppUtils.getViewStatus(view);
        // Both values are read from the tapped view's stored status; position only matters for
        // tier delete taps.
        int position = AppUtils.getViewPosition(view);

        switch (viewType)
        {
            case VIEW_TYPE_EDIT_GOODS_IMG:
            case VIEW_TYPE_ADD:             // pick goods image
                // The crop ratio is 750:600, so the goods image is cropped at 5:4.
                this.imagePicker.setAspectX(750);
                this.imagePicker.setAspectY(600);
                this.imagePicker.showDialog();
                break;
            case VIEW_TYPE_SHOP_CATEGORY_CHOICE:     // open category activity
                openActivityForResult(CategoryActivity.class, RequestCode.REQUEST_CODE_CATEGORY.getCode());
                break;
            case VIEW_TYPE_CATEGORY:        // choice shop category
                openShopCategoryChoice();
                break;
            case VIEW_TYPE_FREIGHT_MOULD:
                openFreightMould();
                break;
            case VIEW_TYPE_GOODS_DESCRIBE:     // open goods describe activity
                openActivityForResult(GoodsDescribeActivity.class, RequestCode.REQUEST_CODE_GOODS_DESCRIBE.getCode());
                break;
            case VIEW_TYPE_CONFIRM:           // submit goods
                submitGoods();
                break;
            case VIEW_TYPE_ADD_STEP_PRICE:
                addStepPrice();
                break;
            case VIEW_TYPE_DELETE:
                // The position is the tapped row's index, and that index is removed from both
                // parallel lists.
                removeStepPrice(position);
                break;
            case VIEW_TYPE_SALE_MODEL:
                showSaleModelDialog();
                break;
            case VIEW_TYPE_REQUIRED_ATTRIBUTE:
                openRequiredAttribute();
                break;
            case VIEW_TYPE_QUESTION: // open help page
                    openWebPage("http://m.shop.example/help/article/18.html");
                break;

            default:                    // do nothing
                break;
        }
    }

    private void openRequiredAttribute()
    {
        Bundle bundle = new Bundle();

        // cat_id is null for a new listing until a category comes back from CategoryActivity.
        bundle.putString(ExtraKey.KEY_ID.getKey(), this.publishModel.GoodsModel.cat_id);
        openActivityForResultWithBundle(GoodsRequiredAttributeActivity.class, RequestCode.REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE.getCode(), bundle);
    }

    private void openShopCategoryChoice()
    {
        Intent i = new Intent();
        i.setClass(getActivity(), AddressChoiceActivity.class);
        i.putExtra(ExtraKey.KEY_CHOICE_LIST_TYPE.getKey(), "shopCategory");
        // goodsId is passed along as-is, null for a new listing.
        i.putExtra(ExtraKey.KEY_GOODS_ID.getKey(), this.goodsId);
        startActivityForResult(i, RequestCode.REQUEST_CODE_CHOICE_SHOP_CATEGORY.getCode());
    }

    private void openFreightMould()
    {
        openActivityForResult(FreightMouldActivity.class, RequestCode.REQUEST_CODE_FREIGHT_MOULD.getCode());
    }

    private void submitGoods()
    {
        // The presenter returns no request when it does not produce one to submit; only a non-null
        // request is sent.
        HttpRequest request = this.goodsPresenter.submit();

        if (!AppUtils.isEmpty(request))
        {
            handleResponse(request);
        }
    }

    private void openWebPage(String url)
    {
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        openGroupWithBundle(WebViewFragment.class,bundle);
    }

    private void showSaleModelDialog()
    {
        if (AppUtils.isEmpty(this.saleModelDialog))
        {
            this.saleModelDialog = new BottomDialog(getContext());
            this.saleModelDialog.setFirstValue("零售");
            this.saleModelDialog.setSecondValue("批发");
            // The listener is attached after the first show(), and later taps reuse the same
            // dialog and listener.
            this.saleModelDialog.show();
            this.saleModelDialog.setListener(new BottomDialog.BottomItemListener()
            {
                @Override
                public void onFirstItemClick(String msg)
                {
                    // "0" and "1" are the same codes that fillSaleModel checks. Switching back to
                    // retail hides the tiers but does not clear them from the lists or the model.
                    publishModel.GoodsModel.sales_model = "0";
                    saleModelTextView.setText(msg);
                    applyRetailMode();
                }

                @Override
                public void onSecondItemClick(String msg)
                {
                    publishModel.GoodsModel.sales_model = "1";
                    saleModelTextView.setText(msg);
                    applyWholesaleMode();
                }
            });
        }
        else
        {
            this.saleModelDialog.show();
        }
    }

    private void addStepPrice()
    {
        // A blank tier is added to both lists so they stay aligned, then the adapter list is
        // rebuilt from them.
        this.stepPriceList.add("");
        this.stepNumberList.add("");
        this.stepPriceAdapter.stepPrices.clear();
        this.stepPriceAdapter.stepPrices.addAll(buildStepPriceList());
        this.stepPriceAdapter.notifyDataSetChanged();

        refreshAddStepButton();
        updateMinimumAndPrice();
    }

    private List<StepPriceModel> buildStepPriceList()
    {
        // Each call creates new StepPriceModel objects. The same list is stored on
        // publishModel.stepPrice, and the adapter copies in references to these objects, so edits
        // to adapter rows also reach the model.
        List<StepPriceModel> stepPriceList = new ArrayList<>();

        int size = this.stepPriceList.size();

        for (int i = 0; i < size; i++)
        {
            StepPriceModel stepPriceModel = new StepPriceModel();
            stepPriceModel.step_price = this.stepPriceList.get(i);
            stepPriceModel.step_number = this.stepNumberList.get(i);

            Logger2.logWithTag("priceListItem" + i+"---", this.stepPriceList.get(i));

            stepPriceList.add(stepPriceModel);
        }

        this.publishModel.stepPrice = stepPriceList;

        return stepPriceList;
    }

    private void removeStepPrice(int position)
    {
        this.stepPriceList.remove(position);
        this.stepNumberList.remove(position);
        this.stepPriceAdapter.stepPrices.clear();
        this.stepPriceAdapter.stepPrices.addAll(buildStepPriceList());
        this.stepPriceAdapter.notifyDataSetChanged();

        refreshAddStepButton();
        updateMinimumAndPrice();
    }

    /**
     * The add button hides once there are 3 tiers, which limits the user to three.
     */
    private void refreshAddStepButton()
    {
        if (this.stepPriceAdapter.stepPrices.size() < 3)
        {
            this.stepPriceAddImageView.setVisibility(View.VISIBLE);
        }
        else
        {
            this.stepPriceAddImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateMinimumAndPrice()
    {
        // With no tiers, minimum quantity, shop price and its focus are left unchanged.
        if (this.stepPriceAdapter.stepPrices.size() >= 1)
        {
            int i;
            int size;
            StepPriceModel stepPriceModel;
            // MAX_VALUE serves as "not found yet" for both minimums and is checked for again after
            // the loop.
            int minimumOrderQuantity = Integer.MAX_VALUE;
            boolean needSetShopPrice = true;
            float minimumPrice = (float) Integer.MAX_VALUE;

            size = this.stepPriceAdapter.stepPrices.size();
            for (i = 0; i < size; i++)
            {
                stepPriceModel = this.stepPriceAdapter.stepPrices.get(i);

                if (AppUtils.isEmpty(stepPriceModel))
                {
                    // A null row ends the scan, so rows after it are not counted.
                    break;
                }

                if (!AppUtils.isEmptyText(stepPriceModel.step_number))
                {
                    // Step numbers must be integer text and step prices must be decimal text.
                    // Anything else counts as zero, so the row is skipped for that minimum.
                    int stepNumber = parseStepNumber(stepPriceModel.step_number);
                    if (stepNumber > 0)
                    {
                        minimumOrderQuantity = minimumOrderQuantity > stepNumber ? stepNumber : minimumOrderQuantity;
                    }
                }

                if (!AppUtils.isEmptyText(stepPriceModel.step_price))
                {
                    float stepPrice = parseStepPrice(stepPriceModel.step_price);
                    if (stepPrice > 0)
                    {
                        minimumPrice = minimumPrice > stepPrice ? stepPrice : minimumPrice;
                    }
                }

                // a complete step price fixes the shop price, so it is no longer editable
                if (!AppUtils.isEmptyText(stepPriceModel.step_price) && !AppUtils.isEmptyText(stepPriceModel.step_number) && parseStepPrice(stepPriceModel.step_price) > 0 && parseStepNumber(stepPriceModel.step_number) > 0)
                {
                    needSetShopPrice = false;
                }
            }

            // Example: tiers ("10", "5.5"), ("50", "4") and ("", "") give a minimum quantity of 10
            // and a price of 4.0, and the shop price is locked because a complete row exists.
            if (minimumOrderQuantity != Integer.MAX_VALUE)
            {
                this.minimumOrderQuantityEditText.setText(minimumOrderQuantity + "");
            }
            else
            {
                this.minimumOrderQuantityEditText.setText("");
            }

            if (minimumPrice != (float) Integer.MAX_VALUE)
            {
                // The float is printed in Java's float form, so 4 is shown as "4.0".
                this.shopPriceEditText.setText(minimumPrice + "");
            }
            else
            {
                this.shopPriceEditText.setText("");
            }

            setShopPriceEnabled(needSetShopPrice);
        }
    }

    private static int parseStepNumber(String text)
    {
        try
        {
            // "10" gives 10, while "1.5" or "abc" gives 0, and a 0 is ignored by the minimum
            // check.
            return Integer.parseInt(text);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    private static float parseStepPrice(String text)
    {
        try
        {
            // "4.5" gives 4.5, "abc" gives 0; a 0 price never becomes the minimum and never locks
            // the shop price.
            return Float.parseFloat(text);
        }
        catch (NumberFormatException e)
        {
            return 0f;
        }
    }

    private void setShopPriceEnabled(boolean needSetShopPrice)
    {
        // Unlike setPriceFieldsEnabled, this changes only focus and colour and leaves the enabled
        // flag as it is.
        this.shopPriceEditText.setFocusable(needSetShopPrice);
        this.shopPriceEditText.setFocusableInTouchMode(needSetShopPrice);

        if (needSetShopPrice)
        {
            this.shopPriceEditText.setTextColor(getResources().getColor(R.color.blackPrimaryText));
        }
        else
        {
            this.shopPriceEditText.setTextColor(getResources().getColor(R.color.grayHintText));
        }
    }

    @Override
    public void onEvent(EventMessage messageEvent)
    {
        // Only the no-permission event is handled; its overlay is made visible and is not hidden
        // again here.
        switch (EventType.fromOrdinal(messageEvent.getType()))
        {
            case EVENT_NO_PERMISSION:                           // show no operate permission view
                this.noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBuyNumberChanged(String number, int position)
    {
        // A position past the adapter list is ignored. The row is updated in place without
        // notifying the adapter, and the totals are then recalculated.
        if (position < this.stepPriceAdapter.stepPrices.size())
        {
            this.stepNumberList.set(position, number);
            this.stepPriceAdapter.stepPrices.get(position).step_number = number;
            updateMinimumAndPrice();
        }
    }

    @Override
    public void onPriceChanged(String price, int position)
    {
        if (position < this.stepPriceAdapter.stepPrices.size())
        {
            this.stepPriceList.set(position, price);
            this.stepPriceAdapter.stepPrices.get(position).step_price = price;
            updateMinimumAndPrice();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker and crop results are checked first; every other code is mapped back to a
        // RequestCode enum by its ordinal.
        if (this.imagePicker.isPickerRequest(requestCode))
        {
            this.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            switch (RequestCode.fromOrdinal(requestCode))
            {
                case REQUEST_CODE_FREIGHT_MOULD:
                    handleFreightResult(data);
                    break;
                case REQUEST_CODE_GOODS_DESCRIBE:
                    // The description screen returns nothing in the intent; the shared holder is
                    // checked instead to set the label.
                    if (!AppUtils.isEmpty(GoodsDescribeHolder.getInstance().getDescribeList()))
                    {
                        this.goodsDescribeTextView.setText("已编辑");
                    }
                    else
                    {
                        this.goodsDescribeTextView.setText("");
                    }
                    break;
                case REQUEST_CODE_CATEGORY:
                    handleCategoryResult(data);
                    break;
                case REQUEST_CODE_CHOICE_SHOP_CATEGORY:
                    handleShopCategoryResult(resultCode, data);
                    break;
                case REQUEST_CODE_GOODS_REQUIRED_ATTRIBUTE:
                    handleRequiredAttributeResult(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleShopCategoryResult(int resultCode, Intent data)
    {
        // Only this result checks RESULT_OK; the other handlers react to any non-empty data
        // intent.
        if (resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                String categoryName = data.getStringExtra(ExtraKey.KEY_CHOICE_SHOP_CATEGORY_NAME.getKey());
                if (!AppUtils.isEmptyText(categoryName))
                {
                    // The last character of the returned name is dropped before display. The id
                    // list then replaces the previous one, even when the intent has no list.
                    categoryName = categoryName.substring(0, categoryName.length() - 1);
                    this.shopCategoryValueTextView.setText(categoryName);
                }

                ArrayList<String> goodsShopCategoryIds = data.getStringArrayListExtra(ExtraKey.KEY_LIST.getKey());
                this.publishModel.shop_cat_ids = goodsShopCategoryIds;
            }
        }
    }

    private void handleRequiredAttributeResult(Intent data)
    {
        if (!AppUtils.isEmpty(data))
        {
            String attrName = data.getStringExtra(ExtraKey.KEY_NAME.getKey());

            this.requiredAttributeValueTextView.setText(attrName);
            // The attribute selection is read from the helper's static field, not from the intent.
            this.publishModel.goods_attrs = GoodsAttributeHelper.selectedAttributes;
        }
    }

    private void handleCategoryResult(Intent data)
    {
        if (!AppUtils.isEmpty(data))
        {
            String category = data.getStringExtra(ExtraKey.KEY_CATEGORY.getKey());
            String categoryId = data.getStringExtra(ExtraKey.KEY_ID.getKey());

            // Only cat_id and the label change; attributes already chosen for the previous
            // category stay on the model.
            this.publishModel.GoodsModel.cat_id = categoryId;
            this.goodsCategoryValueTextView.setText(category);
            Logger2.logWithTag("category", category);
            Logger2.logWithTag("categoryId", categoryId);
        }
    }

    private void handleFreightResult(Intent data)
    {
        if (!AppUtils.isEmpty(data))
        {
            String freightTemplate = data.getStringExtra(ExtraKey.KEY_FREIGHT_MOULD.getKey());
            String freightTemplateId = data.getStringExtra(ExtraKey.KEY_FREIGHT_MOULD_ID.getKey());
            // freight_id is overwritten even when the intent has no id, but the label changes only
            // when a name is present.
            this.publishModel.GoodsModel.freight_id = freightTemplateId;
            if(!AppUtils.isEmptyText(freightTemplate)){
                this.freightMouldTextView.setText(freightTemplate);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Both static fields are reset so the next instance does not inherit this screen's freight
        // position or attribute selection.
        this.freightMouldIndex = -1;

        GoodsAttributeHelper.selectedAttributes = null;

    }
}
