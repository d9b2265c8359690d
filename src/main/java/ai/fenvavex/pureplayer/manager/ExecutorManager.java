package ai.fenvavex.pureplayer.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {
    /**
     * Every call builds a new three-thread pool; nothing is shared between callers.
     */
    public static ExecutorService getExecutorService() {
        return Executors.newFixedThreadPool(3);
    }
}
