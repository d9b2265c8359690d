/*
 * Holds a song's id, name and sync marker as boxed values, so each may be null.
 */
package ai.fenvavex.pureplayer.model;

public class SongSyncIndex {
    public final Long id;
    public final String name;
    public final Integer isSynced;

    public SongSyncIndex(Long id, String name, Integer isSynced) {
        this.id = id;
        this.name = name;
        this.isSynced = isSynced;
    }
}
