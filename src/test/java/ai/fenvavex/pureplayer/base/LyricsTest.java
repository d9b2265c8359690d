package ai.fenvavex.pureplayer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.util.LyricUtil;

import android.content.Context;
import android.view.View;
import android.os.Handler;
import android.webkit.WebView;

import com.dirror.lyricviewx.LyricViewX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class LyricsTest extends PlayingTestSupport {
    /**
     * Two timed lines, at 0 s and at 0.5 s.
     */
    private static final String LRC = "[00:00.00]Blue sky\n[00:00.50]over the sea";

    /** Keeps what the app hands to the lyrics view. */
    static class RecordingLyricView extends LyricViewX {
        /**
         * Each main text handed to loadLyric, in order.
         */
        final List<String> loaded = new ArrayList<>();
        /**
         * Each time handed to updateTime, in order; the tests check the gaps between them.
         */
        final List<Long> times = new ArrayList<>();

        RecordingLyricView(Context context) {
            super(context);
        }

        @Override
        public void loadLyric(String mainText, String secondText) {
            loaded.add(mainText);
            super.loadLyric(mainText, secondText);
        }

        @Override
        public void updateTime(long time, boolean force) {
            times.add(time);
            super.updateTime(time, force);
        }
    }

    @Test
    public void downloadedLyricIsReadForItsSongAndFollowsThePlaybackUntilMiniMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server answers this title and artist with LRC, while the unknown-lyric test puts no
        // lyric on its server.
        startServer(folder.newFolder("netdisk")).putLyric("Blue Sky", "Lin", LRC);
        File music = folder.newFolder("music");
        Song song = song(music, "Blue Sky");
        // The download finishes off the main thread, so the result is polled until the saved file
        // reads as LRC.
        LyricUtil.downloadAndSaveLyric("Blue Sky", "Lin", context, music.getPath());
        waitFor("the saved lyric", () -> LRC.equals(LyricUtil.readLyric(song)));
        assertTrue(new File(music, "Blue Sky.lyric").isFile());

        startPlaying();
        RecordingLyricView view = onScreen(new RecordingLyricView(context));
        LyricsLoader lyrics = new LyricsLoader(view);
        NowPlayingHelper.showLyrics(lyrics, LyricUtil.readLyric(song));
        assertEquals(List.of(LRC), view.loaded);
        assertEquals(View.VISIBLE, view.getVisibility());
        // One simulated second while playing gives ten updates, each 100 ms after the last.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(10, view.times.size());
        for (int i = 1; i < view.times.size(); i++) {
            assertEquals(100, view.times.get(i) - view.times.get(i - 1));
        }

        // Mini mode stops the updates: another second adds none, and the view turns invisible.
        NowPlayingHelper.showInMiniMode(new BubbleLoader(new BubbleView(context)), lyrics,
                new ArtVisionLoader(new WebView(context), new Handler(context.getMainLooper())));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(10, view.times.size());
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void lyricUnknownToTheApiSavesNothingAndReadsEmpty() throws Exception {
        startServer(folder.newFolder("netdisk"));
        File music = folder.newFolder("music");
        Song song = song(music, "Unknown");
        LyricUtil.downloadAndSaveLyric("Unknown", "Lin", RuntimeEnvironment.getApplication(), music.getPath());
        // No file is written on this path, so the test waits for the log line LyricUtil writes on
        // getting the server's answer.
        waitFor("the refused download", () -> ShadowLog.getLogsForTag("LyricUtil").stream()
                .anyMatch(log -> log.msg.startsWith("getFileStream result")));
        assertFalse(new File(music, "Unknown.lyric").exists());
        // With no saved lyric file, reading gives an empty string rather than failing.
        assertEquals("", LyricUtil.readLyric(song));
    }

    @Test
    public void lyricTimeIsNotPushedWhileNothingPlays() {
        RecordingLyricView view = onScreen(new RecordingLyricView(RuntimeEnvironment.getApplication()));
        NowPlayingHelper.showLyrics(new LyricsLoader(view), LRC);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(view.times.isEmpty());
    }
}
