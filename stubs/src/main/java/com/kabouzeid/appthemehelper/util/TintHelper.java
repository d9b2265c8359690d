// Stand-in for the appthemehelper library (not served by any registry here): the one tinting helper
// the app calls.
package com.kabouzeid.appthemehelper.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TintHelper {

    private TintHelper() {
    }

    /**
     * Tints a mutated copy of drawable, so other users of the same drawable resource keep their
     * colour.
     *
     * @return the tinted drawable, or null when drawable is null
     */
    @Nullable
    public static Drawable createTintedDrawable(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
