/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new EditPriceGoodsFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditPriceGoodsFragment;

/**
 * 修改价格库存
 */
public class EditPriceGoodsActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new EditPriceGoodsFragment();
    }
}
