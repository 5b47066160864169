/*
 * Reuses the order list screen for invoices, with three tabs (全部, 待发货 and 已发货), each backed by an
 * InvoiceListFragment.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.Fragment.InvoiceListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理列表
 *
 */
public class InvoiceListActivity extends OrderListActivity {
    @Override
    protected void createFragments() {
        // Status codes follow the title order, with an empty code for the 全部 tab. Only the first
        // page gets true.
        fragments.add(InvoiceListFragment.newInstance("", true, this));
        fragments.add(InvoiceListFragment.newInstance("unshipped", false, this));
        fragments.add(InvoiceListFragment.newInstance("shipped", false, this));
    }

    @Override
    protected List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待发货");
        titles.add("已发货");
        return titles;
    }
}
