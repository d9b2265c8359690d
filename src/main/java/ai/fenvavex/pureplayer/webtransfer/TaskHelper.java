/*
 * Persists the offline sync task id in preferences. OfflineTask writes an empty string to mark
 * that no task is pending.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.util.PreferenceUtil;

public class TaskHelper {
    public static String getTaskId(){
        return PreferenceUtil.getInstance().getNetdiskOfflineSyncTaskId();
    }

    public static void writeTaskID(String value){
        PreferenceUtil.getInstance().saveNetdiskOfflineSyncTaskId(value);
    }
}
