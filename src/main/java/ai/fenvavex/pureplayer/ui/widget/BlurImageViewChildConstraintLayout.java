package ai.fenvavex.pureplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout used by layouts. No member is called yet, so it is a plain ConstraintLayout.
 */
public class BlurImageViewChildConstraintLayout extends ConstraintLayout {

    public BlurImageViewChildConstraintLayout(Context context) {
        super(context);
    }

    public BlurImageViewChildConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
