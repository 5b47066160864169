/*
 * Lets the user pick one or more weekdays, valued 0 to 6, and returns the choice to the caller as
 * a list of strings. onCreate builds seven models and marks the ones passed in the arguments, and
 * onCreateView wires the list and buttons. onClick routes cancel, confirm and per-row check taps.
 * Each toggle flips a model and copies the whole list into the adapter again, and confirm returns
 * the checked values under the same key used for input.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Adapter.WeekAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.ViewWeekModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class WeekFragment extends CommonFragment {

    /**
     * Seven labels indexed 0 to 6, read in onCreate in the same order as the model values.
     */
    private static final List<String> weekLabels = new ArrayList<String>() {{
        add("");
        add("");
        add("");
        add("");
        add("");
        add("");
        add("");
    }};

    @Bind(R.id.fragment_weekRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.fragment_week_cancelButton)
    Button mCancelButton;
    @Bind(R.id.fragment_week_confirmButton)
    Button mConfirmButton;

    private WeekAdapter adapter;
    /**
     * Each model's value equals its index here, which lets argument values and row positions both
     * index this list directly.
     */
    private List<ViewWeekModel> weekModels;

    /**
     * Values come out in ascending order as strings. For example, checking rows 4 and 1 gives
     * ["1", "4"].
     */
    public List<String> getCheckedValues() {
        List<String> result = new ArrayList<>();
        for (ViewWeekModel model : weekModels) {
            if (model.checked) result.add(String.valueOf(model.value));
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        switch (viewType) {
            case VIEW_TYPE_CANCEL:
                // Cancelling returns RESULT_CANCELED with no data.
                setResult(Activity.RESULT_CANCELED);
                onFragmentFinish();
                break;
            case VIEW_TYPE_CONFIRM:
                // Confirming may leave the screen open when nothing is checked.
                confirmSelection();
                break;
            case VIEW_TYPE_CHECK:
                // The position comes from the row's tag and indexes weekModels, which matches the
                // adapter's order because refreshAdapter copies that list.
                toggleChecked(position);
                break;
            default:
                // Any other view type falls back to the base fragment's click handling.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_week;

        // 将控件的值装配
        weekModels = new ArrayList<>();
        // Model i gets value i and label i, so value and position always agree.
        for (int i = 0; i < 7; i++) {
            weekModels.add(new ViewWeekModel(i, weekLabels.get(i)));
        }

        // 必要的初始化值
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each passed value must parse as an integer from 0 to 6. Anything else throws
            // NumberFormatException or IndexOutOfBoundsException, and a duplicate just sets the
            // same flag twice.
            ArrayList<String> weekValueList = bundle.getStringArrayList(ExtraKey.KEY_WEEK.getKey());
            if (weekValueList != null) {
                for (String weekValue : weekValueList) {
                    int value = Integer.valueOf(weekValue);
                    weekModels.get(value).checked = true;
                }
            }
        }

        adapter = new WeekAdapter();
        // The fragment is the adapter's click listener so row check taps reach onClick.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The buttons are tagged with their view types so the shared onClick can tell them apart.
        AppUtils.setViewStatus(mCancelButton, ViewType.VIEW_TYPE_CANCEL);
        AppUtils.setViewStatus(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The adapter is filled only now that the list has an adapter attached, so the starting
        // checks appear on first display.
        refreshAdapter();
        return view;
    }

    private void confirmSelection() {
        List<String> checkedValues = getCheckedValues();
        ArrayList<String> result = new ArrayList<>();
        result.addAll(checkedValues);
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), result);
        // With no day checked, a toast is shown and the fragment stays open, so at least one day
        // is required.
        if (result.size() == 0) {
            ToastUtil.show(getActivity(), "");
        } else {
            // The result list uses the same extra key as the input arguments, so a caller can pass
            // it back in unchanged to reopen with the same days checked.
            setResult(Activity.RESULT_OK, resultIntent);
            onFragmentFinish();
        }
    }

    private void refreshAdapter() {
        // The same model objects are copied into the adapter, and the full-list notify redraws
        // every row after each change.
        adapter.weeks.clear();
        adapter.weeks.addAll(weekModels);
        adapter.notifyDataSetChanged();
    }

    private void toggleChecked(int position) {
        // Toggling flips the check state both ways, so a second tap on the same row unchecks it.
        ViewWeekModel model = weekModels.get(position);
        model.checked = !model.checked;
        refreshAdapter();
    }
}
