/*
 * Runs one song-share request on ExecutorManager's executor by passing the song, token and Handler
 * to WebFileClient.shareSong. run reads the fields set by buildShareTask, so that call must come
 * before submitShareTask. Calling it again before a queued run starts changes what that run
 * shares.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.model.Song;

import android.content.Context;
import android.os.Handler;

public class ShareSongTask implements Runnable{
    private final WebFileClient webFileClient ;
    private Song song;
    private String token;
    private Handler handler;

    public ShareSongTask(Context context) {
        webFileClient = WebFileClient.newInstance(context);
    }

    public void buildShareTask(Song song, String token, Handler handler){
        this.song = song;
        this.token = token;
        this.handler = handler;
    }

    @Override
    public void run() {
        webFileClient.shareSong(song,token,handler);
    }

    public void submitShareTask(){
        ExecutorManager.getExecutorService().execute(this);
    }

}
