/*
 * Hosts a ConversationListFragment behind a toolbar with a settings menu item that opens
 * ImSettingActivity. Toolbar navigation and the Back key both go through onBackPressed, which
 * posts a MessageEvent on the default EventBus after leaving.
 */
package com.quatevex.yishopseller.Activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.ConversationListFragment;
import com.quatevex.yishopseller.Model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class IMMessageListActivity extends BaseCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Toolbar) findViewById(R.id.activity_common_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed means toolbar navigation posts the same
                // MessageEvent as Back.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so EventBus subscribers hear of it once this screen is
        // on its way out.
        EventBus.getDefault().post(new MessageEvent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        switch (item.getItemId()) {
            // The settings item is consumed here; any other item is left to the base class.
            case R.id.action_setting:
                isHandled = true;
                startActivity(new Intent(this, ImSettingActivity.class));
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    protected CommonFragment createFragment() {
        return new ConversationListFragment();
    }
}
