/*
 * Binds LocalLiveRankingFragment's view fields to the views of an inflated layout, and detaches
 * them again. bind looks up each id in source, casts the view to the field's declared type and
 * stores it on target. It also routes taps on the back arrow to target.onClick. unbind nulls the
 * same eleven fields, so the two lists must be kept in step.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class LocalLiveRankingFragment$$ViewBinder<T extends LocalLiveRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method in that error. castView likewise fails if the view is not of the field's
    // type, which is ImageView for back.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a tap that arrives before the main thread has re-enabled it
    // after the previous one, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ten views are stored as fields only, and no listener is attached to them.
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    view = finder.findRequiredView(source, R.id.coin_law, "field 'coinLaw'");
    target.coinLaw = finder.castView(view, R.id.coin_law, "field 'coinLaw'");
    view = finder.findRequiredView(source, R.id.number_desc, "field 'numberDesc'");
    target.numberDesc = finder.castView(view, R.id.number_desc, "field 'numberDesc'");
    view = finder.findRequiredView(source, R.id.current_ranking, "field 'currentRanking'");
    target.currentRanking = finder.castView(view, R.id.current_ranking, "field 'currentRanking'");
    view = finder.findRequiredView(source, R.id.count_desc, "field 'countDesc'");
    target.countDesc = finder.castView(view, R.id.count_desc, "field 'countDesc'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.lastweek_ranking, "field 'lastweekRanking'");
    target.lastweekRanking = finder.castView(view, R.id.lastweek_ranking, "field 'lastweekRanking'");
    view = finder.findRequiredView(source, R.id.ranking_state, "field 'rankingState'");
    target.rankingState = finder.castView(view, R.id.ranking_state, "field 'rankingState'");
    view = finder.findRequiredView(source, R.id.todaydesc, "field 'todaydesc'");
    target.todaydesc = finder.castView(view, R.id.todaydesc, "field 'todaydesc'");
    view = finder.findRequiredView(source, R.id.coin_desc, "field 'coinDesc'");
    target.coinDesc = finder.castView(view, R.id.coin_desc, "field 'coinDesc'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView dispatches here. Clearing every field stops
   * the fragment from holding views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.notice = null;
    target.coinLaw = null;
    target.numberDesc = null;
    target.currentRanking = null;
    target.countDesc = null;
    target.count = null;
    target.lastweekRanking = null;
    target.rankingState = null;
    target.todaydesc = null;
    target.coinDesc = null;
  }
}
