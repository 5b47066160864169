/*
 * Splash screen fragment that only names its layout and exposes the bound splash image; all other
 * behaviour comes from CommonFragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;

public class SplashFragment extends CommonFragment {

    @Bind(R.id.fragment_splashImageView)
    ImageView mSplashImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_splash;
    }

}
