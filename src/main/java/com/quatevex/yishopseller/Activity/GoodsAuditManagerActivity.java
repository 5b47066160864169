/*
 * Shows the goods-audit fragment in the common activity shell and adds a text action to the right
 * end of its toolbar. The fragment itself is the click listener for that action, so taps on it go
 * straight to the fragment.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsManagerAuditFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * 商品审核管理 子控制器
 *
 */
public class GoodsAuditManagerActivity extends BaseCommonActivity {
    TextView actionText;
    GoodsManagerAuditFragment auditFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar)findViewById(R.id.activity_common_toolbar);
        actionText = new TextView(this);
        toolbar.addView(actionText);
        // setActionText is public so the label can be changed later. Each call reapplies the
        // colour, layout, size, view status and listener, not just the text.
        setActionText(getResources().getString(R.string.edit));
    }

    @Override
    protected CommonFragment createFragment() {
        auditFragment = new GoodsManagerAuditFragment();
        return auditFragment;
    }

    public void setActionText(String title) {
        actionText.setText(title);
        actionText.setTextColor(getResources().getColor(R.color.colorTwo));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        // A right margin of 10 dp, converted to pixels, keeps the text off the toolbar edge.
        layoutParams.setMargins(0, 0, AppUtils.dpToPx(this, 10.0F), 0);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        actionText.setLayoutParams(layoutParams);
        actionText.setTextSize(16);
        actionText.setGravity(Gravity.CENTER);
        AppUtils.setViewStatus(actionText, ViewType.VIEW_TYPE_GOODS_AUDIT_EDIT);
        actionText.setOnClickListener(auditFragment);
    }
}
