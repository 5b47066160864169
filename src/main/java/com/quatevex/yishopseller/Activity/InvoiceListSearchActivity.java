/*
 * Shows the invoice search screen by giving the common activity shell a new
 * InvoiceListSearchFragment as its content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.InvoiceListSearchFragment;

/**
 * 发票搜索
 *
 */
public class InvoiceListSearchActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new InvoiceListSearchFragment();
    }
}
