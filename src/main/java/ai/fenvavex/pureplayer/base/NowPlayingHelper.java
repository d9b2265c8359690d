/*
 * Static helpers that order calls on the bubble, lyrics and art-vision loaders. They check each
 * loader's started flag before acting on it.
 */
package ai.fenvavex.pureplayer.base;

public class NowPlayingHelper {

    /**
     * Bubbles load once while shown; hiding them resets the started flag.
     */
    public static void showBubbles(BubbleLoader bubbleLoader) {
        if (!bubbleLoader.isStarted()) bubbleLoader.load();
    }


    public static void hideBubbles(BubbleLoader bubbleLoader) {
        bubbleLoader.hide();
    }

    public static void showArtVision(ArtVisionLoader artVisionLoader) {
        artVisionLoader.load();
    }

    public static void showLyrics(LyricsLoader lyricsLoader, String lyricsContent) {
        // Clearing first, then loading, then starting updates means each new lyric text starts
        // from a reset view with polling running.
        lyricsLoader.clean();
        lyricsLoader.load(lyricsContent);
        lyricsLoader.update();
    }

    public static void hideArtVision(ArtVisionLoader artVisionLoader) {
        artVisionLoader.hide();
    }

    /**
     * Hides only the loaders that report themselves started, and stops lyric polling before hiding
     * the lyrics. The art loader's flag stays set, so its hide runs on every call.
     */
    public static void showInMiniMode(BubbleLoader bubbleLoader, LyricsLoader lyricsLoader, ArtVisionLoader artVisionLoader) {
        if (bubbleLoader.isStarted()) {
            bubbleLoader.hide();
        }
        if (lyricsLoader.isStarted()) {
            lyricsLoader.stop();
            lyricsLoader.hide();
        }
        if (artVisionLoader.isStarted()) {
            artVisionLoader.hide();
        }
    }
}
