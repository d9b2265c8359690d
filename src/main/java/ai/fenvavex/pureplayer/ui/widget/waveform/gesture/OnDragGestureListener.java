/*
 * Callback receiving a drag's movement as x and y offsets.
 */
package ai.fenvavex.pureplayer.ui.widget.waveform.gesture;

public interface OnDragGestureListener {
    void onDrag(float dx, float dy);
}
