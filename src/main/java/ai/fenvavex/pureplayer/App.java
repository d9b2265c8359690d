/*
 * Application subclass that stores itself in a static field for getInstance and, on each process
 * start, queues one LocalScanWorker run through WorkManager. It also acts as the WorkManager
 * configuration provider and supplies a default configuration.
 */
package ai.fenvavex.pureplayer;

import ai.fenvavex.pureplayer.service.LocalScanWorker;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class App extends Application implements Configuration.Provider {
    /**
     * Set in onCreate, so getInstance returns null before the application object is created.
     */
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // the silent scan of the local music folders
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(LocalScanWorker.class));
    }

    public PreferenceUtil getPreferencesUtility() {
        return PreferenceUtil.getInstance();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
