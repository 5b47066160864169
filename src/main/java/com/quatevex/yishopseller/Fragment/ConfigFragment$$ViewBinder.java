/*
 * Binds ConfigFragment's six settings views from the inflated layout and clears them on unbind:
 * the logout button, four RelativeLayout rows and the cache-size label. Each view is found with
 * findRequiredView, which throws with the quoted field name if the id is missing. castView then
 * checks that the view is the declared widget type. The fields are package-private, and this class
 * writes them directly because it is in the same package.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ConfigFragment$$ViewBinder<T extends ConfigFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_config_logoutButton, "field 'mLogoutButton'");
        target.mLogoutButton = (Button) finder.castView(view, R.id.fragment_config_logoutButton, "field 'mLogoutButton'");
        view = finder.findRequiredView(source, R.id.fragment_config_messageRelativeLayout, "field 'mMessageConfigWrapper'");
        target.mMessageConfigWrapper = (RelativeLayout) finder.castView(view, R.id.fragment_config_messageRelativeLayout, "field 'mMessageConfigWrapper'");
        view = finder.findRequiredView(source, R.id.fragment_speech_configRelativeLayout, "field 'mSpeechConfigRelativeLayout'");
        target.mSpeechConfigRelativeLayout = (RelativeLayout) finder.castView(view, R.id.fragment_speech_configRelativeLayout, "field 'mSpeechConfigRelativeLayout'");
        view = finder.findRequiredView(source, R.id.fragment_config_cacheRelativeLayout, "field 'mCacheWrapper'");
        target.mCacheWrapper = (RelativeLayout) finder.castView(view, R.id.fragment_config_cacheRelativeLayout, "field 'mCacheWrapper'");
        // This row's id is the bare name about rather than a fragment_config_ id, and the field
        // has the same name.
        view = finder.findRequiredView(source, R.id.about, "field 'about'");
        target.about = (RelativeLayout) finder.castView(view, R.id.about, "field 'about'");
        view = finder.findRequiredView(source, R.id.fragment_config_cacheTextView, "field 'mCacheTextView'");
        target.mCacheTextView = (TextView) finder.castView(view, R.id.fragment_config_cacheTextView, "field 'mCacheTextView'");
    }

    /**
     * Nulls every bound field so that no view outlives the fragment's view; calls made after this
     * must not touch them.
     */
    @Override public void unbind(T target) {
        target.mLogoutButton = null;
        target.mMessageConfigWrapper = null;
        target.mSpeechConfigRelativeLayout = null;
        target.mCacheWrapper = null;
        target.about = null;
        target.mCacheTextView = null;
    }
}
