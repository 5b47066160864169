/*
 * Lets a seller edit a goods description as an ordered list of text and image rows shown in a
 * RecyclerView. The rows start from the list held by the GoodsDescribeHolder singleton and are
 * written back to it on finish, and the adapter's text and image callbacks route edits into that
 * list. Image rows go through ImagePicker: a crop ends in onImageCropped, which uploads the file,
 * and a successful upload reply either appends a new image row or replaces the clicked one, chosen
 * by editingImage and editPosition set at click time. In sorting mode rows can be dragged to
 * reorder, and a right swipe deletes a row.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.adapter.TextWatcherAdapter;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.GoodsDescribeAdapter;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.ResponseModel.UploadImage.ResponseUploadImageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.handler.GoodsDescribeHolder;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 编辑描述文本
 */
public class GoodsDescribeFragment extends CommonFragment implements View.OnClickListener, TextWatcherAdapter.TextChangeListener, ImagePicker.ImagePickerCallback {

    @Bind(R.id.fragment_goods_describe_recyclerView)
    CommonRecyclerView mRecyclerView;
    @Bind(R.id.fragment_goods_describe_addTextView)
    TextView addTextView;
    @Bind(R.id.fragment_goods_describe_addImageTextView)
    TextView addImageTextView;
    @Bind(R.id.fragment_goods_describe_finishTextView)
    TextView finishTextView;

    /**
     * Owns the row list (items) that every edit below changes in place; text rows have type 0 and
     * image rows type 1.
     */
    private GoodsDescribeAdapter adapter;

    /**
     * Built with this fragment as both host and callback, so crop and delete results come back
     * through onImageCropped and onDeleteImage.
     */
    private ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        layoutId = R.layout.fragment_goods_describe;
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        imagePicker = new ImagePicker(this,this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initRecyclerView();
        initListeners();

        return view;
    }

    private void initRecyclerView() {

        adapter = new GoodsDescribeAdapter();
        loadGoodsList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

    }

    private void loadGoodsList() {

        // When the holder has rows, the adapter takes that same list object, so edits change the
        // holder's list directly; an empty or absent list leaves adapter.items as the adapter set
        // it.
        List<GoodsDescribeModel> list = GoodsDescribeHolder.getInstance().getDescribeList();
        if(!AppUtils.isEmptyList(list)){
            adapter.items = list;
        }
    }

    private void initListeners() {

        adapter.textChangeListener = this;
        adapter.onImageClickListener = this;

        // onClick serves both these buttons and the adapter's image clicks, telling them apart by
        // the ViewType that setViewStatus stores on each view.
        addTextView.setOnClickListener(this);
        addImageTextView.setOnClickListener(this);
        finishTextView.setOnClickListener(this);

        AppUtils.setViewStatus(addTextView, ViewType.VIEW_TYPE_ADD_TEXT);
        AppUtils.setViewStatus(addImageTextView, ViewType.VIEW_TYPE_ADD_IMAGE);
        AppUtils.setViewStatus(finishTextView, ViewType.VIEW_TYPE_FINISH);

    }

    @Override
    public void onClick(View view) {

        ViewType viewType = AppUtils.getViewStatus(view);

        // Read on every click but only used after VIEW_TYPE_EDIT_IMAGE, where it names the row
        // whose image is later replaced or deleted when the picker reports back.
        editPosition = AppUtils.getViewPosition(view);
        switch (viewType) {

            case VIEW_TYPE_ADD_TEXT:
                addTextItem();
                break;

            case VIEW_TYPE_ADD_IMAGE:
                // editingImage tells handleUploadResult whether the uploaded path becomes a new
                // row or overwrites the row at editPosition; both branches ask for the same
                // 750:600 crop aspect.
                editingImage = false;
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(600);
                imagePicker.showDialog();
                break;

            case VIEW_TYPE_EDIT_IMAGE:
                editingImage = true;
                // Only the edit path turns on the picker's delete option, which leads to
                // onDeleteImage.
                imagePicker.setDeleteEnabled(true);
                imagePicker.setAspectX(750);
                imagePicker.setAspectY(600);
                imagePicker.showDialog();
                break;

            case VIEW_TYPE_FINISH:
                saveGoods();
                break;

            default:
                break;
        }
    }

