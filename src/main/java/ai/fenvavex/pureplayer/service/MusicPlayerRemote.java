/*
 * Keeps a static reference to MusicService, obtained through one shared ServiceConnection.
 * bindToService fills it once the system connects, and an unbind or a disconnect clears it.
 * Without a connection, forwarding methods return false, -1 or null. The sleep timer is stored
 * independently of the service.
 */
package ai.fenvavex.pureplayer.service;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.service.notification.SyncingNotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;

/**
 * Static bridge from the screens to the bound MusicService. Calls made before the service is
 * connected do nothing.
 */
public class MusicPlayerRemote {
    public static MusicService musicService;

    private static CountDownTimer timer;

    /**
     * A single static connection, so unbindFromService passes the same object that bindToService
     * registered, whatever the context.
     */
    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicService.MusicBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    public static void bindToService(Context context) {
        // BIND_AUTO_CREATE creates the service if needed. The reference arrives later, in
        // onServiceConnected, not when this call returns.
        context.bindService(new Intent(context, MusicService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindFromService(Context context) {
        context.unbindService(connection);
        // Cleared here as well because onServiceDisconnected is not called for an explicit unbind.
        musicService = null;
    }

    public static void addPlay(Song song) {
        if (musicService != null) {
            musicService.playSong(song);
        }
    }

    public static boolean isPlaying() {
        return musicService != null && musicService.isPlaying();
    }

    public static long getSongProgressMillis() {
        // -1 means there is no service, as opposed to a real position of 0.
        return musicService != null ? musicService.getPosition() : -1;
    }

    public static void pauseSong() {
        if (musicService != null) {
            musicService.pause();
        }
    }

    /**
     * The sleep timer TimerUtil started last, or null.
     */
    public static CountDownTimer getTimer() {
        return timer;
    }

    public static void setTimer(CountDownTimer countDownTimer) {
        timer = countDownTimer;
    }

    public static SyncingNotification getSyncingNotification() {
        return musicService != null ? musicService.getSyncingNotification() : null;
    }

    public static void syncSongFromNetdisk(Handler handler) {
        if (musicService != null) {
            musicService.syncSongFromNetdisk(handler);
        }
    }

    public static void syncSongFromWeb(Handler handler) {
        if (musicService != null) {
            musicService.syncSongFromWeb(handler);
        }
    }
}
