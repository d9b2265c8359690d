/*
 * Pairs a playlist id with its song list, keeping the list reference as passed, uncopied.
 */
package ai.fenvavex.pureplayer.model;

import java.util.List;

public class PlaylistWrapper {
    public final int playlistId;
    public final List<Song> songs;

    public PlaylistWrapper(int playlistId, List<Song> songs) {
        this.playlistId = playlistId;
        this.songs = songs;
    }
}
