/*
 * Binds the competition row's edit text and its CommonRecyclerView to
 * LogisticsServiceCompetitionViewHolder, and nulls both on unbind.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class LogisticsServiceCompetitionViewHolder$$ViewBinder<T extends LogisticsServiceCompetitionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.item_logistics_service_competitionEditText, "field 'competitionEdidText'");
        target.competitionEdidText = finder.castView(view, R.id.item_logistics_service_competitionEditText, "field 'competitionEdidText'");
        // The field type is CommonRecyclerView, so castView needs the view at this id to be that
        // class or a subclass. A plain RecyclerView in the layout would fail the cast.
        view = finder.findRequiredView(source, R.id.item_logistics_service_competition_recyclerView, "field 'commonRecyclerView'");
        target.commonRecyclerView = finder.castView(view, R.id.item_logistics_service_competition_recyclerView, "field 'commonRecyclerView'");
    }

    @Override
    public void unbind(T target) {

        // Both widget references are dropped here; bind must run again before they are used.
        target.competitionEdidText = null;
        target.commonRecyclerView = null;
    }
}
