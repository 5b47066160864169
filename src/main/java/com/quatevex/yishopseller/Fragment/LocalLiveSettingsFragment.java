/*
 * Shows the local-life shop settings menu and opens a settings screen for the row that was tapped.
 * onCreate chooses the layout and titles the host activity. onCreateView binds the rows after the
 * base class has built the view. onClick maps the shop, system and takeout rows to
 * ShopConfigFragment, ConfigFragment and TakeoutConfigFragment through openGroup.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;

public class LocalLiveSettingsFragment extends BaseCommonFragment {

    @Bind(R.id.shop_setting)
    RelativeLayout shopSetting;
    @Bind(R.id.system_setting)
    RelativeLayout systemSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //调用基类方法
        super.onCreate(savedInstanceState);

        //初始化Fragment配置
        layoutId = R.layout.fragment_locallive_settings;

        // The title is set on the host activity, so it replaces whatever title that activity
        // showed before this fragment was created.
        getActivity().setTitle("店铺设置");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定ButterKnife框架，初始化View
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑ButterKnife框架，释放View
        ButterKnife.unbind(this);
    }

    @Override
    @OnClick({R.id.shop_setting,R.id.takeout_setting, R.id.system_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_setting:
                openGroup(ShopConfigFragment.class);
                break;
            case R.id.system_setting:
                openGroup(ConfigFragment.class);
                break;
            case R.id.takeout_setting:
                openGroup(TakeoutConfigFragment.class);
                break;
            // Ids outside the three rows go to the base class's onClick, so clicks the base class
            // handles still work here.
            default:
                super.onClick(view);
        }
    }

}