    private void saveGoods() {

        // The current rows, reordered and edited, are stored in the shared holder before closing
        // so they outlive this fragment.
        GoodsDescribeHolder.getInstance().setDescribeList(adapter.items);
        closeFragment();

    }

    private int editPosition;
    private boolean editingImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(imagePicker.isPickerRequest(requestCode)){
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    ItemTouchHelper.Callback itemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            boolean result = false;

            // Rows move only when adapter.readOnly is true, the state the sorting menu item
            // switches on; otherwise onMove returns false and the row stays put.
            if(adapter.readOnly){

                result = true;
                final int fromPos = viewHolder.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                // move item in `fromPos` to `toPos` in adapter.

                if (fromPos < toPos) {
                    //向下拖动
                    for (int i = fromPos; i < toPos; i++) {
                        // Adjacent swaps shift the dragged row one step at a time: moving from 1
                        // to 3 swaps 1 and 2, then 2 and 3, so the row lands at 3 and the rows
                        // between move up by one.
                        Collections.swap(adapter.items, i, i + 1);
                    }
                } else {
                    //向上拖动
                    for (int i = fromPos; i > toPos; i--) {
                        Collections.swap(adapter.items, i, i - 1);
                    }
                }

                adapter.notifyItemMoved(fromPos, toPos);
            }

            return result;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            final int position = viewHolder.getAdapterPosition();

            // A swipe removes the row from items at once, whether or not sorting mode is on.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    };

    private void uploadImage(String imagePath) {

        HttpRequest httpRequest = new HttpRequest("http://seller.shop.example/site/upload-image/", HttpAction.HTTP_UPLOAD_IMAGE.getCode(), RequestMethod.POST);

        // The cropped file is sent as a file part named load_img; its path comes from
        // onImageCropped.
        httpRequest.add("load_img", new FileBinary(new File(imagePath)));

        enqueueTask(httpRequest);
    }


    @Override
    public void onRequestSucceed(int what, String result) {

        // The what value is the request code given to HttpRequest, mapped back to its HttpAction;
        // anything other than an upload goes to the base class.
        HttpAction httpAction = HttpAction.fromOrdinal(what);
        switch (httpAction) {
            case HTTP_UPLOAD_IMAGE:
                handleUploadResult(result);
                break;
            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }

    private void handleUploadResult(String data) {

        ResponseUploadImageModel responseModel = JsonParser.fromJson(data, ResponseUploadImageModel.class);

        // Only code 0 changes the list; any other code is dropped here without feedback.
        if (responseModel.code == 0) {
            if(!editingImage){
                final GoodsDescribeModel model = new GoodsDescribeModel();
                model.type = 1;
                model.content = responseModel.data.path;
                adapter.items.add(model);
            }else{

                // Replaces the content of the row picked in onClick; the row keeps its type.
                adapter.items.get(editPosition).content = responseModel.data.path;
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void addTextItem() {

        final GoodsDescribeModel model = new GoodsDescribeModel();
        // A new text row starts with no content; onTextChanged fills it as the user types.
        model.type = 0;
        adapter.items.add(model);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        // Each row's EditText must carry its adapter position as an Integer tag, which is unboxed
        // here to find the row.
        final int position = (int) editText.getTag();

        GoodsDescribeModel model = adapter.items.get(position);

        // Only text rows take typed text, so image paths are never overwritten by it.
        if (model.type == 0) {
            model.content = text;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.goods_describe, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    private TextView sortingTextView;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The sorting label is looked up in the activity once, on the first menu selection, and
        // reused afterwards.
        if(AppUtils.isNull(sortingTextView)){
            sortingTextView = (TextView) getActivity().findViewById(R.id.action_sorting);
        }
        switch (item.getItemId()) {
            case R.id.action_sorting:
                // Toggles sorting mode by the label's current text: one state sets readOnly,
                // enabling drag in onMove, the other clears it; the full refresh redraws rows for
                // the new mode.
                if(sortingTextView.getText().equals("")){
                    sortingTextView.setText("");
                    adapter.readOnly = true;
                }else{
                    adapter.readOnly = false;
                    sortingTextView.setText("");
                }

                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageCropped(Bitmap bitmap, String imagePath) {
        uploadImage(imagePath);
    }

    @Override
    public void onDeleteImage() {

        // Deletes the row at editPosition, the image row clicked before the picker offered
        // deletion.
        adapter.items.remove(editPosition);
        adapter.notifyDataSetChanged();
    }

}
