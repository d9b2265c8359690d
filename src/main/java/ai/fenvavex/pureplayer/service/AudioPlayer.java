/*
 * Wraps an IjkMediaPlayer behind the IjkPlayback interface. setDataSource resets the player, picks
 * a source by the form of the path, starts async preparation and registers this object for
 * completion and error events. mIsInitialized records whether that succeeded and gates position().
 * Completion is passed on to PlaybackCallbacks. An error swaps in a fresh player with the stored
 * volume and wake mode and shows a toast. release() leaves the player null.
 */
package ai.fenvavex.pureplayer.service;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.provider.RawDataSourceProvider;
import ai.fenvavex.pureplayer.service.playback.IjkPlayback;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AudioPlayer implements IjkPlayback, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private boolean mIsInitialized = false;

    private final Context context;

    /**
     * Replaced by onError and set to null by release, so it is not the same instance for the
     * object's whole life.
     */
    private IjkMediaPlayer mMediaPlayer = new IjkMediaPlayer();

    public static final String TAG = AudioPlayer.class.getSimpleName();

    private boolean isPaused = false;

    private PlaybackCallbacks callbacks;

    /**
     * The volumes are kept here so updateVolume can apply them again to a player created in
     * onError.
     */
    private float mLeftVolume = 1.0f;

    private float mRightVolume = 1.0f;

    public AudioPlayer(@NonNull final Context context) {
        this.context = context;
        mMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
    }

    @Override
    public boolean setDataSource(@NonNull final String path) {
        // Cleared first so isInitialized reads false while the new source is being set up.
        mIsInitialized = false;
        mIsInitialized = setDataSourceImpl(mMediaPlayer, path);
        return mIsInitialized;
    }

    private boolean setDataSourceImpl(@NonNull final IMediaPlayer player, @NonNull final String path) {

        Log.d(TAG, "setDataSourceImpl: setting media source");
        if (context == null) {
            return false;
        }

        try {
            player.reset();
            // Three path forms: a content URI, an absolute file path, or otherwise a raw resource
            // name, so "song" is looked up as raw/song. An unknown name gives id 0,
            // openRawResourceFd then throws, and the catch returns false.
            if (path.startsWith("content://")) {
                player.setDataSource(context, Uri.parse(path));
            } else if (path.startsWith("/")) {
                player.setDataSource(path);
            } else {
                // read raw resource
                int resourceId = context.getResources().getIdentifier(path, "raw", context.getPackageName());
                AssetFileDescriptor fd = context.getResources().openRawResourceFd(resourceId);
                player.setDataSource(new RawDataSourceProvider(fd));
            }

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns before preparation ends, and readiness arrives through the
            // listener set by SetOnPreparedListener. The listeners below are registered only when
            // this try block succeeds.
            player.prepareAsync();
        } catch (Exception exception) {
            Log.e(TAG, "setDataSourceImpl: ", exception);
            return false;
        }

        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);

        // Announces the player's audio session so audio-effect apps such as equalizers can attach
        // to it.
        final Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        context.sendBroadcast(intent);

        return true;
    }

    @Override
    public void setCallbacks(PlaybackCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    public boolean isInitialized() {
        return mIsInitialized;
    }

    @Override
    public boolean start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            isPaused = false;
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // After stop, position() returns -1 until a new data source succeeds.
            mIsInitialized = false;
        }
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            // Stops, resets and releases the player, then nulls it. After that, start returns
            // false, isPlaying returns false and duration returns -1, while pause, seek and
            // setVolume catch the failure and report it.
            stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public boolean pause() {
        try {
            mMediaPlayer.pause();
            isPaused = true;
            return true;
        } catch (Exception except) {
            Log.d(TAG, "pause: " + except);
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public long duration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public long position() {

        if (!mIsInitialized) {
            return -1;
        }

        try {
            return mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public long seek(final long whereto) {
        try {
            mMediaPlayer.seekTo(whereto);
        } catch (Exception e) {
            return -1;
        }
        // On success this returns the requested position, not one read back from the player, and
        // -1 on failure.
        return whereto;
    }

    @Override
    public boolean setVolume(final float leftVolume, final float rightVolume) {
        try {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
            mLeftVolume = leftVolume;
            mRightVolume = rightVolume;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void updateVolume() {
        setVolume(mLeftVolume, mRightVolume);
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer.getAudioSessionId();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError: the what is " + what + "and the extra is " + extra);
        mIsInitialized = false;
        // The old player is dropped, and the new one has no listeners until setDataSource runs
        // again. updateVolume reapplies the last volumes.
        mMediaPlayer.release();
        mMediaPlayer = new IjkMediaPlayer();
        updateVolume();
        mMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        Toast.makeText(context, context.getResources().getString(R.string.unplayable_file), Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (callbacks != null) {
            callbacks.onTrackEnded();
        }
    }

    /**
     * Attaches only to the current instance, so it must be called again after onError replaces the
     * player.
     */
    public void SetOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener);
    }

    public boolean isPaused() {
        return this.isPaused;
    }
}
