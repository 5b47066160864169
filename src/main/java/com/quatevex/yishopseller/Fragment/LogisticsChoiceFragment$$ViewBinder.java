/*
 * Wires the views of the logistics-choice layout into a LogisticsChoiceFragment's fields and
 * clears them again. bind finds each of fifteen view IDs in the source, casts each view to its
 * field's declared type and stores it on the target. unbind sets the same fifteen fields back to
 * null. The fragment's code that uses these fields must run between the two calls, since before
 * bind and after unbind every one of them is null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

// Generated code from Butter Knife. Do not modify!
public class LogisticsChoiceFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.LogisticsChoiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for each lookup. Every lookup is required, so if the layout
   * lacks any of these IDs Butter Knife fails here with the quoted field description instead of
   * leaving the field null. The order of lookups does not matter, since no step reads an earlier
   * result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type, here TextView. It reports the same
    // description if the layout holds a different kind of widget under this ID.
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_otherTextView, "field 'mLogisticsChoiceOtherTextView'");
    target.mLogisticsChoiceOtherTextView = finder.castView(view, R.id.fragment_logistics_choice_otherTextView, "field 'mLogisticsChoiceOtherTextView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_noTextView, "field 'mLogisticsChoiceNoTextView'");
    target.mLogisticsChoiceNoTextView = finder.castView(view, R.id.fragment_logistics_choice_noTextView, "field 'mLogisticsChoiceNoTextView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_competitionTextView, "field 'mLogisticsChoiceCompetitionTextView'");
    target.mLogisticsChoiceCompetitionTextView = finder.castView(view, R.id.fragment_logistics_choice_competitionTextView, "field 'mLogisticsChoiceCompetitionTextView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_assignTextView, "field 'mLogisticsChoiceAssignTextView'");
    target.mLogisticsChoiceAssignTextView = finder.castView(view, R.id.fragment_logistics_choice_assignTextView, "field 'mLogisticsChoiceAssignTextView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_cancelTextView, "field 'mLogisticsChoiceCancelTextView'");
    target.mLogisticsChoiceCancelTextView = finder.castView(view, R.id.fragment_logistics_choice_cancelTextView, "field 'mLogisticsChoiceCancelTextView'");
    // mOtherView and mThreeLineView are declared as plain View, so each is assigned directly with
    // no castView step.
    view = finder.findRequiredView(source, R.id.fragment_logistocs_choice_otherView, "field 'mOtherView'");
    target.mOtherView = view;
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_assignImageView, "field 'mAssignImageView'");
    target.mAssignImageView = finder.castView(view, R.id.fragment_logistics_choice_assignImageView, "field 'mAssignImageView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_competitionImageView, "field 'mCompetitionImageView'");
    target.mCompetitionImageView = finder.castView(view, R.id.fragment_logistics_choice_competitionImageView, "field 'mCompetitionImageView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_otherImageView, "field 'mOtherImageView'");
    target.mOtherImageView = finder.castView(view, R.id.fragment_logistics_choice_otherImageView, "field 'mOtherImageView'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_noImageView, "field 'mNoImageView'");
    target.mNoImageView = finder.castView(view, R.id.fragment_logistics_choice_noImageView, "field 'mNoImageView'");
    // The RelativeLayout rows found from here on are the targets the fragment registers its click
    // listener on.
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_assignRelativeLayout, "field 'mAssignRelativeLayout'");
    target.mAssignRelativeLayout = finder.castView(view, R.id.fragment_logistics_choice_assignRelativeLayout, "field 'mAssignRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_competitionRelativeLayout, "field 'mCompetitionRelativeLayout'");
    target.mCompetitionRelativeLayout = finder.castView(view, R.id.fragment_logistics_choice_competitionRelativeLayout, "field 'mCompetitionRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_noRelativeLayout, "field 'mNoRelativeLayout'");
    target.mNoRelativeLayout = finder.castView(view, R.id.fragment_logistics_choice_noRelativeLayout, "field 'mNoRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_otherRelativeLayout, "field 'mOtherRelativeLayout'");
    target.mOtherRelativeLayout = finder.castView(view, R.id.fragment_logistics_choice_otherRelativeLayout, "field 'mOtherRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_logistics_choice_three_lingView, "field 'mThreeLineView'");
    target.mThreeLineView = view;
  }

  /**
   * Nulls every field that bind set, the same fifteen, so the fragment holds no view references
   * after unbinding. A field added to bind but not cleared here would keep its view reference.
   */
  @Override public void unbind(T target) {
    target.mLogisticsChoiceOtherTextView = null;
    target.mLogisticsChoiceNoTextView = null;
    target.mLogisticsChoiceCompetitionTextView = null;
    target.mLogisticsChoiceAssignTextView = null;
    target.mLogisticsChoiceCancelTextView = null;
    target.mOtherView = null;
    target.mAssignImageView = null;
    target.mCompetitionImageView = null;
    target.mOtherImageView = null;
    target.mNoImageView = null;
    target.mAssignRelativeLayout = null;
    target.mCompetitionRelativeLayout = null;
    target.mNoRelativeLayout = null;
    target.mOtherRelativeLayout = null;
    target.mThreeLineView = null;
  }
}
