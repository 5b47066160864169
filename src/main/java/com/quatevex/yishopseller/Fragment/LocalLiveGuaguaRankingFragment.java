/*
 * Shows the shop's ranking from two integers passed in the arguments, guaguaSort and guaguaNum,
 * together with the shop's logo and name read from preferences. A positive sort value shows the
 * ranking block; otherwise the empty view is shown. Tapping the summary shows a loading dialog,
 * which is dismissed when the view is destroyed.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.common.View.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocalLiveGuaguaRankingFragment extends BaseCommonFragment {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.summary)
    TextView summary;
    @Bind(R.id.topView)
    RelativeLayout topView;
    @Bind(R.id.topDesc)
    TextView topDesc;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.logo)
    CircleImageView logo;
    @Bind(R.id.shopName)
    TextView shopName;
    @Bind(R.id.guaguaNum)
    TextView tvGuaguaNum;
    @Bind(R.id.guaguaSort)
    TextView tvGuaguaSort;
    @Bind(R.id.rankingLayout)
    LinearLayout rankingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_locallive_guagua_ranking;
        this.getActivity().setTitle("呱呱排名");
    }

    /**
     * Created on first use and cleared in onDestroyView, so a new view builds a fresh one.
     */
    LoadingDialog loadingDialog;

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With null arguments neither branch runs, and both views keep their visibility from the
        // layout.
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without guaguaSort fall into
            // the empty-view branch.
            int sort = bundle.getInt("guaguaSort");
            int num = bundle.getInt("guaguaNum");
            // Example: sort 3 and num 120 show "3" as the rank and the count label with 120
            // appended; a sort of 0 or below hides the ranking and leaves logo and name unset.
            if (sort > 0) {
                ImageLoader.load(AppUtils.getPreference(getActivity(), "shopLogo"), logo);
                shopName.setText(AppUtils.getPreference(getActivity(), "shopName"));
                rankingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                tvGuaguaSort.setText(sort + "");
                tvGuaguaNum.setText("呱呱数量：" + num);
            }
            else{
                rankingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog is not left showing over a
        // destroyed view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.summary)
    public void onViewClicked() {
        showLoadingDialog();
    }
}
