/*
 * Drives a transparent, JavaScript-enabled WebView that shows a bundled asset page while music
 * plays and a blank asset page otherwise. The constructor builds a MathArtWebViewClient on the
 * caller's handler and configures the view. load() attaches that client, so page-finish and
 * HTTP-error messages reach the handler only for pages loaded after load() has run. hide() changes
 * only visibility and leaves the current page loaded.
 */
package ai.fenvavex.pureplayer.base;

import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ArtVisionLoader {

    public static final String TAG = "ArtVisionLoader";
    public static final String artVisionUrl = "file:///android_asset/index.html";
    public static final String blankUrl = "file:///android_asset/blank.html";
    WebView view;
    Handler handler;
    MathArtWebViewClient mathArtWebViewClient;
    private boolean isStarted = true;

    public ArtVisionLoader(WebView view, Handler handler) {
        this.view = view;
        this.handler = handler;
        // The client posts its page results to this same handler.
        this.mathArtWebViewClient = new MathArtWebViewClient(handler);
        this.init();
    }

    public void init() {
        view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setLoadWithOverviewMode(true);
        view.setBackgroundColor(Color.TRANSPARENT);
        this.view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.view.setScrollContainer(false);
    }

    public void load() {
        Log.d(TAG, "load: start load the art vision");
        this.view.setWebViewClient(this.mathArtWebViewClient);
        // Playback state is read at call time. When paused, the blank page is loaded only if
        // isStarted is set, and it is set from construction onward.
        if (MusicPlayerRemote.isPlaying()) {
            this.view.loadUrl(ArtVisionLoader.artVisionUrl);
            isStarted = true;
        } else if (isStarted) {
            this.clean();
        }
    }

    public void hide() {
        Log.d(TAG, "hide: loaded");
        if (this.view.getVisibility() == View.VISIBLE) {
            this.view.setVisibility(View.INVISIBLE);
        }
    }

    public void clean() {
        this.view.loadUrl(ArtVisionLoader.blankUrl);
        Log.d(TAG, "clean: loaded");
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Only logs; the client makes the view visible again when a page finishes.
     */
    public void show() {
        Log.d(TAG, "show: show the art vision view ");
    }
}
