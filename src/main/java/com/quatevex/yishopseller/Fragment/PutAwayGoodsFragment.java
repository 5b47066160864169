package com.quatevex.yishopseller.Fragment;

/**
 * The goods list for goods on sale: GoodsListFragment as it is, whose batch action takes goods
 * off sale.
 */
public class PutAwayGoodsFragment extends GoodsListFragment {
}
