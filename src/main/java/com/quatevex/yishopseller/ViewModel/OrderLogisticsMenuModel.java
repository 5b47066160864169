/*
 * One logistics menu option: public menu text plus a package-private selection flag exposed
 * through isSelect and setSelect.
 */
package com.quatevex.yishopseller.ViewModel;

/**
 * 同城物流菜单选项model
 */

public class OrderLogisticsMenuModel {

    public String menu;

    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
