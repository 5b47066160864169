/*
 * Hosts a RegionFragment in a window that is full width and as tall as its content. It uses the
 * theme's activity-close animations both when it opens and when it finishes.
 */
package com.quatevex.common.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;

import com.quatevex.common.ResourceIds;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Fragment.RegionFragment;

public class RegionActivity extends BaseActivity {
    protected int enterAnimRes;
    protected int exitAnimRes;

    @Override
    protected CommonFragment createFragment() {
        return this.createRegionFragment();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the close animations replace the default transition.
        this.overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
    }

    /**
     * Subclasses can override this to supply a different RegionFragment.
     */
    protected RegionFragment createRegionFragment() {
        return new RegionFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.layoutResId = ResourceIds.LayoutIds.activity_region;
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        this.getWindow().setLayout(-1, -2);
        // Reads the theme's window animation style, then the close-enter and close-exit animations
        // from that style; any missing attribute gives 0.
        TypedArray ta = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int res = ta.getResourceId(0, 0);
        ta.recycle();
        ta = this.getTheme().obtainStyledAttributes(res, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        this.enterAnimRes = ta.getResourceId(0, 0);
        this.exitAnimRes = ta.getResourceId(1, 0);
        ta.recycle();
        this.overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
    }
}
