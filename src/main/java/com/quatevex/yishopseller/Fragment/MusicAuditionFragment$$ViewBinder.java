/*
 * ButterKnife view binder for MusicAuditionFragment. bind looks up the two required layouts by id
 * in the source and assigns them to the fragment's fields. unbind clears both fields, so the
 * fragment keeps no view references.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MusicAuditionFragment$$ViewBinder<T extends MusicAuditionFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.orderTakingLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_music_audition_orderTakingLayout, "field 'orderTakingLayout'"), R.id.fragment_music_audition_orderTakingLayout, "field 'orderTakingLayout'");
        target.chargeBackLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_music_audition_chargeBackLayout, "field 'chargeBackLayout'"), R.id.fragment_music_audition_chargeBackLayout, "field 'chargeBackLayout'");

    }

    @Override
    public void unbind(T target) {
        // After this, bind must run again before the fragment touches these layouts.
        target.orderTakingLayout = null;
        target.chargeBackLayout = null;

    }
}
