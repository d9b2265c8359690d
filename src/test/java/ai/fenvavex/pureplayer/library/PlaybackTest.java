/*
 * Tests playback through AudioPlayer used directly and through MusicPlayerRemote bound to the
 * music service, and the sleep timer started from TimerUtil or from the settings tab's buttons.
 * Tests that use the service call bindService first: it provides the service, binds, idles the
 * main looper, and registers this test on the default EventBus so onEvent collects each AppEvent
 * in events. Time moves forward through TestAudio.play, and positions, playing state and the event
 * list are checked after each step.
 */
package ai.fenvavex.pureplayer.library;

import static ai.fenvavex.pureplayer.TestAudio.play;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.netdisk.model.AppEvent;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.service.AudioPlayer;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.util.TimerUtil;

import android.content.Context;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AudioPlayer, the player MusicService plays through, and the sleep timer that pauses it. */
public class PlaybackTest extends AppTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Events are kept in the order received, and tests compare exact lists.
     */
    private final List<AppEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(AppEvent event) {
        events.add(event);
    }

    private void bindService() {
        provideMusicService();
        MusicPlayerRemote.bindToService(app);
        idle();
        EventBus.getDefault().register(this);
    }

    @Test
    public void servicePlaysTheBuiltInSongTheLibrarySeeds() {
        bindService();
        // Song 1 is already in the library with path internal_song and a 1000 ms length.
        Song song = SongStore.getInstance(app).getSongByID(1);
        assertEquals("internal_song", song.path);
        assertEquals(1000, song.duration);

        MusicPlayerRemote.addPlay(song);
        idle();
        assertTrue(MusicPlayerRemote.isPlaying());
        play(400);
        assertEquals(400, MusicPlayerRemote.getSongProgressMillis());
        // 400 + 700 = 1100 ms goes past the 1000 ms length, so playback has stopped and progress
        // stays at 1000.
        play(700);
        assertFalse(MusicPlayerRemote.isPlaying());
        assertEquals(1000, MusicPlayerRemote.getSongProgressMillis());
    }

    @Test
    public void playsFilesAndContentUrisWithPauseSeekAndTrackEnd() throws Exception {
        AudioPlayer player = new AudioPlayer(app);
        // An array so the lambda can count how many times the track end is reported.
        int[] ended = {0};
        player.setCallbacks(() -> ended[0]++);
        // setDataSource returns true once the source is accepted, and the duration can be read
        // after idle.
        assertTrue(player.setDataSource(TestAudio.song(tmp.getRoot(), "a.wav", 3000).getAbsolutePath()));
        idle();
        assertEquals(3000, player.duration());
        assertTrue(player.start());
        play(1000);
        assertEquals(1000, player.position());
        assertTrue(player.pause());
        assertFalse(player.isPlaying());
        play(500);
        // While paused, 500 ms pass and the position stays at 1000.
        assertEquals(1000, player.position());
        // seek returns the position it moved to.
        assertEquals(2500, player.seek(2500));
        assertEquals(2500, player.position());
        assertTrue(player.setVolume(0.5f, 0.2f));
        player.start();
        play(499);
        assertEquals(0, ended[0]);
        play(1);
        // From 2500, 499 ms reaches 2999 with no end reported; one more millisecond reaches 3000
        // and the callback runs once.
        assertEquals(1, ended[0]);
        assertFalse(player.isPlaying());

        Uri uri = Uri.parse("content://ai.fenvavex.test/songs/b");
        // The content resolver shadow serves b.wav's bytes for this URI, so the player is given a
        // URI string and not a file path.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(TestAudio.song(tmp.getRoot(), "b.wav", 2000)));
        assertTrue(player.setDataSource(uri.toString()));
        idle();
        assertEquals(2000, player.duration());
        player.start();
        play(300);
        assertEquals(300, player.position());
    }

    @Test
    public void unplayableSourceToastsAndTheFreshPlayerPlaysTheNext() throws Exception {
        AudioPlayer player = new AudioPlayer(app);
        File bad = tmp.newFile("bad.mp3");
        Files.write(bad.toPath(), new byte[]{1, 2, 3, 4});
        // The 4-byte file is accepted at first and fails only once idle runs the preparation,
        // which shows the toast.
        assertTrue(player.setDataSource(bad.getAbsolutePath()));
        idle();
        assertEquals("Unplayable file", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isInitialized());

        // The listener starts playback as soon as the next source is prepared.
        player.SetOnPreparedListener(mp -> player.start());
        assertTrue(player.setDataSource(TestAudio.song(tmp.getRoot(), "c.wav", 1000).getAbsolutePath()));
        idle();
        assertTrue(player.isPlaying());
        // The toast count is still 1, so the good file showed no toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // A source that does not resolve is refused at once with false.
        assertFalse(player.setDataSource("no_such_raw_song"));
    }

    @Test
    public void settingsTabTimerButtonsStartReplaceAndCloseTheTimer() {
        PreferenceUtil.getInstance().setFirstTime(false);
        AppActivity activity = launch().get();
        EventBus.getDefault().register(this);
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        idle();

        activity.findViewById(R.id.timer_60m).performClick();
        // The 30-minute press replaces the 60-minute timer.
        activity.findViewById(R.id.timer_30m).performClick();
        // 30 × 60000 − 1000 = 1799000 ms, one second short of the timer, so no event yet.
        play(30 * 60_000 - 1000);
        assertTrue(events.isEmpty());
        play(1000);
        assertEquals(List.of(AppEvent.TIMER_FINISHED), events);
        // Another 31 minutes bring no second event, so the 60-minute timer was not left running.
        play(31 * 60_000);
        assertEquals(1, events.size());

        activity.findViewById(R.id.timer_120m).performClick();
        activity.findViewById(R.id.timer_close).performClick();
        // 121 minutes pass with no new event, so close cancelled the 120-minute timer.
        play(121 * 60_000);
        assertEquals(1, events.size());
    }

    @Test
    public void timerPausesPlaybackWhenItRunsOutAndStopTimerCancelsIt() throws Exception {
        bindService();
        File file = TestAudio.song(tmp.getRoot(), "long.wav", 180_000);
        MusicPlayerRemote.addPlay(new Song(5, "Long", 1, 2000, 180_000, file.getPath(), 0, 0, "", 0, "Ann"));
        idle();
        // The argument is in minutes, as the 60-second waits below show.
        TimerUtil.startTimer(1);
        TimerUtil.stopTimer();
        play(61_000);
        // The timer was stopped right away, so 61 s later the song is still playing.
        assertTrue(MusicPlayerRemote.isPlaying());
        assertTrue(events.isEmpty());

        TimerUtil.startTimer(1);
        play(60_000);
        assertFalse(MusicPlayerRemote.isPlaying());
        // The pause comes at 61000 + 60000 = 121000 ms into the song.
        assertEquals(121_000, MusicPlayerRemote.getSongProgressMillis());
        assertEquals(List.of(AppEvent.TIMER_FINISHED), events);
    }
}
