/*
 * Binds the nine views of the top index header onto an IndexTopViewHolder: the shop logo, name,
 * income and order text, rank text, their containers, the shop code image and the ranking block.
 * The lookups run in field order. The first missing or mistyped view stops bind with an exception
 * that names that field, and the fields after it stay unset. unbind reverses this by setting each
 * of the nine fields to null.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexTopViewHolder$$ViewBinder<T extends IndexTopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_index_top_logoImageView, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.fragment_index_top_logoImageView, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.fragment_index_top_nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.fragment_index_top_nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.fragment_index_top_interestTextView, "field 'interestTextView'");
    target.interestTextView = finder.castView(view, R.id.fragment_index_top_interestTextView, "field 'interestTextView'");
    view = finder.findRequiredView(source, R.id.fragment_index_top_orderTextView, "field 'orderTextView'");
    target.orderTextView = finder.castView(view, R.id.fragment_index_top_orderTextView, "field 'orderTextView'");
    // guaguaRank, shopCode and ranking use ids without the fragment_index_top_ prefix.
    // LocalLiveIndexTopViewHolder$$ViewBinder also looks up the shopCode id.
    view = finder.findRequiredView(source, R.id.guagua_rank, "field 'guaguaRank'");
    target.guaguaRank = finder.castView(view, R.id.guagua_rank, "field 'guaguaRank'");
    view = finder.findRequiredView(source, R.id.fragment_index_top_todayIncomeLayout, "field 'todayIncomeLayout'");
    target.todayIncomeLayout = finder.castView(view, R.id.fragment_index_top_todayIncomeLayout, "field 'todayIncomeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_index_top_todayOrdersLayout, "field 'todayOrdersLayout'");
    target.todayOrdersLayout = finder.castView(view, R.id.fragment_index_top_todayOrdersLayout, "field 'todayOrdersLayout'");
    view = finder.findRequiredView(source, R.id.shopCode, "field 'shopCode'");
    target.shopCode = finder.castView(view, R.id.shopCode, "field 'shopCode'");
    view = finder.findRequiredView(source, R.id.ranking, "field 'ranking'");
    target.ranking = finder.castView(view, R.id.ranking, "field 'ranking'");
  }

  /**
   * This must clear the same nine fields that bind sets. A field added to bind but not here would
   * keep its view reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.logoImageView = null;
    target.nameTextView = null;
    target.interestTextView = null;
    target.orderTextView = null;
    target.guaguaRank = null;
    target.todayIncomeLayout = null;
    target.todayOrdersLayout = null;
    target.shopCode = null;
    target.ranking = null;
  }
}
