/*
 * Edits a takeout shop's business hours: a set of weekdays plus at most three daily time ranges.
 * onCreate loads both from the TakeoutConfigResponse in the arguments, turning the server's
 * weekday numbers 1..7 into string keys "0".."6". Taps on the weekday text, the add and confirm
 * buttons, and list rows all reach onClick, which picks an action from each view's ViewType tag.
 * Every edit changes businessDays in place, then refreshList rebuilds the adapter rows from it.
 * Saving validates the ranges and posts a signed JSON body. Saved rows are deleted on the server
 * before they leave the list, and each successful request posts a takeout config refresh event.
 */
package com.quatevex.yishopseller.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.WeekActivity;
import com.quatevex.yishopseller.Adapter.BusinessHourAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.BusinessDay;
import com.quatevex.yishopseller.Model.TakeoutConfigResponse;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.ViewBusinessHourModel;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutBusinessHourFragment extends BaseCommonFragment {

    @Bind(R.id.fragment_business_hour_weekTextView)
    TextView mWeekTextView;
    @Bind(R.id.fragment_business_hour_hourRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.fragment_business_hour_addButton)
    Button mAddButton;
    @Bind(R.id.fragment_business_hour_confirmButton)
    Button mConfirmButton;

    /**
     * Holds row view models that refreshList rebuilds from businessDays. The adapter never reads
     * businessDays itself.
     */
    BusinessHourAdapter adapter;
    /**
     * Weekday keys "0".."6" as strings, the same keys as weekNames. They are shifted from and back
     * to the server's 1..7 on load and on save.
     */
    List<String> selectedWeekDays;
    /**
     * The list the rows are built from. The time pickers change entries in place, and
     * saveBusinessHours sends the whole list.
     */
    private List<BusinessDay> businessDays;
    /**
     * Only one pending delete is tracked. A second delete sent before the first response arrives
     * overwrites this row.
     */
    private BusinessDay pendingDeleteDay;// 当前删除的时间段

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_business_hour;
        getActivity().setTitle("修改营业时间");
        Bundle args = getArguments();
        if (args != null) {
            TakeoutConfigResponse takeoutConfig = args.getParcelable("takeoutConfig");
            if (takeoutConfig == null) {
                return;
            }
            String timeDay = takeoutConfig.getBusinessDay();
            selectedWeekDays = new ArrayList<>();
            if (!TextUtils.isEmpty(timeDay)) {
                // Example: a timeDay of "1,3,7" gives the keys "0", "2" and "6".
                String[] timeDayArff = timeDay.split(",");        //切割成数组 // 从1~7转换成0~6
                if (timeDayArff != null) {
                    for (int i = 0; i < timeDayArff.length; i++) {
                        selectedWeekDays.add((Integer.parseInt(timeDayArff[i]) - 1) + "");    //转成数字并添加到集合中
                    }
                }
            }

            // 将传过来的原有营业时间列表拾取
            businessDays = takeoutConfig.getBusinessDayList();
        }
        // Empty fallbacks let size(), iteration and add work when the arguments carry no list or
        // no weekdays.
        if (businessDays == null) {
            businessDays = new ArrayList<>();
        }
        if (selectedWeekDays == null) {
            selectedWeekDays = new ArrayList<>();
        }
        adapter = new BusinessHourAdapter();
        // Clicks on the list rows come back to this fragment's onClick.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The bound views are used right after super.onCreateView, so that call must already have
        // filled the @Bind fields.
        mWeekTextView.setText(formatWeekNames(selectedWeekDays));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Each control is tagged with a ViewType. All three share one listener, and onClick reads
        // the tag to tell them apart.
        AppUtils.setViewStatus(mWeekTextView, ViewType.VIEW_TYPE_WEEK);
        mWeekTextView.setOnClickListener(this);
        AppUtils.setViewStatus(mAddButton, ViewType.VIEW_TYPE_ADD);
        mAddButton.setOnClickListener(this);
        AppUtils.setViewStatus(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);
        mConfirmButton.setOnClickListener(this);
        refreshList();
        updateAddButtonVisibility();
        return view;
    }

    @Override
    public void onClick(View v) {
        // The position tag matters only for row controls (begin, end, delete), where it indexes
        // businessDays.
        ViewType status = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        switch (status) {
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
                deleteBusinessDay(position);
                break;
            case VIEW_TYPE_ADD:
                addBusinessDay();
                break;
            case VIEW_TYPE_CONFIRM:
                saveBusinessHours();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RequestCode code = RequestCode.fromOrdinal(requestCode);
        switch (code) {
            case REQUEST_CODE_WEEK:
                // A cancelled picker or missing data leaves the current weekday selection
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setSelectedWeekDays(data.getStringArrayListExtra(ExtraKey.KEY_WEEK.getKey()));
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
        switch (item.getItemId()) {
            // The menu save item takes the same validated path as the confirm button.
            case R.id.business_hour_save:
                saveBusinessHours();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void addBusinessDay() {
        BusinessDay businessDay = new BusinessDay();
        businessDay.setBusinessTimeStart("00:00");
        businessDay.setBusinessTimeEnd("00:00");

        // A new 00:00–00:00 row fails the begin-before-end check until the user sets real times.
        // It reaches the server only with the next save.
        businessDays.add(businessDay);
        refreshList();
        updateAddButtonVisibility();
    }

    // 检查时间输入的合法性
    private boolean validateTimeRanges() {
        // 营业日为空不通过
        if (AppUtils.isEmptyList(selectedWeekDays)) {
            Toast.makeText(getContext(), "请设置营业日", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (AppUtils.isEmptyList(businessDays)) {
            Toast.makeText(getContext(), "至少设置一个时间段", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Each time is parsed after the same fixed date, so only HH:mm decides the order. A
            // range that crosses midnight, such as 22:00–02:00, ends before it begins and is
            // rejected.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = 0; i < businessDays.size(); i++) {
                // 每个时间段不能交叉且开始时间需要小于结束时间,也不存在时间段交叉
                try {
                    Date begin = df.parse("2005-09-12 " + businessDays.get(i).getBusinessTimeStart());
                    Date end = df.parse("2005-09-12 " + businessDays.get(i).getBusinessTimeEnd());
                    // Equal start and end times are rejected too, since begin must be strictly
                    // earlier.
                    if (!begin.before(end)) {
                        Toast.makeText(getContext(), "开始时间必须小于结束时间", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Each row is paired only with the rows after it, so every pair is checked
                    // once. Row j's own start-before-end check happens when i reaches j.
                    for (int j = i + 1; j < businessDays.size(); j++) {
                        Date curBegin = df.parse("2005-09-12 " + businessDays.get(j).getBusinessTimeStart());
                        Date curEnd = df.parse("2005-09-12 " + businessDays.get(j).getBusinessTimeEnd());
                        // Two ranges clash when either one's start lies inside the other, ends
                        // included. Example: 08:00–12:00 and 12:00–14:00. The second start, 12:00,
                        // is neither after 12:00 nor before 08:00, so ranges that only touch are
                        // rejected.
                        if (!(curBegin.after(end) || curBegin.before(begin))
                                || !(begin.after(curEnd) || begin.before(curBegin))) {
                            Toast.makeText(getContext(), "各个时间段不能交叉", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction) {
            case HTTP_MODIFYBUSINESSTIME:
                Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                // A successful save closes the hosting activity.
                getActivity().finish();
                break;
            case HTTP_DELETEBUSINESSTIME:
                // The row is removed locally only after the server confirms the delete, at the
                // current index of the row saved when the request was sent.
                int deleteIndex = businessDays.indexOf(pendingDeleteDay);
                // If the saved row is no longer in the list, indexOf returns -1 and nothing is
                // removed.
                if (deleteIndex >= 0) {
                    removeBusinessDay(deleteIndex);
                }
                break;
            // Other actions change nothing here, but they still reach the refresh event posted
            // after the switch.
            default:
                break;
        }
        // 同步数据
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));

    }

    private void saveBusinessHours() {
        if (!validateTimeRanges()) {
            return;
        }

        final SignedRequest signedRequest = new SignedRequest("http://m.shop.example/lbsapi/lbs/updateShopConfigTime", HttpAction.HTTP_MODIFYBUSINESSTIME.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        signedRequest.signRequired = true;
        try {
            // The full businessDays list is serialized by fastjson as configTimeList.
            jsonObject.put("configTimeList", businessDays);
            jsonObject.put("configType", 1);    //类型，1外卖

            StringBuffer buffer = new StringBuffer();
            int i = 0;
            for (String weekString : selectedWeekDays) {
                if (i > 0) {
                    buffer.append(",");
                }
                // Keys go back to the server numbering. Example: ["0","2","6"] becomes "1,3,7". A
                // key that fails to parse is caught below, and then no request is sent.
                buffer.append(Integer.parseInt(weekString) + 1);
                i++;
            }

            jsonObject.put("timeDay", buffer.toString());   //营业时间（星期），从0~6转换成1~7
            signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(signedRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除时间段
    private void deleteBusinessDay(int position) {
        // A row with a positive id is deleted on the server first and stays on screen until
        // HTTP_DELETEBUSINESSTIME succeeds. Any other row is removed locally at once.
        int id = businessDays.get(position).getId();
        if (id > 0) {
            // 调用删除接口
            pendingDeleteDay = businessDays.get(position);
            final SignedRequest signedRequest = new SignedRequest("http://m.shop.example/lbsapi/lbs/delConfigTime", HttpAction.HTTP_DELETEBUSINESSTIME.getCode(), RequestMethod.POST);
            JSONObject jsonObject = new JSONObject();
            signedRequest.signRequired = true;
            try {
                jsonObject.put("id", id);
                signedRequest.setDefineRequestBodyForJson(jsonObject.toString());
                sendRequest(signedRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            removeBusinessDay(position);
        }
    }

    private void removeBusinessDay(int position) {
        // The row is removed by index. The add button reappears once the count drops below three.
        businessDays.remove(position);
        refreshList();
        updateAddButtonVisibility();
    }

    @SuppressLint("DefaultLocale")
    private void pickBeginTime(final int position) {
        String begin = businessDays.get(position).getBusinessTimeStart();
        // The stored value must be "HH:mm" so split and parseInt can seed the dialog. The final
        // true opens it in 24-hour mode.
        String[] beginTimes = begin.split(":");
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero padding turns 9:05 into "09:05", the format validateTimeRanges parses. The
                // row count is unchanged, so only the list is refreshed.
                String selectTimeString = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute);
                businessDays.get(position).setBusinessTimeStart(selectTimeString);
                refreshList();
            }

        }, Integer.parseInt(beginTimes[0]), Integer.parseInt(beginTimes[1]), true).show();
    }

    @SuppressLint("DefaultLocale")
    private void pickEndTime(final int position) {
        String end = businessDays.get(position).getBusinessTimeEnd();
        // Works like pickBeginTime, but reads and writes the end time.
        String[] endTimes = end.split(":");
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String selectTimeString = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute);
                businessDays.get(position).setBusinessTimeEnd(selectTimeString);
                refreshList();
            }

        }, Integer.parseInt(endTimes[0]), Integer.parseInt(endTimes[1]), true).show();
    }

    private void openWeekPicker() {
        ArrayList<String> shouldSelectedWeek = new ArrayList<>();
        // A separate ArrayList is passed, since putStringArrayListExtra takes ArrayList, and
        // WeekActivity's result replaces the selection only via onActivityResult.
        shouldSelectedWeek.addAll(selectedWeekDays);

        Intent intent = new Intent(getContext(), WeekActivity.class);
        intent.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), shouldSelectedWeek);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_WEEK.getCode());
    }

    /**
     * Display names keyed by the 0-based weekday strings kept in selectedWeekDays.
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

    private List<ViewBusinessHourModel> buildViewModels() {
        List<ViewBusinessHourModel> items = new ArrayList<>();
        for (int i = 0; i < businessDays.size(); i++) {
            ViewBusinessHourModel item = new ViewBusinessHourModel();
            // Only the start and end strings are copied into each row model.
            item.begin = businessDays.get(i).getBusinessTimeStart();
            item.end = businessDays.get(i).getBusinessTimeEnd();
            items.add(item);
        }
        return items;
    }

    private String formatWeekNames(List<String> selectedDays) {
        // A null list shows as empty text.
        if (selectedDays == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < selectedDays.size(); i++) {
            names.add(weekNames.get(selectedDays.get(i)));
        }
        return AppUtils.joinWithSeparator(names, " ");
    }

    private void setSelectedWeekDays(ArrayList<String> days) {
        selectedWeekDays.clear();
        // The list is refilled in place rather than replaced, so the same list object stays in
        // use.
        selectedWeekDays.addAll(days);
        mWeekTextView.setText(formatWeekNames(selectedWeekDays));
    }

    private void refreshList() {
        // The rows are rebuilt in full each time, so a row's position always matches its index in
        // businessDays, which onClick relies on.
        adapter.items.clear();
        adapter.items.addAll(buildViewModels());
        adapter.notifyDataSetChanged();
    }

    // 总时间段不能超过3条
    private void updateAddButtonVisibility() {
        if (businessDays.size() >= 3) {
            // INVISIBLE hides the button at three ranges but keeps its space in the layout.
            mAddButton.setVisibility(View.INVISIBLE);
        } else {
            mAddButton.setVisibility(View.VISIBLE);
        }
    }
}
