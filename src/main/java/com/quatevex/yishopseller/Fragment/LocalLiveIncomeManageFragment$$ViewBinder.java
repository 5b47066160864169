/*
 * Wires LocalLiveIncomeManageFragment to its layout. The sale, shop and takeout views all forward
 * clicks to onClick, and the sale and shop views are also stored in fields that unbind clears.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class LocalLiveIncomeManageFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.LocalLiveIncomeManageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
        target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so one quick double tap opens one statistics screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
        target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_takeout only receives a listener, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.tv_takeout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvSale = null;
        target.tvShop = null;
    }
}
