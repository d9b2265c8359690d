package ai.fenvavex.pureplayer;

import ai.fenvavex.pureplayer.ui.AppActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches AppActivity in Robolectric, with the stand-in server
 * serving -Dnetdisk.root (an empty folder if not given) as the netdisk, walks through the screens
 * a first launch shows, prints their texts and saves a screenshot of each under target/screenshots.
 * Left out of the test run; run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        String root = System.getProperty("netdisk.root");
        startServer(root != null ? new File(root) : Files.createTempDirectory("netdisk").toFile());
        System.out.println("stand-in server: " + server.getBaseUrl());
        AppActivity activity = launch().visible().get();
        show(activity, "1-launch-guide");
        activity.findViewById(R.id.agree).performClick();
        idle();
        show(activity, "2-guide-after-privacy");
        activity.findViewById(R.id.skipButton).performClick();
        idle();
        show(activity, "3-sync-tab");
        activity.findViewById(R.id.music_web_transfer_btn).performClick();
        idle();
        waitFor("a web transfer token", () -> !"".contentEquals(((TextView) activity.findViewById(R.id.web_access_token)).getText()));
        show(activity, "4-web-transfer");
        activity.findViewById(R.id.back_button).performClick();
        idle();
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(1).select();
        idle();
        show(activity, "5-settings-tab");
    }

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
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
