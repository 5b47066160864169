/*
 * Edits a list of tiered prices, each row holding a buy quantity and a price in two EditTexts plus
 * a delete icon. The delete icon goes to a shared click listener, tagged with its position. Each
 * bind removes the TextWatchers left by the previous bind, which were stored in the EditText tags,
 * and attaches new ones for the current position. The new watchers report edits through
 * OnStepPriceChangeListener, which must be set before the user types. The price watcher also
 * writes the edited price back into the StepPriceModel.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStepPrice;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class StepPriceAdapter extends RecyclerView.Adapter {
    public List<StepPriceModel> stepPrices = new ArrayList<>();
    private OnStepPriceChangeListener changeListener;
    /**
     * While this flag is false the watchers return at once. Binding lowers it around its own
     * setText calls so that filling the fields is not reported as a user edit.
     */
    private boolean ignoreTextChange;
    private View.OnClickListener deleteClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStepPriceViewHolder((ViewHolderStepPrice) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStepPriceViewHolder(parent, viewType);
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public ViewHolderStepPrice createStepPriceViewHolder(ViewGroup parent, int viewType) {
        // Each of the three view types from getItemViewType inflates the same top layout. A type
        // outside 0 to 2 would leave layoutId at 0.
        int layoutId = 0;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_step_price_top;
                break;
            case 1:
                layoutId = R.layout.item_step_price_top;
                break;
            case 2:
                layoutId = R.layout.item_step_price_top;
                break;
        }
        View view = layoutInflater.inflate(layoutId, parent, false);
        return new ViewHolderStepPrice(view);
    }

    public void bindStepPriceViewHolder(final ViewHolderStepPrice holder, final int position) {
        final StepPriceModel stepPrice = stepPrices.get(position);
        // At this point the watchers from the previous bind of this holder are still attached.
        // Lowering the flag first keeps them from reporting the new text under their old position.
        ignoreTextChange = false;
        holder.buyNumberEditTex.setText(stepPrice.step_number);
        holder.priceEditText.setText(stepPrice.step_price);
        ignoreTextChange = true;
        holder.deleteImageView.setOnClickListener(deleteClickListener);
        AppUtils.setViewStatus(holder.deleteImageView, ViewType.VIEW_TYPE_DELETE);
        AppUtils.setViewPosition(holder.deleteImageView, position);

        //购买数量输入框输入文字变化监听
        if (holder.buyNumberEditTex.getTag() instanceof TextWatcher) {
            holder.buyNumberEditTex.removeTextChangedListener((TextWatcher) holder.buyNumberEditTex.getTag());
        }
        //价格输入框输入文字变化监听
        if (holder.priceEditText.getTag() instanceof TextWatcher) {
            holder.priceEditText.removeTextChangedListener((TextWatcher) holder.priceEditText.getTag());
        }


        TextWatcher buyNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This skips callbacks caused by the adapter's own setText during binding.
                if (!ignoreTextChange) {
                    return;
                }
                changeListener.onBuyNumberChanged(s.toString(), position);
            }
        };
        holder.buyNumberEditTex.addTextChangedListener(buyNumberWatcher);
        holder.buyNumberEditTex.setTag(buyNumberWatcher);


        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!ignoreTextChange) {
                    return;
                }
                String content = s.toString();
                //只输入小数点时清空
                if (s.length() == 1 && s.toString().equals(".")) {
                    holder.priceEditText.setText("");
                } else {
                    //小数点后最多保留两位
                    int posDot = content.indexOf(".");
                    stepPrice.step_price = s.toString().trim();
                    changeListener.onPriceChanged(s.toString(), position);
                    // A posDot of -1 means there is no dot, and 0 means the text begins with a
                    // dot. In both cases the text is saved and reported as typed, with no trimming
                    // of decimals.
                    if (posDot <= 0)
                        return;
                    // This keeps at most two digits after the dot by deleting one character. For
                    // "12.345", posDot is 2 and 6 - 2 - 1 = 3, so index 5 is deleted, leaving
                    // "12.34", which is then saved and reported again.
                    if (content.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    stepPrice.step_price = s.toString().trim();
                    changeListener.onPriceChanged(s.toString(), position);
                }
            }
        };
        holder.priceEditText.addTextChangedListener(priceWatcher);
        holder.priceEditText.setTag(priceWatcher);
    }

    public void setStepPriceListener(OnStepPriceChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Position 0 is type 0, the last position is type 2, and the rest are type 1. With one
        // item, position 0 matches first, so it is type 0.
        if (position == 0) {
            viewType = 0;
        } else if (position == stepPrices.size() - 1) {
            viewType = 2;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return stepPrices.size();
    }

    public interface OnStepPriceChangeListener {
        void onBuyNumberChanged(String buyNumber, int position);

        void onPriceChanged(String price, int position);
    }
}
