package ai.fenvavex.pureplayer.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
    /**
     * Every call builds a new three-thread pool; nothing is shared between callers. Its threads end
     * after a second without work, so a pool that is done leaves no thread behind.
     */
    public static ExecutorService getExecutorService() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
