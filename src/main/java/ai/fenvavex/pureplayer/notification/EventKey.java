package ai.fenvavex.pureplayer.notification;

/**
 * Kinds of MessageEvent posted on the EventBus.
 */
public abstract class EventKey {
    private EventKey() {
    }

    /**
     * The songs in the library changed.
     */
    public static final class OnMediaStoreChanged extends EventKey {
        public static final OnMediaStoreChanged INSTANCE = new OnMediaStoreChanged();

        private OnMediaStoreChanged() {
        }
    }
}
