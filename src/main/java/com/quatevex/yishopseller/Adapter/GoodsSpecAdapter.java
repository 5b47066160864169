/*
 * Lists the SKUs of a goods item, with one editable price field and one editable count field per
 * row, and reports edits to the owner. The owner fills goodsSkuList and sets both listeners. Each
 * bind writes the SKU's values into the fields, then replaces the fields' TextWatchers with new
 * ones that call onPriceChanged or onNumChanged with the row position and the new text. Nothing
 * here writes an edit back into goodsSkuList, so the model is updated only if the owner does it
 * from the callbacks; otherwise a rebind shows the old values again.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku.GoodsSkuModel;
import com.quatevex.yishopseller.ViewHolder.GoodsSpecViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/*
 * 展示商品规格数据
 * */
public class GoodsSpecAdapter extends RecyclerView.Adapter {

    private PriceChangeListener priceListener;//价格监听
    private NumChangeListener numListener;//数量监听
    /**
     * Keeps the watcher last attached to each EditText so the next bind can remove it. Because the
     * keys are weak, an entry can go away once its field view is collected.
     */
    private final Map<View, TextWatcher> fieldWatchers = new WeakHashMap<>();

    public List<GoodsSkuModel> goodsSkuList;

    public GoodsSpecAdapter() {
        this.goodsSkuList = new ArrayList<>();
    }

    public interface PriceChangeListener {
        void onPriceChanged(int position, String price);
    }

    public interface NumChangeListener {
        void onNumChanged(int position, String num);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpecViewHolder((GoodsSpecViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSpecViewHolder(parent, viewType);
    }

    public GoodsSpecViewHolder createSpecViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sku, parent, false);
        return new GoodsSpecViewHolder(itemView);
    }

    public void bindSpecViewHolder(final GoodsSpecViewHolder holder, final int position) {
        GoodsSkuModel sku = goodsSkuList.get(position);

        // The spec values in spec_names are separated by </br>; here they are joined into one
        // line. For example, "Red</br>XL" is shown as "Red + XL".
        holder.goodsSpecTextView.setText(sku.spec_names.replace("</br>", " + "));
        // The watchers from the previous bind are still attached when these two setText calls run,
        // so they are notified. Their focus check is what keeps an ordinary rebind from being
        // reported as an edit.
        holder.goodsSpecPriceEditText.setText(sku.goods_price);
        holder.goodsSpecNumEditText.setText(sku.goods_number);

        holder.goodsSpecNumEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Each watcher compares this tag with the position it was created for. A watcher whose
        // field has since been tagged for another row stays silent.
        holder.goodsSpecPriceEditText.setTag(position);
        // The price field accepts decimals, while the count field above accepts whole numbers
        // only.
        holder.goodsSpecPriceEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        holder.goodsSpecNumEditText.setTag(position);
        // Each bind replaces the watcher left on the field by its previous bind, so only the watcher
        // for the current position stays attached.
        holder.goodsSpecPriceEditText.removeTextChangedListener(fieldWatchers.get(holder.goodsSpecPriceEditText));
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Integer.parseInt(String.valueOf(holder.goodsSpecPriceEditText.getTag())) == position) {
                    if (holder.goodsSpecPriceEditText.hasFocus()) {
                        // Only text that changes while the field has focus is reported. The
                        // position passed on is the one captured at bind time. priceListener has
                        // to be set before the user starts typing.
                        priceListener.onPriceChanged(position, s.toString());
                    }
                }
            }
        };
        holder.goodsSpecPriceEditText.addTextChangedListener(priceWatcher);
        fieldWatchers.put(holder.goodsSpecPriceEditText, priceWatcher);
        holder.goodsSpecNumEditText.removeTextChangedListener(fieldWatchers.get(holder.goodsSpecNumEditText));
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Integer.parseInt(String.valueOf(holder.goodsSpecNumEditText.getTag())) == position) {
                    if (holder.goodsSpecNumEditText.hasFocus()) {
                        // Uses the same position and focus checks as the price watcher;
                        // numListener has to be set before the user types in a count.
                        numListener.onNumChanged(position, s.toString());
                    }
                }
            }
        };
        holder.goodsSpecNumEditText.addTextChangedListener(numWatcher);
        fieldWatchers.put(holder.goodsSpecNumEditText, numWatcher);
    }

    @Override
    public int getItemCount() {
        return goodsSkuList.size();
    }

    public void setPriceListener(PriceChangeListener priceListener) {
        this.priceListener = priceListener;
    }

    public void setNumListener(NumChangeListener numListener) {
        this.numListener = numListener;
    }
}
