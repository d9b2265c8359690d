/*
 * Tests the Sync tab's offline-task button: the agreement dialog, adding a server task of netdisk
 * songs not yet synced, each error dialog, and picking up a stored task on a later launch. Helpers
 * from WebTransferTestBase start the server, bind the netdisk, route calls through a front with
 * canned answers and wait for dialogs. TaskHelper's stored task id is the state carried from one
 * launch to the next.
 */
package ai.fenvavex.pureplayer.webtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.webtransfer.ui.WebTransferDiag;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OfflineTaskTest extends WebTransferTestBase {

    /**
     * Creates netdisk/music, serves the netdisk root and binds it; tests call this before
     * launching.
     */
    private File music() throws Exception {
        File music = folder.newFolder("netdisk", "music");
        startServer(music.getParentFile());
        bindNetdisk();
        return music;
    }

    private static void clickOffline(AppActivity activity) {
        activity.findViewById(R.id.netdisk_offline_btn).performClick();
        idle();
    }

    private static void agreement(int button) throws InterruptedException {
        ((AlertDialog) waitForDialog(R.string.offline_task_hints)).getButton(button).performClick();
        idle();
    }

    @Test
    public void agreeingAddsATaskOfTheNetdiskSongsNotYetSynced() throws Exception {
        File music = music();
        wav(music, "One.wav", "One", "Band");
        wav(music, "Two.wav", "Two", "Band");
        wav(music, "Old.wav", "Old", "Band");
        Files.write(new File(music, "cover.jpg").toPath(), new byte[]{1});
        // Old.wav is recorded as already synced and cover.jpg is not a song, so only One and Two
        // should go into the task.
        SongStore.getInstance(RuntimeEnvironment.getApplication()).addListEntry("Old.wav", 1, 1);
        AppActivity activity = launchMain();

        clickOffline(activity);
        agreement(DialogInterface.BUTTON_POSITIVE);
        waitForDialog(R.string.offline_task_add_success_mesage);
        waitFor("task id stored", () -> !TaskHelper.getTaskId().isEmpty());
        assertTrue(FileHelper.isAgreedOfflineTask());
        assertEquals(Set.of("One.wav", "Two.wav"), serverFiles(PreferenceUtil.getInstance().getUserAccessToken()).keySet());
    }

    @Test
    public void unboundCancelledFailedRefusedEmptyAndBrokenAddsShowTheirDialogs() throws Exception {
        File music = folder.newFolder("netdisk", "music");
        wav(music, "New.wav", "New", "Band");
        Files.write(new File(music, "notes.txt").toPath(), new byte[]{1});
        startServer(music.getParentFile());
        AppActivity activity = launchMain();
        clickOffline(activity);
        // Before any binding, the button only asks for the netdisk to be bound.
        waitForDialog(R.string.bind_netdisk_first).dismiss();

        bindNetdisk();
        clickOffline(activity);
        // Declining leaves the agreement unset, so the hint dialog comes back on the next click.
        agreement(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(FileHelper.isAgreedOfflineTask());
        // Once every allowed online slot is taken by another token, the add is expected to show
        // the failed dialog.
        for (int i = 0; i < FileConst.MAX_ONLINE; i++) otherToken();
        clickOffline(activity);
        agreement(DialogInterface.BUTTON_POSITIVE);
        waitForDialog(R.string.offline_task_add_failed_mesage).dismiss();

        front();
        // Through the front, a token is issued but the add is refused with code 12, which also
        // shows the failed dialog.
        answer("/token/get", 200, "{\"msgcode\":10,\"data\":5}");
        answer("/offlinetask/add", 200, "{\"code\":12,\"data\":\"\",\"message\":\"token invalid\"}");
        clickOffline(activity);
        waitForDialog(R.string.offline_task_add_failed_mesage).dismiss();

        // Once New.wav counts as synced, only notes.txt is left, which is not a song, so there is
        // nothing to sync.
        SongStore.getInstance(activity).addListEntry("New.wav", 1, 1);
        clickOffline(activity);
        waitForDialog(R.string.offline_task_nothing_to_sync_mesage).dismiss();

        // With the front stopped, the request throws; the exception dialog appears and no task id
        // is stored.
        front.stop(0);
        clickOffline(activity);
        waitForDialog(R.string.offline_task_add_exception_mesage);
        assertEquals("", TaskHelper.getTaskId());
    }

    @Test
    public void reopenedTabWithAFinishedTaskOpensWebTransferWhoseSyncGetsItsSongsAndCleansTheTask() throws Exception {
        wav(music(), "One.wav", "One", "Band");
        // The agreement is preset, so the click adds the task with no hint dialog.
        PreferenceUtil.getInstance().setAgeementOfOfflineTask();
        PreferenceUtil.getInstance().setFirstTime(false);
        ActivityController<AppActivity> first = launch();
        clickOffline(first.get());
        waitFor("task id stored", () -> !TaskHelper.getTaskId().isEmpty());
        String taskId = TaskHelper.getTaskId();
        // Destroying the first activity and launching again acts as reopening the app; the stored
        // task id carries over.
        first.pause().stop().destroy();

        AppActivity activity = launch().get();
        waitForDialog(R.string.offline_task_finished_hint);
        WebTransferDiag diag = (WebTransferDiag) activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
        waitFor("a token", () -> !text(diag, R.id.web_access_token).isEmpty());
        click(diag, R.id.sync_start_button);
        waitForSyncFinished(activity);
        assertNotNull(SongStore.getInstance(activity).getSong("One", "Band"));
        waitFor("task forgotten", () -> TaskHelper.getTaskId().isEmpty());
        // After the sync the server no longer knows the old task id.
        assertEquals(FileConst.TASK_INVALID_TASKID, get("/offlinetask/get?taskid=" + taskId).getIntValue("code"));
    }

    @Test
    public void anUnfinishedTaskShowsItsDialogOnOpeningAndClickAndAnUnknownOneIsForgotten() throws Exception {
        music();
        PreferenceUtil.getInstance().setAgeementOfOfflineTask();
        TaskHelper.writeTaskID("7");
        front();
        // The data field is itself a JSON string whose taskStatus of 0 marks the task as
        // unfinished.
        answer("/offlinetask/get", 200, "{\"code\":10,\"data\":\"{\\\"data\\\":{\\\"taskStatus\\\":0}}\"}");
        AppActivity activity = launchMain();
        waitForDialog(R.string.offline_task_add_unfinished_mesage).dismiss();
        clickOffline(activity);
        waitForDialog(R.string.offline_task_add_unfinished_mesage);
        assertEquals("7", TaskHelper.getTaskId());

        // Back on the real server, which has no task "7", the stored id gets cleared.
        PreferenceUtil.getInstance().setServerAddress(server.getBaseUrl());
        clickOffline(activity);
        waitFor("unknown task forgotten", () -> TaskHelper.getTaskId().isEmpty());
    }
}
