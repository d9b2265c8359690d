package ai.fenvavex.pureplayer.util;

public class Tool {
    /**
     * The app's accent colour, the same as colorAccent.
     */
    private static final int BASE_COLOR = 0xFFFF5C7C;

    public static int getBaseColor() {
        return BASE_COLOR;
    }
}
