/*
 * Integer codes for media kinds, counting up from SONG = 1 to ALBUM = 5.
 */
package ai.fenvavex.pureplayer.model;

public abstract class Media {
    public static final int SONG = 1;
    public static final int ARTIST = SONG + 1;
    public static final int GENRE = ARTIST + 1;
    public static final int PLAYLIST = GENRE + 1;
    public static final int ALBUM = PLAYLIST + 1;
}
