package ai.fenvavex.pureplayer.common;

public class AppConfig {
    /**
     * System bar insets as {left, top, right, bottom} in pixels.
     */
    private static int[] systemBarsInset = {0, 0, 0, 0};

    public static int[] getSystemBarsInset() {
        return systemBarsInset;
    }

    public static void setSystemBarsInset(int[] insets) {
        systemBarsInset = insets;
    }
}
