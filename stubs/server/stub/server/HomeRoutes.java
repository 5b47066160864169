package stub.server;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

/**
 * Part of the stand-in shop server: the shop's WeChat QR code image (wx_barcode), drawn with zxing
 * from the shop's page address.
 */
final class HomeRoutes {
    private static final int QR_SIZE = 300;

    private HomeRoutes() {
    }

    static void register() {
        // an image loader fetches it, without the app's session cookie
        ShopServer.open("/images/shop/wx_barcode.png", HomeRoutes::wxBarcode);
    }

    /** shop_id: a QR code of that shop's page (its shop_url, else /shop/{id}.html) on the host asked. */
    static Object wxBarcode(Req q) throws Exception {
        JSONObject shop = Store.find("shops", "shop_id", q.param("shop_id"));
        if (shop == null || shop.getString("wx_barcode") == null) {
            return new ShopServer.Reply(404, "text/plain; charset=utf-8", "no such shop".getBytes("UTF-8"));
        }
        String page = shop.getString("shop_url") != null ? shop.getString("shop_url") : "/shop/" + shop.getString("shop_id") + ".html";
        BitMatrix matrix = new MultiFormatWriter().encode("http://" + q.header("Host") + page, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
