package ai.fenvavex.pureplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The preview button of a song row. No member is called yet, so it is a plain view.
 */
public class CircularPlayPauseProgressBar extends View {

    public CircularPlayPauseProgressBar(Context context) {
        super(context);
    }

    public CircularPlayPauseProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
