// Stand-in for the insetsview library (not served by any registry here): layouts use it as a
// container; window-inset handling is not needed by any caller, so it is a plain FrameLayout.
package com.dtrung98.insetsview.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class InsetsFrameLayout extends FrameLayout {

    public InsetsFrameLayout(Context context) {
        super(context);
    }

    public InsetsFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
