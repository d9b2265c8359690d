// Stand-in for the FFmpegMediaMetadataRetriever library (not served by any registry here): reads the
// tags and track length of a local audio file with jaudiotagger.
package wseemann.media;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

public class FFmpegMediaMetadataRetriever {

    private AudioFile audioFile;

    /**
     * @throws IllegalArgumentException when path is not an audio file that can be read
     */
    public void setDataSource(String path) throws IllegalArgumentException {
        try {
            audioFile = AudioFileIO.read(new File(path));
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read " + path, e);
        }
    }

    /**
     * @param key one of "album", "title", "track", "date", "duration" (ms) and "artist"
     * @return the value up to its first NUL, or null when the file has none or no source is set
     */
    public String extractMetadata(String key) {
        if (audioFile == null) {
            return null;
        }
        if ("duration".equals(key)) {
            return String.valueOf(Math.round(audioFile.getAudioHeader().getPreciseTrackLength() * 1000));
        }
        FieldKey fieldKey;
        switch (key) {
            case "album":
                fieldKey = FieldKey.ALBUM;
                break;
            case "title":
                fieldKey = FieldKey.TITLE;
                break;
            case "track":
                fieldKey = FieldKey.TRACK;
                break;
            case "date":
                fieldKey = FieldKey.YEAR;
                break;
            case "artist":
                fieldKey = FieldKey.ARTIST;
                break;
            default:
                return null;
        }
        Tag tag = audioFile.getTag();
        if (tag == null) {
            return null;
        }
        String value = tag.getFirst(fieldKey);
        // read as a C string: a value ends at its first NUL (RIFF INFO texts end with one)
        int end = value == null ? -1 : value.indexOf('\0');
        if (end >= 0) {
            value = value.substring(0, end);
        }
        return value == null || value.isEmpty() ? null : value;
    }

    public void release() {
        audioFile = null;
    }
}
