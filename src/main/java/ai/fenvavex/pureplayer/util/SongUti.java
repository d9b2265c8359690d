/*
 * Builds Song objects from two sources: tag metadata read from a content URI, and a MediaStore
 * audio cursor row. When a tag or column is absent, each field falls back to a fixed default. The
 * cursor path reads every column through the getInt, getString and getLong helpers, which log and
 * return the default when the column is absent.
 */
package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.webtransfer.FileHelper;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class SongUti {
    public static final String TAG = "SongUti";

    /**
     * Derives an int from the clock by dropping the first five digits and the last one; for
     * example "1234567890123" becomes "6789012", or 6789012. Calls within the same ten-millisecond
     * step return the same value.
     */
    public static int getSongId() {
        String millis = String.valueOf(System.currentTimeMillis());
        return Integer.parseInt(millis.substring(5, millis.length() - 1));
    }

    public static Song retrieveSongFromUri(FFmpegMediaMetadataRetriever mediaMetadata, Uri contentUri) {
        // The data source must be set before any attribute is read from the retriever.
        mediaMetadata.setDataSource(contentUri.toString());
        String album = FileHelper.getAttr(mediaMetadata, "album", "");
        // With no title tag, the text after the URI's last slash is used as the title.
        String title = FileHelper.getTitle(mediaMetadata, "title", getNameFromUri(contentUri));
        int trackNumber = Integer.parseInt(
                FileHelper.getNumberAttr(mediaMetadata, "track", "0"));
        // Both year and dateModified are parsed from the same "date" tag, each defaulting to 1980.
        int year = Integer.parseInt(FileHelper.getNumberAttr(mediaMetadata, "date", "1980"));
        long duration = Long.parseLong(FileHelper.getNumberAttr(mediaMetadata, "duration", "0"));
        long dateModified = Long.parseLong(FileHelper.getNumberAttr(mediaMetadata, "date", "1980"));
        String artist = FileHelper.getAttr(mediaMetadata, "artist", "");
        int id = getSongId();
        // Current time in seconds, not milliseconds.
        long currentTime = System.currentTimeMillis() / 1000;
        return new Song(id, title, trackNumber, year, duration, title, dateModified, 0, album, 0, artist,
                contentUri.toString(), currentTime);
    }

    public static String getNameFromUri(Uri uri) {
        int position = uri.toString().lastIndexOf("/");
        return uri.toString().substring(position + 1);
    }

    public static Integer getInt(Cursor cursor, String columnName, Integer defaultValue){
            try{
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
                // and that path falls through to the default.
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                return cursor.getInt(columnIndex);
            } catch (IllegalArgumentException exception){
                Log.w(TAG, "getInt: exception", exception);
            }
        return defaultValue;
    }

    public static String getString(Cursor cursor, String columnName, String defaultValue){
            try{
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                return cursor.getString(columnIndex);
            } catch (IllegalArgumentException exception){
                Log.w(TAG, "getInt: exception", exception);
            }
        return defaultValue;
    }

    public static Long getLong(Cursor cursor, String columnName, Long defaultValue){
            try{
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                return cursor.getLong(columnIndex);
            } catch (IllegalArgumentException exception){
                Log.w(TAG, "getInt: exception", exception);
            }
        return defaultValue;
    }

    public static Song getSongFromCursor(Cursor cursor) {
        // A missing _ID column gets a clock-derived id from getSongId.
        int id = getInt(cursor, MediaStore.Audio.Media._ID, getSongId());
        String artist = getString(cursor, MediaStore.Audio.Media.ARTIST, "");
        int artistId = getInt(cursor, MediaStore.Audio.Media.ARTIST_ID, 1);
        String title = getString(cursor, MediaStore.Audio.Media.TITLE, "unknown");
        String path = getString(cursor, MediaStore.Audio.Media.DATA, "");
        String album = getString(cursor, MediaStore.Audio.Media.ALBUM, "");
        int albumId = getInt(cursor, MediaStore.Audio.Media.ALBUM_ID, 1);
        long duration = getLong(cursor, MediaStore.Audio.Media.DURATION, 1L);
        long size = getLong(cursor, MediaStore.Audio.Media.SIZE, 1L);
        int trackNumber = getInt(cursor, MediaStore.Audio.Media.TRACK, 1);
        long dateAdded = getLong(cursor, MediaStore.Audio.Media.DATE_ADDED, 1L);
        long dateModified = getLong(cursor, MediaStore.Audio.Media.DATE_MODIFIED, 1L);
        int year = getInt(cursor, MediaStore.Audio.Media.YEAR, 1980);
        // This constructor takes eleven arguments, without the URI and timestamp that
        // retrieveSongFromUri passes.
        return new Song(id, title, trackNumber, year, duration, path, dateModified, albumId, album, artistId, artist);
    }
}
