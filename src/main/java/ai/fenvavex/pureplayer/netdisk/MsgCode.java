package ai.fenvavex.pureplayer.netdisk;

/**
 * Codes answered by the web transfer server.
 */
public class MsgCode {
    /**
     * The server accepted an offline task; distinct from the FileConst and OfflineTaskConst codes.
     */
    public static final int OFFLINE_TASK_ADD_SUCCEED = 70;
}
