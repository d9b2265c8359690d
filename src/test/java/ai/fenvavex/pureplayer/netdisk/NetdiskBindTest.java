/*
 * Tests netdisk binding on the Sync tab. The bind button opens an OAuth sign-in WebView; when the
 * page finishes on a success URL, the token is stored and a directory tree opens, listed from the
 * server that startServer was given. Choosing a folder without sub-folders and confirming its
 * dialog stores that folder as the sync path. finishSignIn imitates a finished page by calling the
 * WebViewClient's onPageFinished, and rows are read from the tree adapter or clicked after a
 * forced layout. Other tests cover a lost server, a stopped or destroyed activity, no network,
 * changing the path and unbinding.
 */
package ai.fenvavex.pureplayer.netdisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskFile;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskTreeNode;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.netdisk.ui.BaiduOauthFragment;
import ai.fenvavex.pureplayer.netdisk.ui.NetdiskDirTreeFragment;
import ai.fenvavex.pureplayer.ui.AppActivity;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.treeview.TreeNode;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Bind, choose the sync folder, change it and unbind, from the Sync tab against the stand-in netdisk. */
public class NetdiskBindTest extends AppTestSupport {
    /**
     * Everything after # carries the fields the app reads: a lifetime of 2592000 s, the token abc,
     * the session values and the scope.
     */
    private static final String SIGNED_IN = "https://openapi.baidu.com/oauth/2.0/login_success"
            + "#expires_in=2592000&access_token=abc&session_secret=s1&session_key=k1&scope=basic+netdisk";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppActivity activity;

    @Before
    public void netdiskTree() throws Exception {
        File root = tmp.newFolder("netdisk");
        new File(root, "Music/Jazz").mkdirs();
        new File(root, "Music/Rock").mkdirs();
        new File(root, "Docs").mkdirs();
        // readme.txt is a plain file and never becomes a row; only folders are listed.
        new File(root, "readme.txt").createNewFile();
        startServer(root);
        PreferenceUtil.getInstance().setFirstTime(false);
    }

    @Test
    public void bindSignsInStoresTokenAndOpensDirectoryTree() throws Exception {
        activity = launch().get();
        click(R.id.netddisk_bind_btn);
        BaiduOauthFragment oauth = (BaiduOauthFragment) overlay();
        // The WebView first loads the authorize request that asks for a token response.
        assertTrue(shadowOf(oauth.mWebView).getLastLoadedUrl().startsWith("https://openapi.baidu.com/oauth/2.0/authorize?response_type=token"));
        // the page follows its links itself
        assertFalse(shadowOf(oauth.mWebView).getWebViewClient().shouldOverrideUrlLoading(oauth.mWebView, server.getBaseUrl() + "/"));

        finishSignIn(oauth, SIGNED_IN);
        assertEquals("abc", SessionManager.getLocalAccessToken());
        // The lifetime is read from expires_in in the URL.
        assertEquals(2592000, PreferenceUtil.getInstance().getAccessTokenLifeTime());
        assertTrue(SessionManager.isTokenValid());
        assertTrue(overlay() instanceof NetdiskDirTreeFragment);
        // The listing arrives asynchronously, so the test waits for rows.
        waitFor("root directories", () -> rows().size() > 0);
        // Docs comes before Music, and readme.txt is not listed.
        assertEquals(List.of("Docs", "Music"), rows());
    }

