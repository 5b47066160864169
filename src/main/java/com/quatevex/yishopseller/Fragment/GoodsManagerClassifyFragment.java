/*
 * Lets a seller list, add, delete and reorder the store's goods categories, and optionally pick
 * one to hand back to the caller. onCreateView builds the list, routes row, button and checkbox
 * events back to this fragment, and fetches the list. onClick and onCheckedChanged dispatch on the
 * view-type tag that each view carries, and the add, delete and move actions post signed JSON
 * requests. Replies arrive in onRequestSucceed keyed by HttpAction: each change marks the host
 * activity as edited and refetches the whole list, which renderClassifyList then puts into the
 * adapter. The host must be a GoodsManagerClassifyActivity, because several paths cast
 * getActivity() to it.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.GoodsManagerClassifyActivity;
import com.quatevex.yishopseller.Adapter.GoodsClassifyDetailAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Model.ErrorModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.ResponseStoreGoodsClassifyModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.StoreGoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own views and for the adapter's rows, and as the
 * checked-change listener for the select-all box and the row checkboxes.
 */
public class GoodsManagerClassifyFragment extends BaseCommonFragment implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.fragment_recyclerView_classify)
    CommonRecyclerView fragment_recyclerView_classify;

    @Bind(R.id.bottom_layout_classify)
    LinearLayout bottom_layout_classify;

    @Bind(R.id.goods_manager_classify_allCheck)
    CheckBox goods_manager_classify_allCheck;

    @Bind(R.id.goods_manager_classify_delete)
    TextView goods_manager_classify_delete;

    /**
     * Holds the category models that this fragment checks, deletes and reads by position, so the
     * order of its items must match the order of the rows.
     */
    GoodsClassifyDetailAdapter classifyAdapter;

    /**
     * The move dialog's choice listener and its confirm listener share this field, and confirm
     * sends a move only when the value is non-zero. It is preset when the move dialog opens and
     * reset when the add dialog opens.
     */
    private int moveDirection = 0;//0=默认，-1=上移，1=下移

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here so the field already holds this fragment's layout when super.onCreateView
        // runs.
        layoutId = (R.layout.fragment_goods_manager_classify);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used only after the base call returns. initRecyclerView must
        // run before bindListeners, which dereferences classifyAdapter.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        bindListeners();
        loadClassifyList();


        return rootView;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        fragment_recyclerView_classify.setLayoutManager(linearLayoutManager);
        classifyAdapter = new GoodsClassifyDetailAdapter();
        fragment_recyclerView_classify.setAdapter(classifyAdapter);
        // The adapter's itemClickable flag is turned on only when the host intent carries a "type"
        // extra. Rows tagged VIEW_TYPE_CLASSIFY_ITEM lead to selectClassify, which returns that
        // category and closes the fragment.
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("type")) {
            classifyAdapter.itemClickable = true;
        }
    }

    private void bindListeners() {
        // The adapter gives these listeners to its row views, so row clicks and checkbox changes
        // arrive in onClick and onCheckedChanged. There they are told apart by the ViewType and
        // position that AppUtils reads back from the view.
        classifyAdapter.clickListener = this;
        classifyAdapter.checkedChangeListener = this;
        // Tagging the two bottom-bar views lets the shared handlers recognise them: the select-all
        // box as VIEW_TYPE_CLASSIFY_DETAIL_ALL_CHECK and the delete label as
        // VIEW_TYPE_CLASSIFY_DETAIL_DELETE.
        AppUtils.setViewStatus(goods_manager_classify_allCheck, ViewType.VIEW_TYPE_CLASSIFY_DETAIL_ALL_CHECK);
        AppUtils.setViewStatus(goods_manager_classify_delete, ViewType.VIEW_TYPE_CLASSIFY_DETAIL_DELETE);
        goods_manager_classify_allCheck.setOnCheckedChangeListener(this);
        goods_manager_classify_delete.setOnClickListener(this);
    }

    private void loadClassifyList() {
        // Fetches the full list; the reply is handled under HTTP_GET_SHOP_CATEGORY_LIST in
        // onRequestSucceed.
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/getShopCategoryList", HttpAction.HTTP_GET_SHOP_CATEGORY_LIST.getCode(), RequestMethod.GET);
        sendRequest(request);

    }

    /**
     * Posts the array of category ids as the whole JSON body, for example [12,15]. Any exception
     * while setting the body or sending is only printed.
     */
    private void deleteClassifies(JSONArray jsonArray) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/delShopCategory", HttpAction.HTTP_DEL_SHOP_CATEGORY.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            request.setDefineRequestBodyForJson(jsonArray.toString());
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The body is {"catId": id, "moveType": -1 or 1}, using the direction chosen in
     * showMoveDialog. On success the list is refetched instead of being reordered locally.
     */
    private void moveClassify(long catID, int moveType) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/moveShopCategory", HttpAction.HTTP_MOVE_SHOP_CATEGORY.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catId", catID);
            jsonObject.put("moveType", moveType);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * The name arrives here already trimmed and non-empty from showAddDialog.
     */
    private void addClassify(String name) {
        SignedRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/addShopCategory", HttpAction.HTTP_ADD_SHOP_CATEGORY.getCode(), RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catName", name);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            sendRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {
        // Both the type and the row position come from values that AppUtils stored on the view.
        // Only the shift and item cases use the position.
        ViewType vt = AppUtils.getViewStatus(view);
        int position = AppUtils.getPosition(view);
        switch (vt) {
            case VIEW_TYPE_ADD_CLASSIFY: {
                showAddDialog();
                return;
            }
            // Edit and finish switch the checkbox selection mode on and off. Any type not listed
            // here falls to the base class's onClick.
            case VIEW_TYPE_EDIT_CLASSIFY: {
                toggleEditMode(true);
                return;
            }
            case VIEW_TYPE_FINISH_CLASSIFY: {
                toggleEditMode(false);
                return;
            }
            case VIEW_TYPE_CLASSIFY_DETAIL_DELETE: {
                deleteSelected();
                return;
            }
            case VIEW_TYPE_CLASSIFY_ITEM_SHIfT: {

                // Opens the up/down choice for the row that was tapped.
                showMoveDialog(position);
                return;
            }
            case VIEW_TYPE_CLASSIFY_ITEM: {
                selectClassify(position);
                return;
            }

            default:
                super.onClick(view);

        }

    }

    @Override
    protected void onRequestSucceed(int action, String json) {
        // Turns the integer action back into the HttpAction enum that selects the handler.
        HttpAction httpAction = HttpAction.fromOrdinal(action);

        switch (httpAction) {
            case HTTP_GET_SHOP_CATEGORY_LIST: {
                renderClassifyList(json);
                return;
            }
            // Delete, move and add all end the same way: the host's edited flag is set to true and
            // the full list is fetched again. This means row order and ids come from the reply,
            // not from local edits.
            case HTTP_DEL_SHOP_CATEGORY: {
               ((GoodsManagerClassifyActivity) getActivity()).edited = true;
                loadClassifyList();
                return;
            }
            case HTTP_MOVE_SHOP_CATEGORY: {
                ((GoodsManagerClassifyActivity) getActivity()).edited = true;
                loadClassifyList();
                return;
            }
            case HTTP_ADD_SHOP_CATEGORY: {
                ((GoodsManagerClassifyActivity) getActivity()).edited = true;
                loadClassifyList();
                return;
            }

        }
        // Only actions that none of the cases above matched reach the base handler, since every
        // case returns.
        super.onRequestSucceed(action, json);
    }

    @Override
    protected void onRequestError(int action, String json) {
        // Any reply that parses as an ErrorModel shows its message first, whatever the action was.
        ErrorModel errorModel = JsonParser.fromJson(json, ErrorModel.class);
        if (errorModel != null) {
            Toast.makeText(getContext(),errorModel.getMessage(),Toast.LENGTH_SHORT).show();
        }

        HttpAction httpAction = HttpAction.fromOrdinal(action);

        // List, delete and move failures stop after the toast. An add failure, and any other
        // action, also goes to the base handler.
        switch (httpAction) {
            case HTTP_GET_SHOP_CATEGORY_LIST:
            case HTTP_DEL_SHOP_CATEGORY:
            case HTTP_MOVE_SHOP_CATEGORY:
            {
                return;
            }

        }
        super.onRequestError(action, json);
    }

    @Override
    protected void onRequestFinished(int action) {
        HttpAction requestCode = HttpAction.fromOrdinal(action);
        // The switch has only a default branch, so every action goes straight to the base handler.
        switch (requestCode) {
            default: {
                break;
            }
        }
        super.onRequestFinished(action);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both the select-all box and the row checkboxes land here, and their view-type tag tells
        // them apart.
        ViewType vt = AppUtils.getViewStatus(compoundButton);
        int position = AppUtils.getPosition(compoundButton);
        switch (vt) {
            case VIEW_TYPE_CLASSIFY_DETAIL_ALL_CHECK: {
                // Select-all sets the check flag on every model, and unchecking it clears every
                // flag. All rows are then redrawn so each checkbox shows the new state.
                for (StoreGoodsClassifyModel model : classifyAdapter.items) {
                    model.setCheck(b);
                }
                classifyAdapter.notifyDataSetChanged();
                break;
            }
            case VIEW_TYPE_CLASSIFY_ITEM_CHECK: {
                // A single row only updates its model, because its own checkbox already shows the
                // change. deleteSelected later reads these flags.
                classifyAdapter.items.get(position).setCheck(b);
                break;
            }
        }
    }


    /*
    json 处理方法
     */
    //渲染分类列表
    private void renderClassifyList(String json) {
        // The list is cleared before parsing. A reply that fails to parse or has no list therefore
        // leaves the screen empty rather than stale.
        classifyAdapter.items.clear();
        ResponseStoreGoodsClassifyModel responseStoreGoodsClassifyModel = JsonParser.fromJson(json, ResponseStoreGoodsClassifyModel.class);
        if (responseStoreGoodsClassifyModel != null && responseStoreGoodsClassifyModel.getList() != null) {
            for (int i = 0; i < responseStoreGoodsClassifyModel.getList().size(); i++) {
                StoreGoodsClassifyModel storeGoodsClassifyModel = responseStoreGoodsClassifyModel.getList().get(i);
                classifyAdapter.items.add(storeGoodsClassifyModel);
            }
        }
        classifyAdapter.notifyDataSetChanged();

    }


    /**
     * Entering edit mode hides the host's buttons, shows the bottom bar and sets the adapter's
     * selectMode; leaving reverses all three. Both branches redraw every row so the checkboxes
     * appear or disappear.
     */
    private void toggleEditMode(boolean isEdit) {
        if (isEdit) {
            ((GoodsManagerClassifyActivity) getActivity()).setButtonsVisible(!isEdit);
            bottom_layout_classify.setVisibility(View.VISIBLE);
            classifyAdapter.selectMode = true;
            classifyAdapter.notifyDataSetChanged();
        } else {
            bottom_layout_classify.setVisibility(View.GONE);
            ((GoodsManagerClassifyActivity) getActivity()).setButtonsVisible(isEdit ? false : true);
            classifyAdapter.selectMode = false;
            classifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the catId of every checked model in list order. For example, with rows 3, 7 and 9
     * and only 3 and 9 checked, it sends [3,9]. The request goes out even when nothing is checked,
     * carrying an empty array.
     */
    private void deleteSelected() {
        JSONArray jsonArray = new JSONArray();
        for (StoreGoodsClassifyModel model : classifyAdapter.items) {
            if (model.isCheck()) {
                jsonArray.put(model.getCatId());
            }
        }
        deleteClassifies(jsonArray);
    }

    /**
     * Returns the tapped category's name and id under storeClassifyName and storeClassifyId with
     * result code -1, the value of Activity.RESULT_OK, then closes the fragment through
     * onFragmentFinish.
     */
    private void selectClassify(int position) {
        Intent intent = new Intent();
        intent.putExtra("storeClassifyName", classifyAdapter.items.get(position).getCatName());
        intent.putExtra("storeClassifyId", classifyAdapter.items.get(position).getCatId());
        setResult(-1, intent);
        onFragmentFinish();
    }

    private void showMoveDialog(final int position) {
        // Preset to -1 so that confirming without touching the choices moves up, matching the
        // first item, which is checked on open.
        moveDirection = -1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Choice index 0 maps to -1 and index 1 maps to 1; only the last tap before confirm
        // counts.
        builder.setSingleChoiceItems(new String[]{"上移", "下移"}, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    moveDirection = -1;
                } else if (which == 1) {
                    moveDirection = 1;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // position was captured when the dialog opened, so this reads whichever model sits
                // at that index when confirm is pressed.
                if (moveDirection != 0) {
                    moveClassify(classifyAdapter.items.get(position).getCatId(), moveDirection);
                }
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    private void showAddDialog() {
        moveDirection = 0;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the dialog provides its own container through
        // setView.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_goods_classify, null, false);
        final EditText classifyNameEdit = (EditText) dialogView.findViewById(R.id.classify_name);
        builder.setView(dialogView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A blank or whitespace-only name only shows a toast. The dialog still closes,
                // because an AlertDialog's positive button dismisses it by default.
                if (TextUtils.isEmpty(classifyNameEdit.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入分类名字!", Toast.LENGTH_LONG).show();
                } else {
                    addClassify(classifyNameEdit.getText().toString().trim());
                }
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

}
