/*
 * Forwards status bar and navigation bar height lookups to BarUtils.
 */
package ai.fenvavex.pureplayer.utils;

class UtilsBridge {
    static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    static int getNavBarHeight() {
        return BarUtils.getNavBarHeight();
    }
}
