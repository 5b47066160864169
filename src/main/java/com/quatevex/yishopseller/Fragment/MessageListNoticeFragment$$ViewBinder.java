/*
 * Copies the fragment's five views out of its inflated layout into its fields, and clears them
 * again on unbind. Each field is found by its layout id through ButterKnife's Finder, then cast to
 * the field's declared type. bind must run before the fragment uses these fields. Once unbind has
 * run, the fields are null again.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageListNoticeFragment$$ViewBinder<T extends MessageListNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field text names the field in that error.
    target.mTextViewOne = finder.castView((View) finder.findRequiredView(source, R.id.fragment_message_list_text_view_oneTextView, "field 'mTextViewOne'"), R.id.fragment_message_list_text_view_oneTextView, "field 'mTextViewOne'");
    target.mTextViewTwo = finder.castView((View) finder.findRequiredView(source, R.id.fragment_message_list_text_view_twoTextView, "field 'mTextViewTwo'"), R.id.fragment_message_list_text_view_twoTextView, "field 'mTextViewTwo'");
    target.mPullableLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_messagelist_layoutPullableLayout, "field 'mPullableLayout'"), R.id.fragment_messagelist_layoutPullableLayout, "field 'mPullableLayout'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_messagelistListView, "field 'mListView'"), R.id.fragment_messagelistListView, "field 'mListView'");
    target.mNullRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_message_list_nullRelativeLayout, "field 'mNullRelativeLayout'"), R.id.fragment_message_list_nullRelativeLayout, "field 'mNullRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the fragment from holding views after they are no longer bound.
    target.mTextViewOne = null;
    target.mTextViewTwo = null;
    target.mPullableLayout = null;
    target.mListView = null;
    target.mNullRelativeLayout = null;
  }
}
