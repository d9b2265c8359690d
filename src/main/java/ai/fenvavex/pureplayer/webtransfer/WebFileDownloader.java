/*
 * Starts one web-file sync run: start hands a WebFileSyncExecutor, built from the context, the
 * stored Handler and the wake lock, to the shared executor service. The download therefore runs
 * off the calling thread and reports through that Handler.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.service.notification.SyncingNotification;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

public class WebFileDownloader {

    private final Handler downHandler;
    private final SyncingNotification notification = MusicPlayerRemote.getSyncingNotification();
    private final PowerManager.WakeLock wakeLock;

    /**
     * The wake lock passes through to each run, which acquires and releases it around each file
     * request.
     */
    public WebFileDownloader(Handler handler, PowerManager.WakeLock wakeLock) {
        downHandler = handler;
        this.wakeLock = wakeLock;
    }

    public void start(Context context) {
        ExecutorManager.getExecutorService().execute(new WebFileSyncExecutor(context, downHandler, wakeLock));
    }
}
