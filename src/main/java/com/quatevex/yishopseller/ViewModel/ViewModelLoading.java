/*
 * Holds no data; only its type sets an instance apart from other models.
 */
package com.quatevex.yishopseller.ViewModel;

public class ViewModelLoading {
    public ViewModelLoading() {
    }
}
