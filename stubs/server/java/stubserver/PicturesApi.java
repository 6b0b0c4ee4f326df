// Stands in for the app's picture host (cdn.example): the logos, avatars, covers and other pictures
// that the seed names, each a plain picture of one colour made here at run time.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** GET cdn.example/{folder}/{name} and {folder}/{item}/{name}: a PNG of one colour, its own for each address. */
final class PicturesApi {
    static final String HOST = "cdn.example";

    void register(StubServer s) {
        // routed after ProfileApi, whose members' files (files/{name}) come first
        s.route(HOST, "GET", "/{folder}/{name}", this::picture);
        s.route(HOST, "GET", "/{folder}/{item}/{name}", this::picture);
    }

    private void picture(Call c) throws IOException {
        String path = c.exchange.getRequestURI().getPath();
        if (c.param(0).equals("files") || !path.matches(".*\\.(png|jpe?g)")) {
            c.error(404, "Not Found", "No picture " + path);
            return;
        }
        // logos and avatars (.png) square, covers and photos (.jpg) 16:9
        boolean square = path.endsWith(".png");
        BufferedImage image = new BufferedImage(square ? 90 : 160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.8f));
        image.setRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        c.exchange.getResponseHeaders().set("Content-Type", "image/png");
        c.exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = c.exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
