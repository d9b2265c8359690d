/*
 * Bound service that creates the AudioPlayer and the SyncingNotification in onCreate and releases
 * the player in onDestroy. Playback calls go straight to the player. Each sync call builds a new
 * downloader and starts it with this service as its context.
 */
package ai.fenvavex.pureplayer.service;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.netdisk.NetFileDownLoader;
import ai.fenvavex.pureplayer.service.notification.SyncingNotification;
import ai.fenvavex.pureplayer.webtransfer.WebFileDownloader;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

/**
 * Holds the one AudioPlayer of the app and the syncing notification, and starts the netdisk and
 * web syncs. Bound by MusicPlayerRemote.
 */
public class MusicService extends Service {
    private static final String TAG = "MusicService";

    private final IBinder binder = new MusicBinder();
    /**
     * Bound to the main looper, so runOnUiThread can be called from any thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private AudioPlayer player;
    private SyncingNotification syncingNotification;

    public class MusicBinder extends Binder {
        /**
         * Returns the outer service. This works only for clients in the same process, because the
         * Binder is a local object.
         */
        MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new AudioPlayer(this);
        syncingNotification = new SyncingNotification();
        syncingNotification.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public void runOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public SyncingNotification getSyncingNotification() {
        return syncingNotification;
    }

    /**
     * Starts the song once the player reports it prepared.
     */
    public void playSong(Song song) {
        Log.d(TAG, "playSong: " + song.path);
        // Set before setDataSource, so the listener is in place when the player reports prepared.
        // Each call replaces the previous listener.
        player.SetOnPreparedListener(mp -> player.start());
        player.setDataSource(song.path);
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getPosition() {
        return player.position();
    }

    public void syncSongFromNetdisk(Handler handler) {
        new NetFileDownLoader(handler).start(this);
    }

    public void syncSongFromWeb(Handler handler) {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A new partial wake lock is made on each call. It is not acquired here; it is passed to
        // WebFileDownloader along with the handler.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pureplayer:websync");
        new WebFileDownloader(handler, wakeLock).start(this);
    }
}
