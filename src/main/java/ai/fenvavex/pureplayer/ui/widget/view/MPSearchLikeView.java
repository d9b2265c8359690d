package ai.fenvavex.pureplayer.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The search box of the library tab. No member is called yet, so it is a plain container.
 */
public class MPSearchLikeView extends FrameLayout {

    public MPSearchLikeView(Context context) {
        super(context);
    }

    public MPSearchLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
