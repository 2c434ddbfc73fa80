// Stand-in for YouTubeExtractor, which no registry here serves: it fetches the page at the URL
// off the main thread and hands the stream formats it lists ("itag":N with its "url":"...") to
// onExtractionComplete on the main looper, keyed by itag, or null when there are none.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YouTubeExtractor {
    private static final Pattern FORMAT =
            Pattern.compile("\"itag\"\\s*:\\s*(\\d+)\\s*,\\s*\"url\"\\s*:\\s*\"([^\"]*)\"");

    public YouTubeExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(final String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SparseArray<YtFile> files = new SparseArray<>();
            try (InputStream in = new URL(youtubeLink).openStream()) {
                Matcher m = FORMAT.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) {
                    files.put(Integer.parseInt(m.group(1)),
                            new YtFile(m.group(2).replace("\\u0026", "&").replace("\\/", "/")));
                }
            } catch (Exception e) {
                files.clear();
            }
            main.post(() -> onExtractionComplete(files.size() > 0 ? files : null, null));
        }).start();
    }
}
