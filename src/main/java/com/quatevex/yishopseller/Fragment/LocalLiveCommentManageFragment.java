/*
 * Hosts two comment lists in a view pager, with the unreplied list at index 0 and the replied list
 * at index 1, plus two tab labels that track the current page. Tab clicks and swipes both go
 * through the select helpers, so the highlighted label matches the page. The filter view toggles a
 * popup of star levels, and choosing one is posted as a CommentEvent over EventBus for the list
 * fragments to reload with.
 */
package com.quatevex.yishopseller.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.StarLevelAdapter;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.CommentEvent;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.constant.ViewType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocalLiveCommentManageFragment extends BaseCommonFragment {

    @Bind(R.id.no_reply)
    TextView noReply;
    @Bind(R.id.has_reply)
    TextView hasReply;
    @Bind(R.id.viewpager)
    CustomViewPager mViewPager;
    @Bind(R.id.filter)
    TextView filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a GroupActivity, because of the cast that hides its toolbar.
        this.layoutId = R.layout.fragment_locallive_comment_manage;
        ((GroupActivity) this.getActivity()).hideToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound before setupViewPager, which uses mViewPager, noReply and hasReply.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        List<CommonFragment> fragments = new ArrayList<>();
        // Page 0 is filtered by status "2" and page 1 by status "1"; the tab handlers and
        // onPageSelected assume this order.
        fragments.add(LocalLiveCommentListFragment.newInstance("2"));
        fragments.add(LocalLiveCommentListFragment.newInstance("1"));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both lists created while switching
        // tabs, so neither is rebuilt and each keeps its loaded state.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                if (position == 0) { //未回复
                    selectNoReplyTab();
                } else { //已回复
                    selectHasReplyTab();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setHasEffect(false);
        // Starts on the unreplied page with its tab selected.
        showNoReplyPage();
    }

    @OnClick({R.id.back, R.id.has_reply, R.id.no_reply, R.id.filter})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.filter:
                toggleStarPopup();
                break;
            case R.id.no_reply:
                showNoReplyPage();
                break;
            case R.id.has_reply:
                showHasReplyPage();
                break;
        }
    }

    private void selectNoReplyTab() {
        noReply.setSelected(true);
        hasReply.setSelected(false);
    }

    private void showNoReplyPage() {
        selectNoReplyTab();
        // Passing false switches pages without a scroll animation; the page change also fires
        // onPageSelected, which selects the same tab again.
        mViewPager.setCurrentItem(0, false);
    }

    private void selectHasReplyTab() {
        noReply.setSelected(false);
        hasReply.setSelected(true);
    }

    private void showHasReplyPage() {
        selectHasReplyTab();
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Created on the first filter tap and reused afterwards, so the star list is inflated only
     * once.
     */
    PopupWindow starPopup;

    private void toggleStarPopup() {
        if (starPopup == null) {
            View starView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popwindow_star, null, false);
            RecyclerView listView = (RecyclerView) starView.findViewById(R.id.star_list);
            StarLevelAdapter starLevelAdapter = new StarLevelAdapter();
            // Item order sets the position-to-level mapping in postStarFilter: index 0 is all,
            // followed by five stars down to one star.
            List<String> items = new ArrayList<>();
            items.add("全部");
            items.add("五星评价");
            items.add("四星评价");
            items.add("三星评价");
            items.add("二星评价");
            items.add("一星评价");
            starLevelAdapter.addItems(items);
            // Item clicks come back to this fragment's onClick.
            starLevelAdapter.onItemClickListener = this;
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.setAdapter(starLevelAdapter);
            starLevelAdapter.notifyDataSetChanged();
            starPopup = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            starPopup.setContentView(starView);
            // A background together with outside-touchable lets a tap outside the popup dismiss
            // it.
            starPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            starPopup.setOutsideTouchable(true);
            starPopup.setTouchable(true);
        }
        if (starPopup.isShowing()) {
            starPopup.dismiss();
        } else {
            // Shows the popup just below the filter view, pulled up by 10dp so it overlaps the
            // filter's bottom edge.
            int marginBottom = AppUtils.dpToPx(getContext(), 10.0F);
            starPopup.showAsDropDown(filter, 0, -marginBottom);
        }
    }

    @Override
    public void onClick(View v) {

        ViewType type = AppUtils.getViewStatus(v);
        // Type and position come from AppUtils reading the clicked view; only item clicks from the
        // star list are handled here.
        int position = AppUtils.getPosition(v);
        switch (type) {
            case VIEW_TYPE_ITEM_CLICK:
                postStarFilter(position);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void postStarFilter(int position) {
        starPopup.dismiss();
        CommentEvent event = new CommentEvent();
        // position 0 is "all"; positions 1..5 map to five..one stars
        if (position > 0) {
            // Example: position 1 gives level 5 and position 5 gives level 1; for position 0 no
            // level is set.
            event.setLevel(6 - position);
        }
        // Each list fragment subscribed to CommentEvent receives this; only the visible one keeps
        // the level, while the others reload with 0.
        EventBus.getDefault().post(event);
    }
}
