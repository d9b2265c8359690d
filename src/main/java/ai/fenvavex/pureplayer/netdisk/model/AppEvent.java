package ai.fenvavex.pureplayer.netdisk.model;

/**
 * Values are posted directly as EventBus events, as NETDISK_BOUND_SUCCEED is.
 */
public enum AppEvent {
    NETDISK_BOUND_SUCCEED,
    /**
     * fired when the store database is changed
     */
    MEDIA_STORE_CHANGED,
    TIMER_FINISHED,
    /**
     * offline task
     */
    OFFLINE_TASK_NOT_FINISHED,
    OFFLINE_TASK_FINISHED,
    OFFLINE_TASK_ADD_SUCCEED,
    OFFLINE_TASK_ADD_FAILED,
    OFFLINE_TASK_EXCEPTION,
    OFFLINE_TASK_SYNC_FINISHED,

}
