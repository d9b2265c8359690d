/*
 * Checks that the Sync tab copies songs from a bound netdisk folder, served by a local test
 * server, into the app's inner song library, and checks the progress screen, toasts, foreground
 * notification, song store and last-sync list along the way. Setup before each test creates a
 * netdisk root with a Music/Rock folder, serves that root, skips the first-launch guide and binds
 * the folder. Each test then writes WAV files into the folder, launches the activity and clicks
 * the sync button. stepUntilFinished runs the main looper one task at a time so that changing
 * texts can be sampled between tasks, and the helpers read the overlay fragment and the store's
 * last sync list.
 */
package ai.fenvavex.pureplayer.netdisk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.netdisk.ui.ProgressFragment;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.app.Notification;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalo.gitlabmobile.notification.MessageEvent;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

/** Sync from the netdisk folder into the inner library, from the Sync tab against the stand-in netdisk. */
public class NetdiskSyncTest extends AppTestSupport {
    /**
     * Gives each test a fresh netdisk root, plus a place for files that lie outside the library.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The bound folder, Music/Rock under the served root; tests put their songs here.
     */
    private File folder;
    /**
     * Each test sets this after launch, and the helpers read views and fragments from it, so they
     * must not run before it is set.
     */
    private AppActivity activity;

    @Before
    public void boundToSyncFolder() throws Exception {
        File root = tmp.newFolder("netdisk");
        folder = new File(root, "Music/Rock");
        // The folder exists before the server starts, and it is bound by its path relative to
        // root, "/Music/Rock".
        folder.mkdirs();
        startServer(root);
        // Without this, launch would open the first-time guide instead of the main screen with the
        // Sync tab.
        PreferenceUtil.getInstance().setFirstTime(false);
        NetdiskBindTest.bound("/Music/Rock");
    }

    @Test
    public void syncDownloadsNewSongsIntoLibraryAndShowsProgress() throws Exception {
        // a.wav carries the track tag "3/12", and the later check that trackNumber is 3 shows that
        // only the part before the slash is kept.
        TestAudio.infoSong(folder, "a.wav", 1000, "Alpha", "Ann", "Al", "3/12");
        wav("b.wav", "Beta", "Bob");
        // bad.wav has an audio name but no audio inside, while notes.txt is not a .wav at all; the
        // "2 / 3" below counts a, b and bad but never the .txt file.
        Files.write(new File(folder, "bad.wav").toPath(), "not audio".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "notes.txt").toPath(), "text".getBytes(StandardCharsets.UTF_8));
        // Registered before launch so the event posted by the sync is caught; exactly one is
        // expected for the whole run.
        MediaStoreEvents events = new MediaStoreEvents();
        EventBus.getDefault().register(events);
        activity = launch().get();

        List<String> messages = new ArrayList<>();
        activity.findViewById(R.id.netddisk_sync_btn).performClick();
        // Each status text replaces the one before it, so the message is sampled after every
        // looper task, or the short-lived ones would be missed.
        stepUntilFinished(() -> messages.add(text(R.id.syncing_message)));
        assertTrue(overlay() instanceof ProgressFragment);
        assertTrue(messages.toString(), messages.contains("Syncing a.wav") && messages.contains("a.wav succeed"));
        // Two of the three .wav candidates succeeded, because bad.wav counts toward the total but
        // not toward the progress.
        assertEquals("2 / 3", text(R.id.progress_num));
        ProgressBar bar = activity.findViewById(R.id.netdisk_sync_progress_bar);
        assertEquals(2, bar.getProgress());
        assertEquals(3, bar.getMax());
        assertTrue(ShadowToast.showedToast("Failed to sync bad.wav"));
        assertTrue(ShadowToast.showedToast("Sync finished"));
        assertEquals(1, events.got.size());

