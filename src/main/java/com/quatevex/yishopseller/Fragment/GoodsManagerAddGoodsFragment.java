/*
 * Drives the screen that creates a new goods listing or edits an existing one, in a group-buy,
 * takeout or default mode chosen by the "goodsType" argument. Setup configures the photo strip,
 * the click targets, and the limits that depend on the mode, then starts the category request and,
 * when editing, the product-detail request. Clicks are routed by the view-type tag each view
 * carries: they open the image picker, the category and description screens, or run validation.
 * Pick results come back through onActivityResult. Cropped images are uploaded, and the URL
 * returned is added to the shared photo list, whose item 0 is an "add" placeholder while there is
 * room for more photos. Submission validates the form in a fixed order and posts one JSON body to
 * the add or update endpoint.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.GoodsClassifyActivity;
import com.quatevex.yishopseller.Activity.GoodsManagerAddGoodsActivity;
import com.quatevex.yishopseller.Activity.GoodsManagerClassifyActivity;
import com.quatevex.yishopseller.Adapter.GoodsPhotoAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAddPhotoModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsDescModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsDetailModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsPhotosModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.PersonTypeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.OssUploader;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理/商品添加／编辑
 */
public class GoodsManagerAddGoodsFragment extends BaseCommonFragment implements ImagePicker.ImagePickerCallback {
    /**
     * These limits are static, so the value initData assigns is shared by every instance and
     * carries over. A goods type that is neither group nor takeout uses whatever value was last
     * assigned, which starts at 6.
     */
    private static int maxPhotoCount = 6;
    private static int groupMaxPhotoCount = 20;
    private static int takeoutMaxPhotoCount = 6;

    @Bind(R.id.fragment_recyclerView_add_photo)
    CommonRecyclerView fragment_recyclerView_add_photo;

    @Bind(R.id.fragment_publish_goods_titleEditText)
    EditText fragment_publish_goods_titleEditText;
    @Bind(R.id.fragment_publish_goods_classify_name_Layout)
    LinearLayout fragment_publish_goods_classify_name_Layout;
    @Bind(R.id.fragment_publish_goods_classify_name)
    TextView fragment_publish_goods_classify_name;
    @Bind(R.id.fragment_publish_goods_store_classify_layout)
    LinearLayout fragment_publish_goods_store_classify_layout;
    @Bind(R.id.fragment_publish_goods_store_classify_name)
    TextView fragment_publish_goods_store_classify_name;
    @Bind(R.id.fragment_publish_goods_market_price)
    EditText fragment_publish_goods_market_price;
    @Bind(R.id.fragment_publish_goods_sale_price)
    EditText fragment_publish_goods_sale_price;
    @Bind(R.id.fragment_publish_goods_ingot)
    EditText fragment_publish_goods_ingot;
    @Bind(R.id.fragment_publish_goods_inventory_num)
    EditText fragment_publish_goods_inventory_num;
    @Bind(R.id.fragment_publish_goods_inventory_up_tip_num)
    EditText fragment_publish_goods_inventory_up_tip_num;
    @Bind(R.id.fragment_publish_goods_buy_num_up)
    EditText fragment_publish_goods_buy_num_up;

