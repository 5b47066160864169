package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.EditWaybillFragment;

/**
 * 修改运单号界面
 *
 */
public class EditWaybillActivity extends BaseCommonActivity {
    /**
     * The fragment comes from newFragment, so a subclass can override that method to
     * host a different fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return newFragment();
    }

    protected EditWaybillFragment newFragment() {
       return new EditWaybillFragment();
    }
}
