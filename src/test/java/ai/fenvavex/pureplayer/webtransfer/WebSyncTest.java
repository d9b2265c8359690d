/*
 * Drives a web sync from the main screen. Each test opens the web transfer dialog, uploads files
 * under its token as a browser would, and presses start. It then checks the library files, the
 * SongStore rows and sync list, server cleanup, the foreground notification and the progress
 * fragment. The cases cover a normal two-song download, a sync with nothing new, a server name
 * that climbs out of the library folder, a download that fails, and hiding and restoring the
 * progress while a transfer is held open. PreferenceUtil's web transfer status is the flag the
 * tests watch to know a transfer is running or done.
 */
package ai.fenvavex.pureplayer.webtransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.netdisk.ui.ProgressFragment;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.webtransfer.ui.WebTransferDiag;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebSyncTest extends WebTransferTestBase {

    @Test
    public void startDownloadsTheTokensSongsIntoTheLibraryAndCleansThemOnTheServer() throws Exception {
        startServer(folder.newFolder("netdisk"));
        AppActivity activity = launchMain();
        WebTransferDiag diag = openWebTransfer(activity);
        // The token shown in the dialog is the one the app downloads from, so uploads must use it.
        int token = Integer.parseInt(text(diag, R.id.web_access_token));
        File sent = wav(folder.getRoot(), "Alpha.wav", "Alpha", "Band");
        upload(token, sent);
        // This file carries album, track and year tags, so the stored Gamma row can be checked
        // against them below.
        upload(token, TestAudio.infoSong(folder.getRoot(), "Gamma.wav", 100, "Gamma", "Cat", "Third Album", "4", "2004"));
        // song ids come from the clock in 10 ms steps: each download waits 20 ms, so the two differ
        front();
        // Replaces every file download with a delayed forward; the interrupt is wrapped because a
        // handler may only throw IOException.
        scripts.put("/file/get", ex -> {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            forward(ex);
        });

        click(diag, R.id.sync_start_button);
        // The counter reads done over total, so "2 / 2" means both uploads were downloaded.
        assertEquals("2 / 2", text(waitForSyncFinished(activity), R.id.progress_num));
        File song = new File(FileUtil.getInnerLibPath(), "Alpha.wav");
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(song.toPath()));
        // The store row for Alpha points at the copy in the inner library, not at the uploaded
        // source.
        assertEquals(song.getPath(), SongStore.getInstance(activity).getSong("Alpha", "Band").path);
        Song gamma = SongStore.getInstance(activity).getSong("Gamma", "Cat");
        // The year comes back as an int, so 2004 is compared as an Integer.
        assertEquals(List.of("Gamma", "Cat", 2004), List.of(gamma.title, gamma.artistName, gamma.year));
        assertEquals(List.of("Alpha.wav", "Gamma.wav"), syncedNames(activity));
        // Cleanup runs after the finished message, so this waits for both the status flag to clear
        // and the server list to empty.
        waitFor("files cleaned on the server", () -> !PreferenceUtil.getInstance().getWebTransferStatus() && serverFiles(token).isEmpty());
        assertNull(shadowOf(musicService).getLastForegroundNotification());

        // Only after the main looper has run five seconds ahead is the container checked for being
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));
    }

    @Test
    public void nothingNewIsUpToDateAndNamesLeavingTheLibraryAreSkipped() throws Exception {
        startServer(folder.newFolder("netdisk"));
        AppActivity activity = launchMain();
        // Old.wav is already on the sync list, so the upload below is treated as nothing new.
        SongStore.getInstance(activity).addListEntry("Old.wav", 1, 1);
        WebTransferDiag diag = openWebTransfer(activity);
        int token = Integer.parseInt(text(diag, R.id.web_access_token));
        upload(token, wav(folder.getRoot(), "Old.wav", "Old", "Band"));
        click(diag, R.id.sync_start_button);
        // An up-to-date sync only shows a toast: no progress fragment is added and no file is
        // written.
        waitFor("up to date", () -> string(R.string.netdisk_no_file_tosync).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));
        assertFalse(new File(FileUtil.getInnerLibPath(), "Old.wav").exists());

        // a server naming a file "../Evil.wav"
        diag = openWebTransfer(activity);
        // Reopening the dialog shows a token again, which is read anew for this second case.
        token = Integer.parseInt(text(diag, R.id.web_access_token));
        upload(token, wav(folder.getRoot(), "Evil.wav", "Evil", "Band"));
        // The real fs_id is kept so the scripted list below still points at real content.
        long fsId = serverFiles(token).get("Evil.wav");
        front();
        answer("/file/list", 200, "{\"msgCode\":10,\"data\":[{\"fs_id\":" + fsId + ",\"server_filename\":\"../Evil.wav\"}]}");
        click(diag, R.id.sync_start_button);
        waitForSyncFinished(activity);
        // Nothing lands in the library's parent folder, and the sync list still holds only
        // Old.wav, so the escaping name was skipped.
        assertFalse(new File(new File(FileUtil.getInnerLibPath()).getParentFile(), "Evil.wav").exists());
        assertEquals(List.of("Old.wav"), syncedNames(activity));
    }

    @Test
    public void aDownloadThatFailsShowsTheNetworkErrorAndLeavesNoTimerRunning() throws Exception {
        startServer(folder.newFolder("netdisk"));
        AppActivity activity = launchMain();
        WebTransferDiag diag = openWebTransfer(activity);
        upload(Integer.parseInt(text(diag, R.id.web_access_token)), wav(folder.getRoot(), "Alpha.wav", "Alpha", "Band"));
        front();
        // Every download throws; the front's finally still closes the exchange, so the app sees a
        // dropped connection.
        scripts.put("/file/get", ex -> {
            throw new IOException("connection dropped");
        });
        // A snapshot of existing threads, so only threads started by this sync are checked
        // afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(diag, R.id.sync_start_button);
        waitForSyncFinished(activity);
        assertTrue(ShadowToast.showedToast(string(R.string.network_exception)));
        // java.util.Timer threads are named "Timer-" plus a number by default; none started during
        // the sync may still be alive.
        waitFor("the download's timer to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("Timer-")));
    }

    @Test
    public void whileATransferRunsTheButtonsBringBackTheHiddenProgress() throws Exception {
        startServer(folder.newFolder("netdisk"));
        bindNetdisk();
        CompletableFuture<Void> release = new CompletableFuture<>();
        AppActivity activity = launchMain();
        WebTransferDiag diag = openWebTransfer(activity);
        upload(Integer.parseInt(text(diag, R.id.web_access_token)), wav(folder.getRoot(), "Alpha.wav", "Alpha", "Band"));
        front();
        scripts.put("/file/get", ex -> {
            // Holds the download until release completes, or fifteen seconds pass so a failed test
            // cannot block the server thread forever; this keeps the transfer running while the
            // buttons are pressed.
            release.completeOnTimeout(null, 15, TimeUnit.SECONDS).join();
            forward(ex);
        });
        click(diag, R.id.sync_start_button);
        FragmentManager fm = activity.getSupportFragmentManager();
        ProgressFragment progress = (ProgressFragment) fm.findFragmentByTag("progress_fragment");
        // Both the running flag and the foreground notification are awaited before the buttons are
        // tried.
        waitFor("transfer running", () -> PreferenceUtil.getInstance().getWebTransferStatus());
        waitFor("syncing notification", () -> shadowOf(musicService).getLastForegroundNotification() != null);

        // For each button, back only hides the progress fragment, and pressing the button shows
        // that same instance again in the container.
        for (int button : new int[]{R.id.music_web_transfer_btn, R.id.netddisk_sync_btn}) {
            click(progress, R.id.back_button);
            assertTrue(progress.isHidden());
            activity.findViewById(button).performClick();
            idle();
            assertFalse(progress.isHidden());
            assertSame(progress, fm.findFragmentById(R.id.blank_fragment_container));
        }
        // Letting the held download go on is what allows the sync to finish and the notification
        // to go.
        release.complete(null);
        waitForSyncFinished(activity);
        assertEquals(List.of("Alpha.wav"), syncedNames(activity));
        waitFor("notification gone", () -> shadowOf(musicService).getLastForegroundNotification() == null);
    }

    /**
     * Names in the order the store returns the last sync list.
     */
    private static List<String> syncedNames(AppActivity activity) {
        return SongStore.getInstance(activity).getLastSyncList().stream().map(i -> i.name).collect(Collectors.toList());
    }
}
