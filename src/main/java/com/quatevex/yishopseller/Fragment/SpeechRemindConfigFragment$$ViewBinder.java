/*
 * Connects SpeechRemindConfigFragment's eight view fields to the views of its layout, and clears
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same eight fields to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class SpeechRemindConfigFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.SpeechRemindConfigFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView fails with an error naming the quoted field when the
   * id is absent, and castView does the same when the view is not of the field's type. So every
   * field is non-null once bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // view is reused for each lookup; each pair of lines finds one view and then casts it into one
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_volumeRelativeLayout, "field 'volumeLayout'");
    target.volumeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_speech_remind_config_volumeRelativeLayout, "field 'volumeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_toggleButton, "field 'toggleButton'");
    target.toggleButton = (ToggleButton) finder.castView(view, R.id.fragment_speech_remind_config_toggleButton, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_volumeValueSeekBar, "field 'volumeValueSeekBar'");
    target.volumeValueSeekBar = (SeekBar) finder.castView(view, R.id.fragment_speech_remind_config_volumeValueSeekBar, "field 'volumeValueSeekBar'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_orderTakingRelativeLayout, "field 'orderTakingLayout'");
    target.orderTakingLayout = (RelativeLayout) finder.castView(view, R.id.fragment_speech_remind_config_orderTakingRelativeLayout, "field 'orderTakingLayout'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_orderTakingTextView, "field 'orderTakingTextView'");
    target.orderTakingTextView = (TextView) finder.castView(view, R.id.fragment_speech_remind_config_orderTakingTextView, "field 'orderTakingTextView'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_chargeBackRelativeLayout, "field 'chargeBackLayout'");
    target.chargeBackLayout = (RelativeLayout) finder.castView(view, R.id.fragment_speech_remind_config_chargeBackRelativeLayout, "field 'chargeBackLayout'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_chargeBackTextView, "field 'chargeBackTextView'");
    target.chargeBackTextView = (TextView) finder.castView(view, R.id.fragment_speech_remind_config_chargeBackTextView, "field 'chargeBackTextView'");
    view = finder.findRequiredView(source, R.id.fragment_speech_remind_config_lainRelativeLayout, "field 'lainRelativeLayout'");
    target.lainRelativeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_speech_remind_config_lainRelativeLayout, "field 'lainRelativeLayout'");
  }

  /**
   * Nulling all eight fields drops the fragment's hold on the views, so they can be freed once the
   * view hierarchy is gone. The fields must not be used after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.volumeLayout = null;
    target.toggleButton = null;
    target.volumeValueSeekBar = null;
    target.orderTakingLayout = null;
    target.orderTakingTextView = null;
    target.chargeBackLayout = null;
    target.chargeBackTextView = null;
    target.lainRelativeLayout = null;
  }
}
