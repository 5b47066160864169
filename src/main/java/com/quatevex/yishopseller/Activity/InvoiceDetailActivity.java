/*
 * Shows invoice details by giving the common activity shell a new InvoiceDetailFragment as its
 * content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.InvoiceDetailFragment;

/**
 * 发票详情
 *
 */
public class InvoiceDetailActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new InvoiceDetailFragment();
    }
}
