/*
 * Edits a product description and a list of attribute groups, then hands them back to the hosting
 * activity. The arguments carry an existing GoodsDescModel under "desc", which seeds the text box
 * and attributeList. Typing writes straight into that model, and the add button appends blank
 * attribute groups. Finishing drops blank entries and returns the model as a "desc" extra with
 * RESULT_OK, while back or closing asks for confirmation and finishes without a result.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.GoodsAttributeListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.AttributeModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAttributeListModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsDescModel;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsDescFragment extends BaseCommonFragment {
    @Bind(R.id.addAttributeList)
    RecyclerView addAttributeList;

    @Bind(R.id.editDesc)
    EditText editDesc;

    @Bind(R.id.addAttribute)
    Button addAttribute;

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.finish)
    TextView finish;

    private GoodsDescModel descModel;

    /**
     * attributeList is handed to the adapter on load and on each add, but saveAndFinish reads the
     * groups back from the adapter rather than from this field.
     */
    private GoodsAttributeListAdapter attributeAdapter = new GoodsAttributeListAdapter();
    private List<GoodsAttributeListModel> attributeList = new ArrayList<>();

    /**
     * Built on first use in showExitDialog and reused on every later exit attempt.
     */
    RefundCheckDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_goods_desc;

        ((GroupActivity) getActivity()).setupToolbar();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle b = getArguments();
        // Everything below, including the recycler's adapter and the text watcher, is set up only
        // when arguments were supplied.
        if (b != null) {
            descModel = b.getParcelable("desc");
            if (descModel != null) {
                editDesc.setText(descModel.getDesc());

                if (descModel.getProdDescAttributes() != null) {
                    attributeList.addAll(descModel.getProdDescAttributes());
                }
                attributeAdapter.setAttributeLists(attributeList);
            } else {
                // Without a "desc" parcel a fresh model is created, so later edits and
                // saveAndFinish have a model to write into.
                descModel = new GoodsDescModel();
            }

            // 设置填写的属性列表，并初始化
            addAttributeList.setLayoutManager(new LinearLayoutManager(getContext()));
            addAttributeList.setAdapter(attributeAdapter);

            editDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the full text on every change, so descModel holds the editor's
                    // current text without a separate save step.
                    descModel.setDesc(editDesc.getText().toString());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding runs after the base class has produced the view, because the fields are looked
        // up in it; onDestroyView unbinds them again.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 关闭编辑页面
     *
     * @return
     */
    @Override
    public boolean closeActivity() {
        // Closing does not finish here; the activity finishes only if the user confirms in the
        // dialog.
        showExitDialog();
        return true;
    }

    /**
     * 页面退出时显示二次确认弹窗
     */
    private void showExitDialog() {
        if (dialog == null) {
            dialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setCancelButton("取消", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String tag) {
                            dialog.dismiss();
                        }
                    }).setConfirmButton("确认", new RefundCheckDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick(String tag) {
                            dialog.dismiss();
                            // Finishes without calling setResult, so the caller gets no edited
                            // description from this path.
                            getActivity().finish();
                        }
                    }).setHeight(60)
                    .setContent("您还未保存商品描述，继续退出?").build();
        }

        dialog.show();
    }

    @OnClick({R.id.back, R.id.finish, R.id.addAttribute})
    public void onViewClicked(View view) {
        // Dispatches by id because ButterKnife sends clicks from all three views to this one
        // method.
        switch (view.getId()) {
            case R.id.back:
                showExitDialog();
                break;
            case R.id.finish: {
                saveAndFinish();
            }
            break;
            case R.id.addAttribute: {
                addAttributeItem();
            }
            break;
        }
    }

    /**
     * 添加属性列表项，使用实体引用，自动绑定数据
     */
    private void addAttributeItem() {
        // Each tap appends one blank group, and saveAndFinish removes it again if the user never
        // fills it in.
        attributeList.add(new GoodsAttributeListModel());
        attributeAdapter.setAttributeLists(attributeList);

        // 设置引用，使数据自动绑定
        descModel.setProdDescAttributes(attributeList);
    }

    /**
     * 保存描述，并返回
     */
    private void saveAndFinish() {
        Intent intent = new Intent();

        // 过滤掉未填写值的项目
        List<GoodsAttributeListModel> originList = attributeAdapter.getAttributeLists();
        List<GoodsAttributeListModel> filteredList = new ArrayList<>();
        if (originList != null && originList.size() != 0) {
            // A group whose item list is empty has it set to null and is dropped. Otherwise items
            // with neither a name nor a price are removed, and the group is kept only if something
            // remains. Example: items ("Color", "") and ("", "") leave one item, so the group is
            // kept; two blank items leave none, so it is dropped.
            for (GoodsAttributeListModel attrList : originList) {
                List<AttributeModel> attributes = attrList.getList();
                if (attributes != null) {
                    if (attributes.size() == 0) {
                        attrList.setList(null);
                    } else {
                        List<AttributeModel> temp = new ArrayList<>();
                        for (AttributeModel item : attributes) {
                            if (!TextUtils.isEmpty(item.getDescName()) || !TextUtils.isEmpty(item.getDescPrice())) {
                                temp.add(item);
                            }
                        }

                        // The list is emptied and refilled rather than replaced, so the group
                        // object itself ends up holding only the kept items.
                        attributes.clear();
                        attributes.addAll(temp);
                    }
                }

                // A group with a null list, or whose items were all blank, never reaches
                // filteredList.
                if (attributes != null && attributes.size() > 0) {
                    filteredList.add(attrList);
                }
            }
        }
        // Only groups that still hold at least one named or priced item are returned.
        descModel.setProdDescAttributes(filteredList);
        intent.putExtra("desc", descModel);

        setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
