package ai.fenvavex.pureplayer.utils;

import android.content.res.Resources;

/**
 * System bar heights in pixels, read from the system's dimensions.
 */
public final class BarUtils {
    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public static int getNavBarHeight() {
        return getSystemDimension("navigation_bar_height");
    }

    /**
     * @return the size of the named android dimension, 0 if the system has none
     */
    private static int getSystemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
