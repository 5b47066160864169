/*
 * Adds nothing to CommonFragment; it only gives fragments in this package a local base type.
 */
package com.quatevex.yishopseller.Fragment;

import com.quatevex.common.Fragment.CommonFragment;

public class BaseFragment extends CommonFragment{
}
