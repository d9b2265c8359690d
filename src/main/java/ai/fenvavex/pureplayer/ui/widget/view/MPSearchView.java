package ai.fenvavex.pureplayer.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The search box of the floating search screen. No member is called yet, so it is a plain container.
 */
public class MPSearchView extends FrameLayout {

    public MPSearchView(Context context) {
        super(context);
    }

    public MPSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
