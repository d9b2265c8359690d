package ai.fenvavex.pureplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/** Test audio: silent 8-bit mono PCM WAV files at 2 kHz, tagged through jaudiotagger. */
public final class TestAudio {
    private static final FieldKey[] KEYS = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.TRACK, FieldKey.YEAR};
    private static final String[] INFO_IDS = {"INAM", "IART", "IPRD", "ITRK", "ICRD"};

    private TestAudio() {
    }

    /** Writes a WAV of the given length, tagged with title, artist, album, track, year as far as given. */
    public static File song(File dir, String name, long millis, String... tags) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        int size = (int) (millis * 2);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + size));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeInt(Integer.reverseBytes(0x00010001)); // PCM, mono
            out.writeInt(Integer.reverseBytes(2000)); // sample rate
            out.writeInt(Integer.reverseBytes(2000)); // byte rate
            out.writeInt(Integer.reverseBytes(0x00080001)); // block align 1, 8 bits
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(size));
            byte[] silence = new byte[size];
            Arrays.fill(silence, (byte) 0x80);
            out.write(silence);
        }
        if (tags.length > 0) {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            for (int i = 0; i < tags.length; i++) tag.setField(KEYS[i], tags[i]);
            audio.commit();
        }
        return file;
    }

    /** Like song, but tagged in a RIFF LIST/INFO chunk whose texts each end with a NUL, as RIFF tools write them. */
    public static File infoSong(File dir, String name, long millis, String... tags) throws Exception {
        File file = song(dir, name, millis);
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(chunk);
        out.writeBytes("INFO");
        for (int i = 0; i < tags.length; i++) {
            byte[] text = (tags[i] + "\0").getBytes(StandardCharsets.UTF_8);
            out.writeBytes(INFO_IDS[i]);
            out.writeInt(Integer.reverseBytes(text.length));
            out.write(text);
            if (text.length % 2 == 1) out.write(0);
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(raf.length());
            raf.writeBytes("LIST");
            raf.writeInt(Integer.reverseBytes(chunk.size()));
            raf.write(chunk.toByteArray());
            raf.seek(4);
            raf.writeInt(Integer.reverseBytes((int) raf.length() - 8));
        }
        return file;
    }

    /** Lets the main looper and the clock the player and timers run on move on. */
    public static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
