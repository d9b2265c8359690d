// Stand-in for the SpringBackLayout library (not served by any registry here): layouts use it as a
// container; the over-scroll spring effect is not needed by any caller, so it is a plain FrameLayout.
package com.ldt.springback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class SpringBackLayout extends FrameLayout {

    public SpringBackLayout(Context context) {
        super(context);
    }

    public SpringBackLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
