/*
 * Shared test helpers for the web transfer tests. One set talks straight to the server started by
 * startServer: fetch, get, otherToken, upload and serverFiles act as a browser or another phone
 * would. Another set drives the UI on the main looper: launchMain, openWebTransfer, click, text,
 * waitForSyncFinished and waitForDialog. front starts a local HttpServer, points the app's server
 * address at it, and serves each request from scripts by path or forwards it to the server. A test
 * must call startServer before any server helper, and front only once the test wants to change
 * what the app sees; the front is stopped after every test.
 */
package ai.fenvavex.pureplayer.webtransfer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.netdisk.ui.ProgressFragment;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.webtransfer.ui.WebTransferDiag;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the web transfer tests share: test songs, a browser's requests, and a front for odd server answers. */
public abstract class WebTransferTestBase extends AppTestSupport {
    /**
     * A new folder per test, removed by the rule afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until front is called; stopStop in stopFront covers both cases.
     */
    protected HttpServer front;
    /**
     * Keyed by request path without query; concurrent because the front's pool threads read it
     * while the test thread writes it.
     */
    protected final Map<String, HttpHandler> scripts = new ConcurrentHashMap<>();

    @After
    public void stopFront() {
        if (front != null) front.stop(0);
    }

    protected AppActivity launchMain() {
        PreferenceUtil.getInstance().setFirstTime(false);
        return launch().get();
    }

    protected static void bindNetdisk() {
        SessionManager.writeAccessToken("tok", 3600);
        SessionManager.writeSyncPath("/music");
    }

    /** A 0.1 s silent WAV with title and artist tags. */
    protected static File wav(File dir, String name, String title, String artist) throws Exception {
        return TestAudio.song(dir, name, 100, title, artist);
    }

    protected byte[] fetch(String pathAndQuery) {
        // Always goes to the server itself, never through the front, so scripts do not apply; the
        // body is returned whatever the status.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + pathAndQuery).build()).execute()) {
            return r.body().bytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected JSONObject get(String pathAndQuery) {
        // The body must be a JSON object; anything else makes the parse throw.
        return JSON.parseObject(new String(fetch(pathAndQuery), UTF_8));
    }

    /** A token held by another phone. */
    protected int otherToken() {
        // Each call takes one more token from the server, apart from the one the app holds.
        return get("/token/get").getIntValue("data");
    }

    /** Uploads a file as the web transfer page in a browser does. */
    protected void upload(int token, File f) throws IOException {
        // Sends one multipart field named files, with the file's name and an audio/wav type, and
        // fails the test unless the answer's code is FILE_UPLOADED.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("audio/wav"), f)).build();
        Request request = new Request.Builder().url(server.getBaseUrl() + "/file/upload?token=" + token).post(body).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            assertEquals(FileConst.FILE_UPLOADED, JSON.parseObject(r.body().string()).getIntValue("code"));
        }
    }

    /** name -> fs_id */
    protected Map<String, Long> serverFiles(int token) {
        Map<String, Long> files = new HashMap<>();
        // If two listed files share a name, the later one's fs_id wins.
        for (Object o : get("/file/list?token=" + token).getJSONArray("data")) {
            files.put(((JSONObject) o).getString("server_filename"), ((JSONObject) o).getLong("fs_id"));
        }
        return files;
    }

    protected static WebTransferDiag openWebTransfer(AppActivity activity) throws InterruptedException {
        activity.findViewById(R.id.music_web_transfer_btn).performClick();
        idle();
        WebTransferDiag diag = (WebTransferDiag) activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
        // The token is fetched asynchronously, so the dialog counts as open only once the field is
        // non-empty.
        waitFor("a token", () -> !text(diag, R.id.web_access_token).isEmpty());
        return diag;
    }

    protected static ProgressFragment waitForSyncFinished(AppActivity activity) throws InterruptedException {
        // The progress fragment must already be added under this tag, since the wait reads its
        // view.
        ProgressFragment progress = (ProgressFragment) activity.getSupportFragmentManager().findFragmentByTag("progress_fragment");
        waitFor("sync finished", () -> text(progress, R.id.syncing_message).equals(string(R.string.netdisk_sync_finished)));
        return progress;
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    protected static void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        // Idling after the click runs the UI work it posted before the caller checks anything.
        idle();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static Dialog waitForDialog(int messageId) throws InterruptedException {
        waitFor(string(messageId), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and only while it is showing with exactly the
            // given message.
            return d != null && d.isShowing() && string(messageId).equals(
                    ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Puts a server before the stand-in: it answers the paths scripted, and hands other GETs on. */
    protected void front() throws IOException {
        // Port 0 picks a free port, bound to loopback only.
        front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool keeps one held request, such as a download waiting on a future, from
        // stalling the others.
        front.setExecutor(Executors.newCachedThreadPool());
        front.createContext("/", ex -> {
            try {
                // The query is ignored when choosing a script, so one script covers every token.
                scripts.getOrDefault(ex.getRequestURI().getPath(), this::forward).handle(ex);
            } finally {
                // Closing in finally ends the exchange even when a script throws, so the app sees
                // a dropped connection instead of waiting.
                ex.close();
            }
        });
        front.start();
        // Only requests the app makes after this point go to the front.
        PreferenceUtil.getInstance().setServerAddress("http://127.0.0.1:" + front.getAddress().getPort());
    }

    protected void answer(String path, int status, String body) {
        // An empty body is sent with no content at all; see reply.
        scripts.put(path, ex -> reply(ex, status, body.getBytes(UTF_8)));
    }

    protected void forward(HttpExchange ex) throws IOException {
        // The path and query are passed on unchanged; only the status and body come back, not the
        // headers.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + ex.getRequestURI()).build()).execute()) {
            reply(ex, r.code(), r.body().bytes());
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
        // HttpExchange takes -1 as no body, while 0 would mean a chunked body of unknown length.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
