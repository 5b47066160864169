/*
 * Loads one level of regions at a time from the API and builds the chosen path, top level first,
 * in selectedAdapter. Each load gets a new what, and only the answer to the newest load is used. A
 * tapped region waits in pendingRegion and joins the path only when its children arrive with code
 * 0. An empty child list, once the path holds something, ends the pick.
 */
package com.quatevex.common.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.common.ResponseModel.Region.ResponseRegionItemModel;
import com.quatevex.common.adapter.RegionAdapter;
import com.quatevex.common.adapter.SelectedRegionAdapter;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker of RegionActivity. Extras: KEY_API (the region-list URL) and KEY_REGION_CODE (the
 * current region, marked in the lists). Tapping a region opens its children; a region without
 * children ends the pick, and the result carries KEY_REGION_CODE and KEY_REGION_LIST (the names
 * from the top level down, space-separated). The chosen levels show above the list; tapping one
 * goes back to that level.
 */
public class RegionFragment extends CommonFragment {
    public static final String KEY_API = "REGION_FRAGMENT_KEY_API";
    public static final String KEY_REGION_CODE = "REGION_FRAGMENT_KEY_REGION_CODE";
    public static final String KEY_REGION_LIST = "REGION_FRAGMENT_KEY_REGION_LIST";

    /**
     * Only a start value: loadRegions increments latestWhat before each request, so the first
     * request uses 2.
     */
    private static final int WHAT_REGION_LIST = 1;

    private String api;
    private String regionCode;
    private RegionAdapter regionAdapter;
    private SelectedRegionAdapter selectedAdapter;
    /**
     * The what of the newest load. As it changes with every load, each request has its own sign,
     * and cancelBySign in addRequest does not cancel the earlier one; stale answers are dropped in
     * onRequestSucceed instead.
     */
    private int latestWhat = WHAT_REGION_LIST;
    /**
     * The region whose children are loading; null while the top level or a jumped-back level
     * loads.
     */
    private ResponseRegionItemModel pendingRegion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before super.onCreateView reads it.
        layoutId = R.layout.fragment_region;
        Bundle bundle = getArguments();
        if (bundle != null) {
            api = bundle.getString(KEY_API);
            regionCode = bundle.getString(KEY_REGION_CODE);
        }
        regionAdapter = new RegionAdapter();
        regionAdapter.clickListener = this;
        selectedAdapter = new SelectedRegionAdapter();
        selectedAdapter.clickListener = this;
        // super.onCreate has already built the queue, so the top level (parent_code "") can be
        // requested before the view exists; the adapters are ready to take the answer.
        loadRegions("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView selectedView = (RecyclerView) view.findViewById(R.id.fragment_region_selectedRecyclerView);
        selectedView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectedView.setAdapter(selectedAdapter);
        RecyclerView regionView = (RecyclerView) view.findViewById(R.id.fragment_region_recyclerView);
        regionView.setLayoutManager(new LinearLayoutManager(getContext()));
        regionView.setAdapter(regionAdapter);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The position indexes whichever list the tapped view belongs to.
        int position = ButtonUtils.getPosition(v);
        switch (ButtonUtils.getViewType(v)) {
            case VIEW_TYPE_REGION:
                // The region is only remembered here; it joins the path when its children arrive.
                pendingRegion = regionAdapter.regions.get(position);
                loadRegions(pendingRegion.region_code);
                break;
            case VIEW_TYPE_PLUS:
                // The plus button takes the region at once and ends the pick without loading its
                // children.
                choose(regionAdapter.regions.get(position));
                finishWithSelection();
                break;
            case VIEW_TYPE_SELECTED_REGION:
                List<ResponseRegionItemModel> chosen = selectedAdapter.regions;
                // Example: path [P, C, D], tap position 1 (C): parentCode is P's code, the path is
                // cut to [P], and P's children load again, so the C level shows once more.
                String parentCode = position == 0 ? "" : chosen.get(position - 1).region_code;
                chosen.subList(position, chosen.size()).clear();
                selectedAdapter.notifyDataSetChanged();
                // Any region tap still loading is dropped so it is not added to the trimmed path.
                pendingRegion = null;
                loadRegions(parentCode);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Example: tap A (what 3), then B (what 4); A's answer comes back with 3 and is ignored.
        if (what != latestWhat) {
            return;
        }
        JSONObject answer = JSON.parseObject(response);
        // On a non-zero code only the server's message shows; the path and list stay as they were.
        if (answer.getIntValue("code") != 0) {
            ToastUtil.show(getActivity(), answer.getString("message"));
            return;
        }
        List<ResponseRegionItemModel> regions = answer.getJSONObject("data").getJSONArray("list").toJavaList(ResponseRegionItemModel.class);
        // The tapped region joins the path only after its children loaded with code 0.
        if (pendingRegion != null) {
            choose(pendingRegion);
            pendingRegion = null;
        }
        // A leaf: no children and a non-empty path ends the pick; at the top level an empty answer
        // just empties the list.
        if (regions.isEmpty() && !selectedAdapter.regions.isEmpty()) {
            finishWithSelection();
            return;
        }
        // The list is refilled in place because the adapter keeps this same list object.
        regionAdapter.regions.clear();
        regionAdapter.regions.addAll(regions);
        regionAdapter.notifyDataSetChanged();
    }

    private void loadRegions(String parentCode) {
        HttpRequest request = new HttpRequest(api, ++latestWhat);
        request.add("parent_code", parentCode);
        // The current region is sent with every load, with null sent as "".
        request.add("region_code", regionCode == null ? "" : regionCode);
        addRequest(request);
    }

    private void choose(ResponseRegionItemModel region) {
        selectedAdapter.regions.add(region);
        selectedAdapter.notifyDataSetChanged();
    }

    private void finishWithSelection() {
        List<String> names = new ArrayList<>();
        for (ResponseRegionItemModel region : selectedAdapter.regions) {
            names.add(region.region_name);
        }
        Intent intent = new Intent();
        // The deepest chosen region is the result; both callers make sure the path is not empty
        // first.
        intent.putExtra(KEY_REGION_CODE, selectedAdapter.regions.get(selectedAdapter.regions.size() - 1).region_code);
        // Example: path Province, City, District gives "Province City District".
        intent.putExtra(KEY_REGION_LIST, TextUtils.join(" ", names));
        // The result goes to the host through callback, then finish closes it.
        setActivityResult(Activity.RESULT_OK, intent);
        finish();
    }
}
