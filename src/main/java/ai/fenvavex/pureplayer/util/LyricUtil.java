/*
 * Fetches a song's lyric over HTTP on a background executor and stores it as a title.lyric file,
 * then reads such files back from beside the song's audio file. downloadAndSaveLyric only queues
 * the work and returns at once, so a lyric cannot be read until that task has written it; failures
 * are only logged.
 */
package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.netdisk.NetDiskRestClient;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LyricUtil {

    private static final String TAG = "LyricUtil";

    private static final String lyricApi = "http://lyrics-service.example/api/lyrics";
    /**
     * Replaced with a new client at the start of every download task.
     */
    private static NetDiskRestClient netDiskRestClient;

    public static final String LYRIC_SUFFIX = ".lyric";
    public static void downloadAndSaveLyric(String songName, String artist, Context context, String songPath) {
        start(songName, artist, context,songPath);
    }

    private static void start(String songName, String artist, Context context, String songPath) {
        ExecutorManager.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "downloadAndSaveLyric: for " + songName);
                netDiskRestClient = new NetDiskRestClient(context);

                try {
                    // execute() runs the request synchronously, blocking the executor thread
                    // rather than the caller.
                    Response<ResponseBody> response = netDiskRestClient.getNetDiskService()
                            .getLyrics(lyricApi, songName, artist)
                            .execute();

                    if (response.isSuccessful()) {
                        saveLyric(response.body().byteStream(), songPath, songName);
                    } else {
                        Log.d(TAG, "getFileStream result: " + response.message());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getLyric: " + e );
                }
            }
        });
    }

    private static void saveLyric(InputStream lyriContent, String songPath, String songName) {
        Log.d(TAG, "run: writing the lyric of " + songName);
        // The literal suffix equals LYRIC_SUFFIX, so readLyric finds the file when songPath is the
        // song's directory and songName is its title.
        if (!FileUtil.writeFile(songPath, songName + ".lyric", lyriContent)) {
            Log.e(TAG, String.format("run: save %s  lyric failed", songName));
        }
    }

    /**
     * read the lyric of the given song
     * @param song
     * @return lyric
     */
    public static String readLyric(Song song) {
        String lyric ="";
        // Any failure yields the empty string, including a missing file or a path without a slash.
        try {
            lyric = FileUtil.read(new File(getSongPath(song), song.title + LYRIC_SUFFIX));
        } catch (Exception e) {
            Log.e(TAG, "readLyric: error of " + song.title);
        }
        return lyric;
    }

    private static String getSongPath(final Song song) {
        // Directory part of the path: /music/a.mp3 gives /music; a path with no slash throws.
        return song.path.substring(0, song.path.lastIndexOf("/"));
    }
}
