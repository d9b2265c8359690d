/*
 * Keeps the app's song library in a local SQLite database, along with two saved playing queues, a
 * sync list, playlists and play counts. One instance is shared through getInstance, and the
 * writable connection opened in its constructor is held in the database field, which most reads
 * and writes reuse. onCreate builds the tables, seeds built-in playlists and songs, then adds
 * indexes; onUpgrade and onDowngrade drop tables and rebuild them through onCreate. Every song
 * query turns rows into Song objects through getSongFromCursor, and deleteRecords carries a song's
 * removal across the queue, sync-list, playlist and play-count tables.
 */
package ai.fenvavex.pureplayer.provider;

import ai.fenvavex.pureplayer.model.Playlist;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.MusicUtil;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Database manager
 *
 */
public class SongStore extends SQLiteOpenHelper {


    /**
     * Queue tables hold only song ids, one per row, in the order saveQueue inserted them; getQueue
     * joins them back to the song table to rebuild Song objects.
     */
    public static final String PLAYING_QUEUE_TABLE_NAME = "playing_queue";

    public static final String ORIGINAL_PLAYING_QUEUE_TABLE_NAME = "original_playing_queue";

    /**
     * Sync list table with _id, name and is_synced columns, read back by column position in
     * getLastSyncList.
     */
    public static final String LAST_LISTS_TABLE_NAME = "lastlist";

    /**
     * Same value as SongStoreColumns.SONGSTORE_TABLE_NAME; both constants are used below for the
     * song table.
     */
    public static final String SONGSTORE_TABLE_NAME = "songstore";

    private static final String SORT_DESC = "DESC";

    /**
     * Selection for deletes keyed on the _id column, which the song, queue and sync-list tables
     * all have.
     */
    private static final String WHERE_ID_EQUALS = "_id=?";

    private static final String TAG = "SongStore";

    public static final String DATABASE_NAME = "songstore.db";

    /**
     * Any change to this number makes the helper call onUpgrade or onDowngrade when the database
     * is opened, and both drop and rebuild tables.
     */
    private static final int VERSION = 1;

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static SongStore sInstance = null;

    /**
     * Opened once in the constructor; most methods use it directly rather than calling
     * getWritableDatabase again.
     */
    final SQLiteDatabase database;

    /**
     * Used only to send the media-store-changed broadcast.
     */
    private final Context context;


    /**
     * Constructor of <code>SongStore</code>
     *
     * @param context The {@link Context} to use
     */
    public SongStore(final Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
        // Opening the database here runs onCreate, onUpgrade or onDowngrade during construction
        // when the file is new or its version differs, so the tables exist before any other method
        // runs.
        database = this.getWritableDatabase();
    }

    private void initialSongStore(SQLiteDatabase db) {
        // Runs the single statement MusicUtil supplies to seed the song table; onCreate calls it
        // only after the song table exists.
        db.execSQL(MusicUtil.getInternalSong());
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // All tables are created before the seeding calls below, because initialInterPlaylists and
        // initialSongStore write into them.
        db.execSQL(getCreateTableSongStore());
        db.execSQL(getCreateTableSongList());
        db.execSQL(PlayListTable.getCreateTablePlayList());
        db.execSQL(PlayListTable.getCreateTablePlayListMeta());
        db.execSQL(getCreateTableQueue(PLAYING_QUEUE_TABLE_NAME));
        db.execSQL(getCreateTableQueue(ORIGINAL_PLAYING_QUEUE_TABLE_NAME));
        PlayListTable.initialInterPlaylists(db);
        initialSongStore(db);

        // add play count
        db.execSQL(PlayCountTable.getCreateSql());

        // Runs last because the indexes cover songstore, lastlist and the play count table, which
        // must all exist by now. execSQL runs one statement, so each runs on its own.
        for (String sql : getAllIndexSql().split(";")) {
            // String.split drops the trailing empty piece after the last ';', so no empty
            // statement reaches execSQL.
            db.execSQL(sql);
        }
        Log.d(TAG, "onCreate: the create sql is " + getAllIndexSql());
    }


    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

