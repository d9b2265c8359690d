/*
 * Defines the playlist tables. playlist_meta holds one row per list with an autoincrement id, a
 * name and a date. playlist links song ids to list ids, with an extra pid text column.
 * initialInterPlaylists seeds the meta table with five built-in lists whose fixed ids come from
 * PlaylistInternal, and isExists checks whether a song is already in a list. The WHERE strings
 * each hold one placeholder for the caller to bind.
 */
package ai.fenvavex.pureplayer.provider;

import ai.fenvavex.pureplayer.model.Playlist;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PlayListTable {
    public final static String PLAY_LIST_META_TABLE_NAME = "playlist_meta";
    public final static String PLAY_LIST_TABLE_NAME = "playlist";
    /**
     * Same value as PlaylistInternal.ALL_SONG_ID, but static and not final.
     */
    public static int ALL_SONG_ID = 0;
    /**
     * Selection templates with one ? each, to be paired with a single selection argument.
     */
    public static String WHERE_PLAYLIST_SONG_ID_EQUALS = PlayListColumns.SONG_ID + "=?";
    public static String WHERE_PLAYLIST_META_ID_EQUALS = PlayListColumns.META_ID + "=?";
    public static String WHERE_PLAYLIST_ID_EQUALS = PlayListColumns.PID + "=?";

    //系统内置列表
    public interface PlaylistInternal {
        /**
         * Built-in ids are zero or negative and are written explicitly into the meta id column.
         */
        public int ALL_SONG_ID = 0;
        public int LAST_ADDED_ID = -1;
        public int RECENT_PLAYED_ID = -2;
        public int TOP_TRACKS_ID = -3;
        public int MY_LOVE_ID = -4;
        String LAST_ADDED_NAME = "last added";

        String ALL_SONG_NAME = "all songs";
        String RECENT_PLAYED_NAME = "recent played";
        String TOP_TRACKS_NAME = "top tracks";
        String MY_LOVE_NAME = "favorite";

    }

    /**
     * Each built-in list becomes its own meta row. SQLiteDatabase.insert returns -1 instead of
     * throwing when an id is already taken, so a repeat call leaves the existing rows.
     */
    public static void initialInterPlaylists(SQLiteDatabase db) {
        Playlist allSongs = new Playlist(PlaylistInternal.ALL_SONG_ID, PlaylistInternal.ALL_SONG_NAME);
        Playlist lastAdded = new Playlist(PlaylistInternal.LAST_ADDED_ID, PlaylistInternal.LAST_ADDED_NAME);
        Playlist recentPlayed = new Playlist(PlaylistInternal.RECENT_PLAYED_ID, PlaylistInternal.RECENT_PLAYED_NAME);
        Playlist topTracks = new Playlist(PlaylistInternal.TOP_TRACKS_ID, PlaylistInternal.TOP_TRACKS_NAME);
        Playlist myLoveSongs = new Playlist(PlaylistInternal.MY_LOVE_ID, PlaylistInternal.MY_LOVE_NAME);

        insertInternalList(db, allSongs);
        insertInternalList(db, lastAdded);
        insertInternalList(db, recentPlayed);
        insertInternalList(db, topTracks);
        insertInternalList(db, myLoveSongs);
    }


    private static void insertInternalList(SQLiteDatabase db, Playlist playlist) {
        // Only id and name are set, so date stays null for built-in lists.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(PlayListColumns.META_ID, playlist.id);
        contentValues.put(PlayListColumns.PLAYLIST_NAME, playlist.name);
        db.insert(PLAY_LIST_META_TABLE_NAME, null, contentValues);
    }

    //is Exists songID
    public static Boolean isExists(SQLiteDatabase db, int pid, int sid) {
        // True when at least one row has both list_id equal to pid and song_id equal to sid; the
        // finally block closes the cursor on both returns.
        String playlist_id = PlayListColumns.PLAYLIST_ID;
        String song_id = PlayListColumns.SONG_ID;
        // Gives list_id = (?) and song_id = (?), with pid and sid bound in that order.
        String selection = String.format("%s = %s and %s = %s ", playlist_id, "(?)", song_id, "(?)");
        Cursor cursor = db.query(PLAY_LIST_TABLE_NAME, new String[]{"*"}, selection, new String[]{String.valueOf(pid), String.valueOf(sid)}, null, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            } else {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * No key or unique constraint, so the same song can be stored twice in a list unless callers
     * check isExists first.
     */
    public static String getCreateTablePlayList() {
        return "CREATE TABLE IF NOT EXISTS " + PlayListTable.PLAY_LIST_TABLE_NAME + "(" +
                PlayListColumns.PID + " TEXT, " +
                " " + PlayListColumns.SONG_ID + " INT NOT NULL," + PlayListColumns.PLAYLIST_ID + " INT NOT NULL);";
    }

    /**
     * The id autoincrements for lists inserted without one; date is declared LONG.
     */
    public static String getCreateTablePlayListMeta() {
        return "CREATE TABLE IF NOT EXISTS " + PlayListTable.PLAY_LIST_META_TABLE_NAME + "(" +
                PlayListColumns.META_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                PlayListColumns.PLAYLIST_NAME + " TEXT," + PlayListColumns.DATE + " LONG);";
    }
}
