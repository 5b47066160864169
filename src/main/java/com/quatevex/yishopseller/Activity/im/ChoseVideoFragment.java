/*
 * Lets the user choose a video from the device's media library, or record a new one, and hands it
 * back to the host activity as a VideoInfo in the "video" extra before finishing it. The library
 * is shown in a three-column grid and is queried again on every resume, newest first, with rows
 * whose file no longer exists left out. Clicks arrive in onClick through the adapter's listener:
 * the record entry starts the capture with request code 200, and onVideoPicked reads the path,
 * size and duration of the returned video.
 */
package com.quatevex.yishopseller.Activity.im;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.hyphenate.util.DensityUtil;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.im.VideoListAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoseVideoFragment extends BaseCommonFragment{

    @Bind(R.id.videoRecyclerView)
    RecyclerView videoRecyclerView;

    VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_chosevideo;
        ((GroupActivity) getActivity()).hideActionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new VideoListAdapter();
        // Item clicks come back to this fragment's onClick, which sorts them by the view's status.
        adapter.itemClickListener = this;
        videoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        videoRecyclerView.setAdapter(adapter);
        // Puts 2 dp white gaps between grid cells.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 2), Color.parseColor("#FFFFFF"));
        videoRecyclerView.addItemDecoration(spaceItemDecoration);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume picks up videos added since the list was last shown.
        adapter.addItems(loadVideos());
        adapter.notifyDataSetChanged();
    }

    /**
     * 从SD卡加载视频
     */
    private List<VideoInfo> loadVideos() {

        List<VideoInfo> videoList = new ArrayList<>();
        Cursor cursor = null;

        try {
            // A null projection returns all columns; rows are ordered by DATE_ADDED descending,
            // newest first.
            cursor = getActivity().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                // A null cursor yields an empty list.
                return videoList;
            }

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                File file = new File(path);
                // Rows whose file is gone from storage are skipped.
                if (!file.exists()) {
                    continue;
                }

                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long updated = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                videoList.add(new VideoInfo(id, path, title,resolution, size, updated, duration));
            }
        } catch (Exception e) {
            // Any failure, such as a missing column, ends the scan; the videos collected up to
            // that row are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return videoList;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ViewType viewStatus = AppUtils.getViewStatus(v);
        // Status and position are read back from the clicked view; the position indexes the
        // adapter's items.
        int viewPosition = AppUtils.getViewPosition(v);
        switch (viewStatus){
            case VIEW_TYPE_TAKE_VIDEO:
                openVideoCapture();
                break;
            case VIEW_TYPE_ITEM_CLICK:
                Intent intent = new Intent();
                intent.putExtra("video", (VideoInfo) adapter.getItems().get(viewPosition));
                setActivityResult(Activity.RESULT_OK,intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled recording leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used in openVideoCapture.
                case 200:
                    onVideoPicked(data.getData());
                    break;
            }
        }
    }

    /**
     * 视频选择完成
     */
    protected void onVideoPicked(final Uri vedioUri) {

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor cursor = getActivity().getContentResolver().query(vedioUri, projection, null, null, null);
        if (cursor != null) {
            // Reads only the first row for the returned Uri.
            cursor.moveToFirst();

            String pathColumnName = projection[0];
            String  videoPath = cursor.getString(cursor.getColumnIndex(pathColumnName));

            String sizeColumnName = projection[1];
            int videoSize = cursor.getInt(cursor.getColumnIndex(sizeColumnName));

            String durationColumnName = projection[2];
            int duration = cursor.getInt(cursor.getColumnIndex(durationColumnName));

            cursor.close();

            // Only path, size and duration are filled in here, unlike the fuller VideoInfo built
            // in loadVideos.
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setPath(videoPath);
            videoInfo.setSize(videoSize);
            videoInfo.setDuration(duration);

            Intent intent = new Intent();
            intent.putExtra("video", videoInfo);
            setActivityResult(Activity.RESULT_OK, intent);
            getActivity().finish();

        } else {
            // Shown when the returned Uri cannot be queried.
            showToast(getString(R.string.File_does_not_exist));
        }
    }

    private void openVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The recorded video's Uri comes back as data.getData() in onActivityResult.
        startActivityForResult(intent, 200);
    }
}
