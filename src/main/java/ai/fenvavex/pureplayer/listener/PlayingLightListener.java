/*
 * Toggles the window's keep-screen-on flag with each click: the first click sets it and the next
 * clears it. isClicked records which of the two the next click does.
 */
package ai.fenvavex.pureplayer.listener;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PlayingLightListener implements View.OnClickListener {
    private boolean isClicked = false;
    private final Window window;

    public PlayingLightListener(Window window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if (!isClicked) {
            turnOn();
            isClicked = true;
        } else {
            turnOff();
            isClicked = false;
        }
    }

    /**
     * Calling turnOn or turnOff directly leaves isClicked unchanged, so the next click still
     * follows the click history.
     */
    public void turnOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void turnOff() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
