/*
 * Reuses PutAwayGoodsFragment unchanged, adding no members of its own.
 */
package com.quatevex.yishopseller.Fragment;

public class CheckPendingGoodsFragment extends PutAwayGoodsFragment {
}
