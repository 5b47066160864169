/*
 * Attaches the login form's views to LoginFragment's fields and clears them again. bind finds each
 * of the eleven ids in source and stores the view on target, casting it to the field's declared
 * type. unbind nulls the same eleven fields. No click listener is attached here, so the fragment
 * has to wire its taps itself.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both edit fields are cast to CommonEditText. If the layout used a different widget for
    // either id, castView would fail, and the error would name the field from the description
    // text.
    view = finder.findRequiredView(source, R.id.fragment_login_usernameCommonEditText, "field 'mUsernameCommonEditText'");
    target.mUsernameCommonEditText = finder.castView(view, R.id.fragment_login_usernameCommonEditText, "field 'mUsernameCommonEditText'");
    view = finder.findRequiredView(source, R.id.fragment_login_passwordCommonEditText, "field 'mPasswordCommonEditText'");
    target.mPasswordCommonEditText = finder.castView(view, R.id.fragment_login_passwordCommonEditText, "field 'mPasswordCommonEditText'");
    // The separator line is declared as a plain View, so it is stored without a cast;
    // mTabMiddleView below is handled the same way.
    view = finder.findRequiredView(source, R.id.fragment_login_passwordLineView, "field 'mPasswordLineView'");
    target.mPasswordLineView = view;
    view = finder.findRequiredView(source, R.id.fragment_login_actionButton, "field 'mActionButton'");
    target.mActionButton = finder.castView(view, R.id.fragment_login_actionButton, "field 'mActionButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_sellerButton, "field 'mSellerButton'");
    target.mSellerButton = finder.castView(view, R.id.fragment_login_sellerButton, "field 'mSellerButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_storeButton, "field 'mStoreButton'");
    target.mStoreButton = finder.castView(view, R.id.fragment_login_storeButton, "field 'mStoreButton'");
    view = finder.findRequiredView(source, R.id.fragment_login_tabMiddleView, "field 'mTabMiddleView'");
    target.mTabMiddleView = view;
    view = finder.findRequiredView(source, R.id.fragment_login_showPasswordImageView, "field 'mShowPasswordImageView'");
    target.mShowPasswordImageView = finder.castView(view, R.id.fragment_login_showPasswordImageView, "field 'mShowPasswordImageView'");
    // The captcha row, its input and its image are required like every other view. The layout must
    // therefore contain them even while the fragment keeps the row out of sight.
    view = finder.findRequiredView(source, R.id.fragment_login_authCodeRelativeLayout, "field 'mAuthCodeRelativeLayout'");
    target.mAuthCodeRelativeLayout = finder.castView(view, R.id.fragment_login_authCodeRelativeLayout, "field 'mAuthCodeRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_login_authCodeEditText, "field 'mAuthCodeEditText'");
    target.mAuthCodeEditText = finder.castView(view, R.id.fragment_login_authCodeEditText, "field 'mAuthCodeEditText'");
    view = finder.findRequiredView(source, R.id.fragment_login_authCodeImageView, "field 'mAuthCodeImageView'");
    target.mAuthCodeImageView = finder.castView(view, R.id.fragment_login_authCodeImageView, "field 'mAuthCodeImageView'");
  }

  /**
   * Every field set in bind is cleared here, so the fragment keeps no reference to views of a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mUsernameCommonEditText = null;
    target.mPasswordCommonEditText = null;
    target.mPasswordLineView = null;
    target.mActionButton = null;
    target.mSellerButton = null;
    target.mStoreButton = null;
    target.mTabMiddleView = null;
    target.mShowPasswordImageView = null;
    target.mAuthCodeRelativeLayout = null;
    target.mAuthCodeEditText = null;
    target.mAuthCodeImageView = null;
  }
}
