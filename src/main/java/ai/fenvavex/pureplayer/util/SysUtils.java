/*
 * Sets a view's layout height to the second entry of the app's system-bar insets array, writing
 * straight into the view's existing layout params.
 */
package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.common.AppConfig;

import android.view.View;
import android.view.ViewGroup;

public class SysUtils {
    public static void updateInsets(View view) {
        final int[] insets = AppConfig.getSystemBarsInset();
        ViewGroup.LayoutParams params =  view.getLayoutParams();
        params.height = insets[1];
    }
}
