/*
 * JSON field names for the offline task payload that OfflineTask.buildTask assembles, encrypts and
 * wraps under OFFLINE_TASK_DATA.
 */
package ai.fenvavex.pureplayer.webtransfer;

public class Keys {
    public static final String OFFLINE_TASK_ACCESS_KEY = "accessKey";
    public static final String OFFLINE_TASK_DATA = "data";
    public static final String OFFLINE_TASK_CURRENT_SONGS = "curSongs";
    public static final String OFFLINE_TASK_TOKEN = "token";
    public static final String OFFLINE_TASK_DST_DIR ="dstDir";

}
