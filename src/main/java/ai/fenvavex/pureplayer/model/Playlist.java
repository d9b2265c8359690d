/*
 * Immutable pair of a playlist's numeric id and its name.
 */
package ai.fenvavex.pureplayer.model;

public class Playlist {
    public final int id;
    public final String name;

    public Playlist(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
