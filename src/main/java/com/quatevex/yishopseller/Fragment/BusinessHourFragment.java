/*
 * Lets the user edit a set of business-hour time slots and the weekdays they apply to, then
 * returns them to the host activity as a result. Slots live in four parallel string lists (begin
 * hour, begin minute, end hour, end minute) that share one index per slot. Every add, remove or
 * edit touches all four at the same position and then rebuilds the adapter rows from them. Taps on
 * the fixed views and on the rows all reach onClick, which dispatches on the ViewType tag and row
 * position stored on the view. Weekday codes round-trip through WeekActivity, and confirm
 * validates everything before returning it.
 */
package com.quatevex.yishopseller.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.WeekActivity;
import com.quatevex.yishopseller.Adapter.BusinessHourAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.ViewBusinessHourModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessHourFragment extends CommonFragment {
    @Bind(R.id.fragment_business_hour_weekTextView)
    TextView mWeekTextView;
    @Bind(R.id.fragment_business_hour_hourRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.fragment_business_hour_addButton)
    Button mAddButton;
    @Bind(R.id.fragment_business_hour_confirmButton)
    Button mConfirmButton;

    /**
     * Weekday codes plus the four per-slot time-part lists. After onCreate none of them is null,
     * and the four time lists must stay the same length because they are read by a shared index.
     */
    List<String> weekList, beginHours, beginMinutes, endHours, endMinutes;
    BusinessHourAdapter adapter;
    /**
     * Display name for each weekday code, from "0" for Monday through "6" for Sunday, used by
     * formatWeekNames to build the text in mWeekTextView.
     */
    final Map<String, String> weekNames = new HashMap<String, String>() {
        {
            put("0", "周一");
            put("1", "周二");
            put("2", "周三");
            put("3", "周四");
            put("4", "周五");
            put("5", "周六");
            put("6", "周日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is assigned in onCreate so it is already set when onCreateView calls
        // super.onCreateView.
        layoutId = R.layout.fragment_business_hour;

        Bundle bundle = getArguments();
        if (bundle != null) {
            weekList = bundle.getStringArrayList(ExtraKey.KEY_WEEK.getKey());
            beginHours = bundle.getStringArrayList(ExtraKey.KEY_BEGIN_HOUR.getKey());
            beginMinutes = bundle.getStringArrayList(ExtraKey.KEY_BEGIN_MINUTE.getKey());
            endHours = bundle.getStringArrayList(ExtraKey.KEY_END_HOUR.getKey());
            endMinutes = bundle.getStringArrayList(ExtraKey.KEY_END_MINUTE.getKey());
        }
        // A list missing from the arguments starts empty, and so do all of them when there are no
        // arguments. The rest of the fragment can then index and size them without null checks.
        if (weekList == null) {
            weekList = new ArrayList<>();
        }
        if (beginHours == null) {
            beginHours = new ArrayList<>();
        }
        if (beginMinutes == null) {
            beginMinutes = new ArrayList<>();
        }
        if (endHours == null) {
            endHours = new ArrayList<>();
        }
        if (endMinutes == null) {
            endMinutes = new ArrayList<>();
        }

        // Normalizes every incoming hour and minute to two characters, which validateTimeSlots
        // relies on when it compares times as strings.
        padTimeParts(beginHours);
        padTimeParts(beginMinutes);
        padTimeParts(endHours);
        padTimeParts(endMinutes);

        adapter = new BusinessHourAdapter();
        // Row views from the adapter report their clicks here, so the begin, end and delete cases
        // in onClick receive them together with their row position.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //初始化week text view
        mWeekTextView.setText(formatWeekNames(weekList));

        //初始化recycler view，包括layout manager，adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Tags each fixed view with a ViewType so onClick can tell them apart by tag rather than
        // by id.
        AppUtils.setViewStatus(mWeekTextView, ViewType.VIEW_TYPE_WEEK);
        mWeekTextView.setOnClickListener(this);

        AppUtils.setViewStatus(mAddButton, ViewType.VIEW_TYPE_ADD);
        mAddButton.setOnClickListener(this);

        AppUtils.setViewStatus(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);
        mConfirmButton.setOnClickListener(this);

        // Fills the rows from the argument lists and shows or hides the add button for the initial
        // slot count.
        refreshList();
        updateAddButtonVisibility();
        return view;
    }

    @Override
    public void onClick(View view) {
        // The position matters only for row views (begin, end, delete); the week, add and confirm
        // cases ignore it.
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        switch (viewType) {
            case VIEW_TYPE_WEEK:
                openWeekPicker();
                break;
            case VIEW_TYPE_BEGIN:
                pickBeginTime(position);
                break;
            case VIEW_TYPE_END:
                pickEndTime(position);
                break;
            case VIEW_TYPE_DELETE:
                removeTimeSlot(position);
                break;
            case VIEW_TYPE_ADD:
                addTimeSlot();
                break;
            case VIEW_TYPE_CONFIRM:
                confirm();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the weekday picker's result is handled, and only when it came back with RESULT_OK
        // and an intent; a cancelled pick leaves weekList unchanged.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_WEEK:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> newWeekList = data.getStringArrayListExtra(ExtraKey.KEY_WEEK.getKey());
                    updateWeeks(newWeekList);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.business_hour, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The save menu item goes through the same confirm path as the confirm button,
            // validation included.
            case R.id.business_hour_save:
                //设置按钮保存所营业时间和星期几
                confirm();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Appends a 00:00-to-00:00 slot to all four lists at once. Such a slot fails validation until
     * its end is set later than its start. The add button is rechecked because the count grew.
     */
    private void addTimeSlot() {
        beginHours.add("00");
        beginMinutes.add("00");
        endHours.add("00");
        endMinutes.add("00");

        refreshList();
        updateAddButtonVisibility();
    }

    /**
     * Checks in order: at least one weekday, at least one slot, each slot ending strictly after it
     * starts, and no two slots overlapping. Times are compared as four-character strings such as
     * "0930", which order correctly only because each part has two digits, e.g. "0930" < "1730".
     * The first failure shows a toast and returns false.
     */
    private boolean validateTimeSlots() {
        if (AppUtils.isEmptyList(weekList)) {
            Toast.makeText(getContext(), "星期不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (AppUtils.isEmptyList(beginHours)) {
            Toast.makeText(getContext(), "开始时间和结束时间不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        for (int i = 0; i < beginHours.size(); i++) {
            String timeStart = beginHours.get(i) + beginMinutes.get(i);
            String timeEnd = endHours.get(i) + endMinutes.get(i);
            // Equal times count as invalid, so 09:00 to 09:00 is rejected.
            if (timeEnd.compareTo(timeStart) <= 0) {
                Toast.makeText(getContext(), "开始时间必须小于结束时间", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Each pair is checked once, since j starts after i. Two slots overlap when each
            // starts before the other ends. Slots that merely touch, such as 09:00-12:00 and
            // 12:00-14:00, pass because "1200" < "1200" is false.
            for (int j = i + 1; j < beginHours.size(); j++) {
                String timeStart2 = beginHours.get(j) + beginMinutes.get(j);
                String timeEnd2 = endHours.get(j) + endMinutes.get(j);
                if (timeStart2.compareTo(timeEnd) < 0 && timeEnd2.compareTo(timeStart) > 0) {
                    Toast.makeText(getContext(), "各个时间段不能交叉", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns early unless validation passes. On success the host gets RESULT_OK with the weekdays
     * and the four time lists, under the same keys the arguments use, and then finishActivity is
     * called.
     */
    private void confirm() {
        if (!validateTimeSlots()) {
            return;
        }

        Intent intent = new Intent();
        // Copies into ArrayList because putStringArrayListExtra accepts only ArrayList, while the
        // fields are declared as List.
        ArrayList<String> weeksList = new ArrayList<>();
        ArrayList<String> beginHsList = new ArrayList<>();
        ArrayList<String> beginMnList = new ArrayList<>();
        ArrayList<String> endHsList = new ArrayList<>();
        ArrayList<String> endMnList = new ArrayList<>();

        weeksList.addAll(weekList);
        beginHsList.addAll(beginHours);
        beginMnList.addAll(beginMinutes);
        endHsList.addAll(endHours);
        endMnList.addAll(endMinutes);

        intent.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), weeksList);
        intent.putStringArrayListExtra(ExtraKey.KEY_BEGIN_HOUR.getKey(), beginHsList);
        intent.putStringArrayListExtra(ExtraKey.KEY_BEGIN_MINUTE.getKey(), beginMnList);
        intent.putStringArrayListExtra(ExtraKey.KEY_END_HOUR.getKey(), endHsList);
        intent.putStringArrayListExtra(ExtraKey.KEY_END_MINUTE.getKey(), endMnList);
        setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    /**
     * Removes the slot at the same index from all four lists so the remaining slots stay aligned;
     * the add button can reappear once fewer than three slots remain.
     */
    private void removeTimeSlot(final int position) {
        beginHours.remove(position);
        beginMinutes.remove(position);
        endHours.remove(position);
        endMinutes.remove(position);
        refreshList();
        updateAddButtonVisibility();
    }

    /**
     * Opens a 24-hour time picker preset to the slot's stored begin time, so the stored strings
     * must parse as integers. The chosen time is written back zero-padded, e.g. 9:05 becomes "09"
     * and "05". Only the rows are refreshed because the slot count is unchanged.
     */
    private void pickBeginTime(final int position) {
        String hs = beginHours.get(position);
        String mn = beginMinutes.get(position);
        TimePickerDialog dialog = new TimePickerDialog(getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTimeSet(TimePicker v, int hourOfDay, int minute) {
                        beginHours.set(position, String.format("%02d", hourOfDay));
                        beginMinutes.set(position, String.format("%02d", minute));
                        refreshList();
                    }
                }, Integer.parseInt(hs), Integer.parseInt(mn), true);
        dialog.show();
    }

    /**
     * Same flow as pickBeginTime, applied to the slot's end hour and minute.
     */
    private void pickEndTime(final int position) {
        String hs = endHours.get(position);
        String mn = endMinutes.get(position);
        TimePickerDialog dialog2 = new TimePickerDialog(getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTimeSet(TimePicker v, int hourOfDay, int minute) {
                        endHours.set(position, String.format("%02d", hourOfDay));
                        endMinutes.set(position, String.format("%02d", minute));
                        refreshList();
                    }
                }, Integer.parseInt(hs), Integer.parseInt(mn), true);
        dialog2.show();
    }

    private void openWeekPicker() {
        // Passes a copy of the current weekdays to WeekActivity as an ArrayList, which the extra
        // requires; the answer comes back through onActivityResult under REQUEST_CODE_WEEK.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(weekList);

        Intent it = new Intent(getContext(), WeekActivity.class);
        it.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), list);
        startActivityForResult(it, RequestCode.REQUEST_CODE_WEEK.getCode());
    }

    /**
     * Rewrites each entry in place through AppUtils.padLeft with "0" and width 2, e.g. "9" becomes
     * "09"; a null list is skipped.
     */
    private void padTimeParts(List<String> list) {
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            str = AppUtils.padLeft(str, "0", 2);
            list.set(i, str);
        }
    }

    /**
     * Builds one row model per slot, with begin and end as "HH:MM" strings. The loop runs over
     * beginHours, so the other three lists must be at least as long.
     */
    private List<ViewBusinessHourModel> buildViewModels(List<String> beginHours,
                                                        List<String> beginMinutes,
                                                        List<String> endHours,
                                                        List<String> endMinutes) {
        List<ViewBusinessHourModel> list = new ArrayList<>();
        for (int i = 0; i < beginHours.size(); i++) {
            String hsStart = beginHours.get(i);
            String mnStart = beginMinutes.get(i);
            String hsEnd = endHours.get(i);
            String mnEnd = endMinutes.get(i);
            ViewBusinessHourModel model = new ViewBusinessHourModel();
            model.begin = hsStart + ":" + mnStart;
            model.end = hsEnd + ":" + mnEnd;
            list.add(model);
        }
        return list;
    }

    /**
     * Maps each weekday code through weekNames and joins the names with single spaces, e.g.
     * ["0","2"] gives "周一 周三".
     */
    private String formatWeekNames(List<String> list) {
        List<String> our = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String weekname = weekNames.get(list.get(i));
            our.add(weekname);
        }
        return AppUtils.joinList(our, " ");
    }

    /**
     * Replaces the contents of weekList in place rather than the reference, then refreshes the
     * weekday text.
     */
    private void updateWeeks(ArrayList<String> newWeekList) {
        weekList.clear();
        weekList.addAll(newWeekList);
        mWeekTextView.setText(formatWeekNames(weekList));
    }

    /**
     * Rebuilds the whole adapter list from the four time lists and redraws all rows; every edit
     * path ends here so the screen matches the data.
     */
    private void refreshList() {
        adapter.items.clear();
        adapter.items.addAll(buildViewModels(beginHours, beginMinutes, endHours, endMinutes));
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the add button once there are three or more slots. It counts by beginMinutes, which
     * works because all four lists share one length. INVISIBLE rather than GONE keeps the button's
     * layout space.
     */
    private void updateAddButtonVisibility() {
        //最多设置3项营业时间
        if (beginMinutes.size() >= 3) {
            mAddButton.setVisibility(View.INVISIBLE);
        } else {
            mAddButton.setVisibility(View.VISIBLE);
        }
    }
}
