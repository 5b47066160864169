/*
 * Shows a paged ranking list for the current shop, 30 rows per page, and a summary dialog.
 * requestPage sends a GET with the shop_id stored in preferences, and HTTP_REFRESH replies go to
 * the private handleResponse. That method accepts only code "0" with a data list, works out the
 * page count from the total and reports it to the base class. Errors, including a reply that fails
 * to parse, report the current page with the last known page count. A click on the summary view
 * opens a reused SummaryDialog.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.GuaguaRankingAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Model.GuaguaRankingResponse;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.SummaryDialog;

import java.util.ArrayList;

public class GuaguaRankingFragment extends BaseDataListFragment {

    /**
     * Used both as the request's page_size and as the divisor for the page count.
     */
    private int pageSize = 30;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_guagua_ranking;

        // Sets the host activity's title while the fragment is created.
        getActivity().setTitle("呱呱排名");
    }

    protected GuaguaRankingAdapter newAdapter() {
        return new GuaguaRankingAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((GuaguaRankingAdapter) adapter).setClickListener(this);

        // Starts with an empty list before the first reply arrives.
        showItems(new ArrayList());
    }

    /**
     * The base class handles the click first. Only the summary view type is acted on here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        ViewType viewType = AppUtils.getViewType(view);
        switch (viewType) {
            case VIEW_TYPE_RAKING_SUMMARY:
                showSummaryDialog();
                break;
        }
    }

    SummaryDialog dialog;

    /**
     * The dialog is created once and reused on later clicks.
     */
    private void showSummaryDialog() {
        if (dialog == null) {
            dialog = new SummaryDialog(getContext());
        }
        dialog.show();
    }

    @Override
    protected void handleResponse(int what, String responseJson) {
        // Only list replies are handled. Any other code is ignored.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_REFRESH:
                handleResponse(responseJson);
                break;
        }
    }

    @Override
    protected void onRequestError(int code, String responseString) {
        super.onRequestError(code, responseString);
        // super has already stepped page back past a failed load-more, so the next load retries
        // it. Reports that page with the last known page count.
        onPageChanged(page, totalPages);
    }

    /**
     * The last computed page count. It is 0 until a list reply succeeds.
     */
    private int totalPages;

    private void handleResponse(String responseJson) {
        try {
            GuaguaRankingResponse responseModel = JsonParser.fromJson(responseJson,
                    GuaguaRankingResponse.class);
            int total = 0;
            if (responseModel != null && "0".equals(responseModel.getCode()) && responseModel
                    .getData() != null
                    && responseModel.getData().getList() != null) {
                showItems(responseModel.getData().getList());
                total = responseModel.getData().getCount();
                // Rounds up. For example, 61 rows gives 61 / 30 = 2 with remainder 1, so 3 pages.
                // 60 rows gives exactly 2.
                totalPages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                onPageChanged(page, totalPages);
            }

            // The empty state is hidden only when the total is non-zero and the adapter holds
            // every row.
            if (total != 0 && ((GuaguaRankingAdapter) adapter).getItems().size() == total) {
                hideEmpty();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure is handled as an error, so the page rollback and page report in
            // onRequestError still happen.
            onRequestError(HttpAction.HTTP_REFRESH.getCode(), responseJson);

        }
    }

    @Override
    public void requestPage(int page, boolean ischecked) {
        HttpRequest request = new HttpRequest("https://seller.shop.example/goods/guagua/list",
                HttpAction.HTTP_REFRESH.getCode());
        // The shop comes from the "shopId" preference. cur_page and page_size drive server-side
        // paging.
        request.add("shop_id", AppUtils.getPreference(getContext(), "shopId"));
        request.add("cur_page", page);
        request.add("page_size", pageSize);
        addRequest(request);
    }
}
