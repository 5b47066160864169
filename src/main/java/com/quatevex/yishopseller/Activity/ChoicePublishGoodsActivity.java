/*
 * Screen whose content comes from BaseCommonActivity's createFragment hook, which here returns a
 * new ChoicePublishGoodsFragment on each call.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.ChoicePublishGoodsFragment;

/**
 * 发布商品
 */
public class ChoicePublishGoodsActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new ChoicePublishGoodsFragment();
    }
}
