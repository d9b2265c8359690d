package ai.fenvavex.pureplayer.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the library tab. No member is called yet, so it is a plain ViewPager.
 */
public class SmoothScrollerViewPager extends ViewPager {

    public SmoothScrollerViewPager(Context context) {
        super(context);
    }

    public SmoothScrollerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
