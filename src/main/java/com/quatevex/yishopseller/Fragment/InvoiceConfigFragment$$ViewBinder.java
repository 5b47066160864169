/*
 * Binds the invoice configuration fragment's views once its layout exists: each required view is
 * looked up by id, cast and stored in the matching fragment field. The status row and the save
 * button also get debounced click listeners that forward to the fragment's onViewClicked. unbind
 * clears the same five fields, so the fragment keeps no view references after its view is gone.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class InvoiceConfigFragment$$ViewBinder<T extends InvoiceConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoiceStatusCheckBox, "field 'invoiceStatusCheckBox'");
    target.invoiceStatusCheckBox = finder.castView(view, R.id.invoiceStatusCheckBox, "field 'invoiceStatusCheckBox'");
    // The status row and the save button share one handler, and onViewClicked tells them apart by
    // view id, so both listeners pass the clicked view through unchanged.
    view = finder.findRequiredView(source, R.id.invoiceStatusLayout, "field 'invoiceStatusLayout' and method 'onViewClicked'");
    target.invoiceStatusLayout = finder.castView(view, R.id.invoiceStatusLayout, "field 'invoiceStatusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.saveInvoiceConfig, "field 'saveInvoiceConfig' and method 'onViewClicked'");
    target.saveInvoiceConfig = finder.castView(view, R.id.saveInvoiceConfig, "field 'saveInvoiceConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceConfig, "field 'invoiceConfig'");
    target.invoiceConfig = finder.castView(view, R.id.invoiceConfig, "field 'invoiceConfig'");
    view = finder.findRequiredView(source, R.id.normalType, "field 'normalType'");
    target.normalType = finder.castView(view, R.id.normalType, "field 'normalType'");
  }

  /**
   * Each field set in bind is nulled here; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.invoiceStatusCheckBox = null;
    target.invoiceStatusLayout = null;
    target.saveInvoiceConfig = null;
    target.invoiceConfig = null;
    target.normalType = null;
  }
}
