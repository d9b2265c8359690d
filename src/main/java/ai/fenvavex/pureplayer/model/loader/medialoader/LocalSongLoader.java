/*
 * Scans the public Downloads and Music folders for files with supported extensions, saves each
 * file's metadata through the SongStore and collects the stored songs in a list. doScan and
 * silentScan each hand a worker to a fresh pool. A Worker then gives the list to the adapter and
 * messages the handler, while a SilentWorker only scans.
 */
package ai.fenvavex.pureplayer.model.loader.medialoader;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.ui.maintab.sync.SongRecyclerViewAdapter;
import ai.fenvavex.pureplayer.webtransfer.FileHelper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class LocalSongLoader {
    public static final String TAG = LocalSongLoader.class.getSimpleName();
    public static final File downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public static final File downloadMusic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    private final List<Song> songs = new ArrayList<>();

    /**
     * Scanned in this order. Only the files directly inside each folder are listed; subfolders are
     * not searched.
     */
    public File[] targetDirectory = new File[]{
            downloadPath,
            downloadMusic,
    };

    public SongStore songStore;
    Handler handler;
    SongRecyclerViewAdapter adapter;

    /**
     * Leaves the handler and adapter unset, so update needs a loader built with the other
     * constructor. A loader built here suits silentScan.
     */
    public LocalSongLoader(Context context) {
        this.songStore = SongStore.getInstance(context);
    }

    public LocalSongLoader(Handler handler, SongRecyclerViewAdapter adapter, Context context) {
        this.handler = handler;
        this.adapter = adapter;
        this.songStore = SongStore.getInstance(context);
    }

    /**
     * Synchronized because pool workers share the songs list; each scan starts by clearing it,
     * replacing earlier results. The workers also run the scans of all loaders one at a time, each
     * with its update, so that two scans of the same files cannot each store and list a part of
     * them, and no scan clears a list while update hands it to the adapter.
     */
    public synchronized void scanSongs() {
        Log.d(TAG, "scanSongs: ");
        songs.clear();
        for (File dir : targetDirectory) {
            // Missing paths and plain files are skipped here without a log.
            if (!dir.isDirectory()) {
                continue;
            }
            Log.d(TAG, "scanSongs: scanning path :" + dir.getAbsolutePath());
            File[] songs = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File directory, String name) {
                    // The whole name is lowercased first, so SONG.MP3 is checked as song.mp3.
                    String ext = FileHelper.getFileExtension(name.toLowerCase());
                    Log.d(TAG, "accept: the file name is " + name);
                    return FileHelper.isSupportedExt(ext);
                }
            });
            // listFiles can return null even for an existing directory, for example when it cannot
            // be read.
            if (songs != null) {
                for (File f : songs) {
                    if (f != null) {
                        Log.d(TAG, "scanSongs: found local song " + f.getName());
                        try {
                            // Pauses 5 ms per file. An interrupt skips saving this file, and the
                            // loop goes on with the next one.
                            Thread.sleep(5);
                            int songId = FileHelper.saveMetadata(songStore, f);
                            // A zero id is treated as no stored song, and the file is left out of
                            // the list.
                            if (songId != 0) {
                                Song song = songStore.getSongByID(songId);
                                LocalSongLoader.this.songs.add(song);
                                Log.d(TAG, String.format("scanSongs : %s was added", song.title));
                            }
                        } catch (InterruptedException e) {
                            Log.e(TAG, "scanSongs: sleep error" + e.getMessage());
                        }
                    }
                }
            } else {
                Log.e(TAG, "scanSongs: path not exists " + dir.getAbsolutePath());
            }
        }
    }

    public void update() {
        Log.d(TAG, "update: updating the adapter");
        // After an empty scan the adapter keeps its previous data, but the handler is still sent
        // message 1.
        if (this.songs.size() > 0) {
            Log.d(TAG, "update: the size is " + this.songs.size());
            // The adapter receives this same list object, which the next scan clears and refills.
            adapter.setData(this.songs);
        }

        handler.sendEmptyMessage(1);
    }

    /**
     * Each call makes its own pool, so repeated calls can queue several workers. The class lock
     * makes them run one after another.
     */
    public void doScan() {
        ExecutorService executorService = ExecutorManager.getExecutorService();
        executorService.execute(new Worker());
    }

    public void silentScan() {
        ExecutorService executorService = ExecutorManager.getExecutorService();
        executorService.execute(new SilentWorker());
    }

    protected class Worker implements Runnable {
        @Override
        public void run() {
            synchronized (LocalSongLoader.class) {
                scanSongs();
                update();
            }
        }
    }

    protected class SilentWorker implements Runnable {
        @Override
        public void run() {
            // Touches neither the adapter nor the handler, so it also works on a loader made with
            // the context-only constructor.
            synchronized (LocalSongLoader.class) {
                scanSongs();
            }
        }
    }
}
