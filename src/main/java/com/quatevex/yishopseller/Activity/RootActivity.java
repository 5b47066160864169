/*
 * Builds a bottom tab bar over one container. onCreate sets the layout, lets addTabs register each
 * page with its tab view, then selects the first tab. selectTab runs one transaction that hides
 * the current page and shows or first adds the chosen one. Tab views carry their index as an
 * Integer tag, which onClick uses to tell them from other clicks. Subclasses replace addTabs to
 * offer other pages.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.ConfigFragment;
import com.quatevex.yishopseller.Fragment.ConversationListFragment;
import com.quatevex.yishopseller.Fragment.IndexFragment;
import com.quatevex.yishopseller.Fragment.MessageFragment;
import com.quatevex.yishopseller.Fragment.ShopConfigFragment;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.constant.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * The standard seller's home: a tab bar over the home page, messages, the shop, chats and
 * settings. Each tab's page is added once, then shown or hidden.
 */
public class RootActivity extends BaseCommonActivity {
    /**
     * The list index of each page equals its tab view's tag and its index in tabViews.
     */
    protected final List<Fragment> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private LinearLayout tabBar;
    private TextView messageTab;
    /**
     * -1 means no page is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tabBar is looked up right after super.onCreate, so the base class's setup must already
        // use this layout.
        layoutResId = R.layout.activity_root;
        super.onCreate(savedInstanceState);
        tabBar = (LinearLayout) findViewById(R.id.activity_root_tabBar);
        // Tabs must exist before selectTab(0), which reads tabs.get(0).
        addTabs();
        selectTab(0);
    }

    /**
     * Only this version sets messageTab; an override leaves it null, and onEvent then never
     * updates an unread count.
     */
    protected void addTabs() {
        addTab(new IndexFragment(), "首页");
        messageTab = addTab(new MessageFragment(), "消息");
        addTab(new ShopConfigFragment(), "店铺");
        addTab(new ConversationListFragment(), "聊天");
        addTab(new ConfigFragment(), "设置");
    }

    protected TextView addTab(Fragment page, String title) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_root_tab, tabBar, false);
        tab.setText(title);
        // The tag is the count before adding, so e.g. the third tab gets 2, matching its page's
        // index in tabs.
        tab.setTag(tabs.size());
        tab.setOnClickListener(this);
        tabBar.addView(tab);
        tabs.add(page);
        tabViews.add(tab);
        return tab;
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Skipped on the first call, while current is still -1.
        if (current >= 0) {
            transaction.hide(tabs.get(current));
        }
        Fragment page = tabs.get(index);
        // A page is added once and only hidden or shown later, so it keeps its state across tab
        // switches.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.activity_root_container, page);
        }
        enqueueTask(transaction);
        // Exactly one tab view is marked selected, the one for index.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
        current = index;
    }

    @Override
    public void onClick(View v) {
        // Integer tags come from addTab; every other view goes to the base handler.
        if (v.getTag() instanceof Integer) {
            selectTab((Integer) v.getTag());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        // The unread count follows each read message.
        if (messageTab != null && message.getType() == EventType.EVENT_MESSAGE_CHANGE.getCode()) {
            String unread = CancelReasonConfig.getInstance().unreadMessageCount;
            // "0" or an empty count shows the plain title; e.g. "3" shows 消息(3).
            messageTab.setText("0".equals(unread) || unread.isEmpty() ? "消息" : "消息(" + unread + ")");
        }
    }

    @Override
    protected CommonFragment createFragment() {
        // No single fragment: the tab pages fill activity_root_container instead.
        return null;
    }
}
