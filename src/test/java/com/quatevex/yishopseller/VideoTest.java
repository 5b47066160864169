/*
 * Tests the video publishing screen under Robolectric, with a fake media store registered under
 * MediaStore.AUTHORITY. captureAndChoose plays the role of the chooser and the camera. It writes a
 * file to the cache, adds it to MediaStoreProvider.videos and feeds back the results the app waits
 * for. The provider answers the app's queries from that same static list. Results are checked in
 * the shop_video field of the server data, a comma-separated list of paths that the server also
 * serves. openVideoScreen must run first in each test, because it clears the list and registers
 * the provider.
 */
package com.quatevex.yishopseller;

import static com.quatevex.yishopseller.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Activity.PublishVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.ShopServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for the dashboard's video entry
public class VideoTest {

    /** The device's media store, holding the videos its camera recorded. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The list is shared by the provider and the tests: the file at index i is served with id
         * i + 1, and openVideoScreen empties it.
         */
        static final List<File> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED});
            for (int i = 0; i < videos.size(); i++) {
                File file = videos.get(i);
                // The collection URI returns every file, and an item URI returns only the file
                // with that id, so .../media/2 gives the second file.
                if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) || ContentUris.parseId(uri) == i + 1) {
                    // Resolution and duration (5000 ms) are fixed. The size is the file's real
                    // length, so an empty recording reports 0. The date is turned from
                    // milliseconds into the seconds MediaStore uses.
                    cursor.addRow(new Object[]{i + 1, file.getPath(), file.getName(), "1280x720", file.length(), 5000, file.lastModified() / 1000});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void videoScreenListsTheShopsVideosUploadsAChosenOneAndDeletes() throws Exception {
        final Activity videos = openVideoScreen();
        final RecyclerView list = (RecyclerView) videos.findViewById(R.id.activity_publish_video_recyclerView);
        // The server already holds one video for the shop, and the screen shows the shop's
        // introduction text from it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("本店实拍：四件套面料与做工。", ((TextView) videos.findViewById(R.id.activity_publish_video_introductionEditText)).getText().toString());

        byte[] recorded = "a recorded video".getBytes(StandardCharsets.UTF_8);
        captureAndChoose(videos, recorded);
        // The upload runs in the background, so the test waits until the list shows two videos.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // The new upload is appended as the second path, and the server must serve the recorded
        // bytes under it.
        String[] paths = shopVideos().getString("shop_video").split(",");
        assertEquals(2, paths.length);
        assertEquals(new String(recorded, StandardCharsets.UTF_8), get("http://seller.shop.example/" + paths[1]));

        AppDriver.settle();
        // Play starts an intent with the video's full URL as data.
        list.getChildAt(1).findViewById(R.id.item_video_playImageView).performClick();
        assertEquals("http://seller.shop.example/" + paths[1], shadowOf(videos).getNextStartedActivity().getDataString());
        // Deleting the first, older video must leave only the new path on the server.
        list.getChildAt(0).findViewById(R.id.item_video_deleteImageView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(paths[1], shopVideos().getString("shop_video"));
    }

    @Test
    public void anEmptyRecordingIsNotUploaded() throws Exception {
        Activity videos = openVideoScreen();
        String before = shopVideos().getString("shop_video");
        // A zero-byte recording must not be uploaded: the app shows a toast and the server's list
        // stays as before.
        captureAndChoose(videos, new byte[0]);
        AppDriver.settle();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shopVideos().getString("shop_video"));
    }

    private static Activity openVideoScreen() throws Exception {
        // Clearing first makes ids start at 1 and file names at VID_0 in each test.
        MediaStoreProvider.videos.clear();
        // Queries the app sends to the MediaStore authority go to the fake provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Activity home = AppDriver.login("seller", "seller123");
        tap(home.getWindow().getDecorView(), "发布视频");
        Activity videos = AppDriver.next(home);
        assertEquals(PublishVideoActivity.class, videos.getClass());
        AppDriver.settle();
        return videos;
    }

    /** Adds a video: the chooser's take cell, the camera records, the chooser returns it. */
    private static void captureAndChoose(Activity videos, byte[] content) throws Exception {
        videos.findViewById(R.id.activity_publish_video_addButton).performClick();
        // The add button starts the chooser for a result. Robolectric does not launch it, so
        // GroupActivity is started by hand with that intent.
        Intent chooser = shadowOf(videos).getNextStartedActivityForResult().intent;
        Activity group = AppDriver.start(GroupActivity.class, chooser);
        AppDriver.settle();
        group.findViewById(R.id.take).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());

        // The file is named after the current count, and after it is added its id equals the new
        // size, which matches the provider's i + 1.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "VID_" + MediaStoreProvider.videos.size() + ".mp4");
        Files.write(file.toPath(), content);
        MediaStoreProvider.videos.add(file);
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreProvider.videos.size());
        // The capture result comes back as the camera would send it, with the item URI. The
        // chooser must then finish, and its result goes back with the chooser intent so the video
        // screen gets the request code it started.
        shadowOf(group).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(group.isFinishing());
        shadowOf(videos).receiveResult(chooser, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
    }

    private static JSONObject shopVideos() {
        return ShopServer.data().getJSONArray("shop_videos").getJSONObject(0);
    }

    private static String get(String url) throws Exception {
        // The \A delimiter reads the whole body; an empty body gives "".
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
