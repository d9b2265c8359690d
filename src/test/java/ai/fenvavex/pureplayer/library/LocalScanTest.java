/*
 * Tests the local scan: audio files in the two folders LocalSongLoader scans are stored in
 * SongStore and listed on the scan screen. Songs already stored and non-audio files are skipped,
 * tapping a row plays its song, and LocalScanWorker stores songs with no screen open. Each test
 * first waits for the scan the app runs at start, so that scan sees empty folders, and only then
 * writes files and opens the screen or enqueues the worker. Scans that store two songs run under
 * withSpacedSongIds, because song ids come from the clock. After each test, removeSongFolders
 * deletes the files so the next start scan cannot find them.
 */
package ai.fenvavex.pureplayer.library;

import static ai.fenvavex.pureplayer.TestAudio.play;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.loader.medialoader.LocalSongLoader;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.service.LocalScanWorker;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.ui.maintab.sync.LocalSongFragment;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.util.Tool;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LocalScanTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    // the folders the app scans, as LocalSongLoader resolved them
    private final File download = LocalSongLoader.downloadPath;
    private final File music = LocalSongLoader.downloadMusic;

    /** Later tests' start scans must not find this test's files. */
    @After
    public void removeSongFolders() throws Exception {
        // Only files one level deep are removed, and then the folder. Files.delete throws if a
        // file cannot go, which fails the test, while dir.delete just returns false. listFiles
        // gives null for a folder that was never created.
        for (File dir : new File[]{download, music}) {
            File[] files = dir.listFiles();
            if (files != null) for (File f : files) Files.delete(f.toPath());
            dir.delete();
        }
    }

    @Test
    public void scanStoresAndListsTheSongsOfDownloadAndMusic() throws Exception {
        // The app starts before any file is written, so its start scan runs on empty folders.
        AppActivity activity = startApp();
        putSongs();
        // This non-audio file must not become a row; the count of two below checks that.
        Files.write(new File(music, "notes.txt").toPath(), new byte[]{1});
        // The threads that already exist are recorded, so the wait below only looks at threads
        // started after this point.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        RecyclerView list = openLocalScan(activity, true);
        // the scans' pool threads end once idle
        waitFor("the scan threads to end", () -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> !before.contains(e.getKey())
                && e.getKey().getName().startsWith("pool-") && Arrays.toString(e.getValue()).contains("LinkedBlockingQueue")));

        // Two rows means notes.txt was skipped. The duration column shows whole minutes and
        // seconds: 65000 ms shows as 1:05, and 2500 ms shows as 0:02 because the half second is
        // dropped.
        assertEquals(2, list.getChildCount());
        assertEquals(List.of("1", "Alpha", "1:05", "Ann"), row(list, 0));
        assertEquals(List.of("2", "Beta", "0:02", "Bob"), row(list, 1));
        // The lookup is by title and artist. The stored fields come from the tags putSongs wrote:
        // album Al, track 7, year 2003 from the date 2003-05-01, 65000 ms, and the absolute path
        // under Download.
        Song alpha = SongStore.getInstance(app).getSong("Alpha", "Ann");
        assertEquals(List.of("Al", 7, 2003, 65000L, new File(download, "a.wav").getAbsolutePath()),
                List.of(alpha.albumName, alpha.trackNumber, alpha.year, alpha.duration, alpha.path));

        // Back takes the scan fragment out of the overlay container, so the container is empty
        // afterwards.
        activity.findViewById(R.id.back_button).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));
    }

    @Test
    public void storedSongsAndOtherFilesAreNotAddedAndTheNoticeShows() throws Exception {
        AppActivity activity = startApp();
        // The stored song has the same title and artist as a.wav but a different path, so the scan
        // treats a.wav as already stored.
        SongStore.getInstance(app).addSong(new Song(77, "Alpha", 1, 2000, 1, "/elsewhere/a.mp3", 0, 0, "", 0, "Ann"));
        TestAudio.song(download, "a.wav", 1000, "Alpha", "Ann");
        music.mkdirs();
        Files.write(new File(music, "notes.txt").toPath(), new byte[]{1});
        // Nothing gets stored here, so the scan needs no id spacing.
        RecyclerView list = openLocalScan(activity, false);

        assertEquals(0, list.getAdapter().getItemCount());
        TextView notice = activity.findViewById(R.id.notice_message);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("No local song found", notice.getText().toString());
        // searchSong still returns only id 77, so the scan added no second Alpha.
        assertEquals(List.of(77), SongStore.getInstance(app).searchSong("Alpha").stream().map(s -> s.id).collect(Collectors.toList()));
    }

    @Test
    public void tappingListedSongsPlaysThemAndMarksTheRowPlaying() throws Exception {
        AppActivity activity = startApp();
        putSongs();
        RecyclerView list = openLocalScan(activity, true);
        // The title views are kept so later checks read these same views after clicks and
        // rebinding.
        TextView alphaTitle = list.getChildAt(0).findViewById(R.id.title);
        TextView betaTitle = list.getChildAt(1).findViewById(R.id.title);

        list.getChildAt(0).performClick();
        play(100);
        // The playing row's title takes Tool.getBaseColor().
        assertEquals(Tool.getBaseColor(), alphaTitle.getCurrentTextColor());
        assertTrue(MusicPlayerRemote.isPlaying());
        play(1000);
        assertEquals(1000, MusicPlayerRemote.getSongProgressMillis());

        list.getChildAt(1).performClick();
        play(100);
        assertEquals(Tool.getBaseColor(), betaTitle.getCurrentTextColor());
        // The row that stopped playing returns to 0xFFF5F5F5.
        assertEquals(0xFFF5F5F5, alphaTitle.getCurrentTextColor());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.quick_play_pause)).getDrawable());
        // Progress is 0 because the newly chosen song starts from its beginning.
        assertEquals(0, MusicPlayerRemote.getSongProgressMillis());
        play(2000);
        assertTrue(MusicPlayerRemote.isPlaying());
        play(500);
        // After 100 + 2000 ms Beta is still playing. At 2600 ms it has passed its 2500 ms length
        // and stopped.
        assertFalse(MusicPlayerRemote.isPlaying()); // Beta lasts 2.5 s, Alpha 65 s

        // Beta's row recycled for Alpha loses Beta's look, and a tap on it plays Alpha
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 0);
        // The reused view shows Alpha and loses the playing color it had for Beta.
        assertEquals(0xFFF5F5F5, betaTitle.getCurrentTextColor());
        list.getChildAt(1).performClick();
        play(3000);
        // After 3000 ms the song is still playing, which only fits Alpha, since Beta would have
        // ended at 2500 ms.
        assertTrue(MusicPlayerRemote.isPlaying());
    }

    @Test
    public void whileATransferRunsSyncOverTheListStartsASync() throws Exception {
        AppActivity activity = startApp();
        PreferenceUtil.getInstance().setServerAddress("http://127.0.0.1:1"); // no server: the sync fails at once
        openLocalScan(activity, false);
        // The transfer flag is set after the screen opens, so the sync button click sees a
        // transfer running.
        PreferenceUtil.getInstance().setWebTransferStatus(true);
        activity.findViewById(R.id.netddisk_sync_btn).performClick();
        idle();
        // a progress screen opened and ran its sync, which found nothing
        assertEquals("No file to sync", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workerAppEnqueuesAtStartStoresTheSongsWithoutAScreen() throws Exception {
        // Waiting for the start scan first means only the worker enqueued below can store the
        // songs.
        awaitStartScan();
        putSongs();
        withSpacedSongIds(() -> WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(LocalScanWorker.class)));
        SongStore store = SongStore.getInstance(app);
        // The store is polled because the worker runs off the main thread and no screen reports
        // when it is done.
        waitFor("the silent scan", () -> store.getSong("Alpha", "Ann") != null && store.getSong("Beta", "Bob") != null);
        assertEquals(65000, store.getSong("Alpha", "Ann").duration);
    }

    /**
     * B.WAV has an upper-case extension and is still listed, so the file-type check does not
     * depend on case.
     */
    private void putSongs() throws Exception {
        TestAudio.song(download, "a.wav", 65000, "Alpha", "Ann", "Al", "7", "2003-05-01");
        TestAudio.song(music, "B.WAV", 2500, "Beta", "Bob");
    }

    /** Past the guide, storage granted; the app's start scan is over before the test puts files. */
    private AppActivity startApp() throws InterruptedException {
        PreferenceUtil.getInstance().setFirstTime(false);
        // Storage permissions are granted before the wait, while the start scan is still pending.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        awaitStartScan();
        return launch().get();
    }

    /** The scan App.onCreate enqueued has run, on the still empty folders. */
    private void awaitStartScan() throws InterruptedException {
        waitFor("the start scan", () -> {
            try {
                List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(LocalScanWorker.class.getName()).get();
                // The wait goes on until exactly one request tagged with the worker class exists
                // and it has SUCCEEDED. A failed or running request keeps the wait polling until
                // waitFor gives up.
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                // A failed get() fails the test instead of being retried by the poll.
                throw new AssertionError(e);
            }
        });
    }

    /** Opens the scan screen; waits until both its scans (see LocalSongFragment) have updated it. */
    private static RecyclerView openLocalScan(AppActivity activity, boolean twoSongs) throws InterruptedException {
        // The click and idle are wrapped in a Runnable so withSpacedSongIds can run them while it
        // holds the store's lock.
        Runnable open = () -> {
            activity.findViewById(R.id.music_local_scan_btn).performClick();
            idle();
        };
        if (twoSongs) withSpacedSongIds(open); else open.run();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container) instanceof LocalSongFragment);
        // One "update: triggered" log line is expected per scan, so exactly two means both have
        // updated the screen.
        waitFor("the scans", () -> ShadowLog.getLogsForTag(LocalSongFragment.TAG).stream()
                .filter(log -> log.msg.equals("update: triggered")).count() == 2);
        return activity.findViewById(R.id.song_recycle_view);
    }

    /**
     * Song ids come from the clock in 10 ms steps (SongUti.getSongId): the scan's first store is
     * held 20 ms, so that the next song cannot get the same id.
     */
    private static void withSpacedSongIds(Runnable startScan) throws InterruptedException {
        SongStore store = SongStore.getInstance(RuntimeEnvironment.getApplication());
        // Scan threads that call addSong block on the store's monitor while this lock is held.
        synchronized (store) {
            startScan.run();
            long end = System.currentTimeMillis() + 15000;
            // The loop waits until some thread is BLOCKED with addSong at the top of its stack,
            // meaning the first store is waiting for this lock. It gives up after 15000 ms. The
            // main looper is idled meanwhile, so main-thread work the click posted can run.
            while (Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> e.getKey().getState() == Thread.State.BLOCKED
                    && e.getValue().length > 0 && e.getValue()[0].getMethodName().equals("addSong"))) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no scan stored a song");
                ShadowLooper.idleMainLooper();
                Thread.sleep(1);
            }
            // The lock is released 20 ms later, two 10 ms id steps, so the first song's id is
            // taken after that pause.
            Thread.sleep(20);
        }
    }

    /**
     * position is a child index, so only rows that are laid out can be read. The texts come back
     * as number, title, duration and artist.
     */
    private static List<String> row(RecyclerView list, int position) {
        return Stream.of(R.id.number, R.id.title, R.id.duration, R.id.artist_name)
                .map(id -> ((TextView) list.getChildAt(position).findViewById(id)).getText().toString()).collect(Collectors.toList());
    }
}
