/*
 * Shows the goods category management fragment and gives the toolbar three text actions: add, edit
 * and finish. Only one mode is visible at a time. Add and edit show in normal mode, and finish
 * shows alone in the other mode; setButtonsVisible switches between them. All three actions share
 * the fragment as their click listener. When edited is true, finish reports RESULT_OK with
 * KEY_IS_CLASSIFY_EDIT to the caller.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsManagerClassifyFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * 商品分类管理 子控制器
 *
 */
public class GoodsManagerClassifyActivity extends BaseCommonActivity {
    GoodsManagerClassifyFragment classifyFragment;

    TextView addButton;
    TextView editButton;
    TextView finishButton;

    /**
     * Set from outside this class. It decides whether finish returns a result to the caller.
     */
    public boolean edited = false;

    @Override
    protected CommonFragment createFragment() {
        classifyFragment = new GoodsManagerClassifyFragment();
        return classifyFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);

        addButton = new TextView(this);
        editButton = new TextView(this);
        finishButton = new TextView(this);

        toolbar.addView(addButton);
        toolbar.addView(editButton);
        toolbar.addView(finishButton);

        // Style codes 0, 1 and 2 select the add, edit and finish view statuses in setupActionView.
        setupActionView(addButton, getResources().getString(R.string.buttonAdd), 0);
        setupActionView(editButton, getResources().getString(R.string.edit), 1);
        setupActionView(finishButton, getResources().getString(R.string.finish), 2);

        // Starts in normal mode, with add and edit shown and finish hidden.
        setButtonsVisible(true);
    }

    /**
     * Any style value other than 0, 1 or 2 leaves the view status unset, but the text, layout,
     * size and listener are still applied.
     */
    public void setupActionView(TextView view, String title, int style) {
        view.setText(title);
        view.setTextColor(getResources().getColor(R.color.colorTwo));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, AppUtils.dpToPx(this, 10.0F), 0);

        switch (style) {
            case 0:
                AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_ADD_CLASSIFY);
                break;
            case 1:
                AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_EDIT_CLASSIFY);
                break;
            case 2:
                AppUtils.setViewStatus(view, ViewType.VIEW_TYPE_FINISH_CLASSIFY);
                break;
            default:
                break;
        }

        view.setLayoutParams(layoutParams);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // The listener is the fragment built in createFragment, so all three buttons report clicks
        // to the same fragment.
        view.setOnClickListener(classifyFragment);
    }

    /**
     * true shows add and edit and hides finish; false does the reverse.
     */
    public void setButtonsVisible(boolean visible) {
        if (visible) {
            addButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        if (edited) {
            Intent intent = new Intent();
            // The flag is written only when edited is true, so a caller sees RESULT_OK only after
            // an edit.
            intent.putExtra(ExtraKey.KEY_IS_CLASSIFY_EDIT.getKey(), edited);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
