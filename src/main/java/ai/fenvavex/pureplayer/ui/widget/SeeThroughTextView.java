package ai.fenvavex.pureplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view used by layouts. No member is called yet, so it draws as a plain text view.
 */
public class SeeThroughTextView extends AppCompatTextView {

    public SeeThroughTextView(Context context) {
        super(context);
    }

    public SeeThroughTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
