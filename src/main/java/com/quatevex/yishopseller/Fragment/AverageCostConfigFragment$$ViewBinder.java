/*
 * Binds the average cost input and the save button, and sends save clicks to the fragment's
 * onViewClicked.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class AverageCostConfigFragment$$ViewBinder<T extends AverageCostConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAverageCost, "field 'tvAverageCost'");
    target.tvAverageCost = finder.castView(view, R.id.tvAverageCost, "field 'tvAverageCost'");
    view = finder.findRequiredView(source, R.id.saveAverageCost, "field 'saveAverageCost' and method 'onViewClicked'");
    target.saveAverageCost = finder.castView(view, R.id.saveAverageCost, "field 'saveAverageCost'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears the fields but leaves the click listener set on the button view.
    target.tvAverageCost = null;
    target.saveAverageCost = null;
  }
}
