/*
 * Wires LocalLiveGuaguaRankingFragment to its layout. bind finds each required view by id and
 * stores the cast view in the matching fragment field, and unbind sets those fields back to null.
 * Only summary gets a click listener, and it calls onViewClicked without passing the view.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocalLiveGuaguaRankingFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.LocalLiveGuaguaRankingFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is missing from the layout and names the field in the
        // message; the view found must also match the field's declared type.
        target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.summary, "field 'summary' and method 'onViewClicked'");
        target.summary = finder.castView(view, R.id.summary, "field 'summary'");
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // so a quick double tap shows the loading dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.topView = finder.castView(finder.<View>findRequiredView(source, R.id.topView, "field 'topView'"), R.id.topView, "field 'topView'");
        target.topDesc = finder.castView(finder.<View>findRequiredView(source, R.id.topDesc, "field 'topDesc'"), R.id.topDesc, "field 'topDesc'");
        target.emptyView = finder.castView(finder.<View>findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
        target.logo = finder.castView(finder.<View>findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
        target.shopName = finder.castView(finder.<View>findRequiredView(source, R.id.shopName, "field 'shopName'"), R.id.shopName, "field 'shopName'");
        // Field names differ from the ids here: tvGuaguaNum binds guaguaNum and tvGuaguaSort binds
        // guaguaSort.
        target.tvGuaguaNum = finder.castView(finder.<View>findRequiredView(source, R.id.guaguaNum, "field 'tvGuaguaNum'"), R.id.guaguaNum, "field 'tvGuaguaNum'");
        target.tvGuaguaSort = finder.castView(finder.<View>findRequiredView(source, R.id.guaguaSort, "field 'tvGuaguaSort'"), R.id.guaguaSort, "field 'tvGuaguaSort'");
        target.rankingLayout = finder.castView(finder.<View>findRequiredView(source, R.id.rankingLayout, "field 'rankingLayout'"), R.id.rankingLayout, "field 'rankingLayout'");
    }

    /**
     * Clears every field set in bind, so the fragment holds no views after its view is destroyed.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.summary = null;
        target.topView = null;
        target.topDesc = null;
        target.emptyView = null;
        target.logo = null;
        target.shopName = null;
        target.tvGuaguaNum = null;
        target.tvGuaguaSort = null;
        target.rankingLayout = null;
    }
}
