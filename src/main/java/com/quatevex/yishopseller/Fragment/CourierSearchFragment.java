/*
 * Lets the user search couriers by keyword, mark some of them, and send the marked list back to
 * the calling screen. onCreateView reads the starting keyword from the hosting activity's intent
 * and calls requestCourierList. onRequestSucceed appends the parsed couriers to the adapter and
 * marks again those already selected, matched by user_id. Row clicks go through onClick to
 * toggleCourierChoice, which keeps selectedCouriers and choiceLogisticsIsCompany in step with each
 * row's choice_state. Both the search icon and the keyboard action clear the list and search
 * again, and the confirm button returns both selection values.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.CourierAdapter;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.Courier.ResponseCourierModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;

public class CourierSearchFragment extends CommonFragment {
    private CourierAdapter adapter;
    private String keyword;
    private boolean canLoadMore = true;//请求分页数据的开关
    //直接选择物流是否为物流公司 0为否 1为是
    private String choiceLogisticsIsCompany = "0";
    //选中的快递员列表
    private ArrayList<CourierInfoModel> selectedCouriers = new ArrayList<>();
    @Bind(R.id.fragment_courier_list_allTextView)
    TextView mAllTextView;
    @Bind(R.id.fragment_courier_list_frequently_usedTextView)
    TextView mFrequentlyUsedTextView;
    @Bind(R.id.fragment_courier_list_myTextView)
    TextView mMyTextView;
    @Bind(R.id.fragment_courier_list_confirmTextView)
    TextView mConfirmTextView;
    @Bind(R.id.fragment_courier_listRecyclerView)
    public CommonRecyclerView mRecyclerView;
    @Bind(R.id.fragment_courier_listLinerLayout)
    public LinearLayout mMenuLinerLayout;
    @Bind(R.id.fragment_search_orderEditText)
    public EditText mSearchOrderEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set here, before onCreateView runs. The adapter is created here too, so
        // it outlives any re-creation of the view, and its row clicks are routed to this
        // fragment's onClick.
        this.mLayoutId = R.layout.fragment_courier_list;
        adapter = new CourierAdapter();
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are used right after this call, so it has to have inflated the layout
        // and bound the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mAllTextView.setOnClickListener(this);
        mFrequentlyUsedTextView.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
        mMyTextView.setOnClickListener(this);

        //默认选中 全部 这一栏
        updateMenuSelection(mAllTextView, mFrequentlyUsedTextView, mMyTextView);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnClickListener(this);
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(adapter);

        mMenuLinerLayout.setVisibility(View.GONE);

        //从上一个activity获取值
        Intent intent = getActivity().getIntent();
        // getStringExtra gives null when the extra is absent, and that null is passed on unchanged
        // to the text field and to the first request.
        keyword = intent.getStringExtra(ExtraKey.KEY_COURIER_KEY.getKey());

        mSearchOrderEditText.setText(keyword);

        //初始化搜索栏监听器
        initSearchListeners();

        // Every request made from this screen uses type "0".
        requestCourierList("0", keyword);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment_courier_list_confirmTextView:
                Intent data = new Intent();
                // The selection is returned as a parcelable list together with the "0"/"1" company
                // flag, so the caller gets both in one result intent.
                data.putParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey(), selectedCouriers);
                data.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKey(), choiceLogisticsIsCompany);
                setResult(Activity.RESULT_OK, data);

                finish();
                break;
            default: {
                // The row position and view status are read from the clicked view through
                // AppUtils. Courier rows toggle their selection, and any other view falls back to
                // the base class's click handling.
                int position = AppUtils.getViewPosition(v);
                switch (AppUtils.getViewStatus(v)) {

                    case VIEW_TYPE_COURIER:
                        toggleCourierChoice(position);
                        break;

                    default:
                        super.onClick(v);
                        break;
                }
            }

        }
    }


    /**
     * 请求返回成功
     *
     * @param tag
     * @param data
     */
    @Override
    protected void onRequestSucceed(int tag, String data) {
        // The tag is the code passed to HttpRequest in requestCourierList, mapped back to its
        // HttpAction.
        switch (HttpAction.fromOrdinal(tag)) {

            case HTTP_SELLER_API_COURIER_LIST:
                mProgressDialog.dismiss();
                ResponseCourierModel courierModel = JsonParser.fromJson(data, ResponseCourierModel.class);

                // An empty or missing list shows the empty view and leaves the adapter's existing
                // rows in place.
                if (AppUtils.isListEmpty(courierModel.data.list)) {
                    courierModel.data.list = new ArrayList<>();
                    mRecyclerView.showEmptyView();
                } else {
                    adapter.couriers.addAll(courierModel.data.list);
                    // Selection survives a new search because selectedCouriers keeps entries that
                    // the cleared adapter no longer holds. For example, if courier 7 was selected
                    // earlier and appears in the new results, its row gets choice_state "1" again.
                    // Rows that match nothing keep the state that came from the response.
                    for (final CourierInfoModel courier : adapter.couriers) {
                        for (int i = 0; i < selectedCouriers.size(); i++) {
                            if (selectedCouriers.get(i).user_id.equals(courier.user_id)) {
                                courier.choice_state = "1";
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                super.onRequestSucceed(tag, data);
                break;
        }
    }

    private void initSearchListeners() {
        //点击右侧图标时按当前文字重新搜索
        mSearchOrderEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, so this only reacts
                // when a right icon is set.
                Drawable drawable = mSearchOrderEditText.getCompoundDrawables()[2];

                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    //判断当点击处的位置是否在叉叉上
                    if (event.getX() > mSearchOrderEditText.getWidth() - mSearchOrderEditText.getPaddingRight() - drawable.getIntrinsicWidth()) {

                        adapter.couriers.clear();
                        keyword = String.valueOf(mSearchOrderEditText.getText());
                        requestCourierList("0", keyword);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor.
                return false;
            }
        });

        //实现点击键盘后的搜索功能
        mSearchOrderEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                keyword = String.valueOf(mSearchOrderEditText.getText());
                adapter.couriers.clear();
                requestCourierList("0", keyword);
                return true;
            }
        });
    }

    //选中或去掉快递员
    private void toggleCourierChoice(int position) {
        // A row's choice_state is treated as "0" for unselected and anything else as selected.
        // Selecting it adds the courier only when no entry with the same user_id is already in
        // selectedCouriers, so the list holds no duplicates.
        if (adapter.couriers.get(position).choice_state.equals("0")) {
            adapter.couriers.get(position).choice_state = "1";

            if (!AppUtils.isListEmpty(selectedCouriers)) {
                boolean hasExistence = false;
                for (int i = 0; i < selectedCouriers.size(); i++) {
                    if (selectedCouriers.get(i).user_id.equals(adapter.couriers.get(position).user_id)) {
                        hasExistence = true;
                    }
                }
                if (!hasExistence) {
                    selectedCouriers.add(adapter.couriers.get(position));
                }
            } else {
                selectedCouriers.add(adapter.couriers.get(position));
            }
        } else {
            adapter.couriers.get(position).choice_state = "0";
            // The loop walks backwards so that remove(i) does not shift an unvisited entry into
            // the slot just checked.
            for (int i = selectedCouriers.size() - 1; i >= 0; i--) {
                if (selectedCouriers.get(i).user_id.equals(adapter.couriers.get(position).user_id)) {
                    selectedCouriers.remove(i);
                }
            }
        }
        //快递员列表中，real_type_str不为空的则为物流公司
        choiceLogisticsIsCompany = "0";
        for (CourierInfoModel courier : selectedCouriers) {
            if (!TextUtils.isEmpty(courier.real_type_str)) {
                choiceLogisticsIsCompany = "1";
            }
        }

        // Only the toggled row is redrawn; the flag and the selected list have no view of their
        // own here.
        adapter.notifyItemChanged(position);
    }

    /**
     * 请求快递员列表数据
     *
     * @param type    类型
     * @param keyword 关键词
     */
    private void requestCourierList(String type, String keyword) {
        // The request code is what onRequestSucceed maps back to its HttpAction. The page is fixed
        // at "1", so each call asks for the first page for the given type and keyword. The
        // progress dialog shown below is dismissed when the courier list response arrives.
        HttpRequest request = new HttpRequest("http://seller.shop.example/trade/delivery/get-postmen-list", HttpAction.HTTP_SELLER_API_COURIER_LIST.getCode(), RequestMethod.GET);
        request.add("ptype", type);
        request.add("ppage", "1");
        request.add("pkeyword", keyword);
        addRequest(request);
        mProgressDialog.show();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //判断是否滑动到底部
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView.reachEdgeOfSide(me.zongren.pullablelayout.constant.Side.BOTTOM)) {
                if (canLoadMore) {
                    canLoadMore = false;
                }
            }
        }
    };

    /**
     * Marks the first tab as selected and clears the other two; onCreateView uses it to start on
     * the All tab.
     */
    public void updateMenuSelection(TextView first, TextView second, TextView three) {
        first.setSelected(true);
        second.setSelected(false);
        three.setSelected(false);
    }

}
