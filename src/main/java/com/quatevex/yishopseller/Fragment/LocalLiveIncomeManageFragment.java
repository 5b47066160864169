/*
 * Offers three entries that each open TakeoutStatisticsFragment, passing a statistics type under
 * the KEY_TYPE_STATISTICS_ORDERMENT key to choose what it shows.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

public class LocalLiveIncomeManageFragment extends BaseCommonFragment {


    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.tv_shop)
    TextView tvShop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set on the host activity as soon as this fragment is created.
        this.getActivity().setTitle("营收管理");
        this.layoutId = R.layout.fragment_locallive_income_manage;
    }

    /**
     * The binder calls this for all three ids: takeout passes 3, sale passes 1 and shop passes 2;
     * any other id builds the bundle but opens nothing.
     */
    @OnClick({R.id.tv_takeout, R.id.tv_sale, R.id.tv_shop})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_takeout:
                bundle.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey(), 3);
                openGroupWithBundle(TakeoutStatisticsFragment.class, bundle);
                break;
            case R.id.tv_sale:
                bundle.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey(), 1);
                openGroupWithBundle(TakeoutStatisticsFragment.class, bundle);
                break;
            case R.id.tv_shop:
                bundle.putInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey(), 2);
                openGroupWithBundle(TakeoutStatisticsFragment.class, bundle);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is built fills tvSale and tvShop and attaches the click
        // listeners; onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
