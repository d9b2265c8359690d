package ai.fenvavex.pureplayer.base;

import android.view.View;

public class BubbleLoader {
    private BubbleView bubbleView;
    private Boolean started = false;

    public BubbleLoader(BubbleView bubbleView){
        this.bubbleView = bubbleView;
    }

    /**
     * started stays set until hide(), so showBubbles calls load() again only after a hide.
     */
    public void load() {
        started = true;
        this.bubbleView.setVisibility(View.VISIBLE);
        this.bubbleView.startAnimating();
    }

    public void hide() {
        started = false;
        this.bubbleView.setVisibility(View.INVISIBLE);
    }

    public Boolean isStarted() {
        return started;
    }
}
