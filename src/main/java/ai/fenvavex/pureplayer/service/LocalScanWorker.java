/*
 * A WorkManager worker that runs a silent scan of local songs through a LocalSongLoader built from
 * its context. Work reports success whenever silentScan returns.
 */
package ai.fenvavex.pureplayer.service;

import ai.fenvavex.pureplayer.model.loader.medialoader.LocalSongLoader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class LocalScanWorker extends Worker {

    private static final String TAG = "LocalScanWorker";



    private LocalSongLoader loader;

    public LocalScanWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        loader = new LocalSongLoader(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "doWork: get in scan local worker  " );
        loader.silentScan();
        // No failure or retry result is produced. An exception from silentScan would propagate
        // instead.
        return Result.success();
    }
}
