/*
 * Shows a picker of delivery methods and returns the one tapped to the calling screen. onCreate
 * sets the layout ID. onCreateView registers this fragment as click listener on the rows and
 * cancel controls, hides rows according to ShippingHolder.shippingList, and shows a check image on
 * the method named in the launching intent. onClick maps a row to a type string, and
 * finishWithChoice puts it in a result intent with RESULT_OK. The cancel text and mOtherView
 * finish without setting a result here.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.app.ShippingHolder;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 主要用来选择物流方式
 */
public class LogisticsChoiceFragment extends CommonFragment {

    @Bind(R.id.fragment_logistics_choice_competitionImageView)
    ImageView mCompetitionImageView;

    @Bind(R.id.fragment_logistics_choice_competitionRelativeLayout)
    RelativeLayout mCompetitionRelativeLayout;

    @Bind(R.id.fragment_logistics_choice_assignImageView)
    ImageView mAssignImageView;

    @Bind(R.id.fragment_logistics_choice_assignRelativeLayout)
    RelativeLayout mAssignRelativeLayout;

    @Bind(R.id.fragment_logistics_choice_noImageView)
    ImageView mNoImageView;

    @Bind(R.id.fragment_logistics_choice_noRelativeLayout)
    RelativeLayout mNoRelativeLayout;
    //第三方物流
    @Bind(R.id.fragment_logistics_choice_otherImageView)
    ImageView mOtherImageView;
    //第三方物流
    @Bind(R.id.fragment_logistics_choice_otherRelativeLayout)
    RelativeLayout mOtherRelativeLayout;

    //分割线
    @Bind(R.id.fragment_logistics_choice_three_lingView)
    View mThreeLineView;

    @Bind(R.id.fragment_logistics_choice_otherTextView)
    TextView mLogisticsChoiceOtherTextView;

    @Bind(R.id.fragment_logistics_choice_noTextView)
    TextView mLogisticsChoiceNoTextView;

    @Bind(R.id.fragment_logistics_choice_competitionTextView)
    TextView mLogisticsChoiceCompetitionTextView;

    @Bind(R.id.fragment_logistics_choice_assignTextView)
    TextView mLogisticsChoiceAssignTextView;


    @Bind(R.id.fragment_logistics_choice_cancelTextView)
    TextView mLogisticsChoiceCancelTextView;

    @Bind(R.id.fragment_logistocs_choice_otherView)
    View mOtherView;


    /**
     * Read from the launching intent in onCreateView; it only decides whether
     * updateOptionVisibility runs.
     */
    private String logisticsType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which Android runs before onCreateView, so the layout ID is in place
        // when super.onCreateView is called.
        layoutId = R.layout.fragment_logistics_choice;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must already be bound when it
        // returns. Otherwise the listener calls below would dereference null.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mOtherRelativeLayout.setOnClickListener(this);
        mNoRelativeLayout.setOnClickListener(this);
        mLogisticsChoiceCancelTextView.setOnClickListener(this);
        mCompetitionRelativeLayout.setOnClickListener(this);
        mAssignRelativeLayout.setOnClickListener(this);
        mOtherView.setOnClickListener(this);

        //根据 物流的选择类型来更新选项卡的显示
        Intent intent = getActivity().getIntent();
        logisticsType = intent.getStringExtra(ExtraKey.KEY_ORDER_LOGISTICS_TYPE.getKey());
        // invoice, order and order_to_delivery all apply the same visibility rules. Any other type
        // leaves every row as the layout declares it.
        if (logisticsType.equals("invoice")){
            //开票和发货公用一个处理逻辑
            updateOptionVisibility(ShippingHolder.shippingList);
        }else if (logisticsType.equals("order") || logisticsType.equals("order_to_delivery")){
            updateOptionVisibility(ShippingHolder.shippingList);
        }

        //根据选择的不同来对选项对应的状态设置

        if (intent.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_VALUE.getKey()).equals("第三方物流")){
            mOtherImageView.setVisibility(View.VISIBLE);
            mNoImageView.setVisibility(View.GONE);
            mCompetitionImageView.setVisibility(View.GONE);
            mAssignImageView.setVisibility(View.GONE);
        }else if (intent.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_VALUE.getKey()).equals("众包抢单")){
            mOtherImageView.setVisibility(View.GONE);
            mNoImageView.setVisibility(View.GONE);
            mCompetitionImageView.setVisibility(View.VISIBLE);
            mAssignImageView.setVisibility(View.GONE);
        }else if (intent.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_VALUE.getKey()).equals("指派配送")){
            mOtherImageView.setVisibility(View.GONE);
            mNoImageView.setVisibility(View.GONE);
            mCompetitionImageView.setVisibility(View.GONE);
            mAssignImageView.setVisibility(View.VISIBLE);
        }else {
            mOtherImageView.setVisibility(View.GONE);
            mNoImageView.setVisibility(View.VISIBLE);
            mCompetitionImageView.setVisibility(View.GONE);
            mAssignImageView.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onClick(View v) {
        // Row IDs map to the type strings other, assign, no and competition. Both the cancel text
        // and mOtherView just finish.
        switch (v.getId()) {
            case R.id.fragment_logistics_choice_otherRelativeLayout:
                finishWithChoice("other");
                break;
            case R.id.fragment_logistics_choice_assignRelativeLayout:
                finishWithChoice("assign");
                break;
            case R.id.fragment_logistics_choice_noRelativeLayout:
                finishWithChoice("no");
                break;
            case R.id.fragment_logistics_choice_competitionRelativeLayout:
                finishWithChoice("competition");
                break;
            case R.id.fragment_logistocs_choice_otherView:
            case R.id.fragment_logistics_choice_cancelTextView:
                finish();
                break;
            default:
                // The inner switch has only a default case, so every other ID goes to the
                // superclass handler whatever getViewStatus returns.
                switch (AppUtils.getViewStatus(v)) {
                    default:
                        super.onClick(v);
                        break;
                }
                break;
        }

    }
    /**
     * 动态的来更新选项的显示
     *
     */
    private void updateOptionVisibility(ShippingListModel listModel) {
        // The assign row, competition row and separator line are shown or hidden together, keyed
        // only on assign.state being non-empty. The other row is never touched here, and the no
        // row depends on zxps alone.
        if (!AppUtils.isEmptyText(listModel.list.assign.state)) {
            mAssignRelativeLayout.setVisibility(View.VISIBLE);
            mCompetitionRelativeLayout.setVisibility(View.VISIBLE);
            mThreeLineView.setVisibility(View.VISIBLE);
        } else {
            mAssignRelativeLayout.setVisibility(View.GONE);
            mCompetitionRelativeLayout.setVisibility(View.GONE);
            mThreeLineView.setVisibility(View.GONE);
        }
        if (!AppUtils.isEmptyText(listModel.list.zxps)){
            mNoRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            mNoRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     *  携带选择的物流类型返回，并结束当前界面
     */
    private void finishWithChoice(String type) {
        // The chosen type travels under KEY_CHOICE_LOGISTICS_TYPE, a different key from the
        // KEY_CHOICE_LOGISTICS_VALUE read on entry. setResult is called before finish so the
        // result is already set when the screen closes.
        Intent intent = new Intent();
        intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_TYPE.getKey(), type);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
