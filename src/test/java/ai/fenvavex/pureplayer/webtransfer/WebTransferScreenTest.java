/*
 * Checks the web transfer dialog on its own: the token it shows, refreshing it, closing by back or
 * cancel, and dropping a token that arrives after the dialog has closed. The second test runs
 * through failed token answers. Each must show its message, put FileConst.THE_CRY in the token
 * field and disable the start button. Failures are scripted on the front, and assertFailure first
 * restores a good token so each case starts from an enabled start button.
 */
package ai.fenvavex.pureplayer.webtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.webtransfer.ui.WebTransferDiag;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WebTransferScreenTest extends WebTransferTestBase {

    @Test
    public void webTransferButtonShowsTokenRefreshFetchesAnotherAndBackOrCancelClose() throws Exception {
        startServer(folder.getRoot());
        AppActivity activity = launchMain();
        WebTransferDiag diag = openWebTransfer(activity);
        String first = text(diag, R.id.web_access_token);
        // The token shown is the one stored in preferences.
        assertEquals(String.valueOf(PreferenceUtil.getInstance().getUserAccessToken()), first);
        assertEquals(string(R.string.web_trans_addr), text(diag, R.id.webtrans_syncing_message));
        assertEquals(string(R.string.web_syncing_hints), text(diag, R.id.web_trans_syncing_hints));
        assertTrue(diag.requireView().findViewById(R.id.sync_start_button).isEnabled());

        click(diag, R.id.refresh);
        // Refresh fetches a token, which must differ from the first.
        waitFor("a new token", () -> !first.equals(text(diag, R.id.web_access_token)));

        click(diag, R.id.back_button);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));
        // A reopened dialog closes the same way through cancel.
        click(openWebTransfer(activity), R.id.sync_cancel_button);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container));

        // a token that comes after the screen has closed is dropped
        CompletableFuture<Void> release = new CompletableFuture<>();
        front();
        // Holds the token request until released, so its answer comes after the dialog is closed.
        scripts.put("/token/get", ex -> {
            release.completeOnTimeout(null, 15, TimeUnit.SECONDS).join();
            forward(ex);
        });
        activity.findViewById(R.id.music_web_transfer_btn).performClick();
        idle();
        WebTransferDiag late = (WebTransferDiag) activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
        // The log count before closing lets the wait below notice when the late answer has been
        // handled.
        int handled = ShadowLog.getLogsForTag(WebTransferDiag.TAG).size();
        click(late, R.id.back_button);
        release.complete(null);
        waitFor("the late token", () -> ShadowLog.getLogsForTag(WebTransferDiag.TAG).size() > handled);
        // Once handled, the late answer does not bring the closed dialog back.
        assertFalse(late.isAdded());
    }

    @Test
    public void failedTokenAnswersShowTheirMessageAndDisableStart() throws Exception {
        startServer(folder.getRoot());
        // Taking MAX_ONLINE tokens for other phones leaves none for the dialog, whose own request
        // then gets online_too_much.
        for (int i = 0; i < FileConst.MAX_ONLINE; i++) otherToken();
        WebTransferDiag diag = openWebTransfer(launchMain());
        assertShows(diag, R.string.online_too_much);

        front();
        assertFailure(diag, "{\"msgcode\":12,\"data\":\"token invalid\"}", 200, R.string.web_token_error);
        assertFailure(diag, "", 500, R.string.no_token_get);
        assertFailure(diag, "<html>busy</html>", 200, R.string.token_content_exception);
        // Must stay last: it stops the front, after which no later refresh could get token 5.
        assertFailure(diag, null, 0, R.string.network_exception);
    }

    /** From a good token, the server answers the next request so (null: it is gone). */
    private void assertFailure(WebTransferDiag diag, String body, int status, int message) throws InterruptedException {
        // A scripted good answer gives token 5, so each case starts from a known token and an
        // enabled start button.
        answer("/token/get", 200, "{\"msgcode\":10,\"data\":5}");
        click(diag, R.id.refresh);
        waitFor("token 5", () -> "5".equals(text(diag, R.id.web_access_token)));
        assertTrue(diag.requireView().findViewById(R.id.sync_start_button).isEnabled());
        if (body == null) front.stop(0);
        else answer("/token/get", status, body);
        click(diag, R.id.refresh);
        assertShows(diag, message);
    }

    private static void assertShows(WebTransferDiag diag, int message) throws InterruptedException {
        // Waits on the message first, since the answer comes back asynchronously, then checks the
        // token text and start button it comes with.
        waitFor(string(message), () -> string(message).equals(text(diag, R.id.webtrans_syncing_message)));
        assertEquals(FileConst.THE_CRY, text(diag, R.id.web_access_token));
        assertFalse(diag.requireView().findViewById(R.id.sync_start_button).isEnabled());
    }
}
