/*
 * Connects FreightMouldFragment's recycler view to the view found by id in a source on bind, with
 * the field name as the lookup label, and sets it back to null on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FreightMouldFragment$$ViewBinder<T extends FreightMouldFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_freight_mould_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.fragment_freight_mould_recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
