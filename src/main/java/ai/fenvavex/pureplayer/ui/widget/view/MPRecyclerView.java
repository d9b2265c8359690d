package ai.fenvavex.pureplayer.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView used by layouts. No member is called yet, so it is a plain RecyclerView.
 */
public class MPRecyclerView extends RecyclerView {

    public MPRecyclerView(Context context) {
        super(context);
    }

    public MPRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
