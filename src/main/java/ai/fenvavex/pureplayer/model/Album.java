package ai.fenvavex.pureplayer.model;

import java.util.ArrayList;

/**
 * Songs sharing an album name and artist name.
 */
public class Album {
    public final ArrayList<Song> songs = new ArrayList<>();

    /**
     * @return the artist of the first song, "" when the album has no songs
     */
    public String getArtistName() {
        return songs.isEmpty() ? "" : songs.get(0).artistName;
    }
}
