/*
 * Shows group goods and takeout goods as two pages of a pager, with two tab labels kept in step
 * both ways. A label tap jumps to its page, and a swipe reaches onPageSelected, which records
 * currentPage and highlights the matching label. On the takeout page the add button first asks the
 * server for the shop config, unless takeout is already known to be enabled. The reply goes
 * through onRequestSucceed to handleShopConfig, which either opens the add-goods screen or shows a
 * prompt. Back handling is passed to the fragment of the current page.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.GoodsManagerAddGoodsActivity;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageFragment extends BaseCommonFragment {
    @Bind(R.id.groupGoods)
    TextView groupGoods;
    @Bind(R.id.takeoutGoods)
    TextView takeoutGoods;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.viewpager)
    CustomViewPager mViewPager;
    private GroupGoodsManagerFragment groupFragment;
    private TakeoutGoodsManagerFragment takeoutFragment;

    /**
     * Index of the shown page, written only by onPageSelected; its default 0 matches the group
     * page shown first, and closeActivity uses it to pick which child handles back.
     */
    private int currentPage;
    @Bind(R.id.addProduct)
    TextView addProduct;

    public static int initialTab = 1;

    RefundCheckDialog dialog;
    /**
     * False until a shop-config reply reports takeout on; once true, adds on the takeout page skip
     * the request, and a reply reporting it off sets it back to false.
     */
    private boolean takeoutEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goodsmanage;
        // The host must be a GroupActivity, which is told the fragment was created; any other host
        // makes this cast throw.
        GroupActivity activity = (GroupActivity) getActivity();
        activity.onFragmentCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before setupViewPager, which uses the pager and both tab labels.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    @Override
    protected void onRequestSucceed(int action, String result) {
        // Only the shop-config reply is acted on; replies for other actions fall through the
        // switch.
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_SHOPCONFIG:
                handleShopConfig(result);
                break;
        }
    }

    private void setupViewPager() {
        List<CommonFragment> fragments = new ArrayList<>();
        groupFragment = new GroupGoodsManagerFragment();
        takeoutFragment = new TakeoutGoodsManagerFragment();
        fragments.add(groupFragment);
        fragments.add(takeoutFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both child fragments alive while the user switches
        // tabs, so they are not rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Page 0 is group goods; any other position is treated as takeout, which covers
                // the single second page.
                if (position == 0) {
                    selectGroupTab();
                } else {
                    selectTakeoutTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setHasEffect(false);
        showGroupGoods();
    }

    @Override
    public boolean closeActivity() {
        // The visible child decides what back does and what is returned; the base behaviour runs
        // only if currentPage is neither 0 nor 1.
        if (currentPage == 0) {
            return groupFragment.closeActivity();
        } else if (currentPage == 1) {
            return takeoutFragment.closeActivity();
        }
        return super.closeActivity();
    }

    @OnClick({R.id.back, R.id.groupGoods, R.id.takeoutGoods, R.id.addProduct})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.groupGoods:
                showGroupGoods();
                break;
            case R.id.takeoutGoods:
                showTakeoutGoods();
                break;
            case R.id.addProduct:
                onAddProductClick();
                break;
        }
    }

    private void onAddProductClick() {
        // Adding takeout goods requires the shop's takeout feature; check the shop config first
        if (!takeoutEnabled && mViewPager.getCurrentItem() == 1) {
            // The action code sent here is what onRequestSucceed switches on to route the reply to
            // handleShopConfig.
            SignedRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/getShopConfig", HttpAction.HTTP_SHOPCONFIG.getCode());
            request.signRequired = true;
            sendRequest(request);
        } else {
            startAddGoodsActivity();
        }
    }

    private void handleShopConfig(String result) {
        try {
            // Any failure, such as unparseable JSON, is caught and only printed, so that tap opens
            // neither the screen nor the prompt.
            TakeoutConfigResponse response = JSON.parseObject(result, TakeoutConfigResponse.class);
            if (response.isDcStatus()) {
                takeoutEnabled = true;
                startAddGoodsActivity();
            } else {
                takeoutEnabled = false;
                showTakeoutDialog();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showTakeoutDialog() {
        // The dialog is built once and reused on later taps; both button listeners close it
        // through this field.
        if (dialog == null) {
            dialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setTitle("温馨提示")
                    .setConfirmButton("去开启", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String text) {
                            openGroup(TakeoutConfigFragment.class);
                            dialog.dismiss();
                        }
                    })
                    .setCancelButton("知道了", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String text) {
                            dialog.dismiss();
                        }
                    })
                    .setHeight(60)
                    .setContent("外卖功能未开启，暂不可使用")
                    .build();
        }
        dialog.show();
    }

    private void startAddGoodsActivity() {
        Intent intent = new Intent(getActivity(), GoodsManagerAddGoodsActivity.class);
        // The page read at launch decides the goods type: page 0 sends the group-goods key, any
        // other page the takeout key.
        intent.putExtra("goodsType", mViewPager.getCurrentItem() == 0 ? ExtraKey.KEY_TYPE_GROUP_GOODS.getKey() : ExtraKey.KEY_TYPE_TAKEOUT_GOODS.getKey());
        startActivity(intent);
    }

    private void selectGroupTab() {
        groupGoods.setSelected(true);
        takeoutGoods.setSelected(false);
    }

    private void showGroupGoods() {
        selectGroupTab();
        // Passing false jumps without a scroll animation; if the page changes, onPageSelected then
        // reapplies the same label state.
        mViewPager.setCurrentItem(0, false);
    }

    private void selectTakeoutTab() {
        groupGoods.setSelected(false);
        takeoutGoods.setSelected(true);
    }

    private void showTakeoutGoods() {
        selectTakeoutTab();
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the bound fields, so the fragment stops
        // referencing the old views.
        ButterKnife.unbind(this);
    }
}
