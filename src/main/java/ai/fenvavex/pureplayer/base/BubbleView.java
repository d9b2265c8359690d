package ai.fenvavex.pureplayer.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Shown on the now-playing screen when a song has no lyrics: semi-transparent white bubbles rise
 * from the bottom and start again from the bottom once they leave the top. The animation runs only
 * while the view is shown, and resumes when it is drawn again.
 */
public class BubbleView extends View {
    private static final int BUBBLE_COUNT = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;

    private float[] x;
    private float[] y;
    private float[] radius;
    /**
     * Rising speed in px per second.
     */
    private float[] speed;

    private boolean animating = false;
    private long lastFrameTime;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(0x40FFFFFF);
    }

    public void startAnimating() {
        animating = true;
        lastFrameTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (x == null) {
            createBubbles();
        }
        if (animating) {
            long now = SystemClock.uptimeMillis();
            moveBubbles((now - lastFrameTime) / 1000f);
            lastFrameTime = now;
        }
        for (int i = 0; i < BUBBLE_COUNT; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
        if (animating && isShown()) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * The first bubbles are spread over the whole height, so the view does not start empty.
     */
    private void createBubbles() {
        x = new float[BUBBLE_COUNT];
        y = new float[BUBBLE_COUNT];
        radius = new float[BUBBLE_COUNT];
        speed = new float[BUBBLE_COUNT];
        for (int i = 0; i < BUBBLE_COUNT; i++) {
            resetBubble(i);
            y[i] = random.nextFloat() * getHeight();
        }
    }

    /**
     * Puts bubble i just below the bottom edge with a new position, size and speed.
     */
    private void resetBubble(int i) {
        radius[i] = (4 + random.nextFloat() * 12) * density;
        x[i] = random.nextFloat() * getWidth();
        y[i] = getHeight() + radius[i];
        speed[i] = (20 + random.nextFloat() * 40) * density;
    }

    private void moveBubbles(float seconds) {
        for (int i = 0; i < BUBBLE_COUNT; i++) {
            y[i] -= speed[i] * seconds;
            if (y[i] + radius[i] < 0) {
                resetBubble(i);
            }
        }
    }
}
