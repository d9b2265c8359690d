/*
 * Tests the now-playing decorations on their own views: the bubble view's start and redraw loop,
 * and the art vision web page with the handler messages it queues. It also covers the image that
 * spins when there is no lyric and the light that toggles keeping the screen on. Views are put on
 * a screen first so that they are laid out and drawn as in the app.
 */
package ai.fenvavex.pureplayer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.fenvavex.pureplayer.listener.PlayingLightListener;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

public class NowPlayingViewsTest extends PlayingTestSupport {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts startAnimating calls, to show that showing twice starts the animation only once.
     */
    static class CountingBubbles extends BubbleView {
        int starts;

        CountingBubbles(Context context) {
            super(context);
        }

        @Override
        public void startAnimating() {
            starts++;
            super.startAnimating();
        }
    }

    @Test
    public void bubblesAnimateWhileShownAndStartOncePerShowing() {
        CountingBubbles bubbles = onScreen(new CountingBubbles(context));
        BubbleLoader loader = new BubbleLoader(bubbles);
        NowPlayingHelper.showBubbles(loader);
        // A second show while already shown must not start the animation again.
        NowPlayingHelper.showBubbles(loader);
        assertEquals(1, bubbles.starts);
        assertEquals(View.VISIBLE, bubbles.getVisibility());
        // Each drawn frame invalidates the view again, which keeps the animation going frame by
        // frame.
        assertTrue(drawAsksForAnotherFrame(bubbles));
        assertTrue(drawAsksForAnotherFrame(bubbles));

        NowPlayingHelper.hideBubbles(loader);
        assertEquals(View.INVISIBLE, bubbles.getVisibility());
        assertFalse(drawAsksForAnotherFrame(bubbles));

        NowPlayingHelper.showBubbles(loader);
        // Showing after a hide starts the animation again, so starts goes from 1 to 2.
        assertEquals(2, bubbles.starts);
        assertEquals(View.VISIBLE, bubbles.getVisibility());
    }

    @Test
    public void artVisionLoadsTheArtPageWhilePlayingAndTheBlankPageOncePaused() throws Exception {
        startPlaying();
        WebView web = new WebView(context);
        Handler handler = new Handler(Looper.getMainLooper());
        ArtVisionLoader art = new ArtVisionLoader(web, handler);
        NowPlayingHelper.showArtVision(art);
        // While a song plays the art page is loaded, and its finish queues message 105 on the
        // given handler.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, ArtVisionLoader.artVisionUrl);
        assertTrue(handler.hasMessages(105));

        // After a pause, showing loads the blank page instead.
        MusicPlayerRemote.pauseSong();
        NowPlayingHelper.showArtVision(art);
        assertEquals("file:///android_asset/blank.html", shadowOf(web).getLastLoadedUrl());
        NowPlayingHelper.hideArtVision(art);
        assertEquals(View.INVISIBLE, web.getVisibility());
    }

    @Test
    public void httpErrorOfTheArtPageOrA404Sends106AndNo105UntilTheNextPage() {
        // An error of any status on the art page itself, or a 404 of any resource, makes the
        // finish send 106 instead of 105, while a 500 of another resource is ignored. After the
        // next page starts, its finish sends 105 again, so the error mark lasts for one page only.
        assertEquals("106 105", sentAfterHttpError(ArtVisionLoader.artVisionUrl, 500));
        assertEquals("106 105", sentAfterHttpError("file:///android_asset/disc.js", 404));
        assertEquals("105 105", sentAfterHttpError("file:///android_asset/disc.js", 500));
    }

    /**
     * The messages a fresh art vision sends on an HTTP error of url and the page's finish, then
     * those of the next page's start and finish.
     */
    private String sentAfterHttpError(String url, int status) {
        WebView web = new WebView(context);
        Handler handler = new Handler(Looper.getMainLooper());
        new ArtVisionLoader(web, handler).load();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedHttpError(web, request(url), new WebResourceResponse("text/html", "utf-8", status, "Error", Map.of(), null));
        client.onPageFinished(web, ArtVisionLoader.artVisionUrl);
        // Each part lists the codes found queued, 105 before 106, so an empty part means neither
        // was sent.
        String sent = (handler.hasMessages(105) ? "105" : "") + (handler.hasMessages(106) ? "106" : "");
        // Clears the queue so that the second part shows only what the next page queues.
        handler.removeCallbacksAndMessages(null);
        client.onPageStarted(web, ArtVisionLoader.blankUrl, null);
        client.onPageFinished(web, ArtVisionLoader.blankUrl);
        return sent + " " + (handler.hasMessages(105) ? "105" : "") + (handler.hasMessages(106) ? "106" : "");
    }

    /**
     * Only the URL matters here; the other answers describe a plain main-frame GET.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void noLyricImageSpinsEvery3sWhilePlayingUntilStoppedAndHides() throws Exception {
        startPlaying();
        ImageView image = onScreen(new ImageView(context));
        // frames come only as the clock goes, so a spin does not run the clock on by itself
        ShadowChoreographer.setPaused(true);
        RotateImageLoader rotate = new RotateImageLoader(image);
        rotate.load();
        rotate.update();
        // After 100 ms, one 3000 ms RotateAnimation has been set on the image.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<Animation> spins = shadowOf(image).getAnimations();
        assertEquals(1, spins.size());
        assertTrue(spins.get(0) instanceof RotateAnimation);
        assertEquals(3000, spins.get(0).getDuration());
        // Another 3000 ms brings a second spin, so spins repeat every 3 s while playing.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(2, shadowOf(image).getAnimations().size());

        // After stop, no new spin is set in the next 3 s, and the count stays at 2.
        rotate.stop();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(2, shadowOf(image).getAnimations().size());
        rotate.hide();
        assertEquals(View.INVISIBLE, image.getVisibility());
    }

    @Test
    public void eachClickOfTheLightTogglesKeepScreenOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View light = new View(activity);
        // The listener holds the activity's window and flips FLAG_KEEP_SCREEN_ON on each click: on
        // after one click, off after two.
        light.setOnClickListener(new PlayingLightListener(activity.getWindow()));
        light.performClick();
        assertTrue(keepsScreenOn(activity));
        light.performClick();
        assertFalse(keepsScreenOn(activity));
    }

    private static boolean keepsScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Draws a frame as the screen would and tells whether the view asked to be drawn again. */
    private static boolean drawAsksForAnotherFrame(CountingBubbles bubbles) {
        // The first idle runs any frame already posted, so the mark cleared next counts only what
        // the draw below asks for.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        shadowOf(bubbles).clearWasInvalidated();
        // The bitmap takes the view's laid-out size; a view never put on a screen would have zero
        // size, which createBitmap rejects.
        bubbles.draw(new Canvas(Bitmap.createBitmap(bubbles.getWidth(), bubbles.getHeight(), Bitmap.Config.ARGB_8888)));
        // Lets what the draw posts run before the mark is read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return shadowOf(bubbles).wasInvalidated();
    }
}
