/*
 * Offers two ways to add goods: tapping one row opens GoodsSystemListActivity to import from a
 * system list, and tapping the other opens PublishGoodsActivity. onCreate sets the layout id,
 * onCreateView attaches the fragment itself as the click listener for both bound rows, and onClick
 * routes each tap by view id.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.GoodsSystemListActivity;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.BaseCommonFragment;

public class ChoicePublishGoodsFragment extends BaseCommonFragment {
    @Bind(R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout)
    public RelativeLayout mSystemGoodsImportRelativeLayout;
    @Bind(R.id.fragment_choice_publish_goods_add_goodsRelativeLayout)
    public RelativeLayout mAddGoodsRelativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the fragment lifecycle runs before onCreateView.
        layoutId = R.layout.fragment_choice_publish_goods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView, because the bound fields would still be null before
        // that call.
        mSystemGoodsImportRelativeLayout.setOnClickListener(this);
        mAddGoodsRelativeLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two rows are ignored here rather than passed to the base class.
        switch (v.getId()) {
            case R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout:
                openActivity(GoodsSystemListActivity.class);
                break;
            case R.id.fragment_choice_publish_goods_add_goodsRelativeLayout:
                openActivity(PublishGoodsActivity.class);
                break;
        }
    }
}
