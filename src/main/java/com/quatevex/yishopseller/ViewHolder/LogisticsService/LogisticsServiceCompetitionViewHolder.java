/*
 * Holder for the competition row: an edit text plus a CommonRecyclerView, resolved in the
 * constructor.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class LogisticsServiceCompetitionViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_logistics_service_competitionEditText)
    public EditText competitionEdidText;

    @Bind(R.id.item_logistics_service_competition_recyclerView)
    public CommonRecyclerView commonRecyclerView;

    public LogisticsServiceCompetitionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The tag lets code that only holds the row view look up this holder again.
        itemView.setTag(this);
    }
}
