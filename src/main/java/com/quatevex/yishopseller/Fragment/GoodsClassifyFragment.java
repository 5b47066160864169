/*
 * Lets the user drill down a product category tree one level at a time and returns the chosen leaf
 * category to the caller. Each tap on an item requests that item's children from the server, adds
 * its name to a "->"-separated path shown in name, and records its id in the first free of three
 * level slots. handleCategoryResponse fills the list and stores each level in a doubly linked
 * chain of GoodsClassifyLinkedModel nodes. An empty reply marks a leaf and enables submit, while
 * previous walks the chain backwards, restoring each level's list and trimming the path.
 * Submitting at a leaf returns the ids and path through setResult.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.GoodsClassifyAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsClassifyLinkedModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsClassifyModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;

public class GoodsClassifyFragment extends BaseCommonFragment {

    @Bind(R.id.fragment_goods_classify_manager_recycle_view)
    CommonRecyclerView fragment_goods_classify_manager_recycle_view;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.previous)
    Button previous;

    @Bind(R.id.submit)
    Button submit;

    GoodsClassifyAdapter classifyAdapter;
    /**
     * Current node of the level chain. Each node holds the item list shown at one depth, and its
     * next node is created in advance so the following response can move into it.
     */
    GoodsClassifyLinkedModel linkedModel;

    /**
     * Set once a category request returns no children. Further selection stops, and submit is
     * accepted only while this is true.
     */
    private boolean isLeaf;
    /**
     * Last parentId sent by loadCategories. At a leaf this is the id of the deepest selected
     * category, which is returned as prodClassifyId.
     */
    private long currentParentId;

    /**
     * Ids of the categories chosen at depths one to three, with 0 meaning not chosen.
     * loadCategories fills the first zero slot and goBack clears the deepest non-zero one.
     */
    private  long classifyLevel1Id;
    private  long classifyLevel2Id;
    private  long classifyLevel3Id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_classify_manager;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        initListeners();
        // Parent id 0 requests the top-level categories and leaves all three level slots
        // untouched.
        loadCategories(0l);
        return view;
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // what is the code the request was created with, mapped back to an HttpAction.
        // Category-list replies refill the list, and all others go to the base class.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_GET_CATEGORY_LIST:
                handleCategoryResponse(response);
                break;

            default:
                super.onRequestSucceed(what, response);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Item rows and both buttons share this listener, so the view-type tag set through
        // AppUtils decides the action and the position tag picks the adapter row.
        ViewType viewType = AppUtils.getViewStatus(v);
        int position = AppUtils.getViewPosition(v);

        switch (viewType) {
            case VIEW_TYPE_GOODS_CLASSIFY_ITEM:
                selectCategory(position);
                break;
            case VIEW_TYPE_GOODS_PREVIOUS:
                goBack();
                break;
            case VIEW_TYPE_GOODS_SUBMIT:
                // Submits the selected path.
                returnSelectedClassify();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * returnSelectedClassify  返回分类
     */
    private void returnSelectedClassify() {
        // name is empty only before the first selection or after backing out to the top level.
        if (name.getText().toString().trim().length() <= 0)
        {
            Toast.makeText(getActivity(), "请选择商品分类", Toast.LENGTH_LONG).show();
        }
        else if (isLeaf)
        {
            //当前所在节点为leaf节点
            Intent intent = new Intent();
            // currentParentId is the id whose children came back empty, that is, the leaf category
            // the path ends at.
            intent.putExtra("prodClassifyId", currentParentId);
            intent.putExtra("prodClassifyId1", classifyLevel1Id);
            intent.putExtra("prodClassifyId2", classifyLevel2Id);
            intent.putExtra("prodClassifyId3", classifyLevel3Id);
            intent.putExtra("catName", name.getText().toString().trim());

            setResult(Activity.RESULT_OK, intent);


            onFragmentFinish();
        }
        else
        {
            Toast.makeText(getActivity(), "请选择商品子分类", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 选中要显示的分类并刷新列表
     *
     * @param position
     */
    private void selectCategory(int position) {

        // Example: tapping "Clothing" at the top sets name to "Clothing"; tapping "Shirts" next
        // sets it to "Clothing->Shirts" and requests the children of Shirts.
        if (name.getText().toString().trim().length() <= 0) {
            //当前未显示任何分类
            name.setText(classifyAdapter.items.get(position).getCatName());
            loadCategories(classifyAdapter.items.get(position).getCatId());
        } else {

            // At a leaf the list has been cleared, so no row can be tapped until the user goes
            // back.
            if (!isLeaf)
            {
                //当前显示的分类是非叶子节点，尝试显示下一层级
                String catName = name.getText().toString().trim() + "->" + classifyAdapter.items.get(position).getCatName();
                name.setText(catName);

                loadCategories(classifyAdapter.items.get(position).getCatId());
            }
        }

    }
    /**
     * 返回分类并刷新列表
     *
     */
    public void goBack() {

            // One slot is cleared per call, the deepest one set, matching the single path segment
            // removed below. Example: slots (5, 9, 0) become (5, 0, 0).
            if (classifyLevel3Id!=0) { classifyLevel3Id=0;}
            else if (classifyLevel2Id!=0) { classifyLevel2Id=0;}
            else if (classifyLevel1Id!=0) { classifyLevel1Id=0;}

        if (name.getText().toString().trim().length() > 0) {
            //当前已显示分类
            if ( name.getText().toString().trim().contains("->"))
            {
                //当前分类为非一级分类
                String catName = name.getText().toString().trim();
                // Drops only the last segment, so "A->B->C" becomes "A->B".
                String TopcatName = catName.substring(0, catName.lastIndexOf("->"));
                name.setText(TopcatName);

                // Stepping back always lands on a parent category, so submit stays disabled until
                // a new leaf is reached.
                isLeaf = false;
                setSubmitEnabled(isLeaf);

                // Moving to the previous node restores the list shown one level up. The node being
                // left keeps its list until handleCategoryResponse overwrites it on the next
                // descent.
                if (null!=linkedModel.getPrevious()) {

                    //为上级节点链
                    linkedModel = linkedModel.getPrevious();

                    if (null!=linkedModel.getList()) {
                        classifyAdapter.items.clear();
                        classifyAdapter.items.addAll(linkedModel.getList());
                        classifyAdapter.notifyDataSetChanged();
                    }
                }

            } else {

                // Backing out of a first-level category returns to the top-level list, where
                // previous has nothing to undo and is disabled.
                name.setText("");

                isLeaf = false;
                setPreviousEnabled(isLeaf);
                setSubmitEnabled(isLeaf);

                if (null!=linkedModel.getPrevious())
                {
                    //为上级节点链
                    linkedModel = linkedModel.getPrevious();

                    if (null!=linkedModel.getList()) {
                        classifyAdapter.items.clear();
                        classifyAdapter.items.addAll(linkedModel.getList());
                        classifyAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }
    /*
     * 加载分类数据
     * @param parentId
     */
    private void loadCategories(long parentId) {
        //当前请求上级id
        currentParentId = parentId;

        if (parentId!=0) {
            // Example: selecting id 5 and then id 9 fills slots 1 and 2 in that order, and a slot
            // emptied by goBack is refilled by the next selection.
            if (classifyLevel1Id==0)     {  classifyLevel1Id=parentId; }
            else if (classifyLevel2Id==0) {  classifyLevel2Id=parentId; }
            else if (classifyLevel3Id==0) {  classifyLevel3Id=parentId; }

        }

            SignedRequest request = new SignedRequest("http://shop.example/lbsapi/lbs/getCategoryList",
                    HttpAction.HTTP_GET_CATEGORY_LIST.getCode(), RequestMethod.GET);
            request.add("parentId", parentId);
            executeRequest(request);

            // Both buttons stay disabled while the request is pending; handleCategoryResponse
            // re-enables them according to the reply.
            setSubmitEnabled(false);
            setPreviousEnabled(false);
    }

     /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        // Starting node of the level chain, which appendLinkedLevel extends as responses arrive.
        linkedModel = new GoodsClassifyLinkedModel();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());

        classifyAdapter = new GoodsClassifyAdapter();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);

        fragment_goods_classify_manager_recycle_view.addItemDecoration(dividerItemDecoration);

        fragment_goods_classify_manager_recycle_view.setLayoutManager(linearLayoutManager);

        fragment_goods_classify_manager_recycle_view.setAdapter(classifyAdapter);



    }

    /**
     * 初始化监听
     */
    private void initListeners() {

        AppUtils.setViewStatus(previous, ViewType.VIEW_TYPE_GOODS_PREVIOUS);
        previous.setOnClickListener(this);

        AppUtils.setViewStatus(submit, ViewType.VIEW_TYPE_GOODS_SUBMIT);
        submit.setOnClickListener(this);

        // Row taps reach onClick through the adapter's listener rather than through a listener on
        // each row view.
        classifyAdapter.itemClickListener = this;



    }

    /**
     * 处理服务端返回的分类数据，渲染列表
     */
    private void handleCategoryResponse(String response) {


        JSONArray itemArray = JSONArray.parseArray(response);

        // A null array and an empty array both take the else branch.
        if (itemArray != null && itemArray.size() > 0) {

            classifyAdapter.items.clear();

            for(int i=0;i<itemArray.size();i++)
            {
                GoodsClassifyModel model = JsonParser.fromJson(itemArray.getJSONObject(i).toString(), GoodsClassifyModel.class);

                classifyAdapter.items.add(model);
            }


            // The adapter's item list is recorded as this level's list after it has been refilled.
            appendLinkedLevel(linkedModel.getNext(), classifyAdapter.items);

            classifyAdapter.notifyDataSetChanged();

            // previous is enabled only below the top level, because the top-level list has no path
            // to undo.
            if (name.getText().toString().trim().length() > 0) {
                setPreviousEnabled(true);
            }


        } else {

            //没有数据（当前级为leaf节点），允许提交或返回上级

            isLeaf=true;

            // Clearing the rows means a leaf shows nothing, and the empty list becomes the level's
            // stored list.
            classifyAdapter.items.clear();

            appendLinkedLevel(linkedModel.getNext(), classifyAdapter.items);

            classifyAdapter.notifyDataSetChanged();

            setPreviousEnabled(true);
            setSubmitEnabled(true);
        }
    }

    /**
     * 附加层级
     */
    private void appendLinkedLevel(GoodsClassifyLinkedModel next, List<GoodsClassifyModel> items) {

        // Moves to the node created by the previous call, so each response occupies its own node.
        // With no next node the current one is reused.
        if (null!=next) {linkedModel = linkedModel.getNext(); };

        linkedModel.setList(items);

        // Creates the following node and links it back, so goBack can return from it and the next
        // response can move into it.
        GoodsClassifyLinkedModel linkedModelNext = new GoodsClassifyLinkedModel();
        linkedModel.setNext(linkedModelNext);
        linkedModelNext.setPrevious(linkedModel);

    }

    /**
     * 设置提交按钮是否可用
     * @param enabled
     */
    private void setSubmitEnabled(boolean enabled)
    {
        submit.setEnabled(enabled);
    }

    /**
     * 设置返回上一级按钮是否可用
     * @param enabled
     */
    private void  setPreviousEnabled(boolean enabled)
    {
        previous.setEnabled(enabled);
    }


}
