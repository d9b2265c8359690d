// Stand-in for the ijkplayer library (not served by any registry here): the player interface and its
// listener callbacks.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        /**
         * @param what  the kind of error
         * @param extra a more specific code, e.g. -1004 for a source that cannot be read
         */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    void setDataSource(Context context, Uri uri);

    void setDataSource(String path);

    void setDataSource(IMediaDataSource mediaDataSource);

    void setAudioStreamType(int streamType);

    void setWakeMode(Context context, int mode);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long msec);

    void setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
