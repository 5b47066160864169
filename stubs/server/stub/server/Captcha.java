package stub.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * Part of the stand-in shop server: the login captcha — a random 4-digit code drawn as a PNG,
 * each digit as seven-segment bars (no fonts needed).
 */
final class Captcha {
    /** Lit segments of each digit; bits 0..6 = top, top right, bottom right, bottom, bottom left, top left, middle. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final SecureRandom RANDOM = new SecureRandom();

    private Captcha() {
    }

    static String newCode() {
        return String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
    }

    static byte[] png(String code) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1A3C8C));
        for (int i = 0; i < code.length(); i++) {
            digit(g, code.charAt(i) - '0', 12 + i * 21, 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void digit(Graphics2D g, int digit, int x, int y) {
        int w = 14, h = 24, t = 3, half = h / 2;
        int[][] bars = {{x, y, w, t}, {x + w - t, y, t, half}, {x + w - t, y + half, t, half}, {x, y + h - t, w, t},
                {x, y + half, t, half}, {x, y, t, half}, {x, y + half - 1, w, t}};
        for (int i = 0; i < bars.length; i++) {
            if ((SEGMENTS[digit] >> i & 1) != 0) {
                g.fillRect(bars[i][0], bars[i][1], bars[i][2], bars[i][3]);
            }
        }
    }
}
