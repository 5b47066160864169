/*
 * Lets a seller choose whether delivery hours follow the shop's business hours or are set
 * separately, and edits the separate schedule. The takeout config from the fragment arguments
 * picks the starting mode. Business mode only shows a read-only summary of days and time ranges.
 * Shipping mode fills weekList and timeSlots and drives a RecyclerView through refreshTimeList;
 * clicks are routed by view tag into pick, add, delete and submit steps. Switching modes, deleting
 * saved slots and saving all go to the server as signed POSTs, and the UI changes only in
 * onRequestSucceed.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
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

/**
 * 营业时间是
 *         |---营业日设置
 *         |---营业设置
 * 配送时间
 *         |---提示
 *         |---营业日设置
 *         |---营业时间设置
 */
public class ShippingHourConfigFragment extends BaseCommonFragment{

    /**
     * Selected delivery days as 0-based string keys into weekNames ("0" to "6"), while the server
     * uses 1-based numbers.
     */
    List<String> weekList;
    /**
     * Editable delivery time slots; adapter row i is always built from element i, so click
     * positions index straight into this list.
     */
    private List<BusinessDay> timeSlots;
    TakeoutConfigResponse takeoutConfig;
    /**
     * Slot whose server delete is in flight; it is looked up again by identity when the delete
     * succeeds.
     */
    private BusinessDay pendingDeleteSlot;
    /**
     * Recreated on each entry into shipping mode, so refreshTimeList works only after
     * showShippingTimeMode has run.
     */
    BusinessHourAdapter hourAdapter = null;
    @Bind(R.id.fragment_business_hour_addButton) Button mAddButton;
    @Bind(R.id.fragment_business_hour_confirmButton) Button mConfirmButton;
    @Bind(R.id.fragment_business_hour_weekTextView) TextView mWeekTextView;
    @Bind(R.id.fragment_business_hour_hourRecyclerView) RecyclerView mRecyclerView;
    /**
     * Maps day keys to display labels, "0" to "周一" through "6" to "周日"; any other key maps to
     * null.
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
    @Bind(R.id.businessTimeCheckBox)
    CheckBox businessTimeCheckBox;
    @Bind(R.id.businessTimeLayout)
    RelativeLayout    businessTimeLayout;
    @Bind(R.id.tvBusinessDay)
    TextView          tvBusinessDay;
    @Bind(R.id.tvBusinessTime)
    TextView          tvBusinessTime;
    @Bind(R.id.businessTimeDetail)
    RelativeLayout    businessTimeDetail;
    @Bind(R.id.shippingTimeCheckBox)
    CheckBox shippingTimeCheckBox;
    @Bind(R.id.shippingTimeLayout)
    RelativeLayout shippingTimeLayout;
    @Bind(R.id.fragment_business_hour_week_descriptionTextView)
    TextView fragmentBusinessHourWeekDescriptionTextView;
    @Bind(R.id.fragment_business_hour_weekRelativeLayout)
    RelativeLayout fragmentBusinessHourWeekRelativeLayout;
    @Bind(R.id.timeDesc)
    TextView timeDesc;
    @Bind(R.id.shippingTimeDetail)
    LinearLayout shippingTimeDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned in onCreate, which the fragment lifecycle runs before onCreateView asks the
        // base class for the root view.
        layoutId = R.layout.fragment_shipping_hour;

        getActivity().setTitle("配送时间");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before loadConfigFromArguments, because both mode methods write to
        // the bound views.
        ButterKnife.bind(this,rootView);
        loadConfigFromArguments();

        return rootView;
    }

    /**
     * With no arguments or no "takeoutConfig" parcelable, neither mode is shown and both
     * checkboxes stay as inflated.
     */
    private void loadConfigFromArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            //营业时间
            takeoutConfig = arguments.getParcelable("takeoutConfig");
            if (takeoutConfig != null) {
                // A config flagged as same-as-business opens in the read-only mode; any other
                // config opens the editable shipping schedule.
                if (takeoutConfig.isDcBusinessSame()) {
                    showBusinessTimeMode();
                }else {
                    showShippingTimeMode();
                }
            }
        }
    }


    /**
     * Shows business hours as text only: the confirm button is hidden and no list or listeners are
     * set up in this mode.
     */
    private void showBusinessTimeMode() {
        mConfirmButton.setVisibility(View.GONE);
        takeoutConfig.setDcBusinessSame(true);
        businessTimeCheckBox.setChecked(true);
        shippingTimeCheckBox.setChecked(false);
        businessTimeDetail.setVisibility(View.VISIBLE);
        shippingTimeDetail.setVisibility(View.GONE);
        if (takeoutConfig!=null){
            List<String> dcDayList = new ArrayList<>();
            String businessDay = takeoutConfig.getBusinessDay();
            if (!TextUtils.isEmpty(businessDay)){
                String[] dcDayArr = businessDay.split(",");
                if (dcDayArr!=null){
                    for (int i=0;i<dcDayArr.length;i++){
                        // Server days are 1-based, so "1,3" becomes keys "0" and "2" and displays
                        // as "周一 周三"; a non-numeric part throws NumberFormatException here.
                        dcDayList.add(Integer.parseInt(dcDayArr[i])-1+"");
                    }
                }
            }
            if (dcDayList==null){
                dcDayList = new ArrayList<>();
            }
            tvBusinessDay.setText(formatWeekNames(dcDayList));

            List<BusinessDay> businessDayList = takeoutConfig.getBusinessDayList();
            if (businessDayList==null){
                businessDayList = new ArrayList<>();
            }

            // Joins ranges with commas, e.g. slots 08:00-12:00 and 14:00-20:00 give
            // "08:00-12:00,14:00-20:00"; an empty list gives "".
            StringBuffer timeSection = new StringBuffer();
            int i = 0;
            for (BusinessDay businessDay1:businessDayList){
                if (i>0){
                    timeSection.append(",");
                }
                timeSection.append(businessDay1.getBusinessTimeStart()).append("-").append(businessDay1.getBusinessTimeEnd());
                i++;
            }
            tvBusinessTime.setText(timeSection.toString());
        }
    }

    /**
     * Enters the editable mode: rebuilds weekList and timeSlots from the config, creates a fresh
     * adapter and tags each control so onClick can route it.
     */
    private void showShippingTimeMode() {
        mConfirmButton.setVisibility(View.VISIBLE);
        businessTimeCheckBox.setChecked(false);
        shippingTimeCheckBox.setChecked(true);
        takeoutConfig.setDcBusinessSame(false);
        //显示配送时间布局
        businessTimeDetail.setVisibility(View.GONE);
        shippingTimeDetail.setVisibility(View.VISIBLE);
        if (takeoutConfig!=null){

            String dcDay = takeoutConfig.getDcDay();
            weekList = new ArrayList<>();
            if (!TextUtils.isEmpty(dcDay)){
                String[] dcDayArr = dcDay.split(",");
                if (dcDayArr!=null){
                    for (int i=0;i<dcDayArr.length;i++){
                        // Same 1-based to 0-based shift as the business-day summary: "7" becomes
                        // "6", shown as "周日".
                        weekList.add(Integer.parseInt(dcDayArr[i])-1+"");
                    }
                }
            }
            timeSlots = takeoutConfig.getDcDayList();
        }
        if (timeSlots==null){
            timeSlots = new ArrayList<>();
        }

        if (weekList == null){
            weekList = new ArrayList<>();
        }

        hourAdapter = new BusinessHourAdapter();
        // The adapter gets this fragment as its click listener, so row clicks it forwards land in
        // onClick.
        hourAdapter.clickListener = this;
        mWeekTextView.setText(formatWeekNames(weekList));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(hourAdapter);

        // The tag set here is what AppUtils.getViewStatus reads back in onClick to choose a case.
        AppUtils.setViewStatus(mWeekTextView, ViewType.VIEW_TYPE_WEEK);
        mWeekTextView.setOnClickListener(this);

        AppUtils.setViewStatus(mAddButton, ViewType.VIEW_TYPE_ADD);
        mAddButton.setOnClickListener(this);

        AppUtils.setViewStatus(mConfirmButton, ViewType.VIEW_TYPE_CONFIRM);
        mConfirmButton.setOnClickListener(this);

        // The list is filled before the add-button check so both reflect the same timeSlots size.
        refreshTimeList();
        updateAddButtonVisibility();
    }

    @Override
    public void onClick(View v) {
        // Dispatch depends on the view's stored type, not its id; position only matters for the
        // begin, end and delete cases, where it indexes timeSlots.
        ViewType viewType = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);
        switch (viewType) {
            case VIEW_TYPE_WEEK:
                openWeekPicker();
                break;
            case VIEW_TYPE_BEGIN:
                pickStartTime(position);
                break;
            case VIEW_TYPE_END:
                pickEndTime(position);
                break;
            case VIEW_TYPE_DELETE:
                deleteTimeSlot(position);
                break;
            case VIEW_TYPE_ADD:
                addTimeSlot();
                break;
            case VIEW_TYPE_CONFIRM:
                submitBusinessTime();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is turned back into the RequestCode enum by ordinal, so it must be the
        // same one that openWeekPicker started with.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_WEEK:
                // A cancelled picker or a missing intent leaves the current day selection
                // unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> weeks = data.getStringArrayListExtra(ExtraKey.KEY_WEEK.getKey());
                    setWeekDays(weeks);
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
        boolean handled = true;
        switch (item.getItemId()) {
            // The save menu item runs the same validate-and-submit path as the confirm button.
            case R.id.business_hour_save:
                submitBusinessTime();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void addTimeSlot() {
        BusinessDay timeSlot = new BusinessDay();
        // A new slot is 00:00 to 00:00, which fails the start-before-end check until the user
        // edits it.
        timeSlot.setBusinessTimeStart("00:00");
        timeSlot.setBusinessTimeEnd("00:00");
        timeSlots.add(timeSlot);

        refreshTimeList();
        updateAddButtonVisibility();
    }

    /**
     * Checks in order: at least one day, at least one slot, then start before end for each slot,
     * then no overlap between any pair. The first failure shows a toast and returns false.
     */
    private boolean validateTimeSlots() {
        if (AppUtils.isEmptyList(weekList)) {
            Toast.makeText(getContext(), "请设置营业日",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(AppUtils.isEmptyList(timeSlots)) {
            Toast.makeText(getContext(), "至少设置一个时间段",Toast.LENGTH_SHORT).show();
            return false;
        }

        // Times are parsed on one fixed date so that only hour and minute are compared; a range
        // cannot cross midnight.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = 0; i < timeSlots.size(); i ++) {
            try {
                Date startTime = formatter.parse("2005-09-12 " + timeSlots.get(i).getBusinessTimeStart());
                Date endTime = formatter.parse("2005-09-12 " + timeSlots.get(i).getBusinessTimeEnd());
                if (startTime.before(endTime) == false) {
                    Toast.makeText(getContext(), "开始时间必须小于结束时间",Toast.LENGTH_SHORT).show();
                    return false;
                }
                for (int j = i + 1; j < timeSlots.size(); j ++) {
                    Date startTime2 = formatter.parse("2005-09-12 " + timeSlots.get(j).getBusinessTimeStart());
                    Date endTime2 = formatter.parse("2005-09-12 " + timeSlots.get(j).getBusinessTimeEnd());
                    // Two slots pass only if one lies strictly after the other, so ranges that
                    // touch count as crossing: 08:00-10:00 and 10:00-12:00 are rejected because
                    // 10:00 is neither after 10:00 nor before 10:00.
                    if (startTime2.after(endTime) || endTime2.before(startTime)) {
                        // Pass.
                    } else {
                        Toast.makeText(getContext(), "各个时间段不能交叉",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_MODIFYBUSINESSTIME:
                submitSuccess();
                break;
            case HTTP_DELETEBUSINESSTIME:
                // Looking the slot up again by identity uses its current index, not the position
                // it had when the delete started.
                int index = timeSlots.indexOf(pendingDeleteSlot);
                if (index >= 0) {
                    removeTimeSlot(index);
                }
                break;
            case HTTP_UPDATEBUSINESSSAMESTATUS:
                showBusinessTimeMode();
                break;
            case HTTP_UPDATEBUSINESSDIFFSTATUS:
                showShippingTimeMode();
                break;
            default:
                break;
        }
        //更新takeoutConfig
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_TAKEOUTCONFIG.getCode()));
    }

    private void submitSuccess() {
        Toast.makeText(getContext(), "保存成功",Toast.LENGTH_SHORT).show();
        // Saving closes the hosting activity, so nothing further runs on this screen.
        getActivity().finish();
    }

    /**
     * Sends the whole schedule in one request: the slots as configTimeList, configType 2, and the
     * days as timeDay.
     */
    private void submitBusinessTime() {
        if (validateTimeSlots() == false) {
            return;
        }
        SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/updateShopConfigTime", HttpAction.HTTP_MODIFYBUSINESSTIME.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        request.needSign = true;
        try {
            jsonObject.put("configTimeList", timeSlots);
            jsonObject.put("configType", 2);
            StringBuffer stringBuffer = new StringBuffer();
            int seq = 0;
            // Turns keys back into 1-based server days: keys "0" and "4" become "1,5".
            for (String week : weekList){
                if (seq > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(Integer.parseInt(week) + 1);
                seq += 1;
            }
            jsonObject.put("timeDay", stringBuffer.toString());
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A slot with an id above zero already exists on the server, so it is removed locally only
     * after the delete request succeeds; a slot without one was only added locally and is dropped
     * at once.
     */
    private void deleteTimeSlot(final int position) {
        int timeId = timeSlots.get(position).getId();
        if (timeId > 0) {
            pendingDeleteSlot = timeSlots.get(position);
            SignedRequest request = new SignedRequest("http://m.seller.example/lbsapi/lbs/delConfigTime", HttpAction.HTTP_DELETEBUSINESSTIME.getCode(), RequestMethod.POST);
            JSONObject jsonObject = new JSONObject();
            request.needSign = true;
            try {
                jsonObject.put("id", timeId);
                request.setDefineRequestBodyForJson(jsonObject.toString());
                sendRequest(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            removeTimeSlot(position);
        }
    }

    /**
     * Every change to timeSlots is followed by a list refresh and an add-button check, so the rows
     * and the three-slot cap stay in step.
     */
    private void removeTimeSlot(final int position) {
        timeSlots.remove(position);
        refreshTimeList();
        updateAddButtonVisibility();
    }

    /**
     * Opens a 24-hour picker seeded from the stored "HH:mm" value; the stored value must have both
     * parts or parsing them throws.
     */
    private void pickStartTime(final int position) {
        String timeString = timeSlots.get(position).getBusinessTimeStart();
        String[] components = timeString.split(":");
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Zero-pads both parts, so 9 and 5 become "09:05", the format validateTimeSlots
                // parses; the order of times is checked only at submit.
                timeSlots.get(position).setBusinessTimeStart(String.format("%02d", hourOfDay) + ":" + String.format("%02d",minute));
                refreshTimeList();
            }
        },Integer.parseInt(components[0]), Integer.parseInt(components[1]), true).show();
    }

    private void pickEndTime(final int position) {
        String timeString = timeSlots.get(position).getBusinessTimeEnd();
        String[] components = timeString.split(":");
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeSlots.get(position).setBusinessTimeEnd(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
                refreshTimeList();
            }
        },Integer.parseInt(components[0]), Integer.parseInt(components[1]), true).show();
    }

    private void openWeekPicker() {
        // WeekActivity gets a copy of weekList, so the current selection changes only through the
        // result in onActivityResult.
        ArrayList<String> weeks = new ArrayList<String>();
        weeks.addAll(weekList);
        Intent intent = new Intent(getContext(), WeekActivity.class);
        intent.putStringArrayListExtra(ExtraKey.KEY_WEEK.getKey(), weeks);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_WEEK.getCode());
    }

    /**
     * Builds one row model per slot, in list order, carrying only the start and end strings.
     */
    private List<ViewBusinessHourModel> buildViewModels() {
        List<ViewBusinessHourModel> models = new ArrayList<ViewBusinessHourModel>();
        for (int i = 0; i < timeSlots.size(); i ++) {
            ViewBusinessHourModel model = new ViewBusinessHourModel();
            model.begin = timeSlots.get(i).getBusinessTimeStart();
            model.end = timeSlots.get(i).getBusinessTimeEnd();
            models.add(model);
        }
        return models;
    }

    /**
     * Null input gives an empty string; otherwise the labels for each key are joined with single
     * spaces, e.g. ["0","6"] gives "周一 周日".
     */
    private String formatWeekNames(List<String> weeks) {
        String string = "";
        if (weeks == null) {
            // Pass.
        } else {
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < weeks.size(); i++) {
                names.add(weekNames.get(weeks.get(i)));
            }
            string = AppUtils.joinWithSeparator(names," ");
        }
        return  string;
    }

    private void setWeekDays(ArrayList<String> weeks) {
        // weekList is changed in place instead of being replaced, so the list object stays the
        // same one submitBusinessTime and openWeekPicker read.
        weekList.clear();
        weekList.addAll(weeks);

        mWeekTextView.setText(formatWeekNames(weekList));
    }

    private void refreshTimeList() {
        // The rows are rebuilt from scratch on every change, so an edit to any single slot also
        // goes through this full rebuild.
        hourAdapter.items.clear();
        hourAdapter.items.addAll(buildViewModels());
        hourAdapter.notifyDataSetChanged();
    }

    private void updateAddButtonVisibility() {
        // Up to three slots are allowed; at three the add button turns INVISIBLE, keeping its
        // layout space, and deleting one shows it again.
        if (timeSlots.size() >= 3) {
            mAddButton.setVisibility(View.INVISIBLE);
        }else{
            mAddButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the bound fields, so view access after this
        // point finds null.
        ButterKnife.unbind(this);
    }

    /**
     * 保存营业日或配送时间的状态
     */
    private void saveBusinessSameStatus(boolean isSame) {
        // The success action is carried in the request code: the "same" code makes
        // onRequestSucceed show business mode, the "diff" code shows shipping mode.
        int requestCode = isSame?HttpAction.HTTP_UPDATEBUSINESSSAMESTATUS.getCode():HttpAction.HTTP_UPDATEBUSINESSDIFFSTATUS.getCode();
        SignedRequest request = new SignedRequest("https://m.seller.example/lbsapi/lbs/saveShopConfig", requestCode, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        request.needSign = true;
        try {
            // The server receives the flag as 1 or 0, not as a JSON boolean.
            jsonObject.put("dcBusinessSame", isSame?1:0);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.businessTimeLayout, R.id.shippingTimeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businessTimeLayout:
                // A request is sent only when the tapped row is not already the active mode; the
                // checkboxes flip only after the server confirms.
                if (!businessTimeCheckBox.isChecked()) {
                    saveBusinessSameStatus(true);
                }
                break;
            case R.id.shippingTimeLayout:
                if (!shippingTimeCheckBox.isChecked()) {
                    saveBusinessSameStatus(false);
                }
                break;
        }
    }
}
