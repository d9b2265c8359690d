/*
 * Checks that sharing a song uploads its file under a given token, and that each failure path
 * posts its own result code. Each share builds a new ShareSongTask, submits it, and waits until
 * the main-looper handler has recorded one more message code, which it returns. The second test
 * first uses the server directly with a wrong token and a song with no path. It then puts the
 * front server in the way to script bad verify and upload answers, and last stops the front so no
 * connection can be made.
 */
package ai.fenvavex.pureplayer.webtransfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ai.fenvavex.pureplayer.model.Song;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareSongTaskTest extends WebTransferTestBase {
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Records each message's what in arrival order; codes lives for one test and is shared by all
     * shares in it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> codes.add(msg.what));

    private int share(Song song, String token) throws InterruptedException {
        // Noting the count first lets several shares in one test each read only their own answer,
        // since codes is never cleared.
        int before = codes.size();
        ShareSongTask task = new ShareSongTask(RuntimeEnvironment.getApplication());
        task.buildShareTask(song, token, handler);
        task.submitShareTask();
        waitFor("the share's answer", () -> codes.size() > before);
        // Only the first new code is returned; any later message from the same task is left in the
        // list.
        return codes.get(before);
    }

    private static Song song(File f) {
        // A null file gives the song a null path, the case the task answers with
        // SONG_CAN_NOT_SHARE.
        return new Song(1, "Alpha", 0, 2020, 100, f == null ? null : f.getPath(), 0, 0, "", 0, "Band");
    }

    @Test
    public void aSharedSongIsUploadedToTheToken() throws Exception {
        startServer(folder.getRoot());
        File f = wav(folder.getRoot(), "Alpha.wav", "Alpha", "Band");
        int token = otherToken();
        assertEquals(FileConst.FILE_UPLOADED, share(song(f), String.valueOf(token)));

        // Exactly one file is listed under the token, and its bytes fetched back by fs_id match
        // the source WAV.
        assertEquals(Set.of("Alpha.wav"), serverFiles(token).keySet());
        assertArrayEquals(Files.readAllBytes(f.toPath()),
                fetch("/file/get?token=" + token + "&fsid=" + serverFiles(token).get("Alpha.wav")));
    }

    @Test
    public void invalidTokenNoFileNoAnswerAndNoNetworkReachTheHandler() throws Exception {
        startServer(folder.getRoot());
        File f = wav(folder.getRoot(), "Alpha.wav", "Alpha", "Band");
        int token = otherToken();
        // A token one above the issued one is expected to be rejected as AUTH_TOKEN_INVALID.
        assertEquals(FileConst.AUTH_TOKEN_INVALID, share(song(f), String.valueOf(token + 1)));
        assertEquals(FileConst.SONG_CAN_NOT_SHARE, share(song(null), String.valueOf(token)));

        // From here the app's requests go through the front, so scripts can replace single paths.
        front();
        answer("/token/verify", 500, "");
        assertEquals(FileConst.SONG_SHARE_FAILED, share(song(f), String.valueOf(token)));
        // A 200 answer whose code is unknown fails the same way as a 500.
        answer("/token/verify", 200, "{\"code\":99}");
        assertEquals(FileConst.SONG_SHARE_FAILED, share(song(f), String.valueOf(token)));
        // Dropping the verify script forwards verify to the server again, so the upload step is
        // reached and its scripted 500 applies.
        scripts.remove("/token/verify");
        answer("/file/upload", 500, "");
        assertEquals(FileConst.SONG_SHARE_FAILED, share(song(f), String.valueOf(token)));
        // With the front stopped at once, the connection itself fails, which the task reports as
        // SONG_SHARE_EXCEPTION rather than SONG_SHARE_FAILED.
        front.stop(0);
        assertEquals(FileConst.SONG_SHARE_EXCEPTION, share(song(f), String.valueOf(token)));
    }
}
