package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.provider.SongStoreColumns;

public class MusicUtil {
    /**
     * The raw resource name of the built-in song, used as both its data and its path.
     */
    private static final String INTERNAL_SONG = "internal_song";

    private static final String INTERNAL_SONG_NAME = "Pure Player";

    /**
     * @return the statement that adds the built-in song to the songstore table. All values are
     * constants.
     */
    public static String getInternalSong() {
        return "INSERT INTO " + SongStoreColumns.SONGSTORE_TABLE_NAME + " ("
                + SongStoreColumns.ID + ", "
                + SongStoreColumns.TITLE + ", "
                + SongStoreColumns.ARTIST_NAME + ", "
                + SongStoreColumns.ALBUM_NAME + ", "
                + SongStoreColumns.TRACK + ", "
                + SongStoreColumns.YEAR + ", "
                + SongStoreColumns.DURATION + ", "
                + SongStoreColumns.DATA + ", "
                + SongStoreColumns.PATH + ", "
                + SongStoreColumns.DATE_ADDED + ", "
                + SongStoreColumns.DATE_MODIFIED + ", "
                + SongStoreColumns.ALBUM_ID + ", "
                + SongStoreColumns.ARTIST_ID
                + ") VALUES (1, '" + INTERNAL_SONG_NAME + "', '" + INTERNAL_SONG_NAME + "', '"
                + INTERNAL_SONG_NAME + "', 1, 2023, 1000, '" + INTERNAL_SONG + "', '"
                + INTERNAL_SONG + "', 0, 0, 0, 0);";
    }
}
