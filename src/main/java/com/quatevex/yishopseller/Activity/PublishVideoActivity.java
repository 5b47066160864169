/*
 * Manages the shop's video list on one screen built in onCreate. loadVideos fetches the list, and
 * its response refills adapter.videos from a comma-separated path string. Adding goes through a
 * chooser screen, an upload, then a publish of the old list plus the new video. Deleting publishes
 * the list minus one item. Every successful publish reloads, so the grid only changes after the
 * server agrees. Requests all pass through addRequest, and onRequestSucceed tells the replies
 * apart by their HttpAction code.
 */
package com.quatevex.yishopseller.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.im.ChoseVideoFragment;
import com.quatevex.yishopseller.Activity.im.VideoInfo;
import com.quatevex.yishopseller.Adapter.VideoAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.ResponseModel.VideoList.ResponseVideoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.UploadVideoModel;
import com.quatevex.yishopseller.ViewModel.VideoModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频: the shop's videos (play, delete), adding one chosen or captured on the device
 * (uploaded, then published with the others) and the videos' introduction.
 */
public class PublishVideoActivity extends BaseCommonActivity {
    /**
     * Matches the chooser's result in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_VIDEO = 1;

    /**
     * adapter.videos is what the grid shows and the base for play, delete and publish; it changes
     * only when a load succeeds.
     */
    private VideoAdapter adapter;
    private EditText introductionEditText;

    @Override
    protected CommonFragment createFragment() {
        // No single fragment: onCreate inflates the video layout into the common container itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        View content = LayoutInflater.from(this).inflate(R.layout.activity_publish_video, container, false);
        container.addView(content);

        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.activity_publish_video_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoAdapter();
        // Item clicks come back to onClick, which reads the item's position and status from the
        // view through AppUtils.
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        introductionEditText = (EditText) content.findViewById(R.id.activity_publish_video_introductionEditText);
        content.findViewById(R.id.activity_publish_video_addButton).setOnClickListener(this);
        content.findViewById(R.id.activity_publish_video_publishButton).setOnClickListener(this);

        // Fills the grid and the introduction from the server.
        loadVideos();
    }

    @Override
    public void onClick(View v) {
        // The two buttons are handled first and return, so the tag-based dispatch below only sees
        // the grid's item views.
        switch (v.getId()) {
            case R.id.activity_publish_video_addButton:
                Intent intent = new Intent(this, GroupActivity.class);
                // GroupActivity gets ChoseVideoFragment's class as the KEY_DIRECTION extra; its
                // chosen video comes back under "video".
                intent.putExtra(ExtraKey.KEY_DIRECTION.getKey(), ChoseVideoFragment.class);
                startActivityForResult(intent, REQUEST_CHOOSE_VIDEO);
                return;
            case R.id.activity_publish_video_publishButton:
                publishVideos(adapter.videos);
                return;
        }
        int position = AppUtils.getViewPosition(v);
        switch (AppUtils.getViewStatus(v)) {
            case VIEW_TYPE_PLAY_VIDEO:
                Intent player = new Intent(Intent.ACTION_VIEW);
                player.setDataAndType(Uri.parse(adapter.videos.get(position).url), "video/*");
                startActivity(player);
                break;
            case VIEW_TYPE_DELETE_VIDEO:
                // Works on a copy: deleting position 1 of [a, b, c] publishes "a,c", and the grid
                // keeps all three until the reload.
                List<VideoModel> rest = new ArrayList<>(adapter.videos);
                rest.remove(position);
                publishVideos(rest);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_VIDEO && resultCode == Activity.RESULT_OK) {
            // The chooser returns a VideoInfo; its local file path is what gets uploaded.
            VideoInfo video = (VideoInfo) data.getSerializableExtra("video");
            uploadVideo(video.getPath());
        }
    }

    private void addRequest(HttpRequest request) {
        // The request is stored under its what code and queued with responseListener, which leads
        // back to onRequestSucceed.
        requestMap.put(request.getWhat(), request);
        requestQueue.add(request.getWhat(), request, responseListener);
    }

    private void loadVideos() {
        addRequest(new HttpRequest("http://seller.shop.example/shop/video/index", HttpAction.HTTP_SELLER_API_GET_VIDEO.getCode()));
    }

    private void uploadVideo(String path) {
        HttpRequest request = new HttpRequest("http://seller.shop.example/site/upload-video", HttpAction.HTTP_UPLOAD_VIDEO.getCode(), RequestMethod.POST);
        // The file is sent as the multipart part named load_video.
        request.add("load_video", new FileBinary(new File(path)));
        request.setShowLoading(true);
        addRequest(request);
    }

    /**
     * The shop's videos become exactly these, by their paths.
     */
    private void publishVideos(List<VideoModel> videos) {
        // Only paths are sent, e.g. [v/1.mp4, v/2.mp4] becomes "v/1.mp4,v/2.mp4"; an empty list
        // sends an empty string.
        List<String> paths = new ArrayList<>();
        for (VideoModel video : videos) {
            paths.add(video.path);
        }
        HttpRequest request = new HttpRequest("http://seller.shop.example/shop/video/publish", HttpAction.HTTP_PUBLISH_VIDEO.getCode(), RequestMethod.POST);
        request.add("shop_video", TextUtils.join(",", paths));
        // The current introduction text goes with every publish, deletes and uploads included.
        request.add("video_introduction", introductionEditText.getText().toString());
        request.setShowLoading(true);
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int what, String result) {
        // The what code set on each request tells which action this reply answers.
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_SELLER_API_GET_VIDEO:
                ResponseVideoModel videoModel = JsonParser.fromJson(result, ResponseVideoModel.class);
                // This call treats 200 as success, while the upload and publish branches check for
                // 0.
                if (videoModel.code == 200) {
                    adapter.videos.clear();
                    // TextUtils.split returns no items for an empty string, so a shop with no
                    // videos leaves the grid empty.
                    for (String path : TextUtils.split(videoModel.data.shop_video, ",")) {
                        VideoModel video = new VideoModel();
                        video.path = path;
                        // Nothing is inserted between host and path: host "H" with path "p" gives
                        // "Hp".
                        video.url = videoModel.data.host + path;
                        adapter.videos.add(video);
                    }
                    adapter.notifyDataSetChanged();
                    introductionEditText.setText(videoModel.data.video_introduction);
                } else {
                    showToast(videoModel.message);
                }
                break;
            case HTTP_UPLOAD_VIDEO:
                UploadVideoModel uploadModel = JsonParser.fromJson(result, UploadVideoModel.class);
                if (uploadModel.code == 0) {
                    // The upload alone does not change the shop's list; the returned model is
                    // appended to a copy, and the whole list is published with the new video last.
                    List<VideoModel> videos = new ArrayList<>(adapter.videos);
                    videos.add(uploadModel.data);
                    publishVideos(videos);
                } else {
                    showToast(uploadModel.message);
                }
                break;
            case HTTP_PUBLISH_VIDEO:
                ResponseCommonModel publishModel = JsonParser.fromJson(result, ResponseCommonModel.class);
                // The server's message is shown whether the publish succeeded or not.
                showToast(publishModel.message);
                if (publishModel.code == 0) {
                    // Reloading makes the grid and introduction match what the server now holds.
                    loadVideos();
                }
                break;
        }
    }
}
