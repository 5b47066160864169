/*
 * Wires the views of ShippingConfigFragment's layout into the fragment's fields and click
 * handling, and clears them again. bind looks up each id in the source view, casts it to the
 * field's type and stores it on the target. The two row layouts and the save button also get a
 * click listener that forwards to the target's onViewClicked, which picks the action by view id.
 * unbind nulls each field that bind set, so the fragment stops holding views once they are torn
 * down.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

/**
 * The type bound T lets the same binder fill a ShippingConfigFragment or a subclass, since it only
 * touches package-visible fields and onViewClicked.
 */
public class ShippingConfigFragment$$ViewBinder<T extends ShippingConfigFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a removed or renamed view id breaks binding at once instead of leaving a
        // null field.
        view = (View) finder.findRequiredView(source, R.id.shippingStatusCheckBox, "field 'shippingStatusCheckBox'");
        target.shippingStatusCheckBox = (CheckBox) finder.castView(view, R.id.shippingStatusCheckBox, "field 'shippingStatusCheckBox'");
        view = (View) finder.findRequiredView(source, R.id.shippingStatusLayout, "field 'shippingStatusLayout' and method 'onViewClicked'");
        target.shippingStatusLayout = (RelativeLayout) finder.castView(view, R.id.shippingStatusLayout, "field 'shippingStatusLayout'");
        // The debouncing listener filters rapid repeat taps; each of the three listeners passes
        // the tapped view itself, whose id is what onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvBusinessTime, "field 'tvBusinessTime'");
        target.tvBusinessTime = (TextView) finder.castView(view, R.id.tvBusinessTime, "field 'tvBusinessTime'");
        view = (View) finder.findRequiredView(source, R.id.businessTimeLayout, "field 'businessTimeLayout' and method 'onViewClicked'");
        target.businessTimeLayout = (RelativeLayout) finder.castView(view, R.id.businessTimeLayout, "field 'businessTimeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvRange, "field 'tvRange'");
        // castView checks the found view against the field's type, so tvRange and the other three
        // inputs must be CommonEditText in the layout.
        target.tvRange = (CommonEditText) finder.castView(view, R.id.tvRange, "field 'tvRange'");
        view = (View) finder.findRequiredView(source, R.id.tvArrive, "field 'tvArrive'");
        target.tvArrive = (CommonEditText) finder.castView(view, R.id.tvArrive, "field 'tvArrive'");
        view = (View) finder.findRequiredView(source, R.id.tvShippingPay, "field 'tvShippingPay'");
        target.tvShippingPay = (CommonEditText) finder.castView(view, R.id.tvShippingPay, "field 'tvShippingPay'");
        view = (View) finder.findRequiredView(source, R.id.tvMinShipping, "field 'tvMinShipping'");
        target.tvMinShipping = (CommonEditText) finder.castView(view, R.id.tvMinShipping, "field 'tvMinShipping'");
        view = (View) finder.findRequiredView(source, R.id.saveShippingConfig, "field 'saveShippingConfig' and method 'onViewClicked'");
        target.saveShippingConfig = (Button) finder.castView(view, R.id.saveShippingConfig, "field 'saveShippingConfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shippingConfig, "field 'shippingConfig'");
        target.shippingConfig = (LinearLayout) finder.castView(view, R.id.shippingConfig, "field 'shippingConfig'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference lets the destroyed view tree be released while the fragment
        // instance lives on; the listeners set in bind stay on the discarded views.
        target.shippingStatusCheckBox = null;
        target.shippingStatusLayout = null;
        target.tvBusinessTime = null;
        target.businessTimeLayout = null;
        target.tvRange = null;
        target.tvArrive = null;
        target.tvShippingPay = null;
        target.tvMinShipping = null;
        target.saveShippingConfig = null;
        target.shippingConfig = null;
    }
}
