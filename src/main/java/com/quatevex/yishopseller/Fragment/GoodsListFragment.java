/*
 * Shows a paged list of goods for one sale status and lets the seller search, filter by category,
 * edit single items and act on a batch of chosen items. Each request is built by the
 * goodsPresenter's manager from the current saleStatus, searchKey, extraFilter and catId, and
 * handed to handleResult. Raw responses go back through handleResponse to the presenter, which
 * onPrepareList attaches and onRelease detaches. Clickable views carry a ViewType tag, and a
 * single onClick dispatches on it. The string selectedIds is shared state: selection changes
 * rebuild it, and deletes, batch sale changes and image edits all read it.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.EditPriceGoodsActivity;
import com.quatevex.yishopseller.Activity.GoodsListActivity;
import com.quatevex.yishopseller.Activity.LargerImageActivity;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.Adapter.ClassifyCheckAdapter;
import com.quatevex.yishopseller.Adapter.GoodsAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.BaseLazyFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Logger2;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.CategoryView;
import com.quatevex.yishopseller.listener.ListCallback;
import com.quatevex.yishopseller.listener.ValueCallback;
import com.quatevex.yishopseller.order.GoodsListPresenter;

import java.util.List;

public class GoodsListFragment extends BaseLazyFragment implements GoodsListActivity.SearchCallback, GoodsListActivity.StatusCallback,ImagePicker.ImagePickerCallback ,CategoryView {

    /**
     * Created in onCreate; every request this fragment sends comes from its getManager().
     */
    protected GoodsListPresenter goodsPresenter;

    /**
     * Backs the category popup; showCategories fills its items and selectClassify reads them by
     * position.
     */
    private ClassifyCheckAdapter categoryAdapter;
    private ListCallback searchListener;
    private ValueCallback filterListener;
    private ImagePicker imagePicker;

    /**
     * Category drop-down, built once in onCreate and shown under the menu view by onMenuClick.
     */
    private PopupWindow classifyPopup;

    @Bind(R.id.layout_goods_list_bottom_operate_bottomOperateLinearLayout)
    protected LinearLayout mBottomOperateLinearLayout;

    @Bind(R.id.layout_goods_list_bottom_operate_allCheckLinearLayout)
    protected LinearLayout mAllCheckLayout;

    @Bind(R.id.layout_goods_list_bottom_operate_allCheckBox)
    protected CheckBox mAllCheckBox;

    @Bind(R.id.layout_goods_list_bottom_operate_deleteTextView)
    protected TextView mDeleteTextView;

    @Bind(R.id.layout_goods_list_bottom_operate_saleStatusTextView)
    protected TextView mSaleStatusTextView;


    /**
     * Sent with every list request; the value "1" also makes the batch button put goods on sale
     * instead of taking them off.
     */
    private String saleStatus = "";
    /**
     * Category id filter; empty means no category. selectClassify sets it and resetClassify clears
     * it.
     */
    private String catId = "";
    protected String searchKey = "";
    /**
     * Protected so subclasses can set it; this class only sends it as it is.
     */
    protected String extraFilter="";

    /**
     * Label passed to filterListener; resetClassify restores this default text.
     */
    private String classifyName = "按分类筛选";
    /**
     * Comma-terminated goods ids, e.g. "12,15," for two checked rows, rebuilt by updateCheckState;
     * single-item actions overwrite it with one bare id.
     */
    protected String selectedIds = "";

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createGoodsAdapter();
    }

    protected GoodsAdapter createGoodsAdapter() {
        return new GoodsAdapter();
    }

    public void setSearchListener(ListCallback searchListener) {
        this.searchListener = searchListener;
    }

    public void setFilterListener(ValueCallback filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_goods_list;
        categoryAdapter=new ClassifyCheckAdapter();
        goodsPresenter = new GoodsListPresenter();
        imagePicker=new ImagePicker(this,this);
        // Arguments are read here, so a later first request uses the passed status and search key.
        readArguments();
        // initPopup sets categoryAdapter on the popup's list, so the adapter must be created
        // before this call.
        initPopup();
    }

    /**
     * The listeners live only in fields. The Bundle carries just the status and the autoLoad flag,
     * which is stored under KEY_ALARM.
     */
    public static GoodsListFragment newInstance(String status, boolean autoLoad
            , ListCallback searchListener, ValueCallback filterListener) {
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setSearchListener(searchListener);
        fragment.setFilterListener(filterListener);
        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_STATUS.getKey(), status);
        args.putBoolean(ExtraKey.KEY_ALARM.getKey(), autoLoad);
        fragment.setArguments(args);
        return fragment;
    }

    private void initPopup() {
        classifyPopup = new PopupWindow(getActivity());
        classifyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        classifyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        classifyPopup.setBackgroundDrawable(new ColorDrawable(0));
        classifyPopup.setOutsideTouchable(true);
        classifyPopup.setFocusable(true);
        // Inflated with no parent; the popup's own width and height settings size the content.
        View inflate = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_classify, null);
        CommonRecyclerView recyclerView = (CommonRecyclerView) inflate.findViewById(R.id.pop_classify_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        classifyPopup.setContentView(inflate);
    }

    @Override
    protected void onPrepareList() {
        goodsPresenter.attachView(this);
    }

    @Override
    protected void onRelease() {
        goodsPresenter.detachView();
    }

    @Override
    protected void handleResponse(int tag, String json) {
        goodsPresenter.handleResult(tag, json);
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Missing or empty arguments keep the defaults: empty status and empty search key, with
        // autoLoad left unchanged.
        if (!AppUtils.isNull(args) && !args.isEmpty()) {
            saleStatus = args.getString(ExtraKey.KEY_STATUS.getKey(), "");
            autoLoad = args.getBoolean(ExtraKey.KEY_ALARM.getKey());
            searchKey=args.getString(ExtraKey.KEY_SEARCH_KEY.getKey(),"");
        }
    }

    @Override
    public void setupViews() {
        // saleStatus is compared with "1" here, so it must not be null; readArguments defaults it
        // to an empty string.
        if (saleStatus.equals("1")) {
            mSaleStatusTextView.setText("上架");
        } else {
            mSaleStatusTextView.setText("下架");
        }
    }

    @Override
    public void requestFirstPage(boolean loading) {
        requestPage(1, loading);
    }

    @Override
    public void requestPage(int pageNum, boolean loading) {
        Logger2.logWithTag("goodsListRequestDataPage",""+pageNum);
        // Every page request carries all current filters, so changing a filter and then calling
        // requestFirstPage reloads from page 1 under the new filter.
        handleResult(goodsPresenter.getManager().goodsListRequest(saleStatus, pageNum,searchKey,extraFilter,catId, loading));
    }

    @Override
    public void setupListeners() {
        categoryAdapter.setClickListener(this);
        mAllCheckLayout.setOnClickListener(this);
        mSaleStatusTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        // setViewStatus tags each bottom-bar view with the ViewType that onClick reads back to
        // choose the action.
        AppUtils.setViewStatus(mAllCheckLayout, ViewType.VIEW_TYPE_CHECK);
        AppUtils.setViewStatus(mSaleStatusTextView, ViewType.VIEW_TYPE_ON_SALE_EDIT);
        AppUtils.setViewStatus(mDeleteTextView, ViewType.VIEW_TYPE_DELETE);

    }

    @Override
    public void setSaleStatus(String saleStatus) {
        // Later requests use the stored value.
        this.saleStatus = saleStatus;
    }

    @Override
    public void showCategories(List<CatModel> items) {
        // A null list keeps the previous categories. Otherwise the adapter's own list is emptied
        // and refilled, so the adapter keeps the same list object.
        if (!AppUtils.isNull(items)) {
            categoryAdapter.items.clear();
            categoryAdapter.items.addAll(items);
        }
    }

    @Override
    public void onGoodsImageUploaded(String path) {
        // Sends the path together with selectedIds, which pickGoodsImage set to the tapped item's
        // id.
        handleResult(goodsPresenter.getManager().editGoodsImageRequest(selectedIds,path));
    }

    @Override
    public void onEditStart() {
        ((GoodsAdapter) adapter).setEditMode(true);
        ((GoodsAdapter) adapter).notifyDataSetChanged();
        // Edit mode starts with nothing chosen; setAllChoice also empties selectedIds and syncs
        // the all-check box.
        setAllChoice(false);
        mBottomOperateLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditEnd() {
        ((GoodsAdapter) adapter).setEditMode(false);
        ((GoodsAdapter) adapter).notifyDataSetChanged();
        mBottomOperateLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTitleChange(String key) {
        // Old rows are dropped before page 1 is reloaded, so results for the old keyword do not
        // mix with the new ones.
        searchKey=key;
        ((GoodsAdapter) adapter).getItems().clear();
        requestFirstPage(true);
    }

    @Override
    public void onMenuClick(View view) {
        classifyPopup.showAsDropDown(view);
    }

    @Override
    public void onClick(View view) {
        // Taps made while the list is scrolling are ignored.
        if (isScrolling()) {
            return;
        }
        // The tag chooses the action and the view's stored position chooses the row; a type not
        // listed below does nothing.
        ViewType viewStatus = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        switch (viewStatus) {
            case VIEW_TYPE_EDIT_PRICE:
                editPrice(position);
                break;
            case VIEW_TYPE_EDIT_GOODS_NAME:
                editGoodsName(position);
                break;
            case VIEW_TYPE_EDIT_GOODS:
                editGoods(position);
                break;
            case VIEW_TYPE_DELETE:
                confirmDelete(position);
                break;
            case VIEW_TYPE_DELETE_SALE:
                confirmDeleteSale(position);
                break;
            case VIEW_TYPE_SELECT_GOODS:
                toggleChoice(position);
                break;
            case VIEW_TYPE_ON_SALE:
                confirmOnSale(position);
                break;
            case VIEW_TYPE_ON_SALE_EDIT:
                confirmBatchOnOffSale();
                break;
            case VIEW_TYPE_OFF_SALE:
                confirmOffSale(position);
                break;
            case VIEW_TYPE_CHECK:
                toggleAllChecked();
                break;
            case VIEW_TYPE_CLASSIFY:
                selectClassify(position);
                break;
            case VIEW_TYPE_EDIT_GOODS_IMG:
                pickGoodsImage(position);
                break;
            case VIEW_TYPE_GOODS_LARGER_IMAGE:
                showLargerImage(position);
                break;
            default:
                break;
        }
    }

    private void showLargerImage(int position) {
        GoodsInfoModel goodsInfoModel= (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
        // If the image path is empty, a toast is shown instead of opening the viewer; otherwise
        // the path is made absolute before it is passed on.
        if(!AppUtils.isEmptyText(goodsInfoModel.goods_image)){
            Bundle bundle=new Bundle();
            bundle.putString(ExtraKey.KEY_IMAGE_URL.getKey(),AppUtils.toAbsoluteUrl(goodsInfoModel.goods_image));
            openActivityWithBundle(LargerImageActivity.class,bundle);
        }else{
            showToast("获取大图失败");
        }
    }

    private void pickGoodsImage(int position) {
        // The tapped item's id replaces selectedIds, so onGoodsImageUploaded updates this goods.
        selectedIds = ((GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position)).goods_id;
        // 750 by 600 gives a 5:4 crop.
        imagePicker.setAspectX(750);
        imagePicker.setAspectY(600);
        imagePicker.showDialog();
    }

    protected void confirmBatchOnOffSale() {
        // With nothing selected, a tip is shown. Otherwise the dialog's tag depends on saleStatus:
        // "1" asks to put the selection on sale, any other value asks to take it off sale, and
        // onTaskSuccess maps each tag to batchOnSale or batchOffSale.
        if (AppUtils.isEmptyText(selectedIds)) {
            showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
        } else {
            if (saleStatus.equals("1")) {
                showConfirmDialog(R.string.confirmOnSaleGoodsTip, ViewType.VIEW_TYPE_ON_SALE_EDIT.toCode());
            } else {
                showConfirmDialog(R.string.confirmOffSaleGoodsTip, ViewType.VIEW_TYPE_OFF_SALE_EDIT.toCode());
            }
        }
    }

    private void editGoods(int position) {
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_GOODS_ID.getKey(), goodsInfoModel.goods_id);
        openActivityWithBundle(PublishGoodsActivity.class, args);
    }

    private void editGoodsName(int position) {
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
        showEditNameDialog("修改商品名称", goodsInfoModel);
    }

    private void showEditNameDialog(String title, GoodsInfoModel goodModel) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window is set up, so setContentView replaces the default
        // AlertDialog content; clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up the soft
        // keyboard.
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_good_edit_name);
        TextView cancleTxt = (TextView) window.findViewById(R.id.dialog_bonus_cancleTextView);
        TextView titleTxt = (TextView) window.findViewById(R.id.dialog_titleTextView);
        TextView confirmTxt = (TextView) window.findViewById(R.id.dialog_confirmTextView);
        final EditText nameEdt = (EditText) window.findViewById(R.id.dialog_good_edit_name_editText);
        nameEdt.setText(goodModel.goods_name);
        // Moves the cursor to the end of the current name; an empty name skips setSelection.
        if (!AppUtils.isEmptyText(goodModel.goods_name)) {
            nameEdt.setSelection(goodModel.goods_name.length());
        }
        nameEdt.addTextChangedListener(new TextWatcher() {
            private CharSequence s;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                this.s = s.toString();
                if (!AppUtils.isNull(this.s) ) {
                    // The toast appears when the text reaches exactly 60 characters, the upper
                    // limit that the confirm button enforces.
                    if (this.s.length()==60){
                        showToast("你输入的字数已经超过了限制！");
                    }
                }
            }
        });
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        titleTxt.setText(title);
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=String.valueOf(nameEdt.getText());
                // Valid names are 3 to 60 characters inclusive: "ab" is rejected as too short and
                // a 61-character name as too long; only a valid name sends the request and closes
                // the dialog.
                if (s.length()<3){
                    showToast("最少输入3个字符");
                }else if(s.length()>60){
                    showToast("最多输入60个字符");
                }else{
                    handleResult(goodsPresenter.getManager().editGoodsNameRequest(goodModel.goods_id,s));
                    dialog.dismiss();
                }

            }
        });
        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void editPrice(int position) {
        GoodsInfoModel model = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
        // When sku_open is "0", price and stock are edited in an inline dialog; any other value
        // opens EditPriceGoodsActivity with both the goods id and the sku id.
        if (model.sku_open.equals("0")) {
            showEditPriceDialog("设定价格/库存", model);
        } else {
            Bundle args = new Bundle();
            args.putString(ExtraKey.KEY_GOODS_DETAIL.getKey(), model.goods_id);
            args.putString(ExtraKey.KEY_GOODS_SKU_ID.getKey(), model.sku_id);
            openActivityWithBundle(EditPriceGoodsActivity.class, args);
        }
    }

    private void showEditPriceDialog(String title, GoodsInfoModel goodModel) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_good_edit_price);
        TextView cancleTxt = (TextView) window.findViewById(R.id.dialog_bonus_cancleTextView);
        TextView titleTxt = (TextView) window.findViewById(R.id.dialog_titleTextView);
        TextView confirmTxt = (TextView) window.findViewById(R.id.dialog_confirmTextView);
        final EditText priceEdt = (EditText) window.findViewById(R.id.dialog_good_edit_priceEditText);
        final EditText numEdt = (EditText) window.findViewById(R.id.dialog_good_edit_numEditText);
        priceEdt.setText(goodModel.goods_price);
        numEdt.setText(goodModel.goods_number);
        if (!AppUtils.isEmptyText(goodModel.goods_price)) {
            priceEdt.setSelection(goodModel.goods_price.length());
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        titleTxt.setText(title);
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent unless both fields still hold the placeholder texts or both
                // are empty; filling in either one is enough.
                if (String.valueOf(priceEdt.getText()).equals("输入价格") && String.valueOf(numEdt.getText()).equals("输入库存") ||
                        String.valueOf(priceEdt.getText()).equals("") && String.valueOf(numEdt.getText()).equals("")) {
                    showToast("至少填写以上其中一项");
                } else {
                    String num = priceEdt.getText().equals("输入价格") ? "0" : String.valueOf(numEdt.getText());
                    String price = numEdt.getText().equals("输入库存") ? "0" : String.valueOf(priceEdt.getText());
                    // Sends the goods id with the price and stock strings, then closes the dialog;
                    // the loaded rows are not changed here.
                    handleResult(goodsPresenter.getManager().editGoodsColumnRequest(goodModel.goods_id, price, num));
                    dialog.dismiss();
                }
            }
        });
        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void confirmDeleteSale(int position) {
        // This one item's id replaces the whole selection, so the delete that follows in
        // onTaskSuccess targets only this item.
        selectedIds = ((GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position)).goods_id;
        showConfirmDialogWithPosition(R.string.deleteGoodsTip, ViewType.VIEW_TYPE_DELETE_SALE.toCode(), position);
    }

    private void confirmDelete(int position) {
        // Batch delete: at least one item must be chosen, and the delete request later uses
        // selectedIds rather than the position.
        if (AppUtils.isEmptyText(selectedIds)) {
            showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
        } else {
            showConfirmDialogWithPosition(R.string.deleteGoodsTip, ViewType.VIEW_TYPE_DELETE.toCode(), position);
        }

    }


    private void toggleChoice(int position) {
        GoodsInfoModel model = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(position);
        // Flips one row's choice, redraws the list, then rebuilds selectedIds and the all-check
        // box from every row.
        model.isChoice = !model.isChoice;
        ((GoodsAdapter) adapter).notifyDataSetChanged();
        updateCheckState();
    }

    private void updateCheckState() {
        // Only GoodsInfoModel rows are counted; rows of any other type lower len instead.
        String ids = "";
        int num = 0;
        int len = ((GoodsAdapter) adapter).getItems().size();
        for (int i = 0; i < len; i++) {
            Object item = ((GoodsAdapter) adapter).getItems().get(i);
            if (item instanceof GoodsInfoModel) {
                if (((GoodsInfoModel) item).isChoice) {
                    num++;
                    ids += ((GoodsInfoModel) item).goods_id + ",";
                }
            } else {
                len--;
            }
        }

        // With goods 5 and 9 checked out of two goods rows, ids is "5,9," and num equals len, so
        // the box is checked. With an empty list both counts are 0, so the box is also checked.
        selectedIds = ids;
        mAllCheckBox.setChecked(num == len);
    }

    @Override
    public void showItems(List data) {
        // New rows arrive unchecked, so recounting after each page keeps selectedIds and the
        // all-check box in step with the loaded list.
        super.showItems(data);
        updateCheckState();
    }

    protected void confirmOffSale(int position) {
        showConfirmDialogWithPosition(R.string.confirmOffSaleGoodsTip, ViewType.VIEW_TYPE_OFF_SALE.toCode(), position);
    }

    protected void confirmOnSale(int position) {
        showConfirmDialogWithPosition(R.string.confirmOnSaleGoodsTip, ViewType.VIEW_TYPE_ON_SALE.toCode(), position);
    }

    private void toggleAllChecked() {
        // The box's current state decides the new one: a checked box clears every choice and an
        // unchecked box selects every goods row.
        setAllChoice(!mAllCheckBox.isChecked());
    }

    private void setAllChoice(boolean choice) {
        // Rows that are not goods are skipped; updateCheckState then rebuilds selectedIds from the
        // new choices.
        int len = ((GoodsAdapter) adapter).getItems().size();
        for (int i = 0; i < len; i++) {
            Object item = ((GoodsAdapter) adapter).getItems().get(i);
            if (item instanceof GoodsInfoModel) {
                ((GoodsInfoModel) item).isChoice = choice;
            }
        }
        ((GoodsAdapter) adapter).notifyDataSetChanged();
        updateCheckState();
    }

    @Override
    public void onTaskSuccess(int tag, int okTimes, int errorTimes) {
        super.onTaskSuccess(tag, okTimes, errorTimes);
        // After the base handling, the tag says which confirmed action to run; for single-item
        // sale changes, okTimes is passed on as the row position.
        ViewType type = ViewType.fromCode(tag);
        switch (type) {
            case VIEW_TYPE_DELETE:
            case VIEW_TYPE_DELETE_SALE:
                // Single and batch delete share this request; both send selectedIds, set either by
                // confirmDeleteSale or by the selection.
                handleResult(goodsPresenter.getManager().deleteRequest(selectedIds));
                break;
            case VIEW_TYPE_OFF_SALE:
                offSale(okTimes);
                break;
            case VIEW_TYPE_ON_SALE:
                onSale(okTimes);
                break;
            case VIEW_TYPE_ON_SALE_EDIT:
                batchOnSale();
                break;
            case VIEW_TYPE_OFF_SALE_EDIT:
                batchOffSale();
                break;
            default:
                break;
        }
    }

    private void batchOffSale() {
        // Applies the same empty check as confirmBatchOnOffSale; all selected ids go out in one
        // request.
        if (AppUtils.isEmptyText(selectedIds)) {
            showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
        } else {
            handleResult(goodsPresenter.getManager().offsaleRequest(selectedIds));
        }
    }

    private void batchOnSale() {
        if (AppUtils.isEmptyText(selectedIds)) {
            showToast(getResources().getString(R.string.selectAtLeaseOneItemTip));
        } else {
            handleResult(goodsPresenter.getManager().onsaleRequest(selectedIds));
        }
    }

    private void offSale(int pos) {
        // A single-item change sends one bare id, unlike the comma-terminated batch string.
        GoodsInfoModel model = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(pos);
        handleResult(goodsPresenter.getManager().offsaleRequest(model.goods_id));
    }

    private void onSale(int pos) {
        GoodsInfoModel model = (GoodsInfoModel) ((GoodsAdapter) adapter).getItems().get(pos);
        handleResult(goodsPresenter.getManager().onsaleRequest(model.goods_id));
    }

    private void selectClassify(int pos) {
        // Picking a category stores its id and name, passes the new label to filterListener,
        // highlights the row, closes the popup and reloads page 1 under the new catId.
        catId=categoryAdapter.items.get(pos).cat_id;
        classifyName = categoryAdapter.items.get(pos).cat_name;
        // filterListener is called without a null check here, in resetClassify and in refresh, so
        // it must be set before any of them run.
        filterListener.onValue(classifyName);
        categoryAdapter.setSelectedPosition(pos);
        categoryAdapter.notifyDataSetChanged();
        classifyPopup.dismiss();
        ((GoodsAdapter) adapter).getItems().clear();
        requestFirstPage(true);
    }

    @Override
    public void refreshData() {
        // The category filter is dropped before the base reload, so a full refresh loads without a
        // category.
        resetClassify();
        super.refreshData();
    }

    private void resetClassify() {
        // Back to no category: empty catId, the default label and no highlighted row (-1).
        catId="";
        classifyName= "按分类筛选";
        filterListener.onValue(classifyName);
        categoryAdapter.setSelectedPosition(-1);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Passes the current label to filterListener again without reloading.
        filterListener.onValue(classifyName);
    }

    @Override
    public void onEvent(EventMessage msg) {
        // Only EVENT_REFRESH_GOODS_LIST does anything; every other event is ignored.
        EventType eventType = EventType.fromOrdinal(msg.getEventType());
        switch (eventType) {
            case EVENT_REFRESH_GOODS_LIST:
                refreshGoodsList();
                break;
            default:
                break;
        }
    }

    private void refreshGoodsList() {
        // A list that has never requested data is left alone, so this event does not start its
        // first load; otherwise the rows are cleared, redrawn empty and page 1 is reloaded.
        if (isDataRequested()) {
            ((GoodsAdapter) adapter).getItems().clear();
            adapter.notifyDataSetChanged();
            requestFirstPage(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the picker's request codes are passed to it; it reports back through
        // the ImagePickerCallback methods below.
        if (imagePicker.isPickerRequest(requestCode)) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onImageCropped(Bitmap bitmap,String path) {
        // An empty crop path sends nothing; only the file path is used here, not the bitmap.
        if(!AppUtils.isEmptyText(path)){
            handleResult(goodsPresenter.getManager().uploadImageRequest(path));
        }
    }

    @Override
    public void onDeleteImage() {
    }
}
