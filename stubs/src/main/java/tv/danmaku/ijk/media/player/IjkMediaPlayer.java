// Stand-in for the ijkplayer library (not served by any registry here): a silent player. It reads the
// track length with jaudiotagger and moves the play position along the uptime clock, so callers see
// the prepared/completion/error callbacks and positions a real player would give.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import org.jaudiotagger.audio.AudioFileIO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final String TAG = "IjkMediaPlayer";

    /**
     * what and extra of the error reported for a source that cannot be read.
     */
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    private static final AtomicInteger nextAudioSessionId = new AtomicInteger(1);

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR, RELEASED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The id comes from a counter shared by all instances and starting at 1; since nothing is
     * played it belongs to no audio output, whereas the library reports the session of its own
     * audio output.
     */
    private final int audioSessionId = nextAudioSessionId.getAndIncrement();
    private final Runnable completionRunnable = this::onPlaybackCompleted;

    private State state = State.IDLE;
    private Context context;
    private Uri uri;
    private String path;
    private IMediaDataSource mediaDataSource;

    private long duration = 0;
    /**
     * The position at playStartedAt while playing, otherwise the position itself.
     */
    private long position = 0;
    private long playStartedAt = 0;
    private boolean startWhenPrepared = false;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    @Override
    public void setDataSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        this.mediaDataSource = mediaDataSource;
        state = State.INITIALIZED;
    }

    @Override
    public void setAudioStreamType(int streamType) {
        // no sound is made
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        // no sound is made, so nothing keeps the device awake
    }

    /**
     * Reads the source now and posts onPrepared, or onError(1, -1004) when the source or its audio
     * header cannot be read.
     */
    @Override
    public void prepareAsync() {
        state = State.PREPARING;
        // The source is read on the calling thread before anything is posted, so a content URI or
        // data source that is copied fully into memory and a temp file blocks the caller here. The
        // library's prepareAsync returns at once and prepares in the background; here only the
        // result callback is delayed to the main looper.
        final long readDuration = readDuration();
        handler.post(() -> {
            if (readDuration < 0) {
                state = State.ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
                return;
            }
            duration = readDuration;
            position = 0;
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            if (startWhenPrepared) {
                startWhenPrepared = false;
                start();
            }
        });
    }

    /**
     * A start while still preparing takes effect once prepared. Starting at the end plays again
     * from the beginning.
     */
    @Override
    public void start() {
        if (state == State.PREPARING) {
            startWhenPrepared = true;
            return;
        }
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        state = State.STARTED;
        playStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            handler.removeCallbacks(completionRunnable);
            state = State.PAUSED;
        }
    }

    @Override
    public void stop() {
        if (state == State.IDLE || state == State.RELEASED) {
            return;
        }
        position = getCurrentPosition();
        handler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        state = State.STOPPED;
    }

    @Override
    public void reset() {
        if (state == State.RELEASED) {
            return;
        }
        clear();
        state = State.IDLE;
    }

    @Override
    public void release() {
        clear();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        state = State.RELEASED;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    /**
     * @return the track length in ms, 0 before the player is prepared
     */
    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (state == State.STARTED) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - playStartedAt);
        }
        return position;
    }

    @Override
    public void seekTo(long msec) {
        // The new position holds at once. The library seeks in the background and reports
        // completion later, while here no seek event exists at all. Before prepare, duration is 0,
        // so any seek leaves the position at 0.
        position = Math.max(0, Math.min(msec, duration));
        if (state == State.STARTED) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // no sound is made
    }

    @Override
    public int getAudioSessionId() {
        return audioSessionId;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionRunnable);
        if (duration > 0) {
            handler.postDelayed(completionRunnable, Math.max(0, duration - position));
        }
    }

    private void onPlaybackCompleted() {
        position = duration;
        state = State.COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /**
     * Drops the source and cancels every pending callback.
     */
    private void clear() {
        handler.removeCallbacksAndMessages(null);
        if (mediaDataSource != null) {
            try {
                mediaDataSource.close();
            } catch (IOException e) {
                Log.w(TAG, "clear: closing the data source failed", e);
            }
        }
        context = null;
        uri = null;
        path = null;
        mediaDataSource = null;
        duration = 0;
        position = 0;
        startWhenPrepared = false;
    }

    /**
     * @return the track length in ms, or -1 when the source or its audio header cannot be read
     */
    private long readDuration() {
        File tempFile = null;
        try {
            File file;
            if (path != null) {
                file = new File(path);
            } else if (uri != null) {
                byte[] bytes;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return -1;
                    }
                    bytes = readAll(in);
                }
                tempFile = writeTempFile(bytes);
                file = tempFile;
            } else if (mediaDataSource != null) {
                tempFile = writeTempFile(readAll(mediaDataSource));
                file = tempFile;
            } else {
                return -1;
            }
            double seconds = AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength();
            return Math.round(seconds * 1000);
        } catch (Exception e) {
            Log.w(TAG, "readDuration: the source cannot be read", e);
            return -1;
        } finally {
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static byte[] readAll(IMediaDataSource source) throws IOException {
        long size = source.getSize();
        if (size <= 0) {
            throw new IOException("data source size is " + size);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long read = 0;
        while (read < size) {
            int len = source.readAt(read, buffer, 0, (int) Math.min(buffer.length, size - read));
            if (len <= 0) {
                break;
            }
            out.write(buffer, 0, len);
            read += len;
        }
        return out.toByteArray();
    }

    /**
     * jaudiotagger picks its reader by file extension, so the extension is guessed from the bytes.
     */
    private static File writeTempFile(byte[] bytes) throws IOException {
        File file = File.createTempFile("ijk", "." + guessExtension(bytes));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static String guessExtension(byte[] bytes) {
        if (startsWith(bytes, 0, "fLaC")) {
            return "flac";
        } else if (startsWith(bytes, 0, "OggS")) {
            return "ogg";
        } else if (startsWith(bytes, 0, "RIFF")) {
            return "wav";
        } else if (startsWith(bytes, 4, "ftyp")) {
            return "m4a";
        }
        return "mp3";
    }

    private static boolean startsWith(byte[] bytes, int offset, String magic) {
        byte[] magicBytes = magic.getBytes(StandardCharsets.US_ASCII);
        if (bytes.length < offset + magicBytes.length) {
            return false;
        }
        for (int i = 0; i < magicBytes.length; i++) {
            if (bytes[offset + i] != magicBytes[i]) {
                return false;
            }
        }
        return true;
    }
}
