/*
 * Binds the two EditTexts and the delete ImageView of a step price row onto a ViewHolderStepPrice,
 * and nulls them in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderStepPrice$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderStepPrice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name 'buyNumberEditTex' matches the field as it is spelled. It appears only in
    // the error raised when the id is missing or the view is not an EditText.
    view = finder.findRequiredView(source, R.id.item_step_price_buyNumberEditText, "field 'buyNumberEditTex'");
    target.buyNumberEditTex = finder.castView(view, R.id.item_step_price_buyNumberEditText, "field 'buyNumberEditTex'");
    view = finder.findRequiredView(source, R.id.item_step_price_priceEditText, "field 'priceEditText'");
    target.priceEditText = finder.castView(view, R.id.item_step_price_priceEditText, "field 'priceEditText'");
    view = finder.findRequiredView(source, R.id.item_step_price_deleteImageView, "field 'deleteImageView'");
    target.deleteImageView = finder.castView(view, R.id.item_step_price_deleteImageView, "field 'deleteImageView'");
  }

  /**
   * After unbind the three fields are null, so anything still reading them gets a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.buyNumberEditTex = null;
    target.priceEditText = null;
    target.deleteImageView = null;
  }
}
