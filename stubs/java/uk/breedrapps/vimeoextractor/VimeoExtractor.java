// Stand-in for com.github.ed-george:AndroidVimeoExtractor (VimeoExtractor), which no registry the
// build uses serves. Written from the app's callers: it reads the player configuration of a Vimeo
// video and reports the addresses of its progressive streams, off the calling thread.
package uk.breedrapps.vimeoextractor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    /** videoUrl is a vimeo.com or player.vimeo.com address; password is for private videos. */
    public void fetchVideoWithURL(String videoUrl, String password, OnVimeoExtractionListener listener) {
        new Thread(() -> {
            try {
                String id = videoUrl.replaceAll("[/?#]+$", "");
                id = id.substring(id.lastIndexOf('/') + 1);
                String address = "https://player.vimeo.com/video/" + id + "/config";
                if (password != null) {
                    address += "?password=" + java.net.URLEncoder.encode(password, "UTF-8");
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                    JSONArray progressive = new JSONObject(body.toString("UTF-8"))
                            .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                    Map<String, String> streams = new LinkedHashMap<>();
                    for (int i = 0; i < progressive.length(); i++) {
                        JSONObject stream = progressive.getJSONObject(i);
                        streams.put(stream.getString("quality"), stream.getString("url"));
                    }
                    listener.onSuccess(new VimeoVideo(streams));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                listener.onFailure(e);
            }
        }).start();
    }
}
