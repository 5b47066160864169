/*
 * Shows the group goods management fragment in the common shell and puts one text action at the
 * right end of the toolbar. setActionButton is public so the label and state can be switched:
 * add=true gives the add-goods view status, and false gives the batch-finish status. Every tap on
 * the action goes to the fragment, which is the action's click listener.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GroupGoodsManagerFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * 分组子控制器
 *
 */
public class GoodsManagerActivity extends BaseCommonActivity {
    GroupGoodsManagerFragment groupFragment;
    TextView actionText;

    @Override
    protected CommonFragment createFragment() {
        groupFragment = new GroupGoodsManagerFragment();
        return groupFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar)findViewById(R.id.activity_common_toolbar);
        actionText = new TextView(this);
        toolbar.addView(actionText);
        // The screen starts in the add state.
        setActionButton(getResources().getString(R.string.buttonAdd), true);
    }

    public void setActionButton(String title, boolean add) {
        actionText.setText(title);
        actionText.setTextColor(getResources().getColor(R.color.colorTwo));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        // A right margin of 10 dp, converted to pixels, keeps the text off the toolbar edge.
        layoutParams.setMargins(0, 0, AppUtils.dpToPx(this, 10.0F), 0);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        actionText.setLayoutParams(layoutParams);
        actionText.setTextSize(16);
        actionText.setGravity(Gravity.CENTER);
        if (add)
            AppUtils.setViewStatus(actionText, ViewType.VIEW_TYPE_ADD_GOODS);
        else
            AppUtils.setViewStatus(actionText, ViewType.VIEW_TYPE_GOODS_MANAGER_BATCH_FINISH);
        actionText.setOnClickListener(groupFragment);
    }
}
