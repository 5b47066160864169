/*
 * Lets a seller edit the stock number and price of every SKU of one goods item, then submits them
 * in one POST. onCreateView reads the goods id from the host activity's intent and requests the
 * SKU list, and onResponse appends the returned SKUs to the adapter's list. That list is what the
 * row listeners, the batch dialog and the submit step all read and write. Row edits arrive through
 * onNumChanged and onPriceChanged, the batch dialog overwrites every row, and confirm checks each
 * row before sending. A successful edit posts refresh events and closes the page.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.adapter.TextWatcherAdapter;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.GoodsSpecAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.GoodsSkuModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.EditPriceGoodsModel;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditPriceGoodsFragment extends CommonFragment
        implements
        TextWatcherAdapter.TextChangeListener,
        GoodsSpecAdapter.NumChangeListener,
        GoodsSpecAdapter.PriceChangeListener
{

    @Bind(R.id.fragment_edit_price_goods_confirmTextView)
    TextView mEditPriceGoodsConfirmTextView;
    @Bind(R.id.fragment_edit_price_goods_batch_editTextView)
    TextView mEditPriceGoodsBatchEditTextView;

    @Bind(R.id.fragment_goods_sku_listRecyclerView)
    CommonRecyclerView mGoodsListRecyclerView;

    /**
     * SKUs received so far, appended in arrival order next to the adapter's list; the submit step
     * and the dialog work from the adapter's list instead.
     */
    private List<GoodsSkuModel> skuList;
    private String goodsId;
    /**
     * Comma-joined sku_id values of every SKU received; ids 11 then 12 give "11,12". The empty
     * start value marks that no id has been added yet, so no leading comma appears.
     */
    private String selectedSkuIds = "";
    public GoodsSpecAdapter skuAdapter;
    public AlertDialog priceDialog;
    /**
     * Stops a second page request while one is pending: the scroll listener clears it before
     * calling nextPage, and nextPage sets it again only when a further page exists.
     */
    private boolean canLoadMore = true;
    /**
     * Lets the end-of-list toast appear only once for the life of this fragment.
     */
    private boolean endHintShown = true;
    /**
     * currentPage starts at 1 in onCreateView and is compared against pageCount in nextPage.
     */
    public int currentPage, pageCount;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once scrolling settles, so a fling past the bottom triggers at most one
            // load.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
            {
                if (mGoodsListRecyclerView.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM) && canLoadMore) {
                    canLoadMore = false;
                    nextPage();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_edit_price_goods;
        // The adapter exists before any view does, and the fragment registers itself to receive
        // per-row price and number edits.
        skuAdapter = new GoodsSpecAdapter();
        skuAdapter.setPriceListener(this);
        skuAdapter.setNumListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mGoodsListRecyclerView.addOnScrollListener(scrollListener);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext()); // 布局管理器
        mGoodsListRecyclerView.setLayoutManager(linearLayoutManager); // 设置管理器
        mGoodsListRecyclerView.setAdapter(skuAdapter);

        mEditPriceGoodsConfirmTextView.setOnClickListener(this);
        mEditPriceGoodsBatchEditTextView.setOnClickListener(this);

        // The goods id comes from the hosting activity's intent rather than fragment arguments; it
        // is sent with both the SKU request and the submit.
        goodsId = getActivity().getIntent().getStringExtra(ExtraKey.KEY_GOODS_DETAIL.getKey());
        currentPage = 1;
        skuList = new ArrayList<>();
        loadSkuList();

        return view;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fragment_edit_price_goods_confirmTextView:
                // Submit builds one entry per adapter row, holding its sku_id, number and price.
                HttpRequest request=new HttpRequest("http://seller.mall.example/goods/publish/batch-edit-sku-by-sku-id", HttpAction.HTTP_SELLER_API_GOODS_EDIT.getCode(), RequestMethod.POST);
                request.add("goods_id",goodsId);
                List<EditPriceGoodsModel> sku_list = new ArrayList<>();
                for (GoodsSkuModel goodsSkuModel : skuAdapter.goodsSkuList)
                {
                    EditPriceGoodsModel skuModel = new EditPriceGoodsModel();
                    skuModel.sku_id = goodsSkuModel.sku_id;
                    // The first row with an empty number or price shows a toast and returns, so
                    // nothing is posted at all. With three rows where the second lacks a price, no
                    // request goes out even though rows one and three are complete.
                    if (AppUtils.isEmptyText(goodsSkuModel.goods_number) || AppUtils.isEmptyText(goodsSkuModel.goods_price)) {
                        ButtonUtils.ToastUtil.show(getActivity(), "填写项不能为空");
                        return;
                    }
                    skuModel.goods_number = goodsSkuModel.goods_number;
                    skuModel.goods_price = goodsSkuModel.goods_price;
                    sku_list.add(skuModel);
                }
                // All rows travel as a single JSON array string under sku_list, next to goods_id.
                request.add("sku_list", JsonParser.toJson(sku_list));
                request.setShowLoading(true);
                sendRequest(request);
                break;
            case R.id.fragment_edit_price_goods_batch_editTextView:
                // selectedSkuIds is passed as the dialog's skuId argument, but the dialog applies
                // its values to every row in the adapter.
                showEditDialog("批量设定价格/库存", selectedSkuIds);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onResponse(int what, String response)
    {
        switch (HttpAction.fromOrdinal(what))
        {
            case HTTP_SELLER_API_GET_GOOD_SKU:
            {
                Model model = JsonParser.fromJson(response, Model.class);
                // A null sku_list becomes an empty list, so the addAll below adds nothing instead
                // of failing.
                if (model.data.sku_list == null) {
                    model.data.sku_list = new ArrayList<GoodsSkuModel>();
                } else {
                    for (GoodsSkuModel goodsSkuModel : model.data.sku_list) {
                        skuList.add(goodsSkuModel);
                        if (selectedSkuIds.equals("")) {
                            selectedSkuIds = goodsSkuModel.sku_id;
                        } else {
                            selectedSkuIds = selectedSkuIds + "," + goodsSkuModel.sku_id;
                        }
                    }
                }
                // Rows are appended rather than replaced, so each SKU response adds its items
                // after those already shown.
                skuAdapter.goodsSkuList.addAll(model.data.sku_list);
                skuAdapter.notifyDataSetChanged();
                break;
            }
            case HTTP_SELLER_API_GOODS_EDIT:
                {
                    ResponseCommonModel result = JsonParser.fromJson(response, ResponseCommonModel.class);
                    // On code 0 the server message is shown, an edit-price event is posted, the
                    // page closes and the goods list is told to refresh.
                    if (result.code == 0) {
                        AppUtils.showToast(getActivity(), result.message);
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_EDIT_GOODS_PRICE.getCode()));
                        finishPage();
                        EventBusHelper.postRefreshGoodsList();
                    } else if (result.code == 403) {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                        finishPage();
                    }
                }
                break;
            default:
                super.onResponse(what, response);
                break;
        }
    }

    @Override
    public void onNumChanged(int position, String value) {
        // Positions past the end of the adapter list are ignored; with 5 rows, position 5 returns
        // unchanged. The value is stored as the typed string, without parsing.
        if (position >= skuAdapter.goodsSkuList.size()) {
            return;
        }
        skuAdapter.goodsSkuList.get(position).goods_number = value;
    }

    @Override
    public void onPriceChanged(int position, String value) {
        if (position >= skuAdapter.goodsSkuList.size()) {
            return;
        }
        // Price edits follow the same bounds rule and store the raw string the same way.
        skuAdapter.goodsSkuList.get(position).goods_price = value;
    }

    @Override
    public void onTextChanged(EditText view, String text)
    {
        ViewType viewType = AppUtils.getViewStatus(view);
        // No view type has a case here, so every text change routed to this listener is ignored.
        switch (viewType) {
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in priceDialog so the button handlers can
     * dismiss it. show() runs before the window is configured.
     */
    private void showEditDialog(String title, String skuId)
    {
        priceDialog = new AlertDialog.Builder(getActivity()).create();
        priceDialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the dialog's two
        // EditTexts.
        priceDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A transparent window background leaves only the custom layout's own background visible.
        priceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = priceDialog.getWindow();
        //设置显示的View
        window.setContentView(R.layout.dialog_good_edit_price);
        TextView cancleTextView = (TextView) window.findViewById(R.id.dialog_bonus_cancleTextView);
        TextView titleTextView = (TextView) window.findViewById(R.id.dialog_titleTextView);
        TextView confirmTextView = (TextView) window.findViewById(R.id.dialog_confirmTextView);
        final EditText editPriceEditText = (EditText) window.findViewById(R.id.dialog_good_edit_priceEditText);
        final EditText editNumEditText = (EditText) window.findViewById(R.id.dialog_good_edit_numEditText);

        titleTextView.setText(title);
        confirmTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each non-blank field overwrites that value on every row, and a blank field
                // leaves it as it was. A price of "9.90" with an empty stock field sets every
                // price to 9.90 and keeps each row's stock.
                for (GoodsSkuModel goodsSkuModel : skuAdapter.goodsSkuList) {
                    if (!String.valueOf(editNumEditText.getText()).equals("")) {
                            goodsSkuModel.goods_number = String.valueOf(editNumEditText.getText());
                    }
                    if (!String.valueOf(editPriceEditText.getText()).equals("")) {
                        goodsSkuModel.goods_price = String.valueOf(editPriceEditText.getText());
                    }
                }
                // One full refresh redraws all rows with their new values before the dialog
                // closes.
                skuAdapter.notifyDataSetChanged();
                priceDialog.dismiss();
            }
        });

        cancleTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                priceDialog.dismiss();
            }
        });
    }

    /**
     * Advances currentPage, then stops without loading once it passes pageCount. canLoadMore then
     * stays false, so scrolling triggers no more loads. With pageCount 3, page 3 becomes 4, which
     * is greater than 3, so the toast shows once. A pageCount of 0 suppresses the toast.
     */
    private void nextPage() {
        currentPage ++;
        if (currentPage > pageCount) {
            if (pageCount != 0 && endHintShown) {
                endHintShown = false;
                ButtonUtils.ToastUtil.show(getActivity(), "已经到底了");
            }
            return;
        }
        canLoadMore = true;
        loadSkuList();
    }

    /**
     * The request carries only goods_id; its response is handled in onResponse under the SKU-list
     * action.
     */
    private void loadSkuList() {
        HttpRequest request = new HttpRequest("http://seller.mall.example/goods/list/sku-list", HttpAction.HTTP_SELLER_API_GET_GOOD_SKU.getCode());
        request.add("goods_id", goodsId);
        sendRequest(request);
    }
}
