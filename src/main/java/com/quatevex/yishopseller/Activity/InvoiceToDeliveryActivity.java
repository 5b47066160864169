/*
 * Shows the delivery screen by giving the common activity shell a new InvoiceToDeliveryFragment as
 * its content.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.InvoiceToDeliveryFragment;

/**
 * 发货
 *
 */
public class InvoiceToDeliveryActivity extends BaseCommonActivity {
    @Override
    protected CommonFragment createFragment() {
        return new InvoiceToDeliveryFragment();
    }
}
