/*
 * Binds the add/edit goods fragment's view fields to views looked up by resource id, and clears
 * them again. bind runs one find-and-cast per field against the given source. unbind nulls the
 * same fields in the same order. The two methods must list the same fields: a field added to bind
 * but not to unbind keeps its view reference after unbinding.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

/**
 * T is bounded to the fragment class, so bind and unbind can assign its package-visible fields
 * directly. The binding works on any subclass of the fragment as well.
 */
public class GoodsManagerAddGoodsFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.GoodsManagerAddGoodsFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error that names the field when the id is absent from source,
   * instead of leaving the field null. castView likewise reports the field when the view has the
   * wrong type, so a layout mismatch shows up at bind time, not on first use. The description
   * string is only used for those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The photo strip is a CommonRecyclerView, so the layout must declare that exact view class or
    // a subclass of it for the cast to pass.
    target.fragment_recyclerView_add_photo = (CommonRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerView_add_photo, "field 'fragment_recyclerView_add_photo'"), R.id.fragment_recyclerView_add_photo, "field 'fragment_recyclerView_add_photo'");
    target.fragment_publish_goods_titleEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_titleEditText, "field 'fragment_publish_goods_titleEditText'"), R.id.fragment_publish_goods_titleEditText, "field 'fragment_publish_goods_titleEditText'");
    target.fragment_publish_goods_classify_name_Layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_classify_name_Layout, "field 'fragment_publish_goods_classify_name_Layout'"), R.id.fragment_publish_goods_classify_name_Layout, "field 'fragment_publish_goods_classify_name_Layout'");
    target.fragment_publish_goods_classify_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_classify_name, "field 'fragment_publish_goods_classify_name'"), R.id.fragment_publish_goods_classify_name, "field 'fragment_publish_goods_classify_name'");
    target.fragment_publish_goods_store_classify_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_store_classify_layout, "field 'fragment_publish_goods_store_classify_layout'"), R.id.fragment_publish_goods_store_classify_layout, "field 'fragment_publish_goods_store_classify_layout'");
    target.fragment_publish_goods_store_classify_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_store_classify_name, "field 'fragment_publish_goods_store_classify_name'"), R.id.fragment_publish_goods_store_classify_name, "field 'fragment_publish_goods_store_classify_name'");
    target.fragment_publish_goods_market_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_market_price, "field 'fragment_publish_goods_market_price'"), R.id.fragment_publish_goods_market_price, "field 'fragment_publish_goods_market_price'");
    target.fragment_publish_goods_sale_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_sale_price, "field 'fragment_publish_goods_sale_price'"), R.id.fragment_publish_goods_sale_price, "field 'fragment_publish_goods_sale_price'");
    target.fragment_publish_goods_ingot = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_ingot, "field 'fragment_publish_goods_ingot'"), R.id.fragment_publish_goods_ingot, "field 'fragment_publish_goods_ingot'");
    target.fragment_publish_goods_inventory_num = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_inventory_num, "field 'fragment_publish_goods_inventory_num'"), R.id.fragment_publish_goods_inventory_num, "field 'fragment_publish_goods_inventory_num'");
    target.fragment_publish_goods_inventory_up_tip_num = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_inventory_up_tip_num, "field 'fragment_publish_goods_inventory_up_tip_num'"), R.id.fragment_publish_goods_inventory_up_tip_num, "field 'fragment_publish_goods_inventory_up_tip_num'");
    target.fragment_publish_goods_buy_num_up = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_publish_goods_buy_num_up, "field 'fragment_publish_goods_buy_num_up'"), R.id.fragment_publish_goods_buy_num_up, "field 'fragment_publish_goods_buy_num_up'");
    target.fragment_add_goods_submit_button = (Button) finder.castView((View) finder.findRequiredView(source, R.id.fragment_add_goods_submit_button, "field 'fragment_add_goods_submit_button'"), R.id.fragment_add_goods_submit_button, "field 'fragment_add_goods_submit_button'");
    // The field name matches the id here, as in most lines below. The description string repeats
    // the field name so that errors point at the Java member.
    target.question = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.question, "field 'question'"), R.id.question, "field 'question'");
    target.packagePay = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.packagePay, "field 'packagePay'"), R.id.packagePay, "field 'packagePay'");
    target.packagePayLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.packagePayLayout, "field 'packagePayLayout'"), R.id.packagePayLayout, "field 'packagePayLayout'");
    // This is the one binding where the field name and the id differ: the id is img_desc and the
    // field is imgDesc. The description names the field, not the id.
    target.imgDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.img_desc, "field 'imgDesc'"), R.id.img_desc, "field 'imgDesc'");
    // The Spinner is bound even when its enclosing spinnerLayout is hidden. A view that is only
    // GONE is still in the tree, so the required lookup succeeds.
    target.spinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
    target.spinnerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'"), R.id.spinnerLayout, "field 'spinnerLayout'");
    target.tvGoodsDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'"), R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.goodsDescLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.goodsDescLayout, "field 'goodsDescLayout'"), R.id.goodsDescLayout, "field 'goodsDescLayout'");
  }

  /**
   * Nulls each of the twenty-one fields that bind set, so the fragment holds no view references
   * after its view is destroyed. Any field that is read after this call is null.
   */
  @Override public void unbind(T target) {
    target.fragment_recyclerView_add_photo = null;
    target.fragment_publish_goods_titleEditText = null;
    target.fragment_publish_goods_classify_name_Layout = null;
    target.fragment_publish_goods_classify_name = null;
    target.fragment_publish_goods_store_classify_layout = null;
    target.fragment_publish_goods_store_classify_name = null;
    target.fragment_publish_goods_market_price = null;
    target.fragment_publish_goods_sale_price = null;
    target.fragment_publish_goods_ingot = null;
    target.fragment_publish_goods_inventory_num = null;
    target.fragment_publish_goods_inventory_up_tip_num = null;
    target.fragment_publish_goods_buy_num_up = null;
    target.fragment_add_goods_submit_button = null;
    target.question = null;
    target.packagePay = null;
    target.packagePayLayout = null;
    target.imgDesc = null;
    target.spinner = null;
    target.spinnerLayout = null;
    target.tvGoodsDesc = null;
    target.goodsDescLayout = null;
  }
}
