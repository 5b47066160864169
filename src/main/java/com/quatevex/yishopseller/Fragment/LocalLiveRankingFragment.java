/*
 * Shows the local-life ranking screen with the host's title bar hidden, and closes the hosting
 * activity when the back arrow is tapped. onCreate picks the layout and hides the title bar.
 * onCreateView lets the base class build the view and then binds the annotated fields.
 * onDestroyView unbinds them, so the fields are null whenever no view exists.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.BaseCommonFragment;

public class LocalLiveRankingFragment extends BaseCommonFragment {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.notice)
    ImageView notice;
    @Bind(R.id.coin_law)
    TextView coinLaw;
    @Bind(R.id.number_desc)
    TextView numberDesc;
    @Bind(R.id.current_ranking)
    TextView currentRanking;
    @Bind(R.id.count_desc)
    TextView countDesc;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.lastweek_ranking)
    TextView lastweekRanking;
    @Bind(R.id.ranking_state)
    ImageView rankingState;
    @Bind(R.id.todaydesc)
    TextView todaydesc;
    @Bind(R.id.coin_desc)
    TextView coinDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //调用基类方法
        super.onCreate(savedInstanceState);

        //初始化Fragment配置
        GroupActivity groupActivity = (GroupActivity) getActivity();
        // The cast requires the fragment to be hosted by a GroupActivity; any other host throws a
        // ClassCastException here.
        groupActivity.hideTitleBar();
        // The layout is chosen here because the fragment lifecycle runs onCreate before
        // onCreateView calls super.onCreateView.
        layoutId = R.layout.fragment_locallive_ranking;
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View view) {
    //View控件Click
        switch (view.getId()) {
            // Only back is handled, and taps on other ids fall through the switch with no effect.
            // Finishing the activity also removes this fragment.
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定ButterKnife框架，初始化View
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so that the returned view already holds every
        // bound id.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑ButterKnife框架，释放View
        ButterKnife.unbind(this);
    }



}
