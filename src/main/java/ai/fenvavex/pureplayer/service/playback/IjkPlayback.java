/*
 * Declares what a player offers its caller: loading a track by path, start, pause, stop, release,
 * duration, position, seek, volume, the audio session id, and one callback for a track's end.
 */
package ai.fenvavex.pureplayer.service.playback;

import androidx.annotation.NonNull;

/**
 * The playback calls MusicService makes on its player; AudioPlayer plays through IjkMediaPlayer.
 */
public interface IjkPlayback {

    boolean setDataSource(@NonNull String path);

    void setCallbacks(PlaybackCallbacks callbacks);

    boolean isInitialized();

    boolean start();

    void stop();

    void release();

    boolean pause();

    boolean isPlaying();

    long duration();

    long position();

    long seek(long whereto);

    boolean setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    interface PlaybackCallbacks {
        void onTrackEnded();
    }
}
