package ai.fenvavex.pureplayer.base;

import android.view.View;

public class BubbleLoader {
    private BubbleView bubbleView;
    private Boolean started = false;

    public BubbleLoader(BubbleView bubbleView){
        this.bubbleView = bubbleView;
    }

    /**
     * started is never cleared, so after hide() isStarted() stays true and showBubbles will not
     * call load() again.
     */
    public void load() {
        started = true;
        this.bubbleView.setVisibility(View.VISIBLE);
        this.bubbleView.startAnimating();
    }

    public void hide() {
        this.bubbleView.setVisibility(View.INVISIBLE);
    }

    public Boolean isStarted() {
        return started;
    }
}