    @Bind(R.id.fragment_add_goods_submit_button)
    Button fragment_add_goods_submit_button;
    @Bind(R.id.question)
    LinearLayout question;
    @Bind(R.id.packagePay)
    EditText packagePay;
    @Bind(R.id.packagePayLayout)
    LinearLayout packagePayLayout;
    @Bind(R.id.img_desc)
    TextView imgDesc;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @Bind(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @Bind(R.id.goodsDescLayout)
    LinearLayout goodsDescLayout;


    /**
     * Filled from the category response. Only handleCategoryResult writes it in this class.
     */
    private long catgId;
    private long prodId;
    /**
     * -1 means no person type is chosen. The submit check tests for it, and submitProduct leaves
     * the key out of the body while it is -1.
     */
    private int personTypeId = -1;
    private String goodsType;
    private GoodsPhotoAdapter photoAdapter;
    private ImagePicker imagePicker;
    /**
     * Set when the picker is opened, and read later when the upload returns. It decides whether
     * the new URL overwrites the photo at clickedPosition or is inserted as a new one.
     */
    private boolean replacingPhoto;
    /**
     * True only when the hosting activity's intent carries the edit flag. It switches the submit
     * endpoint, adds prodId to the body, and marks the activity as edited on success.
     */
    private boolean isGoodsEdit;
    private RefundCheckDialog exitDialog;

    /**
     * These three codes are matched in onActivityResult before the image picker's own codes are
     * checked, so picker codes must not coincide with them.
     */
    private final int storeClassifyRequestCode = 1;
    private final int prodClassifyRequestCode = 2;
    private final int goodsDescRequestCode = 3;

    private long storeClassifyId = -1;        // 商品所属店铺分类
    private long prodClassifyId = -1;        // 商品分类
    private long prodClassifyId1;            // 分类Id1
    private long prodClassifyId2;            // 分类Id2
    private long prodClassifyId3;            // 分类Id3
    /**
     * Overwritten on every click from the tag on the clicked view. onDeleteImage and a replacing
     * upload use it as the index into the photo list.
     */
    private int clickedPosition;             // 记录点击项
    private List<PersonTypeModel> personTypes;
    private GoodsDescModel goodsDesc;

    // 限制价格输入的小数位数
    private InputFilter priceFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            CharSequence result = null;
            if (!TextUtils.isEmpty(source)) {
                // The -1 limit keeps trailing empty parts, so a value ending in a dot still yields
                // two parts. For example, "12." becomes ["12", ""].
                String[] mm = dest.toString().split("\\.", -1);
                if (mm.length > 1 && dstart > dest.toString().indexOf('.')) {
                    // Counts the fraction digits the edit would leave, minus the two allowed,
                    // only when the edit lands after the dot. For dest "12.3" and a typed "4":
                    // 1 + 1 - 2 = 0, so it is accepted. For dest "12.34": over is 1, so a typed
                    // "5" is cut to empty. Edits in the integer part are not limited.
                    int over = mm[1].length() - (dend - dstart) + (end - start) - 2;
                    if (over > 0) {
                        // Only the tail of the incoming text is trimmed. Math.max keeps the end
                        // index from falling below start. For example, pasting "567" into "12.3"
                        // gives over = 1 - 0 + 3 - 2 = 2, so only "5" is kept and the result is
                        // "12.35".
                        result = source.subSequence(start, Math.max(start, end - over));
                    }
                }
            }
            // A null result tells the framework to accept the source as typed. Deletions, which
            // arrive with an empty source, always take this path.
            return result;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is set here, before onCreateView calls up to the base class.
        layoutId = R.layout.fragment_add_goods;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When there are no arguments, goodsType stays null. In that case no mode branch
            // matches and the default rules apply throughout.
            goodsType = bundle.getString("goodsType");
        }
        // The picker gets this fragment both as its host and as its callback, so crop results come
        // back to onImageCropped and deletions to onDeleteImage.
        imagePicker = new ImagePicker(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The photo adapter has to exist before initListeners runs, because that method assigns
        // the adapter's click listener. This is why initRecyclerView comes first.
        View fragment = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        initListeners();
        initData();
        ButterKnife.bind(this, fragment);
        return fragment;
    }

    /**
     * Each clickable view is tagged with a ViewType, and all of them share this fragment as their
     * listener. onClick reads the tag back to pick the action, so a new clickable view needs both
     * a tag and a matching case.
     */
    private void initListeners() {
        // 控件添加view种type
        AppUtils.setViewStatus(goodsDescLayout, ViewType.VIEW_TYPE_GOODS_DESC);
        goodsDescLayout.setOnClickListener(this);
        AppUtils.setViewStatus(fragment_publish_goods_classify_name_Layout, ViewType.VIEW_TYPE_GOODS_CLASSIFY_LAYOUT);
        fragment_publish_goods_classify_name_Layout.setOnClickListener(this);
        AppUtils.setViewStatus(fragment_publish_goods_store_classify_layout, ViewType.VIEW_TYPE_STORE_CLASSIFY_LAYOUT);
        fragment_publish_goods_store_classify_layout.setOnClickListener(this);
        AppUtils.setViewStatus(fragment_add_goods_submit_button, ViewType.VIEW_TYPE_ADD_SUBMIT);
        fragment_add_goods_submit_button.setOnClickListener(this);
        AppUtils.setViewStatus(question, ViewType.VIEW_TYPE_QUESTION);
        question.setOnClickListener(this);

        photoAdapter.clickListener = this;
        // The same filter is used for all three money fields, limiting each to two decimal places.
        fragment_publish_goods_market_price.setFilters(new InputFilter[]{priceFilter});
        fragment_publish_goods_sale_price.setFilters(new InputFilter[]{priceFilter});
        packagePay.setFilters(new InputFilter[]{priceFilter});
    }


