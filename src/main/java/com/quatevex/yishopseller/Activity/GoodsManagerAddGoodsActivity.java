/*
 * Hosts the add-goods fragment, passing it the intent extras as its arguments, and reports back to
 * the caller whether an edit happened. The fragment decides how the screen closes, because both
 * the toolbar home button and back call its closeActivity.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.view.MenuItem;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsManagerAddGoodsFragment;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 添加商品 子控制器
 *
 */

public class GoodsManagerAddGoodsActivity extends BaseCommonActivity {
    GoodsManagerAddGoodsFragment fragment;
    /**
     * Set from outside this class. When it is true, finish returns RESULT_OK with
     * KEY_IS_PRODUCT_EDIT set to true; otherwise no result is set.
     */
    public boolean edited = false;

    @Override
    protected CommonFragment createFragment() {
        fragment = new GoodsManagerAddGoodsFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void finish() {
        if (edited) {
            Intent intent = new Intent();
            intent.putExtra(ExtraKey.KEY_IS_PRODUCT_EDIT.getKey(), edited);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, so home and back close the screen the same way.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Falls back to the normal back behaviour only when no fragment was created.
        if (fragment != null)
            fragment.closeActivity();
        else
            super.onBackPressed();
    }
}
