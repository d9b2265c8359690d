/*
 * Column names shared by the playlist and playlist_meta tables built in PlayListTable.
 */
package ai.fenvavex.pureplayer.provider;

/**
 *
 * 自建播放列表 表结构
 */
public interface PlayListColumns {
    String META_ID = "id";
    String PLAYLIST_ID = "list_id";
    String SONG_ID = "song_id";
    String PLAYLIST_NAME = "name";
    String PID = "pid";
    String DATE = "date";
}
