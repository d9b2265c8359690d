/*
 * Configures a LyricViewX, loads lyric text into it and keeps its current line in step with
 * playback. update() starts a runnable that reschedules itself, and stop() removes it. isStarted
 * is set by update(), and stop() leaves it unchanged.
 */
package ai.fenvavex.pureplayer.base;

import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.graphics.Color;
import android.view.View;

import com.dirror.lyricviewx.LyricViewX;

public class LyricsLoader {

    private LyricViewX lyricViewX;
    private boolean lyricRequestedFlag = false;
    protected boolean isStarted = false;

    public LyricsLoader(LyricViewX lyricViewX) {
        this.lyricViewX = lyricViewX;
    }

    public void init() {
        this.lyricViewX.setTextGravity(1);
        this.lyricViewX.setNormalTextSize(32);
        this.lyricViewX.setCurrentTextSize(36);
        this.lyricViewX.setCurrentColor(Color.rgb(153, 217, 234));
        this.lyricViewX.setTranslateTextScaleValue(0.8f);
        this.lyricViewX.setHorizontalOffset(-200);
    }

    public void load(String lyricsText) {
        this.lyricViewX.setVisibility(View.VISIBLE);
        this.lyricViewX.loadLyric(lyricsText, null);
        // The current-line colour from init() is replaced with blue on every load.
        this.lyricViewX.setCurrentColor(Color.BLUE);
        this.lyricViewX.setTextGravity(1);
    }

    public void update() {
        isStarted = true;
        // The first tick runs after 10 ms. Each later tick comes 100 ms after the one before.
        this.lyricViewX.postDelayed(lyricUpdate, 10);
    }

    public Runnable lyricUpdate = new Runnable() {
        @Override
        public void run() {
            // While paused the runnable still reschedules itself, so polling keeps running until
            // stop() removes it.
            if (MusicPlayerRemote.isPlaying()) {
                long millis = MusicPlayerRemote.getSongProgressMillis();
                // Passes the player's position in milliseconds, so the view highlights the line
                // for that moment.
                lyricViewX.updateTime(millis, true);
            }
            lyricViewX.postDelayed(lyricUpdate, 100);
        }
    };

    public void stop() {
        this.lyricViewX.removeCallbacks(lyricUpdate);
    }


    public void hide() {
        if (this.lyricViewX.getVisibility() == View.VISIBLE) {
            this.lyricViewX.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the label text and then resets the view. showLyrics calls this before each load.
     */
    public void clean() {
        this.lyricViewX.setLabel("");
        this.lyricViewX.reset();
    }

    public boolean isStarted() {
        return isStarted;
    }
}