        File library = new File(FileUtil.getInnerLibPath());
        // Both sides are made canonical, so the library is checked to be files/songs in app
        // storage whatever path form getInnerLibPath returns.
        assertEquals(new File(activity.getFilesDir(), "songs").getCanonicalFile(), library.getCanonicalFile());
        assertArrayEquals(Files.readAllBytes(new File(folder, "a.wav").toPath()), Files.readAllBytes(new File(library, "a.wav").toPath()));
        assertTrue(new File(library, "b.wav").isFile());
        assertFalse(new File(library, "notes.txt").exists());
        Song alpha = SongStore.getInstance(activity).getSong("Alpha", "Ann");
        assertEquals(new File(library, "a.wav").getPath(), alpha.path);
        assertEquals(3, alpha.trackNumber);
        // Only the files that synced are listed, so bad.wav is left out.
        assertEquals(List.of("a.wav", "b.wav"), syncList());

        // The progress screen stays open for five seconds after the finish: it is still there at
        // 4900 ms and gone after 100 ms more.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(overlay() instanceof ProgressFragment);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(overlay());
    }

    @Test
    public void secondSyncDownloadsNothingAndCloses() throws Exception {
        wav("a.wav", "Alpha", "Ann");
        activity = launch().get();
        clickSync();
        stepUntilFinished(() -> { });
        // Lets the first progress screen close on its five-second delay, so the second click
        // starts with an empty overlay.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        File copy = new File(FileUtil.getInnerLibPath(), "a.wav");
        // Gives the copy a known mtime; if the second sync rewrote the file, this value would
        // change.
        assertTrue(copy.setLastModified(1000000L));
        int songs = SongStore.getInstance(activity).getAll().size();

        clickSync();
        // Unchanged netdisk contents give nothing new to sync, so only a toast appears and no
        // progress screen opens.
        waitFor("no file to sync", () -> ShadowToast.showedToast("No file to sync"));
        assertNull(overlay());
        assertEquals(1000000L, copy.lastModified());
        assertEquals(List.of("a.wav"), syncList());
        assertEquals(songs, SongStore.getInstance(activity).getAll().size());
    }

    @Test
    public void failedListingShowsNetworkToastClosesAndLetsTheNextSyncRun() throws Exception {
        wav("a.wav", "Alpha", "Ann");
        activity = launch().get();
        String address = PreferenceUtil.getInstance().getServerAddress();
        // Nothing listens on loopback port 1, so the listing request fails at connect.
        PreferenceUtil.getInstance().setServerAddress("http://127.0.0.1:1");
        clickSync();
        waitFor("the progress screen to close", () -> overlay() == null);
        assertTrue(ShadowToast.showedToast("Network exception"));

        // Restoring the real address proves the failed run left nothing behind that would block
        // the next sync.
        PreferenceUtil.getInstance().setServerAddress(address);
        clickSync();
        stepUntilFinished(() -> { });
        assertEquals(List.of("a.wav"), syncList());
    }

    @Test
    public void backBeforeTheListingEndsClosesTheProgressScreenAndDropsItsMessages() throws Exception {
        wav("a.wav", "Alpha", "Ann");
        activity = launch().get();
        // This socket accepts connections but never answers, which keeps the listing pending so
        // that Back can be pressed while it runs; port 0 lets the system pick a free port.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            PreferenceUtil.getInstance().setServerAddress("http://127.0.0.1:" + silent.getLocalPort());
            clickSync();
            overlay().requireView().findViewById(R.id.back_button).performClick();
            idle();
            assertNull(overlay());
        }
        // Closing the socket ends the listing; with the screen gone, this log line is the only
        // sign that the background run has ended.
        waitFor("the sync to end", () -> ShadowLog.getLogsForTag("NetFileDownLoader").stream()
                .anyMatch(log -> log.msg.equals("no file sync ")));
    }

    @Test
    public void nameResolvingOutsideTheLibraryIsSkipped() throws Exception {
        wav("in.wav", "Inside", "Ann");
        wav("out.wav", "Outside", "Ann");
        activity = launch().get();
        File outside = tmp.newFile("outside.wav");
        Files.write(outside.toPath(), "keep".getBytes(StandardCharsets.UTF_8));
        // out.wav in the library is a link to a file outside it; the checks below expect the sync
        // to skip it, keep the outside text and store no Outside song.
        Files.createSymbolicLink(new File(FileUtil.getInnerLibPath(), "out.wav").toPath(), outside.toPath());

        clickSync();
        stepUntilFinished(() -> { });
        assertEquals(List.of("in.wav"), syncList());
        assertEquals("keep", new String(Files.readAllBytes(outside.toPath()), StandardCharsets.UTF_8));
        assertNull(SongStore.getInstance(activity).getSong("Outside", "Ann"));
    }

    @Test
    public void syncingNotificationShowsProgressInForegroundAndGoesAtTheEnd() throws Exception {
        wav("a.wav", "Alpha", "Ann");
        wav("b.wav", "Beta", "Bob");
        activity = launch().get();
        ShadowService service = shadowOf(musicService);
        List<String> shown = new ArrayList<>();
        // A one-element array lets the lambda keep the last notification it saw.
        Notification[] last = new Notification[1];

        activity.findViewById(R.id.netddisk_sync_btn).performClick();
        stepUntilFinished(() -> {
            Notification n = service.getLastForegroundNotification();
            if (n == null) return;
            last[0] = n;
            // The notification's remote views are inflated into a throwaway layout to read the
            // progress text, and a text is recorded only when it differs from the previous one.
            View view = n.contentView.apply(musicService, new FrameLayout(musicService));
            String progress = ((TextView) view.findViewById(R.id.progress_num)).getText().toString();
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(progress)) shown.add(progress);
        });
        waitFor("the notification to go", () -> service.getLastForegroundNotification() == null);
        // The notification's progress text ends with a space, unlike the progress screen's "2 /
        // 3".
        assertEquals(List.of("0 / 2 ", "1 / 2 ", "2 / 2 "), shown);
        assertNull(service.getLastForegroundNotification());
        assertTrue(service.isForegroundStopped());
        assertEquals(AppActivity.class.getName(),
                shadowOf(last[0].contentIntent).getSavedIntent().getComponent().getClassName());
    }

    public static class MediaStoreEvents {
        final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event);
        }
    }

    private void clickSync() {
        // Idling afterwards runs everything the click queued, unlike stepUntilFinished, which runs
        // tasks one by one.
        activity.findViewById(R.id.netddisk_sync_btn).performClick();
        idle();
    }

    /** Runs the main looper one task at a time, from a click on, until the progress screen says the sync finished. */
    private void stepUntilFinished(Runnable afterEachTask) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A fifteen-second wall-clock limit; work posted from background threads arrives later, so
        // an idle looper is polled every 5 ms instead of being treated as done.
        long end = System.currentTimeMillis() + 15000;
        while (!"Sync finished".equals(text(R.id.syncing_message))) {
            if (System.currentTimeMillis() > end) throw new AssertionError("sync did not finish");
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
                afterEachTask.run();
            }
        }
    }

    /** The text of the view, "" while there is no such view. */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        // A missing view reads as "", so the caller's loop keeps waiting instead of failing on
        // null.
        return view == null ? "" : view.getText().toString();
    }

    private Fragment overlay() {
        // The activity-wide overlay container, which holds screens such as ProgressFragment; null
        // means nothing is open over the tabs.
        return activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
    }

    private List<String> syncList() {
        List<String> names = new ArrayList<>();
        // Keeps the store's order, which the list comparisons in the tests depend on.
        for (SongSyncIndex index : SongStore.getInstance(activity).getLastSyncList()) names.add(index.name);
        return names;
    }

    /** A one-second WAV in the netdisk folder, with title and artist tags. */
    private void wav(String name, String title, String artist) throws Exception {
        TestAudio.song(folder, name, 1000, title, artist);
    }
}
