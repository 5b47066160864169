/*
 * Binds the takeout settings fragment's views to its fields and routes row clicks back to it. bind
 * looks up each view by resource ID through the finder, casts it to the field's type and assigns
 * it. Eight row layouts also get a debouncing click listener, and each listener forwards to the
 * target's onViewClicked, whose switch on the view ID decides what the row does. unbind sets every
 * bound field back to null and leaves the listeners on the views. Every lookup is a required one,
 * so each of these IDs must exist in the inflated layout.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

/**
 * T is bounded by TakeoutConfigFragment, so this binder can fill the fields of that fragment or of
 * a subclass of it.
 */
public class TakeoutConfigFragment$$ViewBinder<T extends TakeoutConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener call must come right
    // after the lookup of its own row, before the variable is overwritten.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent, and the quoted
    // string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.takeoutStatusCheckBox, "field 'takeoutStatusCheckBox'");
    // castView casts to the field's declared type, so a layout view of another type stops binding
    // here instead of assigning a wrong object.
    target.takeoutStatusCheckBox = finder.castView(view, R.id.takeoutStatusCheckBox, "field 'takeoutStatusCheckBox'");
    // The description names the method as well because this row also gets a click listener below.
    view = finder.findRequiredView(source, R.id.takeoutStatusLayout, "field 'takeoutStatusLayout' and method 'onViewClicked'");
    target.takeoutStatusLayout = finder.castView(view, R.id.takeoutStatusLayout, "field 'takeoutStatusLayout'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, which limits
    // repeated toggle requests from fast taps on a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is passed on so that onViewClicked can tell the eight rows apart by
          // their ID.
          target.onViewClicked(clickedView);
        }
      });
    // adviceLayout gets no listener; the fragment only changes its visibility.
    view = finder.findRequiredView(source, R.id.adviceLayout, "field 'adviceLayout'");
    target.adviceLayout = finder.castView(view, R.id.adviceLayout, "field 'adviceLayout'");
    view = finder.findRequiredView(source, R.id.tvBusinessTime, "field 'tvBusinessTime'");
    target.tvBusinessTime = finder.castView(view, R.id.tvBusinessTime, "field 'tvBusinessTime'");
    view = finder.findRequiredView(source, R.id.businessTimeLayout, "field 'businessTimeLayout' and method 'onViewClicked'");
    target.businessTimeLayout = finder.castView(view, R.id.businessTimeLayout, "field 'businessTimeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvNotice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tvNotice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.noticeLayout, "field 'noticeLayout' and method 'onViewClicked'");
    target.noticeLayout = finder.castView(view, R.id.noticeLayout, "field 'noticeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvShipping, "field 'tvShipping'");
    target.tvShipping = finder.castView(view, R.id.tvShipping, "field 'tvShipping'");
    view = finder.findRequiredView(source, R.id.shippingLayout, "field 'shippingLayout' and method 'onViewClicked'");
    target.shippingLayout = finder.castView(view, R.id.shippingLayout, "field 'shippingLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // The checkbox gets no listener of its own: taps go to its row, and the fragment changes the
    // box only after the server accepts the change.
    view = finder.findRequiredView(source, R.id.autoAcceptCheckBox, "field 'autoAcceptCheckBox'");
    target.autoAcceptCheckBox = finder.castView(view, R.id.autoAcceptCheckBox, "field 'autoAcceptCheckBox'");
    view = finder.findRequiredView(source, R.id.autoAcceptLayout, "field 'autoAcceptLayout' and method 'onViewClicked'");
    target.autoAcceptLayout = finder.castView(view, R.id.autoAcceptLayout, "field 'autoAcceptLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.takeSelfCheckBox, "field 'takeSelfCheckBox'");
    target.takeSelfCheckBox = finder.castView(view, R.id.takeSelfCheckBox, "field 'takeSelfCheckBox'");
    view = finder.findRequiredView(source, R.id.takeSelfLayout, "field 'takeSelfLayout' and method 'onViewClicked'");
    target.takeSelfLayout = finder.castView(view, R.id.takeSelfLayout, "field 'takeSelfLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvAverageCost, "field 'tvAverageCost'");
    target.tvAverageCost = finder.castView(view, R.id.tvAverageCost, "field 'tvAverageCost'");
    view = finder.findRequiredView(source, R.id.averageCostLayout, "field 'averageCostLayout' and method 'onViewClicked'");
    target.averageCostLayout = finder.castView(view, R.id.averageCostLayout, "field 'averageCostLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tvInvoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.invoiceLayout, "field 'invoiceLayout' and method 'onViewClicked'");
    target.invoiceLayout = finder.castView(view, R.id.invoiceLayout, "field 'invoiceLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // configLayout wraps the settings rows, and the fragment shows or hides it as a whole.
    view = finder.findRequiredView(source, R.id.configLayout, "field 'configLayout'");
    target.configLayout = finder.castView(view, R.id.configLayout, "field 'configLayout'");
  }

  /**
   * Nulls all eighteen bound fields so the fragment no longer refers to views of a destroyed
   * layout; after this, code that reaches any of these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.takeoutStatusCheckBox = null;
    target.takeoutStatusLayout = null;
    target.adviceLayout = null;
    target.tvBusinessTime = null;
    target.businessTimeLayout = null;
    target.tvNotice = null;
    target.noticeLayout = null;
    target.tvShipping = null;
    target.shippingLayout = null;
    target.autoAcceptCheckBox = null;
    target.autoAcceptLayout = null;
    target.takeSelfCheckBox = null;
    target.takeSelfLayout = null;
    target.tvAverageCost = null;
    target.averageCostLayout = null;
    target.tvInvoice = null;
    target.invoiceLayout = null;
    target.configLayout = null;
  }
}
