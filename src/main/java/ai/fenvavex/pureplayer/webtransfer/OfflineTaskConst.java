/*
 * Result codes OfflineTask sends as empty Handler messages. FINISHED is sent when the server
 * reports taskStatus 1, and NOT_FINISHED for any other status.
 */
package ai.fenvavex.pureplayer.webtransfer;

public class OfflineTaskConst {
    public static final int OFFLINE_TASK_ADD_SUCCEED=62;
    public static final int OFFLINE_TASK_ADD_FAILED=63;
    public static final int OFFLINE_TASK_EXCEPTION=64;
    public static final int OFFLINE_TASK_FINISHED=61;//download finished
    public static final int OFFLINE_TASK_NOT_FINISHED=60;//not finished, plz retry
    public static final int OFFLINE_TASK_NO_FILES_TO_SYNC=65;
}