    @Test
    public void signInPageClosesOnUrlWithoutTokenOnBackAndNeedsNetwork() throws Exception {
        activity = launch().get();
        click(R.id.netddisk_bind_btn);
        // A finished page that is not the success page leaves the sign-in screen open.
        finishSignIn((BaiduOauthFragment) overlay(), "https://openapi.baidu.com/oauth/2.0/authorize?response_type=token");
        assertTrue("a page on the way stays", overlay() instanceof BaiduOauthFragment);
        // A success page with an empty token closes the screen and stores an empty token.
        finishSignIn((BaiduOauthFragment) overlay(), "https://openapi.baidu.com/oauth/2.0/login_success#expires_in=2592000&access_token=&session_secret=");
        assertNull(overlay());
        assertEquals("", SessionManager.getLocalAccessToken());

        click(R.id.netddisk_bind_btn);
        overlay().requireView().findViewById(R.id.back_button).performClick();
        idle();
        assertNull(overlay());

        // With no active network, bind shows a toast and opens nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.netddisk_bind_btn);
        assertNull(overlay());
        assertEquals("Network exception", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingALeafDirectoryBindsItsPathAndShowsTheBoundTab() throws Exception {
        activity = launch().get();
        NetdiskDirTreeFragment tree = openTreeBySignIn();
        waitFor("root directories", () -> rows().size() > 0);
        clickRow("Music");
        // Clicking Music loads its children, going from two rows to four.
        waitFor("sub-directories", () -> rows().size() > 2);
        assertEquals(List.of("Docs", "Music", "Jazz", "Rock"), rows());
        clickRow("Music");
        // A second click collapses Music again.
        assertEquals(List.of("Docs", "Music"), rows());
        clickRow("Music");
        // The third click expands Music, and the check runs without waiting.
        assertEquals(List.of("Docs", "Music", "Jazz", "Rock"), rows());

        // Rock has no sub-folders, so clicking it opens the confirmation dialog that submit
        // presses.
        clickRow("Rock");
        submit(tree);
        assertEquals("/Music/Rock", SessionManager.getSyncPath());
        assertNull(overlay());
        assertEquals("Sync folder: /Music/Rock", text(R.id.bind_netdisk_path));
        assertEquals("Unbind netdisk", text(R.id.netddisk_bind_btn));
        // Once bound, sync, change-path and both offline controls are shown.
        for (int id : new int[]{R.id.netddisk_sync_btn, R.id.change_netdisk_path, R.id.netdisk_offline_btn, R.id.netdisk_offline_menu}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void failedListingShowsNetworkToastAndClosesTree() throws Exception {
        activity = launch().get();
        // With the server gone, the listing fails.
        server.stop();
        server = null;
        openTreeBySignIn();
        waitFor("the tree to close", () -> overlay() == null);
        assertEquals("Network exception", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInAndAFailedListingInTheBackgroundStillCloseTheScreens() throws Exception {
        ActivityController<AppActivity> controller = launch();
        activity = controller.get();
        server.stop();
        server = null;
        click(R.id.netddisk_bind_btn);
        BaiduOauthFragment oauth = (BaiduOauthFragment) overlay();
        // The activity is paused and stopped before sign-in finishes; the screens must still close
        // and the toast must still show.
        controller.pause().stop();
        finishSignIn(oauth, SIGNED_IN);
        assertEquals("abc", SessionManager.getLocalAccessToken());
        waitFor("the tree to close", () -> overlay() == null);
        assertEquals("Network exception", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListingThatEndsAfterTheTreeIsGoneIsDropped() throws Exception {
        ActivityController<AppActivity> controller = launch();
        activity = controller.get();
        // This socket accepts connections but never answers, so the listing stays pending while
        // the activity is destroyed. Closing the socket at the end of the try block makes the
        // listing fail after the tree is gone.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            PreferenceUtil.getInstance().setServerAddress("http://127.0.0.1:" + silent.getLocalPort());
            openTreeBySignIn();
            controller.pause().stop().destroy();
        }
        // The log line shows the fragment's handler received the late result; the test passes as
        // long as handling it throws nothing.
        waitFor("the failed listing", () -> ShadowLog.getLogsForTag("NetdiskDirTreeFragment").stream()
                .anyMatch(log -> log.msg.equals("handleMessage: got message")));
    }

    @Test
    public void treeNodeAddsTheGivenNodesAsItsChildren() {
        NetDiskTreeNode music = new NetDiskTreeNode(new NetDiskFile());
        NetDiskTreeNode rock = new NetDiskTreeNode(new NetDiskFile());
        music.addChildren(List.of(rock));
        assertEquals(List.of(rock), music.getChildren());
        // A node added as a child gets level 1.
        assertEquals(1, rock.getLevel());
    }

    @Test
    public void changePathOpensTreeAndTheNewChoiceReplacesThePath() throws Exception {
        // Binding is written before launch, so the tab opens in its bound state.
        bound("/Music/Rock");
        activity = launch().get();
        click(R.id.change_netdisk_path);
        NetdiskDirTreeFragment tree = (NetdiskDirTreeFragment) overlay();
        waitFor("root directories", () -> rows().size() > 0);
        // Docs has no sub-folders, so clicking it opens the confirmation dialog.
        clickRow("Docs");
        submit(tree);
        assertEquals("/Docs", SessionManager.getSyncPath());
        assertNull(overlay());
        assertEquals("Sync folder: /Docs", text(R.id.bind_netdisk_path));
    }

    @Test
    public void unbindClearsTokenAndPathAndHidesSyncAndChangePath() throws Exception {
        bound("/Music/Rock");
        activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.netddisk_sync_btn).getVisibility());
        click(R.id.netddisk_bind_btn);
        assertNull(overlay());
        assertEquals("", SessionManager.getLocalAccessToken());
        assertFalse(SessionManager.isTokenValid());
        assertEquals("", SessionManager.getSyncPath());
        assertEquals("Bind netdisk", text(R.id.netddisk_bind_btn));
        assertEquals("", text(R.id.bind_netdisk_path));
        assertEquals(View.GONE, activity.findViewById(R.id.netddisk_sync_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.change_netdisk_path).getVisibility());
    }

    static void bound(String path) {
        // Writes a token that lasts 3600 s, plus the sync path, directly.
        SessionManager.writeAccessToken("abc", 3600);
        SessionManager.writeSyncPath(path);
    }

    private NetdiskDirTreeFragment openTreeBySignIn() {
        click(R.id.netddisk_bind_btn);
        finishSignIn((BaiduOauthFragment) overlay(), SIGNED_IN);
        return (NetdiskDirTreeFragment) overlay();
    }

    /** What the WebView does on a device when the page ends on url. */
    private static void finishSignIn(BaiduOauthFragment oauth, String url) {
        WebView webView = oauth.mWebView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Fragment overlay() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (TreeNode node : ((NetdiskDirTreeFragment) overlay()).getAdapter().getTreeNodes()) {
            names.add(node.getValue().toString());
        }
        return names;
    }

    private void clickRow(String name) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.dirs_recycler_view);
        // Measuring and laying out at 1080×1920 makes the RecyclerView create row views; without
        // this getChildCount is 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.content)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows());
    }

    /** Confirms the folder in the dialog the tree shows for a directory without sub-directories. */
    private static void submit(NetdiskDirTreeFragment tree) {
        // The confirmation dialog is the first fragment in the tree's child fragment manager.
        DialogFragment dialog = (DialogFragment) tree.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
