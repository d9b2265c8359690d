/*
 * Keeps one countdown timer, held by MusicPlayerRemote, that pauses playback when it runs out.
 * Starting cancels any stored timer before storing a new one. When the new timer finishes, it
 * pauses the song and posts TIMER_FINISHED on the default EventBus. stopTimer cancels the stored
 * timer but leaves it in place.
 */
package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.netdisk.model.AppEvent;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.os.CountDownTimer;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class TimerUtil {
    public static final String TAG = "TimerUtil";

    public static void startTimer(Integer minutes) {
        CountDownTimer countDownTimer = MusicPlayerRemote.getTimer();
        // Cancel the old countdown first, so that two timers cannot both fire and pause the song.
        if( countDownTimer != null) {
            countDownTimer.cancel();
        }

        // minutes must not be null; 30 gives 1,800,000 ms, ticking every second.
        countDownTimer = new CountDownTimer(minutes * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                MusicPlayerRemote.pauseSong();
                EventBus.getDefault().post(AppEvent.TIMER_FINISHED);
                Log.d(TAG, "onFinish: finished ");
            }
        }.start();
        MusicPlayerRemote.setTimer(countDownTimer);

        Log.d(TAG, "startTimer: i am started");
    }

    public static void stopTimer() {
        CountDownTimer countDownTimer = MusicPlayerRemote.getTimer();
        if( countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
