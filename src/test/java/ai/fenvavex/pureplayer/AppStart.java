/*
 * Drives the whole app under Robolectric on a 360x640 dp screen. It starts a server on a netdisk
 * folder, launches AppActivity, and goes in turn through the launch guide, the Sync tab, web
 * transfer, sign-in, folder choice, sync and the Settings tab. Each step clicks a view and calls
 * idle; where a result comes later, it calls waitFor with a label and a condition. show records
 * each stage by printing its visible texts and saving a PNG under target/screenshots.
 */
package ai.fenvavex.pureplayer;

import ai.fenvavex.pureplayer.ui.AppActivity;

import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.netdisk.ui.BaiduOauthFragment;
import ai.fenvavex.pureplayer.netdisk.ui.NetdiskDirTreeFragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches AppActivity in Robolectric, with the stand-in server
 * serving -Dnetdisk.root (if not given, a folder "music" with the built-in song) as the netdisk, walks through the screens
 * (launch guide, Sync tab, web transfer, netdisk sign-in, folder choice and sync, Settings tab),
 * prints their texts and saves a screenshot of each under target/screenshots.
 * Left out of the test run; run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // Without netdisk.root, a fresh temporary folder gets music/song.wav, copied from the
        // built-in song; the relative source path needs the module directory as the working
        // directory.
        String root = System.getProperty("netdisk.root");
        File netdisk = root != null ? new File(root) : Files.createTempDirectory("netdisk").toFile();
        if (root == null) {
            // a folder with the built-in song, to sync from
            new File(netdisk, "music").mkdirs();
            Files.copy(new File("src/main/res/raw/internal_song.wav").toPath(), new File(netdisk, "music/song.wav").toPath());
        }
        startServer(netdisk);
        System.out.println("stand-in server: " + server.getBaseUrl());
        AppActivity activity = launch().visible().get();
        show(activity, "1-launch-guide");
        // The privacy page is agreed to before skipButton leaves the guide, with a screenshot
        // taken in between.
        activity.findViewById(R.id.agree).performClick();
        idle();
        show(activity, "2-guide-after-privacy");
        activity.findViewById(R.id.skipButton).performClick();
        idle();
        show(activity, "3-sync-tab");
        activity.findViewById(R.id.music_web_transfer_btn).performClick();
        idle();
        // The wait ends once the token view shows any text: contentEquals compares it with "".
        waitFor("a web transfer token", () -> !"".contentEquals(((TextView) activity.findViewById(R.id.web_access_token)).getText()));
        show(activity, "4-web-transfer");
        activity.findViewById(R.id.back_button).performClick();
        idle();

        // sign-in is not rebuilt: the page ends on the URL that carries the token, as it would
        activity.findViewById(R.id.netddisk_bind_btn).performClick();
        idle();
        WebView signIn = ((BaiduOauthFragment) overlay(activity)).mWebView;
        // Calls the WebView client's onPageFinished directly with a redirect URL whose fragment
        // holds expires_in=3600 and an access_token, so no page is loaded.
        shadowOf(signIn).getWebViewClient().onPageFinished(signIn, "https://openapi.baidu.com/oauth/2.0/login_success#expires_in=3600&access_token=start");
        idle();
        RecyclerView folders = activity.findViewById(R.id.dirs_recycler_view);
        waitFor("the netdisk folders", () -> folders.getAdapter().getItemCount() > 0);
        show(activity, "5-netdisk-folders");
        NetdiskDirTreeFragment tree = (NetdiskDirTreeFragment) overlay(activity);
        // the first folder: one with sub-folders opens, one without asks to be the sync folder
        for (View row = folders.getChildAt(0); tree.getChildFragmentManager().getFragments().isEmpty(); row = folders.getChildAt(1)) {
            row.performClick();
            waitFor("the folder's answer", () -> !tree.getChildFragmentManager().getFragments().isEmpty() || folders.getChildCount() > 1);
        }
        // The first child fragment must be that DialogFragment; its positive button accepts the
        // folder as the sync folder.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) tree.getChildFragmentManager().getFragments().get(0)).requireDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        show(activity, "6-sync-tab-bound");
        activity.findViewById(R.id.netddisk_sync_btn).performClick();
        idle();
        TextView message = activity.findViewById(R.id.syncing_message);
        // Either message ends the wait: sync finished, or nothing to sync.
        waitFor("the end of the sync", () -> message.getText().toString().equals(activity.getString(R.string.netdisk_sync_finished))
                || message.getText().toString().equals(activity.getString(R.string.netdisk_no_file_tosync)));
        show(activity, "7-netdisk-sync");
        // Advances the main looper's clock by six seconds, so work posted with a delay up to then
        // runs before the tab switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        idle();
        show(activity, "8-settings-tab");
    }

    /**
     * Returns whatever sits in the overlay container, here first the sign-in fragment and then the
     * folder fragment.
     */
    private static Fragment overlay(AppActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.blank_fragment_container);
    }

    /**
     * Needs a laid-out window, since createBitmap rejects a zero width or height; the PNG path is
     * relative to the working directory.
     */
    private static void show(AppActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void printTexts(View view) {
        // A view that isn't shown ends the walk for its whole subtree; empty texts are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
