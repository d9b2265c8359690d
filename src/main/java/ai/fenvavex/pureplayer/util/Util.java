package ai.fenvavex.pureplayer.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Util {
    /**
     * Formats a duration as "m:ss", e.g. 65000 gives "1:05". Minutes are not padded and may exceed
     * 59.
     */
    public static String formateTimeToString(long ms) {
        long totalSeconds = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * @return the screen width and height in dp, under the keys "screen_with" and "screen_height"
     */
    public static Map<String, Integer> getScreenSizeInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Integer> size = new HashMap<>();
        size.put("screen_with", (int) (metrics.widthPixels / metrics.density));
        size.put("screen_height", (int) (metrics.heightPixels / metrics.density));
        return size;
    }
}
