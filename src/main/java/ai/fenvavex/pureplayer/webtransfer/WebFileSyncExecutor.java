/*
 * Downloads songs that are on the web-transfer server but not yet in the local sync list, writes
 * them to the app's library folder and records their metadata. run fetches the file list and drops
 * names already in SongStore's last sync list. For each remaining file it checks that the name
 * stays inside the library folder, streams the file to disk under a wake lock, saves metadata,
 * adds a list entry and calls updateFile. Progress reaches the Handler as numeric message codes
 * and the syncing notification. A Timer refreshes that notification every 3 minutes while a file
 * request is pending.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.service.notification.SyncingNotification;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebFileSyncExecutor implements Runnable {
    private final SongStore songStore;
    /**
     * Read once at construction, so a token refreshed later by getToken is used only by executors
     * created after that.
     */
    private final Integer token = PreferenceUtil.getInstance().getUserAccessToken();
    private final Handler downHandler;
    private final WebFileClient webFileClient;
    private final PowerManager.WakeLock wakeLock;
    private final SyncingNotification notification = MusicPlayerRemote.getSyncingNotification();

    /**
     * Counts files whose metadata was saved; together with total it drives the notification
     * progress.
     */
    private int synced = 0;

    /**
     * Number of new files, including ones later skipped for bad names, so synced can end below
     * total.
     */
    private int total = 0;
    /**
     * Also read by SyncTimerTask on the Timer thread.
     */
    boolean isDownloading = false;

    private final String TAG = WebFileSyncExecutor.class.getCanonicalName();

    public WebFileSyncExecutor(Context context, Handler handler, PowerManager.WakeLock wakeLock) {
        this.songStore = new SongStore(context);
        // newInstance also replaces the static rest client that every other WebFileClient instance
        // uses.
        this.webFileClient = WebFileClient.newInstance(context);
        this.downHandler = handler;
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        InputStream ins;

        try {
            List<WebFile> webFiles = webFileClient.getFiles(token);
            List<WebFile> realIncWebFiles = new ArrayList<>();
            // Cleared before the list is checked, so an empty or already-synced list leaves the
            // status false.
            FileHelper.updateStatus(false);
            if (webFiles.size() > 0) {
                List<SongSyncIndex> lastSyncIndexList = songStore.getLastSyncList();
                List<WebFile> incWebFileList = getIncList(lastSyncIndexList, webFiles);
                realIncWebFiles = incWebFileList;
                Log.d(TAG, String.format("there are  %s files on the web ", incWebFileList.size()));
            }
            if (realIncWebFiles.size() > 0) {
                Log.d(TAG, String.format("there gonging to transfer  %s files from  the web ", realIncWebFiles.size()));
                // Message 25 carries the number of new files in arg1 before any download starts.
                sendMsg(realIncWebFiles.size(), 25, null);
                total = realIncWebFiles.size();
                for (WebFile wfile : realIncWebFiles) {
                    try {
                        String filename = wfile.getServerFilename();
                        // Rejects names that are empty or that resolve outside the library folder,
                        // such as ones containing "../", before anything is written.
                        if (!isInLibFolder(FileUtil.getInnerLibPath(), filename)) {
                            Log.w(TAG, String.format("run: skip song %s, invalid file name", filename));
                            continue;
                        }
                        sendMsg(-1, 36, filename);
                        isDownloading = true;
                        FileHelper.updateStatus(true);
                        updateNotify(notification, isDownloading, synced, total);

                        // The lock is held at most 600000 ms (10 minutes) and only while the
                        // stream request runs; it is released before the body is written to disk.
                        wakeLock.acquire(600000);
                        Timer timer = new Timer();
                        // Refreshes the notification every 180000 ms (3 minutes), first after 3
                        // minutes; the finally block cancels the timer even when the request
                        // throws.
                        timer.schedule(new SyncTimerTask(), 180000, 180000);

                        try {
                            ins = webFileClient.getFileStream(token, wfile.getFsId());
                        } finally {
                            timer.cancel();
                        }
                        wakeLock.release();
                        boolean writeResult = false;
                        if (ins != null) {
                            Log.d(TAG, "got the download stream");
                            updateNotify(notification, isDownloading, synced, total);
                            sendMsg(-1, 36, filename);
                            // A null stream from a non-2xx response leaves writeResult false, so
                            // nothing is saved or confirmed.
                            writeResult = FileUtil.writeFile(FileUtil.getInnerLibPath(), filename, ins);
                        }
                        if (writeResult) {
                            Log.d(TAG, String.format("write file %s succeed", filename));
                            // read the data information,and then save the data information into sqlite
                            int songid = FileHelper.saveMetadata(songStore, FileUtil.getInnerLibPath(), wfile.getServerFilename());
                            if (songid != 0) {
                                songStore.addListEntry(wfile.getServerFilename(), 1, songid);
                                sendMsg(0, 33, wfile.getServerFilename());
                                synced = synced + 1;
                                updateNotify(notification, isDownloading, synced, total);
                                webFileClient.updateFile(wfile.getFsId());
                            } else {
                                sendMsg(0, 34, filename);
                                Log.e(TAG, String.format("write file %s failed", filename));
                            }

                        } else {
                            Log.w(TAG, String.format("run: write song  %s failed ",filename));
                        }
                    } catch (IOException ioException) {
                        // An IOException from getFileStream skips the release above, so the lock
                        // is released here. Message 3 is posted and the loop moves on to the next
                        // file.
                        wakeLock.release();
                        Log.e(TAG, "run: get http file stream exception " + ioException.getMessage());
                        sendMsg(0, 3, null);
                    }
                }
                // Runs once after the loop whether or not any file succeeded: it posts 37, stops
                // the notification, clears the status and asks the server to clean the token's
                // tasks.
                sendEmptyMsg(37);
                stopNotify(notification);
                isDownloading=false;
                FileHelper.updateStatus(false);
                webFileClient.cleanTask(token);
                Log.d(TAG, "run: sync finished");
            } else {
                // Message 35 means the server has nothing new to download.
                sendEmptyMsg(35);
            }
        } catch (IOException e) {
            Log.e(TAG, "run: get http file list exception " + e.getMessage());
            // A failed file-list request posts message 3 with no object and clears the downloading
            // status.
            sendMsg(0, 3, null);
            isDownloading=false;
            FileHelper.updateStatus(false);
        }

    }

    /**
     * Returns wholelist minus every file whose server name equals a name in included, testing
     * every pair. Example: server names a, b, c with index names a and c gives [b]. Removal uses
     * the same object taken from wholelist, so it always finds its target, and a repeated index
     * name removes nothing more.
     */
    private List<WebFile> getIncList(List<SongSyncIndex> included, List<WebFile> wholelist) {
        List<WebFile> incList = new ArrayList<>();
        incList.addAll(wholelist);
        if (wholelist.size() > 0) {
            for (WebFile webFileItem : wholelist) {
                for (SongSyncIndex songIndexItem : included) {
                    if (songIndexItem.name.equals(webFileItem.getServerFilename())) {
                        incList.remove(webFileItem);
                    }
                }
            }
        }
        return incList;
    }

    /**
     * obtainMessage takes a pooled Message. arg1 holds a count, or -1 or 0 where unused, and obj
     * holds the file name or null.
     */
    private void sendMsg(int resultSize, int msgNo, Object object) {
        Message message = downHandler.obtainMessage();
        message.what = msgNo;
        message.arg1 = resultSize;
        message.obj = object;
        downHandler.sendMessage(message);
    }

    private void sendEmptyMsg(int msgNo) {
        downHandler.sendEmptyMessage(msgNo);
    }

    /**
     * Canonicalising both paths resolves ".." and symbolic links before the prefix test. Appending
     * the separator stops a sibling such as base "lib" matching "lib2/x", and a name resolving to
     * the base itself fails. Any resolution error counts as outside.
     */
    private boolean isInLibFolder(String base, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            File baseDir = new File(base).getCanonicalFile();
            File target = new File(baseDir, name).getCanonicalFile();
            return target.getPath().startsWith(baseDir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called both from the run thread and from SyncTimerTask on the Timer thread.
     */
    private void updateNotify(SyncingNotification notification,boolean isDownloading,int synced,int total){
        notification.setDownloading(isDownloading);
        notification.setProgress(synced,total);
        notification.update();
        Log.d(TAG, "updateNotify: updating");
    }

    private void stopNotify(SyncingNotification notification){
        notification.stop();
    }



    /**
     * Repeats the notification update while a file request is pending, so progress stays visible
     * during a slow response.
     */
    private class SyncTimerTask extends TimerTask{
        @Override
        public void run() {
            Log.d(TAG, "run: started the timer to ensure the sync task ");
            updateNotify(notification,isDownloading,synced,total);
        }
    }
}
