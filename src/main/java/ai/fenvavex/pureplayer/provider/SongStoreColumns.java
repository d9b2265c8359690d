package ai.fenvavex.pureplayer.provider;

/**
 * Column names for the songstore tables. SONGSTORE_TABLE_NAME must equal
 * SongStore.SONGSTORE_TABLE_NAME, as both are used for the same table. Renaming a column reaches
 * existing databases only when SongStore.VERSION changes, which rebuilds the tables.
 */
public interface SongStoreColumns {

    /**
     * The name of the songstore table in the database
     */
    public static final String SONGSTORE_TABLE_NAME = "songstore";

    /**
     * Song
     * id field
     */
    public static final String ID = "_id";
    /**
     * Song
     * title field
     */
    public static final String TITLE = "title";
    /**
     * Song
     * track number
     */
    public static final String TRACK = "track";

    /**
     * Song
     * year of release
     */
    public static final String YEAR = "year";

    /**
     * Song
     * duration
     */
    public static final String DURATION = "duration";
    /**
     * Song
     * data path
     */
    public static final String DATA = "_data";
    /**
     * Song
     * date modified
     */
    public static final String DATE_MODIFIED = "date_modified";
    /**
     *Song
     * album id
     */
    public static final String ALBUM_ID = "album_id";
    /**
     * Song
     * album name
     */
    public static final String ALBUM_NAME = "album";
    /**
     * Song artist id
     */
    public static final String ARTIST_ID = "artist_id";

    /**
     * Song
     * artist name
     */
    public static final String ARTIST_NAME = "artist";

    /**
     * Song
     * song path
     */
    public static final String PATH = "path";

    /**
     * Song
     * date added
     */
    public static final String DATE_ADDED = "date_added";

    /**
     * Song
     * song name
     */
    public static final String SONGNAME = "song_name";

    /**
     * Song uid
     */
    public static final String UID = "uid";


}