    /**
     * Builds a horizontal strip with a 10dp empty divider between photos. The adapter's items list
     * created here is the single photo list that the rest of the class edits in place.
     */
    private void initRecyclerView() {
        // 初始化view 图片适配器
        LinearLayoutManager addPhoneLayoutManager = new LinearLayoutManager(getContext());
        addPhoneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration addPhoneDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        addPhoneDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_divider_10dp));
        photoAdapter = new GoodsPhotoAdapter();

        fragment_recyclerView_add_photo.addItemDecoration(addPhoneDividerItemDecoration);
        fragment_recyclerView_add_photo.setLayoutManager(addPhoneLayoutManager);
        fragment_recyclerView_add_photo.setAdapter(photoAdapter);
    }


    private void initData() {

        // In group mode the photo limit becomes 20, the extra-charge row is hidden, and the
        // person-type list is requested. In takeout mode the limit becomes 6, the extra-charge row
        // is shown, and the person-type spinner is hidden.
        if (ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType)) {
            maxPhotoCount = groupMaxPhotoCount;
            imgDesc.setText("点击上传图片，至少上传2张，建议750px*600px");
            packagePayLayout.setVisibility(View.GONE);
            loadPersonTypes();
        } else if (ExtraKey.KEY_TYPE_TAKEOUT_GOODS.getKey().equals(goodsType)) {
            maxPhotoCount = takeoutMaxPhotoCount;
            imgDesc.setText("点击上传图片，至少上传1张，建议750px*600px");
            packagePayLayout.setVisibility(View.VISIBLE);
            spinnerLayout.setVisibility(View.GONE);
        }

        // 添加空图片
        GoodsAddPhotoModel addPhotoModel = new GoodsAddPhotoModel();
        // The placeholder sits at index 0. New uploads are inserted at index 1, behind it.
        photoAdapter.items.add(addPhotoModel);

        loadProductCategory();

        // In edit mode the form is first shown empty and is filled later, when the product-detail
        // response reaches handleProductDetail.
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra(ExtraKey.KEY_IS_GOODS_EDIT.getKey())) {
            isGoodsEdit = getActivity().getIntent().getBooleanExtra(ExtraKey.KEY_IS_GOODS_EDIT.getKey(), false);
            prodId = getActivity().getIntent().getLongExtra(ExtraKey.KEY_PRODID.getKey(), -1L);

            // 通过id查询商品
            loadProductById(prodId);
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = AppUtils.getViewStatus(v);
        // The position is taken from the clicked view's tag even for clicks that are not on
        // photos. It is recorded before the switch so that picker callbacks which come later can
        // use it.
        clickedPosition = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_ADD_PHOTO:                // 请选择上传的图片
                // Opening the picker from the placeholder turns off delete, while opening it on an
                // existing photo turns delete on. Both cases crop to the same 750 by 600 aspect.
                imagePicker.setDeleteEnabled(false);
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(600);
                replacingPhoto = false;
                imagePicker.showDialog();
                break;
            case VIEW_TYPE_BG_PHOTO:                 // 编辑按钮回调的图片
                imagePicker.setDeleteEnabled(true);
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(600);
                replacingPhoto = true;
                imagePicker.showDialog();
                break;

            case VIEW_TYPE_GOODS_CLASSIFY_LAYOUT:   // 商品分类
                openGoodsClassifyPage();
                break;
            case VIEW_TYPE_STORE_CLASSIFY_LAYOUT:   // 店铺商品分类
                openStoreClassifyPage();
                break;
            case VIEW_TYPE_ADD_SUBMIT:              // 添加上架
                checkAndSubmit();
                break;
            case VIEW_TYPE_QUESTION:
                openWebPage(getServerHost() + "/lbs/index.html#/acerChangeAgreement");
                break;
            case VIEW_TYPE_GOODS_DESC:
                Bundle descBundle = new Bundle();
                // The current description, which may be null, is passed in. The edited description
                // comes back under the same "desc" key in onActivityResult.
                descBundle.putParcelable("desc", goodsDesc);
                openGroupForResult(GoodsDescFragment.class, descBundle, goodsDescRequestCode);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    private String getServerHost() {
        String host = "http://m.";
        String url = "http://www.seller-shop.example";
        host = host + url.substring(11, url.length());
        return host;
    }

    private void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "元宝购换管理规则");
        this.openGroupWithBundle(WebViewFragment.class, bundle);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast. Only when
     * every check passes is submitProduct called.
     */
    private void checkAndSubmit() {
        if (ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType)) {
            // The size includes the placeholder while it is present. A size of 2 therefore means
            // only one real photo in group mode, and a size of 1 means no photo in the other
            // modes.
            if (photoAdapter.items.size() <= 2) {
                Toast.makeText(getActivity(), "请上传至少两张图片!", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            if (photoAdapter.items.size() <= 1) {
                Toast.makeText(getActivity(), "请上传至少一张图片!", Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (fragment_publish_goods_titleEditText.getText().toString().trim().length() <= 0) {
            Toast.makeText(getActivity(), "请输入商品名称!", Toast.LENGTH_LONG).show();
        } else if (goodsDesc == null || (TextUtils.isEmpty(goodsDesc.getDesc()) && (goodsDesc.getProdDescAttributes() == null || goodsDesc.getProdDescAttributes().size() == 0))) {
            Toast.makeText(getActivity(), "商品描述未设置!", Toast.LENGTH_LONG).show();
        } else if (prodClassifyId < 0) {
            Toast.makeText(getActivity(), "请选择商品分类!", Toast.LENGTH_LONG).show();
        } else if (storeClassifyId < 0) {
            Toast.makeText(getActivity(), "请选择店铺商品分类!", Toast.LENGTH_LONG).show();
        } else if (fragment_publish_goods_market_price.getText().toString().trim().length() <= 0 || Double.parseDouble(fragment_publish_goods_market_price.getText().toString().trim()) <= 0) {
            Toast.makeText(getActivity(), "请填写商品市场价格!", Toast.LENGTH_LONG).show();
        } else if (fragment_publish_goods_sale_price.getText().toString().trim().length() <= 0 || Double.parseDouble(fragment_publish_goods_sale_price.getText().toString().trim()) <= 0) {
            Toast.makeText(getActivity(), "请填写商品销售价格!", Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(fragment_publish_goods_sale_price.getText().toString().trim()) > Double.parseDouble(fragment_publish_goods_market_price.getText().toString().trim())) {
            Toast.makeText(getActivity(), "销售价不能高于市场价!", Toast.LENGTH_LONG).show();
        } else if (fragment_publish_goods_ingot.getText().toString().trim().length() <= 0 || Double.parseDouble(fragment_publish_goods_ingot.getText().toString().trim()) < 0) {
            Toast.makeText(getActivity(), "请填写商品元宝最高抵扣价格!", Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(fragment_publish_goods_ingot.getText().toString().trim()) > Double.parseDouble(fragment_publish_goods_sale_price.getText().toString().trim())) {
            Toast.makeText(getActivity(), "元宝最高抵扣价格不得高于销售价!", Toast.LENGTH_LONG).show();
        } else if (fragment_publish_goods_inventory_num.getText().toString().trim().length() <= 0 || Double.parseDouble(fragment_publish_goods_inventory_num.getText().toString().trim()) <= 0) {
            Toast.makeText(getActivity(), "请填写库存数量!", Toast.LENGTH_LONG).show();
        } else if (fragment_publish_goods_buy_num_up.getText().toString().trim().length() <= 0) {
            Toast.makeText(getActivity(), "请填写商品限购数量!", Toast.LENGTH_LONG).show();
        } else if (personTypeId == -1 && ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType) && prodClassifyId1 == 11111112L) {
            Toast.makeText(getActivity(), "请选择适用人数!", Toast.LENGTH_LONG).show();
        } else {
            submitProduct();
        }
    }

    /**
     * Each response is routed by its action code. Add and update requests share HTTP_ADD_PRODUCT,
     * so both land in handleAddProductResult.
     */
    @Override
    protected void onRequestSucceed(int action, String responseStr) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_UPLOAD_IMAGE:            // 返回上传后的图片地址
                addUploadedPhoto(responseStr);
                break;
            case HTTP_ADD_PRODUCT:             // 商品添加 or 编辑
                handleAddProductResult(responseStr);
                break;
            case HTTP_PRODUCT_BY_ID:           // 根据商品ID查询商品
                handleProductDetail(responseStr);
                break;
            case HTTP_GET_PRODUCT_CATEGORY:    // 获取商品分类
                handleCategoryResult(responseStr);
                break;
            case HTTP_PERSONTYPE:
                handlePersonTypes(responseStr);
                break;

            default:
                super.onRequestSucceed(action, responseStr);
                break;
        }
    }

    /**
     * Only the exact status "success" counts as success. On success the fragment finishes; any
     * other status shows the server's msg text and leaves the form open.
     */
    private void handleAddProductResult(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("status").equals("success")) {
                Toast.makeText(getActivity(), "操作成功!", Toast.LENGTH_LONG).show();
                // 编辑商品时标记商品已修改
                if (isGoodsEdit) ((GoodsManagerAddGoodsActivity) getActivity()).edited = true;
                onFragmentFinish();
            } else {
                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The store category, the goods category and the description each have their own request code.
     * Any other code is handed to the image picker if it claims it. Results without RESULT_OK or
     * without the expected extra leave the current selection unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String name;
        if (storeClassifyRequestCode == requestCode) {    // 选择店铺商品分类
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("storeClassifyName")) {
                name = data.getStringExtra("storeClassifyName");
                storeClassifyId = data.getLongExtra("storeClassifyId", -1);
                fragment_publish_goods_store_classify_name.setText(name);
            }
        } else if (prodClassifyRequestCode == requestCode) {            // 选择商品分类
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("prodClassifyId")) {
                // Missing level ids default to -1. submitProduct sends only levels greater than 0.
                name = data.getStringExtra("catName");
                prodClassifyId = data.getLongExtra("prodClassifyId", -1);
                prodClassifyId1 = data.getLongExtra("prodClassifyId1", -1);
                prodClassifyId2 = data.getLongExtra("prodClassifyId2", -1);
                prodClassifyId3 = data.getLongExtra("prodClassifyId3", -1);
                fragment_publish_goods_classify_name.setText(name);
                // The person-type spinner is shown only for group goods when the first-level id
                // equals 11111112, and it is hidden for any other category.
                if (prodClassifyId1 == 11111112L && ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType)) {
                    spinnerLayout.setVisibility(View.VISIBLE);
                } else {
                    spinnerLayout.setVisibility(View.GONE);
                }
            }
        } else if (imagePicker.isPickerRequest(requestCode)) {     // 选择图片
            imagePicker.onActivityResult(requestCode, resultCode, data);
        } else if (goodsDescRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            this.goodsDesc = data.getParcelableExtra("desc");
            if (goodsDesc == null || (TextUtils.isEmpty(goodsDesc.getDesc()) && (goodsDesc.getProdDescAttributes() == null || goodsDesc.getProdDescAttributes().size() <= 0))) {
                tvGoodsDesc.setText("");
            } else {
                tvGoodsDesc.setText("已设置");
            }
        }
    }

    @Override
    public void onImageCropped(Bitmap bitmap, final String result) {
        uploadPhoto(result);
    }

    @Override
    public void onDeleteImage() {
        // The guard skips a stale position that lies past the end of the list.
        if (clickedPosition < photoAdapter.items.size()) {
            photoAdapter.items.remove(clickedPosition);
            // 删除后补回添加图片的入口
            if (!(photoAdapter.items.get(0) instanceof GoodsAddPhotoModel)) {
                GoodsAddPhotoModel addPhotoModel = new GoodsAddPhotoModel();
                photoAdapter.items.add(0, addPhotoModel);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the whole request body from the current form and fields. Numeric text is parsed again
     * here, after checkAndSubmit has already validated it. Any exception thrown while building the
     * body is caught, and then no request is sent.
     */
    private void submitProduct() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conversionRatio", Double.parseDouble(fragment_publish_goods_ingot.getText().toString().trim()));
            jsonObject.put("jcPrice", Double.parseDouble(fragment_publish_goods_sale_price.getText().toString().trim()));
            jsonObject.put("marketPrice", Double.parseDouble(fragment_publish_goods_market_price.getText().toString().trim()));
            jsonObject.put("prodClassifyId", prodClassifyId);
            // Android's JSONObject.put with a null value removes the key, so category levels that
            // are not positive are left out of the body.
            jsonObject.put("prodClassifyId1", prodClassifyId1 > 0 ? prodClassifyId1 : null);
            jsonObject.put("prodClassifyId2", prodClassifyId2 > 0 ? prodClassifyId2 : null);
            jsonObject.put("prodClassifyId3", prodClassifyId3 > 0 ? prodClassifyId3 : null);
            if (goodsDesc != null) {
                jsonObject.put("prodDesc", JsonParser.toJson(goodsDesc));
            }
            jsonObject.put("prodName", fragment_publish_goods_titleEditText.getText().toString().trim());
            // Blank stock, warning and limit fields are sent as 0. A non-integer entry such as
            // "1.5" throws inside the try block, and then the request is not sent.
            jsonObject.put("prodStockNum", fragment_publish_goods_inventory_num.getText().toString().trim().length() > 0 ? Integer.parseInt(fragment_publish_goods_inventory_num.getText().toString().trim()) : 0);
            jsonObject.put("prodStockWarnNum", fragment_publish_goods_inventory_up_tip_num.getText().toString().trim().length() > 0 ? Integer.parseInt(fragment_publish_goods_inventory_up_tip_num.getText().toString().trim()) : 0);
            jsonObject.put("restrictionNum", fragment_publish_goods_buy_num_up.getText().toString().trim().length() > 0 ? Integer.parseInt(fragment_publish_goods_buy_num_up.getText().toString().trim()) : 0);
            jsonObject.put("storeClassifyId", storeClassifyId);
            // The extra charge is sent as raw text without trimming. It may be empty, for example
            // in group mode where its row is hidden.
            jsonObject.put("addPrice", packagePay.getText().toString());
            if (personTypeId != -1) {
                jsonObject.put("personTypeId", personTypeId);
            }
            // Group goods are sent as 10001 and takeout goods as 10002. Any other type also falls
            // back to 10001.
            jsonObject.put("isSale", ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType) ? 10001 : ExtraKey.KEY_TYPE_TAKEOUT_GOODS.getKey().equals(goodsType) ? 10002 : 10001);
            JSONArray periodArray = new JSONArray();
            GoodsPhotosModel model;
            JSONObject object;
            // Only GoodsPhotosModel items are sent. The placeholder is skipped, and the list order
            // decides the image order.
            for (int i = 0; i < photoAdapter.items.size(); i++) {
                object = new JSONObject();
                Object item = photoAdapter.items.get(i);
                if (item instanceof GoodsPhotosModel) {
                    model = (GoodsPhotosModel) item;
                    object.put("imgUrl", model.getImgUrl());
                    periodArray.put(object);
                }
            }
            jsonObject.put("productImageList", periodArray);
            SignedRequest signedRequest;
            // When editing, prodId is added and the update endpoint is used. Both paths post the
            // same JSON body.
            if (isGoodsEdit) {
                jsonObject.put("prodId", prodId);
                signedRequest = new SignedRequest("https://m.seller-shop.example/lbsapi/lbs/updateProduct", HttpAction.HTTP_ADD_PRODUCT.getCode(), RequestMethod.POST);
            } else {
                signedRequest = new SignedRequest("https://m.seller-shop.example/lbsapi/lbs/addProduct", HttpAction.HTTP_ADD_PRODUCT.getCode(), RequestMethod.POST);
            }
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            addRequest(signedRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addUploadedPhoto(final String uploadedUrl) {
        // Adapter changes are posted to the UI thread whichever thread delivers the URL, since the
        // upload callback and the request handler both call this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoodsPhotosModel photoModel = new GoodsPhotosModel();
                photoModel.setImgUrl(uploadedUrl);
                if (replacingPhoto) {   // 编辑图片
                    photoAdapter.items.set(clickedPosition, photoModel);
                } else {                // 添加图片
                    // New photos go to index 1, so the most recent upload appears first after the
                    // placeholder.
                    photoAdapter.items.add(1, photoModel);
                }
                // Once the list exceeds the limit, item 0, which is the placeholder, is dropped.
                // For example, with a limit of 6, the placeholder plus 5 photos plus one new photo
                // makes 7 items, and removing index 0 leaves 6 photos and no add slot.
                if (photoAdapter.items.size() > maxPhotoCount) photoAdapter.items.remove(0);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void openStoreClassifyPage() {
        Intent intent = new Intent(getActivity(), GoodsManagerClassifyActivity.class);
        // The "forResult" type asks the classify screen to return a store category. It comes back
        // as storeClassifyName and storeClassifyId.
        intent.putExtra("type", "forResult");
        startActivityForResult(intent, storeClassifyRequestCode);
    }

    private void openGoodsClassifyPage() {
        Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
        startActivityForResult(intent, prodClassifyRequestCode);
    }

    private void uploadPhoto(String path) {
        // Upload progress and failure are ignored. After a failed upload no photo is added and no
        // message is shown.
        OssUploader.getInstance().uploadImage(getContext(), path, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                addUploadedPhoto(url);
            }

            @Override
            public void onProgress(int currentSize) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public boolean closeActivity() {
        showExitDialog();
        return true;
    }

    private void showExitDialog() {
        // The dialog is built once and reused. Its buttons refer to the exitDialog field, which is
        // already assigned by the time any button can be clicked.
        if (exitDialog == null) {
            exitDialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setCancelButton("取消", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String result) {
                            exitDialog.dismiss();
                        }
                    })
                    .setConfirmButton("确认", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String result) {
                            exitDialog.dismiss();
                            getActivity().finish();
                        }
                    })
                    .setHeight(60)
                    .setContent("您还未编辑完,确定返回吗?")
                    .build();
        }
        exitDialog.show();
    }

    private void loadProductById(long prodId) {
        SignedRequest signedRequest = new SignedRequest("https://m.seller-shop.example/lbsapi/lbs/productByBId", HttpAction.HTTP_PRODUCT_BY_ID.getCode(), RequestMethod.GET);
        // The id read from the intent is sent as is. When the intent has no id extra, it is -1.
        signedRequest.add("prodId", prodId);
        addRequest(signedRequest);
    }

    private void loadProductCategory() {
        SignedRequest signedRequest = new SignedRequest("https://m.seller-shop.example/lbsapi/productCategory/getProductCategory", HttpAction.HTTP_GET_PRODUCT_CATEGORY.getCode(), RequestMethod.GET);
        // The module id is fixed at 1. The response is handled by handleCategoryResult.
        signedRequest.add("moudleId", 1);
        addRequest(signedRequest);
    }

    /**
     * Fills the form from the product-detail response. Store and goods category ids, names,
     * prices, stock and images come from the server model.
     */
    public void handleProductDetail(String detail) {
        GoodsDetailModel goodsDetailModel = JsonParser.fromJson(detail, GoodsDetailModel.class);

        fragment_publish_goods_titleEditText.setText(goodsDetailModel.getProdName());
        try {
            // The stored description may be a JSON object or plain text. If parsing fails, the raw
            // text is wrapped as the description's desc.
            goodsDesc = JsonParser.fromJson(goodsDetailModel.getProdDesc(), GoodsDescModel.class);
        } catch (Exception e) {
            goodsDesc = new GoodsDescModel();
            goodsDesc.setDesc(goodsDetailModel.getProdDesc());
        }
        if (goodsDesc == null || (TextUtils.isEmpty(goodsDesc.getDesc()) && (goodsDesc.getProdDescAttributes() == null || goodsDesc.getProdDescAttributes().size() <= 0))) {
            tvGoodsDesc.setText("");
        } else {
            tvGoodsDesc.setText("已设置");
        }

        fragment_publish_goods_market_price.setText("" + goodsDetailModel.getMarketPrice());
        fragment_publish_goods_sale_price.setText("" + goodsDetailModel.getJcPrice());
        fragment_publish_goods_ingot.setText("" + goodsDetailModel.getConversionRatio());
        fragment_publish_goods_inventory_num.setText("" + goodsDetailModel.getProdStockNum());
        fragment_publish_goods_inventory_up_tip_num.setText("" + goodsDetailModel.getProdStockWarnNum());
        fragment_publish_goods_buy_num_up.setText("" + goodsDetailModel.getRestrictionNum());
        packagePay.setText("" + goodsDetailModel.getAddPrice());
        this.storeClassifyId = goodsDetailModel.getStoreClassifyId();
        prodClassifyId = goodsDetailModel.getProdClassifyId();
        fragment_publish_goods_classify_name.setText(goodsDetailModel.getProdClassifyName());
        fragment_publish_goods_store_classify_name.setText(goodsDetailModel.getStoreClassifyName());

        // Server images are appended after the placeholder, keeping the server's order.
        for (GoodsDetailModel.ProductImageListBean image : goodsDetailModel.getProductImageList()) {
            GoodsPhotosModel photosModel = new GoodsPhotosModel();
            photosModel.setImgUrl(image.getImgUrl());
            photoAdapter.items.add(photosModel);
        }
        // Only one item is trimmed. Once the list exceeds the limit, item 0, the placeholder, is
        // dropped.
        if (photoAdapter.items.size() > maxPhotoCount) photoAdapter.items.remove(0);
        photoAdapter.notifyDataSetChanged();
        // The saved person type is restored only under the same group-mode and category condition
        // that checkAndSubmit enforces. Both this method and handlePersonTypes call
        // selectPersonType, so the spinner is set by whichever of the two responses arrives
        // second.
        if (goodsDetailModel.getProdClassifyId1() == 11111112L && ExtraKey.KEY_TYPE_GROUP_GOODS.getKey().equals(goodsType)) {
            personTypeId = goodsDetailModel.getPersonTypeId();
            selectPersonType();
        }
    }

    /**
     * Reads catgId from the category response. If the JSON is malformed, the previous value is
     * kept.
     */
    public void handleCategoryResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            catgId = jsonObject.getLong("catgId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down.
        ButterKnife.unbind(this);
    }

    private void loadPersonTypes() {
        // Unlike the other requests, this one gives no request method, so the request class's
        // default method applies.
        SignedRequest signedRequest = new SignedRequest("https://m.seller-shop.example/lbsapi/lbs/personTypeSelectByList", HttpAction.HTTP_PERSONTYPE.getCode());
        addRequest(signedRequest);
    }

    private void handlePersonTypes(String result) {
        // The response is parsed with fastjson as a bare array. When the result is null, the
        // spinner is left untouched.
        personTypes = com.alibaba.fastjson.JSONObject.parseArray(result, PersonTypeModel.class);
        if (personTypes != null) {
            List<String> personTypeDesc = new ArrayList<>();
            for (PersonTypeModel personType : personTypes) {
                personTypeDesc.add(personType.getName());
            }
            ArrayAdapter<String> personTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.item_person_type, personTypeDesc);
            personTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(personTypeAdapter);
            // Each selection stores the id of the person type at the same index. This works
            // because the adapter's labels are built in the same order as personTypes.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    personTypeId = personTypes.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // This applies an id restored from the product detail when that response arrived
            // first.
            selectPersonType();
        }
    }

    /**
     * Runs only once both the list and a chosen id exist. It shows the spinner row and moves the
     * selection to the entry whose id matches; with no match, the selection is left as it was.
     */
    private void selectPersonType() {
        if (personTypes != null && personTypeId != -1) {
            spinnerLayout.setVisibility(View.VISIBLE);
            int position = 0;
            for (PersonTypeModel personType : personTypes) {
                if (personType.getId() == personTypeId) {
                    spinner.setSelection(position);
                }
                position++;
            }
        }
    }
}
