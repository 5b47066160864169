/*
 * Shows the About screen. onCreate picks the fragment_about layout through the inherited layoutId
 * field and sets the activity title. onActivityCreated fills the bound version view with "V" plus
 * the installed package's versionName, e.g. "V2.3.1". A failed package lookup is only printed and
 * leaves the view's text unchanged.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;

public class AboutFragment extends BaseCommonFragment {

    @Bind(R.id.version)
    TextView version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_about;
        getActivity().setTitle("关于示例商城商家");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PackageInfo packageInfo;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            version.setText("V" + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
