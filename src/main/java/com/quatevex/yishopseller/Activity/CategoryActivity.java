package com.quatevex.yishopseller.Activity;

import android.app.Activity;
import android.content.Intent;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResourceIds;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CategoryFragment;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.listener.DoubleStringCallback;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品分类：one CategoryFragment a level, from the top level ("0") down; choosing a leaf returns
 * its name (KEY_CATEGORY) and id (KEY_ID).
 */
public class CategoryActivity extends BaseCommonActivity implements DoubleStringCallback {

    @Override
    protected CommonFragment createFragment() {
        return CategoryFragment.newInstance("0");
    }

    /**
     * A parent category was tapped: its children open as the next level; back returns to this one.
     */
    @Override
    public void onPair(String categoryId, String categoryName) {
        setTitle(categoryName);
        fragmentManager.beginTransaction()
                .replace(ResourceIds.id.activity_common_fragment_container, CategoryFragment.newInstance(categoryId))
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_REFRESH_CATEGORY) {
            // "id,name" of the chosen leaf
            String data = message.getData();
            int comma = data.indexOf(',');
            Intent result = new Intent();
            result.putExtra(ExtraKey.KEY_ID.getKey(), data.substring(0, comma));
            result.putExtra(ExtraKey.KEY_CATEGORY.getKey(), data.substring(comma + 1));
            setResult(Activity.RESULT_OK, result);
            finish();
        } else {
            super.onEvent(message);
        }
    }
}