        // Rows are not migrated. The play count table is left in place here, while onDowngrade
        // drops it as well.
        db.execSQL("DROP TABLE IF EXISTS " + SONGSTORE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LAST_LISTS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PLAYING_QUEUE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ORIGINAL_PLAYING_QUEUE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS playlist_meta");
        db.execSQL("DROP TABLE IF EXISTS playlist");
        onCreate(db);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same rebuild as onUpgrade plus the play count table; without this override,
        // SQLiteOpenHelper throws when the version decreases.
        db.execSQL("DROP TABLE IF EXISTS " + SONGSTORE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LAST_LISTS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PLAYING_QUEUE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ORIGINAL_PLAYING_QUEUE_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS playlist_meta");
        db.execSQL("DROP TABLE IF EXISTS playlist");
        db.execSQL("DROP TABLE IF EXISTS " + PlayCountTable.NAME);
        onCreate(db);
    }

    /*****************************
     * Manager setup              *
     *****************************/
    public static synchronized SongStore getInstance(final Context context) {
        // synchronized stops two threads from building two helpers, and the application context is
        // kept so the singleton holds no activity.
        if (sInstance == null) {
            sInstance = new SongStore(context.getApplicationContext());
        }
        return sInstance;
    }

    /*****************************
     * END manager setup              *
     *****************************/

    /*****************************
     * Songstore operations     *
     *****************************/

    /**
     * @param file The {@link File} to check.
     * @return True if the {@link File} exists in the database, false otherwise
     */
    public boolean contains(final File file) {
        // A null file gives false without touching the database.
        if (file == null) {
            return false;
        }
        boolean containsFile = false;
        // Matching is on the canonical path, so a stored PATH value matches only if it is in the
        // same canonical form.
        final String path = FileUtil.safeGetCanonicalPath(file);
        final SQLiteDatabase database = getReadableDatabase();
        final Cursor cursor = database.query(SongStoreColumns.SONGSTORE_TABLE_NAME, new String[]{SongStoreColumns.PATH},
                SongStoreColumns.PATH + "=?", new String[]{path}, null, null, null, null);
        // One matching row is enough; moveToFirst returns false on an empty result.
        if (cursor != null && cursor.moveToFirst()) {
            containsFile = true;
        }

        if (cursor != null) {
            cursor.close();
        }
        return containsFile;
    }

    public void clear() {
        database.delete(SongStoreColumns.SONGSTORE_TABLE_NAME, null, null);
        // Receivers are notified after the delete, even when the table was already empty.
        notifyMediaStoreChanged();
    }

    private void notifyMediaStoreChanged() {
        // Receivers must register for this exact action string to hear of changes.
        final Intent intent = new Intent("ai.fenvavex.pureplayer.mediastorechanged");
        context.sendBroadcast(intent);
    }

    /**
     * paths in db
     */
    public ArrayList<String> getPaths() {
        final SQLiteDatabase database = getReadableDatabase();
        // Returns every stored path in cursor order with no sorting; an empty table gives an empty
        // list.
        final Cursor cursor = database.query(SongStoreColumns.SONGSTORE_TABLE_NAME, new String[]{SongStoreColumns.PATH},
                null, null, null, null, null);
        ArrayList<String> paths = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // code to abstract data from query
                String path = cursor.getString(0);
                paths.add(path);

            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return paths;
    }

    /******************************************
     * SONG OPERATION
     * ******************************************
     */
    public synchronized void addSong(Song song) {
        // Negative ids are rejected along with null, while id 0 is accepted; the log text mentions
        // only null.
        if (song == null || song.id < 0) {
            Log.d(TAG, "addSong: the added song is null");
            return;
        }
        database.beginTransaction();
        // Thirteen values, one for each column written; UID is not set, so it is stored as null.
        final ContentValues values = new ContentValues(13);
        values.put(SongStoreColumns.ID, song.id);
        values.put(SongStoreColumns.TITLE, song.title);
        values.put(SongStoreColumns.TRACK, song.trackNumber);
        values.put(SongStoreColumns.YEAR, song.year);
        values.put(SongStoreColumns.DURATION, song.duration);
        values.put(SongStoreColumns.DATA, song.data);
        values.put(SongStoreColumns.DATE_MODIFIED, song.dateModified);
        values.put(SongStoreColumns.ALBUM_ID, song.albumId);
        values.put(SongStoreColumns.ALBUM_NAME, song.albumName);
        values.put(SongStoreColumns.ARTIST_ID, song.artistId);
        values.put(SongStoreColumns.ARTIST_NAME, song.artistName);
        values.put(SongStoreColumns.PATH, song.path);
        values.put(SongStoreColumns.DATE_ADDED, song.dateAdded);
        // SQLiteDatabase.insert reports a constraint failure, such as a repeated _id in the UNIQUE
        // column, by returning -1 rather than throwing, so the existing row stays unchanged and
        // the transaction still commits.
        database.insert(SongStoreColumns.SONGSTORE_TABLE_NAME, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public synchronized void updateSong(Song newSong) {
        // Same guard as addSong, and the log text is the same.
        if (newSong == null || newSong.id < 0) {
            Log.d(TAG, "addSong: the added song is null");
            return;
        }
        database.beginTransaction();
        final ContentValues values = new ContentValues(13);
        values.put(SongStoreColumns.ID, newSong.id);
        values.put(SongStoreColumns.TITLE, newSong.title);
        values.put(SongStoreColumns.TRACK, newSong.trackNumber);
        values.put(SongStoreColumns.YEAR, newSong.year);
        values.put(SongStoreColumns.DURATION, newSong.duration);
        values.put(SongStoreColumns.DATA, newSong.data);
        values.put(SongStoreColumns.DATE_MODIFIED, newSong.dateModified);
        values.put(SongStoreColumns.ALBUM_ID, newSong.albumId);
        values.put(SongStoreColumns.ALBUM_NAME, newSong.albumName);
        values.put(SongStoreColumns.ARTIST_ID, newSong.artistId);
        values.put(SongStoreColumns.ARTIST_NAME, newSong.artistName);
        values.put(SongStoreColumns.PATH, newSong.path);
        values.put(SongStoreColumns.DATE_ADDED, newSong.dateAdded);
        // Matches the row by _id. If no row has that id, nothing changes and no row is created.
        database.update(SongStoreColumns.SONGSTORE_TABLE_NAME, values, SongStoreColumns.ID + "=(?)", new String[]{String.valueOf(newSong.id)});
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public Song getSongByID(int id) {
        // The id is concatenated into the SQL. Because _id is UNIQUE, at most one row matches, and
        // null is returned when none does.
        String sql = "select * from " + SONGSTORE_TABLE_NAME + " where " + SongStoreColumns.ID + " = " + id;
        Cursor cursor = this.database.rawQuery(sql, null);
        Song song = null;
        if (cursor.moveToNext()) {
            song = getSongFromCursor(cursor);
        }
        cursor.close();
        return song;

    }

    public Song getSong(String name, String author) {
        String sql = String.format("select * from %s where %s = ? and %s = ? ",
                SONGSTORE_TABLE_NAME,
                SongStoreColumns.TITLE,
                SongStoreColumns.ARTIST_NAME);
        Log.d(TAG, "getSong: the sql is " + sql);
        // Title and artist must both match exactly. String.valueOf turns a null argument into the
        // text "null", so a null name matches only a title spelled that way. If several rows
        // match, the first one the cursor returns wins.
        Cursor cursor = this.database.rawQuery(sql, new String[]{String.valueOf(name), String.valueOf(author)});
        Song song = null;
        if (cursor.moveToNext()) {
            song = getSongFromCursor(cursor);
        }
        cursor.close();
        return song;
    }

    public synchronized ArrayList<Song> getAll(String sortOrder) {
        ArrayList<Song> songs = new ArrayList<>();
        // A null sortOrder falls back to desc. The value follows the column as raw SQL, so it must
        // be asc or desc; getAll() yields order by date_added desc, which puts the newest songs
        // first.
        String sql = "select * from " + SONGSTORE_TABLE_NAME + " order by " + SongStoreColumns.DATE_ADDED + " " + (sortOrder == null ? "desc" :
                sortOrder) ;
        Cursor cursor = this.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            songs.add(getSongFromCursor(cursor));
        }
        cursor.close();
        return songs;
    }

    public ArrayList<Song> getAll() {
        return getAll("desc");
    }

    public Boolean deleteSongByID(int id) {
        // Returns true when no row with that id remains afterwards, so an id that was never stored
        // also gives true.
        deleteEntry(id);
        return getSongByID(id) == null;
    }

    public void deleteRecords(int id) {
        // Removes the song row, then every row for that id in both queue tables, the sync list,
        // the playlist table and the play count table, each as a separate statement with no
        // surrounding transaction.
        deleteSongByID(id);
        // remove id associated records from queue
        database.delete(PLAYING_QUEUE_TABLE_NAME, WHERE_ID_EQUALS,
                new String[]{
                        String.valueOf(id)});
        database.delete(ORIGINAL_PLAYING_QUEUE_TABLE_NAME, WHERE_ID_EQUALS,
                new String[]{
                        String.valueOf(id)});
        database.delete(LAST_LISTS_TABLE_NAME, WHERE_ID_EQUALS,
                new String[]{
                        String.valueOf(id)});
        // remove from playlists
        removeSongInPlayList(id);
        // remove from play count table
        PlayCountTable.removeRecords(id, database);
    }

    private void deleteEntry(int id) {
        // Touches only the song table; deleteRecords handles the related tables.
        database.delete(SONGSTORE_TABLE_NAME, WHERE_ID_EQUALS,
                new String[]{
                        String.valueOf(id)});
    }


    /**
     * Column names of the sync list table. The table's id column is actually created as _id, and
     * getLastSyncList reads values by position.
     */
    public interface SyncListColumns {
        String SONG_NAME = "name";
        String SYNCED = "is_synced";
        String ID = "id";
    }


    /******************************************
     * Last list
     * ******************************************
     */
    // add lists
    public void addListEntry(String name, int isSynced, long id) {
        // _id is UNIQUE here, so adding an id that is already listed makes insert return -1 and
        // keeps the old entry.
        database.beginTransaction();
        ContentValues cv = new ContentValues(3);
        cv.put(SongStoreColumns.ID, id);
        cv.put(SyncListColumns.SONG_NAME, name);
        cv.put(SyncListColumns.SYNCED, isSynced);
        database.insert(LAST_LISTS_TABLE_NAME, null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public List<SongSyncIndex> getLastSyncList() {

        ArrayList<SongSyncIndex> models = new ArrayList<>();
        String sql = "select * from " + LAST_LISTS_TABLE_NAME;
        Cursor cursor = database.rawQuery(sql, null);
        // Logs the index found for the name "id"; the rows below are read by position, not by this
        // index.
        Log.d(TAG, "getLastSyncList: the colindex is " + cursor.getColumnIndex(SyncListColumns.ID));
        while (cursor.moveToNext()) {
            Long SID;
            String name;
            Integer synced;
            // Positions 0, 1 and 2 follow the create order _id, name, is_synced in
            // getCreateTableSongList, so reordering those columns would change what is read.
            SID = cursor.getLong(0);
            name = cursor.getString(1);
            synced = cursor.getInt(2);
            SongSyncIndex index = new SongSyncIndex(SID, name, synced);
            models.add(index);
        }
        cursor.close();
        return models;
    }


    /******************************************
     * Queue
     ******************************************
     */
    public String getCreateTableQueue(String tablename) {
        // The single _id column is UNIQUE, so a song can appear at most once. If a queue holds the
        // same song twice, the second insert fails and only its first position is kept.
        return "CREATE TABLE IF NOT EXISTS " +
                tablename +
                "(" + SongStoreColumns.ID + " INT UNIQUE NOT NULL);";
    }

    /**
     * The clearing delete commits in its own transaction before any insert, so a failure during
     * the batches leaves the table cleared or only partly refilled.
     */
    private synchronized void saveQueue(String name, final ArrayList<Song> playingQueue) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // remove all
            db.delete(name, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // store in batches
        final int NUM_PROCESS = 20;
        // Each batch commits on its own. For example, 45 songs run transactions at offsets 0, 20
        // and 40, inserting 20, 20 and 5 rows.
        for (int offset = 0; offset < playingQueue.size(); offset += NUM_PROCESS) {
            db.beginTransaction();
            try {
                for (int i = offset; i < playingQueue.size() && i < offset + NUM_PROCESS; i++) {
                    Song song = playingQueue.get(i);
                    // Only the id is stored, even though the capacity is 4.
                    final ContentValues values = new ContentValues(4);
                    values.put(SongStoreColumns.ID, song.id);
                    db.insert(name, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Both queues are written in turn under the same lock that saveQueue uses.
     */
    public synchronized void saveQueues(final ArrayList<Song> playingQueue,
                                        final ArrayList<Song> originalPlayingQueue) {
        saveQueue(PLAYING_QUEUE_TABLE_NAME, playingQueue);
        saveQueue(ORIGINAL_PLAYING_QUEUE_TABLE_NAME, originalPlayingQueue);
    }

    private ArrayList<Song> getQueue(final String tableName) {
        ArrayList<Song> tracks = new ArrayList<>();

        // Rows come back ordered by DATE_ADDED ascending and are then put back in the order
        // saveQueue wrote them, the queue table's rowid order. Queue ids with no matching songstore
        // row are dropped. The inner select * works only because queue tables hold the single _id
        // column.
        String sql = String.format("select * from %s where %s in ( select * from %s ) " +
                        "order by %s", SONGSTORE_TABLE_NAME, SongStoreColumns.ID,
                tableName, SongStoreColumns.DATE_ADDED);
        Cursor cursor = this.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            tracks.add(getSongFromCursor(cursor));
        }
        cursor.close();
        // each id's place in the saved order
        Map<Integer, Integer> saved = new HashMap<>();
        // New rows receive increasing rowids, so ordering by rowid returns the ids in the order
        // saveQueue inserted them.
        cursor = this.database.rawQuery("select " + SongStoreColumns.ID + " from " + tableName + " order by rowid", null);
        while (cursor.moveToNext()) {
            // saved.size() is read before the put, giving positions 0, 1, 2 and so on. Saved ids
            // 7, 3, 9 map to 0, 1, 2, and the sort then restores 7, 3, 9 whatever their dates
            // added.
            saved.put(cursor.getInt(0), saved.size());
        }
        cursor.close();
        tracks.sort(Comparator.comparingInt(song -> saved.get(song.id)));

        return tracks;
    }

    private Song getSongFromCursor(Cursor cursor) {
        // Columns are looked up by name, so any select * result works whatever the column order.
        // UID is read but is not passed to the Song constructor.
        int trackId = cursor.getInt(cursor.getColumnIndex(SongStoreColumns.ID));
        String trackName = cursor.getString(cursor.getColumnIndex(SongStoreColumns.TITLE));
        int trackAlbumId = cursor.getInt(cursor.getColumnIndex(SongStoreColumns.ALBUM_ID));
        String trackAlbumName = cursor.getString(cursor.getColumnIndex(SongStoreColumns.ALBUM_NAME));
        int trackArtistId = cursor.getInt(cursor.getColumnIndex(SongStoreColumns.ARTIST_ID));
        String trackArtistName = cursor.getString(cursor.getColumnIndex(SongStoreColumns.ARTIST_NAME));
        long trackDateModified = cursor.getLong(cursor.getColumnIndex(SongStoreColumns.DATE_MODIFIED));
        long trackDuration = cursor.getLong(cursor.getColumnIndex(SongStoreColumns.DURATION));
        String trackPath = cursor.getString(cursor.getColumnIndex(SongStoreColumns.PATH));
        int trackNumber = cursor.getInt(cursor.getColumnIndex(SongStoreColumns.TRACK));
        int trackYear = cursor.getInt(cursor.getColumnIndex(SongStoreColumns.YEAR));
        String trackData = cursor.getString(cursor.getColumnIndex(SongStoreColumns.DATA));
        String uid = cursor.getString(cursor.getColumnIndex(SongStoreColumns.UID));
        Long dateAdd = cursor.getLong(cursor.getColumnIndex(SongStoreColumns.DATE_ADDED));

        return new Song(trackId, trackName, trackNumber, trackYear,
                trackDuration, trackData, trackDateModified, trackAlbumId,
                trackAlbumName, trackArtistId, trackArtistName, trackPath, dateAdd);
    }


    public ArrayList<Song> getSavedPlayingQueue() {
        return getQueue(PLAYING_QUEUE_TABLE_NAME);
    }

    public ArrayList<Song> getSavedOriginalPlayingQueue() {
        return getQueue(ORIGINAL_PLAYING_QUEUE_TABLE_NAME);
    }

    public Playlist getPlayListById(int listId) {

        // The id is concatenated into the SQL against playlist_meta.
        String sql = String.format("select * from %s where %s = %s", "playlist_meta", "id", listId);
        Log.d(TAG, "getPlayListById: the sql is " + sql);
        Cursor cursor = database.rawQuery(sql, null);
        Playlist playlist = null;
        // Exactly one row must match; zero or several matches both give null. The id and name are
        // read from positions 0 and 1.
        if (cursor.getCount() == 1 && cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            playlist = new Playlist(id, name);
        }
        cursor.close();
        return playlist;
    }

    public Playlist getPlayListByName(String name) {
        // The name is bound as a parameter, and the same exactly-one-row rule applies; the log
        // text says getPlayListById.
        String sql = String.format("select * from %s where %s = %s", "playlist_meta", "name", "(?)");
        Log.d(TAG, "getPlayListById: the sql is " + sql);
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(name)});
        Playlist playlist = null;
        if (cursor.getCount() == 1 && cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            String name1 = cursor.getString(1);
            playlist = new Playlist(id, name1);
        }
        cursor.close();
        return playlist;
    }

    /**
     * without all songs!
     *
     * @return the list
     */
    public ArrayList<Playlist> getPlaylistWithoutAllsong() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        // Excludes only the all-songs list and orders by id descending, so the most recently
        // created lists come first; the id and name are read by position.
        String sql = String.format("select * from %s where %s != %s order by %s desc", "playlist_meta", "id", PlayListTable.ALL_SONG_ID, "id");
        Log.d(TAG, "getAllPlaylists: the sql is " + sql);
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            Playlist playlist = new Playlist(id, name);
            playlists.add(playlist);
        }

        cursor.close();
        return playlists;
    }


    /**
     * playlists whose id is above the all-songs list
     *
     * @return the list without internal playlists
     */
    public ArrayList<Playlist> getPlaylistsWithoutInternal() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        // Keeps ids strictly greater than ALL_SONG_ID, so it also leaves out any list with a
        // smaller id, unlike getPlaylistWithoutAllsong. There is no ORDER BY, so row order is
        // whatever SQLite returns.
        String sql = String.format("select * from %s where %s > %s", "playlist_meta", "id", PlayListTable.ALL_SONG_ID);
        Log.d(TAG, "getAllPlaylists: the sql is " + sql);
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            Playlist playlist = new Playlist(id, name);
            playlists.add(playlist);
        }
        cursor.close();
        return playlists;
    }

    public void updatePlayListName(int playlistId, String name) {
        ContentValues cv = new ContentValues(1);
        cv.put("name", name);
        // Updates zero rows when no playlist has that id.
        database.update("playlist_meta", cv, "id=?", new String[]{String.valueOf(playlistId)});
    }

    /**
     * The meta row goes first, then the list's song links, as two separate statements.
     */
    public void removePlayList(int playlistId) {
        // remove from the meta
        database.delete("playlist_meta",
                PlayListTable.WHERE_PLAYLIST_META_ID_EQUALS,
                new String[]{String.valueOf(playlistId)});
        // remove from the table
        database.delete("playlist", PlayListTable.WHERE_PLAYLIST_ID_EQUALS,
                new String[]{
                        String.valueOf(playlistId)});
    }

    public void removeSongInPlayList(int songId) {
        // Removes the song from every playlist, since the match is on song id alone.
        database.delete("playlist", PlayListTable.WHERE_PLAYLIST_SONG_ID_EQUALS,
                new String[]{
                        String.valueOf(songId)});
    }

    public void addPlaylist(String name) {
        database.beginTransaction();
        ContentValues cv = new ContentValues(2);
        cv.put("name", name);
        // The creation time is stored as epoch milliseconds.
        cv.put("date", System.currentTimeMillis());
        database.insert("playlist_meta", null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public synchronized void addSongToPlayList(int songId, int playlistID, String pid) {
        ContentValues cv = new ContentValues(3);
        // pid is stored exactly as given, next to the song and list ids.
        cv.put("pid", pid);
        cv.put("song_id", songId);
        cv.put("list_id", playlistID);
        database.beginTransaction();
        database.insert("playlist", null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<Song> getSongByPlaylistId(int listId, String sort, String col) {
        ArrayList<Song> tracks = new ArrayList<>();
        // The all-songs list has no rows in the playlist table. It is answered by getAll(), which
        // ignores sort and col and orders by date added descending.
        if (listId == PlayListTable.ALL_SONG_ID) {
            tracks = getAll();
        } else {
            // Membership comes from a subquery, so a song linked twice to the same list still
            // appears once. col and sort are inserted as raw SQL text.
            String sql = String.format("select * from %s where %s in (select %s from %s where %s = %s ) order by %s  %s ",
                    SONGSTORE_TABLE_NAME, SongStoreColumns.ID, "song_id", "playlist", "list_id", listId, col, sort);
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                tracks.add(getSongFromCursor(cursor));
            }
            cursor.close();
        }
        return tracks;
    }

    public ArrayList<Song> getSongByPlaylistId(int listId) {
        // By default a list shows its newest added songs first.
        return getSongByPlaylistId(listId, SORT_DESC, SongStoreColumns.DATE_ADDED);
    }

    /**
     * songs added after the given time
     *
     * @param sort   sort direction
     * @param col    column to sort by
     * @param cutoff lower bound of the date added, exclusive
     * @return the matching songs
     */
    public ArrayList<Song> getSongByPlaylistIdDate(String sort, String col, long cutoff) {
        ArrayList<Song> tracks = new ArrayList<>();
        // The comparison is strict, so a song added exactly at the cutoff is left out: a cutoff of
        // 1000 keeps date_added 1001 but not 1000. No playlist is consulted.
        String sql = String.format("select * from %s where  %s > %s  order by %s  %s ",
                SONGSTORE_TABLE_NAME,
                SongStoreColumns.DATE_ADDED, cutoff, col, sort);
        Log.d(TAG, "getSongByPlaylistId: the sql is: " + sql);
        Cursor cursor = this.database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            tracks.add(getSongFromCursor(cursor));
        }
        cursor.close();
        return tracks;
    }


    /**
     * add records into play count table
     *
     * @param songId     song id
     */

    public void addPlayCount(int songId) {
        // Play count storage is handled by PlayCountTable on the shared connection.
        PlayCountTable.addRecords(songId, database);
    }

    public void updatePlayCount(int songId, int num) {
        PlayCountTable.updateRecords(songId, database, num);
    }

    public int getSongPlayCount(int songId) {
        return PlayCountTable.getCount(songId, database);
    }

    /**
     * search songs by title or album
     *
     * @param key the keyword
     * @return the matching songs ordered by title
     */
    public ArrayList<Song> searchSong(String key) {
        ArrayList<Song> songs = new ArrayList<>();

        // Both placeholders receive the same %key% pattern, so the key can sit anywhere in the
        // title or album. SQLite LIKE ignores case for ASCII letters, so "rock" matches "Rocket
        // Man". A % or _ inside the key also acts as a wildcard.
        String selection = String.format(" %s like %s or %s  like %s"
                , SongStoreColumns.TITLE
                , "(?)",
                SongStoreColumns.ALBUM_NAME, "(?)");

        // The seventh argument is orderBy, so results are sorted by title; there is no grouping
        // and no limit.
        Cursor cursor = this.database.query(SongStoreColumns.SONGSTORE_TABLE_NAME, new String[]{"*"},
                selection,
                new String[]{"%" + key + "%", "%" + key + "%"},
                null,
                null,
                SongStoreColumns.TITLE,
                null);
        while (cursor.moveToNext()) {
            songs.add(getSongFromCursor(cursor));
        }
        cursor.close();
        return songs;
    }

    public boolean isLiked(int songId) {
        // A song counts as liked when it is linked to the internal MY_LOVE playlist.
        return PlayListTable.isExists(database, PlayListTable.PlaylistInternal.MY_LOVE_ID, songId);
    }

    public ArrayList<Song> getSongByPlaylistIdTopN(int listId, String sort, String col, int num) {
        ArrayList<Song> tracks = new ArrayList<>();
        // Besides the all-songs case, listId plays no part in the query. The num song ids with the
        // highest play counts are picked, then re-sorted by col and sort; with num 10, the ten
        // highest counts are chosen and ties at the cutoff fall in SQLite's order.
        if (listId == PlayListTable.ALL_SONG_ID) {
            tracks = getAll();
        } else {
            String sql = String.format("select * from %s " +
                            "where %s in (select %s from %s order by count desc  limit %s ) order by %s  %s "
                    , SONGSTORE_TABLE_NAME
                    , SongStoreColumns.ID
                    , PlayCountTable.SONG_ID
                    , PlayCountTable.NAME
                    , num
                    , col
                    , sort);
            Log.d(TAG, "getSongByPlaylistIdTopN: " + sql);
            Cursor cursor = this.database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                tracks.add(getSongFromCursor(cursor));
            }
            cursor.close();
        }
        return tracks;
    }

    /**
     * create index
     */

    private String getCreateIndexSql(String idxName, String target, String colName) {
        // Each index is dropped before it is created, so rerunning the statements does not fail on
        // an existing index. Every piece ends in ';', which onCreate relies on when splitting.
        return String.format("DROP INDEX IF EXISTS %s;", idxName) + String.format("CREATE INDEX %s ON %s(%s);", idxName, target, colName);
    }

    public String getAllIndexSql() {
        // Seven indexes, which gives fourteen statements once split; the last one needs the play
        // count table to exist first.
        return getCreateIndexSql("idx_songstore_id", SongStoreColumns.SONGSTORE_TABLE_NAME, SongStoreColumns.ID) +
                getCreateIndexSql("idx_songstore_artist_name", SongStoreColumns.SONGSTORE_TABLE_NAME, SongStoreColumns.ARTIST_NAME) +
                getCreateIndexSql("idx_songstore_data_added", SongStoreColumns.SONGSTORE_TABLE_NAME, SongStoreColumns.DATE_ADDED) +
                getCreateIndexSql("idx_songstore_title", SongStoreColumns.SONGSTORE_TABLE_NAME, SongStoreColumns.TITLE) +
                getCreateIndexSql("idx_lastlist_id", LAST_LISTS_TABLE_NAME, SongStoreColumns.ID) +
                getCreateIndexSql("idx_lastlist_song_name", LAST_LISTS_TABLE_NAME, SyncListColumns.SONG_NAME) +
                getCreateIndexSql("idx_song_play_count_id", PlayCountTable.NAME, PlayCountTable.SONG_ID);

    }

    /**********************************
     * CREATE SQL
     ***********************************/
    private String getCreateTableSongList() {
        // The sync list table uses _id LONG UNIQUE NOT NULL and requires a name, while the synced
        // flag may be null.
        return "CREATE TABLE IF NOT EXISTS " +
                LAST_LISTS_TABLE_NAME +
                "(" + SongStoreColumns.ID + " LONG UNIQUE NOT NULL," +
                SyncListColumns.SONG_NAME + " TEXT NOT NULL," +
                SyncListColumns.SYNCED + " INT );";
    }

    private String getCreateTableSongStore() {
        // The song table's _id is UNIQUE but not the primary key. The uid column is never written
        // by addSong or updateSong.
        return "CREATE TABLE IF NOT EXISTS " +
                SongStoreColumns.SONGSTORE_TABLE_NAME +
                "(" +
                SongStoreColumns.ID + " INT UNIQUE NOT NULL," +
                SongStoreColumns.TITLE + " TEXT," +
                SongStoreColumns.ALBUM_ID + " INT ," +
                SongStoreColumns.ALBUM_NAME + " TEXT ," +
                SongStoreColumns.ARTIST_ID + " INT," +
                SongStoreColumns.ARTIST_NAME + " TEXT," +
                SongStoreColumns.DATE_MODIFIED + " LONG," +
                SongStoreColumns.DATE_ADDED + " LONG," +
                SongStoreColumns.DURATION + " LONG," +
                SongStoreColumns.PATH + " TEXT, " +
                SongStoreColumns.TRACK + " INT," +
                SongStoreColumns.YEAR + " INT," +
                SongStoreColumns.DATA + " TEXT," +
                SongStoreColumns.UID + " TEXT);";

    }

}
