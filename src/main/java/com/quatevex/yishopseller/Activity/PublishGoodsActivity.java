package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.PublishGoodsFragment;

/**
 * 发布商品
 */
public class PublishGoodsActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new PublishGoodsFragment();
    }
}
