package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: the shop's videos (data "shop_videos": the paths, comma
 * separated, and their introduction), video upload (the file is kept and served back at its path)
 * and publishing the shop's videos.
 */
final class VideoRoutes {
    /** Paths of the files uploaded since the server started. */
    private static final Set<String> uploaded = new HashSet<String>();

    private VideoRoutes() {
    }

    static void register() {
        ShopServer.s("/shop/video/index", VideoRoutes::index);
        ShopServer.s("/site/upload-video", VideoRoutes::upload);
        ShopServer.s("/shop/video/publish", VideoRoutes::publish);
    }

    private static JSONObject videosOf(Req q) {
        String shopId = Store.shopOf(q.user).getString("shop_id");
        JSONObject videos = Store.find("shop_videos", "shop_id", shopId);
        if (videos == null) {
            videos = obj("shop_id", shopId, "shop_video", "", "video_introduction", "");
            Store.data.getJSONArray("shop_videos").add(videos);
        }
        return videos;
    }

    /** The shop's videos; this answer's success code is 200. */
    static Object index(Req q) {
        JSONObject videos = videosOf(q);
        return obj("code", 200, "message", "", "data", obj(
                "shop_video", videos.getString("shop_video"),
                "host", "http://" + q.header("Host") + "/",
                "video_introduction", videos.getString("video_introduction")));
    }

    /** Multipart file part load_video: kept in memory and served at the returned path. */
    static Object upload(Req q) throws Exception {
        final byte[] bytes = q.files.get("load_video");
        if (bytes == null || bytes.length == 0) {
            return envelope(1, "请选择视频", null);
        }
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hash.append(String.format("%02x", b));
        }
        String path = "upload/video/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + hash + ".mp4";
        ShopServer.open("/" + path, r -> new ShopServer.Reply(200, "video/mp4", bytes));
        uploaded.add(path);
        return envelope(0, "", obj(
                "id", hash.toString(),
                "path", path,
                "url", "http://" + q.header("Host") + "/" + path,
                "value", hash + ".mp4"));
    }

    /** shop_video (paths, comma separated), video_introduction: they become the shop's videos. */
    static Object publish(Req q) {
        JSONObject videos = videosOf(q);
        List<String> current = Arrays.asList(videos.getString("shop_video").split(","));
        String shopVideo = q.param("shop_video");
        for (String path : shopVideo.split(",")) {
            if (!path.isEmpty() && !uploaded.contains(path) && !current.contains(path)) {
                return envelope(1, "视频不存在", null);
            }
        }
        videos.put("shop_video", shopVideo);
        videos.put("video_introduction", q.param("video_introduction"));
        return envelope(0, "发布成功", null);
    }
}
