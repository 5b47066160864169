/*
 * Describes one home-page menu entry, holding an icon resource int, a title, a ViewType, an isEdge
 * int and a message count string.
 */
package com.quatevex.yishopseller.ViewModel.Index;

import com.quatevex.yishopseller.constant.ViewType;

/**
 * Describe:主页选项菜单
 */

public class ViewIndexMenuModel {

    //菜单图标
    public int icon;

    //菜单名称
    public String title;

     //消息个数
    public String messageCount;

     //菜单边距是否相同
    public int isEdge;

    //菜单属性
    public ViewType viewType;


    /**
     * Arguments run icon, title, viewType, isEdge, messageCount, which is not the order the fields
     * are declared in, so match them by position carefully.
     */
    public ViewIndexMenuModel(int icon, String title, ViewType viewType, int isEdge,String messageCount) {
        this.icon = icon;
        this.title = title;
        this.viewType = viewType;
        this.isEdge = isEdge;
        this.messageCount = messageCount;
    }


}
