package ai.fenvavex.pureplayer.base;

import static org.junit.Assert.assertTrue;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.app.Activity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Songs written as silent WAV files, played through MusicService, and views put on a screen. */
public abstract class PlayingTestSupport extends AppTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A song of the given title in dir: a 10 s silent WAV (8 kHz, 8 bit, mono). */
    protected static Song song(File dir, String title) throws IOException {
        int size = 8000 * 10;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        byte[] pcm = new byte[size];
        Arrays.fill(pcm, (byte) 128);
        File file = new File(dir, title + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        }
        return new Song(1, title, 0, 0, 10000, file.getPath(), 0, 0, "", 0, "Lin");
    }

    /** Binds MusicService as the app does and plays a song of its own. */
    protected void startPlaying() throws IOException {
        provideMusicService();
        MusicPlayerRemote.bindToService(RuntimeEnvironment.getApplication());
        idle();
        MusicPlayerRemote.addPlay(song(folder.newFolder(), "Playing"));
        idle();
        assertTrue(MusicPlayerRemote.isPlaying());
    }

    /** Puts the view on a screen of its own, as the now-playing screen holds it. */
    protected static <V extends View> V onScreen(V view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        idle();
        return view;
    }
}
