/*
 * Binds six views of a MessageListFragment's inflated layout to its package-visible fields, and
 * clears those fields again. bind looks up each id with findRequiredView and casts the view to the
 * field's type. The description string names the field in the error ButterKnife raises when a
 * required view is missing. unbind sets every field back to null, so the fragment holds no views
 * from the old layout.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageListFragment$$ViewBinder<T extends MessageListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is a lookup followed by a cast. Each step reads only from source, so the order of
   * the fields does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_message_list_text_view_oneTextView, "field 'mTextViewOne'");
    target.mTextViewOne = finder.castView(view, R.id.fragment_message_list_text_view_oneTextView, "field 'mTextViewOne'");
    view = finder.findRequiredView(source, R.id.fragment_message_list_text_view_twoTextView, "field 'mTextViewTwo'");
    target.mTextViewTwo = finder.castView(view, R.id.fragment_message_list_text_view_twoTextView, "field 'mTextViewTwo'");
    view = finder.findRequiredView(source, R.id.fragment_messagelist_layoutPullableLayout, "field 'mPullableLayout'");
    target.mPullableLayout = finder.castView(view, R.id.fragment_messagelist_layoutPullableLayout, "field 'mPullableLayout'");
    view = finder.findRequiredView(source, R.id.fragment_messagelistListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_messagelistListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_message_list_nullRelativeLayout, "field 'mNullRelativeLayout'");
    target.mNullRelativeLayout = finder.castView(view, R.id.fragment_message_list_nullRelativeLayout, "field 'mNullRelativeLayout'");
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
  }

  /**
   * Nulls exactly the six fields set in bind, so no field keeps the old view tree reachable.
   */
  @Override public void unbind(T target) {
    target.mTextViewOne = null;
    target.mTextViewTwo = null;
    target.mPullableLayout = null;
    target.mListView = null;
    target.mNullRelativeLayout = null;
    target.noOperatePermissionLinearLayout = null;
  }
}
