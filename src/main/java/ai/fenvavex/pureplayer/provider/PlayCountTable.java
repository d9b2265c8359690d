/*
 * Helpers over a SQLite table of play counts, with one song id and one count per row. getCreateSql
 * builds the table. The read methods return song ids limited to a size, or one song's count. Each
 * write runs inside its own transaction. No key is declared, so addRecords can leave several rows
 * for one song, and updateRecords changes all of them.
 */
package ai.fenvavex.pureplayer.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

//播放次数表
public class PlayCountTable {
    //表名
    static String NAME = "song_play_count";
    static String COUNT = "count";
    static String SONG_ID = "song_id";

    /**
     * Yields create table if not exists song_play_count( song_id int ,count int ), with no primary
     * key.
     */
    public static String getCreateSql() {
        return String.format("create table if not exists %s( %s int ,%s int )", NAME, SONG_ID, COUNT);
    }

    /**
     * No ORDER BY is given, so up to size ids come back in the order SQLite scans the table.
     */
    public static ArrayList<Integer> getRecentPlayed(int size, SQLiteDatabase sqLiteDatabase) {
        ArrayList<Integer> sids = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query(NAME, new String[]{SONG_ID}, null, null, null, null, null, String.valueOf(size));
        while (cursor.moveToNext()) {
            sids.add(cursor.getInt(cursor.getColumnIndex(SONG_ID)));
        }
        cursor.close();
        return sids;
    }

    public static void removeRecords(int songId, SQLiteDatabase sqLiteDatabase) {
        // setTransactionSuccessful before endTransaction commits the delete; without it
        // endTransaction rolls it back.
        sqLiteDatabase.beginTransaction();
        sqLiteDatabase.delete(NAME, SONG_ID+"=(?)", new String[]{String.valueOf(songId)});
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    /**
     * Always inserts a fresh row with count 1, without checking for an existing one.
     */
    public static void addRecords(int songId, SQLiteDatabase sqLiteDatabase) {
        //非线程安全
        sqLiteDatabase.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SONG_ID, songId);
        contentValues.put(COUNT, 1);
        sqLiteDatabase.insert(NAME, null, contentValues);
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    /**
     * 写操作在事务中执行
     */
    public static void updateRecords(int songId, SQLiteDatabase sqLiteDatabase, int count) {
        // When no row matches songId the update changes nothing and no row is added.
        sqLiteDatabase.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SONG_ID, songId);
        contentValues.put(COUNT, count);
        sqLiteDatabase.update(NAME, contentValues, SONG_ID+"=(?)", new String[]{String.valueOf(songId)});
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

    }

    public static int getCount(int songId,SQLiteDatabase sqLiteDatabase){
        // -1 means there is no row for songId; with several rows, the first one read gives the
        // count.
        int count = -1;
        Cursor cursor = sqLiteDatabase.query(NAME,new String[]{COUNT},SONG_ID+"=(?)", new String[]{String.valueOf(songId)},null, null, null);
        if (cursor!=null && cursor.moveToNext()){
            count = cursor.getInt(cursor.getColumnIndex(COUNT));
        }
        cursor.close();
        return count;
    }

    public static ArrayList<Integer> getTopPlayed(int size, SQLiteDatabase sqLiteDatabase) {
        ArrayList<Integer> sids = new ArrayList<>();
        // Example: counts 5, 9 and 2 with size 2 give the ids for 9 and then 5.
        Cursor cursor = sqLiteDatabase.query(NAME, new String[]{SONG_ID}, null, null, null, null, COUNT+" desc", String.valueOf(size));
        while (cursor.moveToNext()) {
            sids.add(cursor.getInt(cursor.getColumnIndex(SONG_ID)));
        }
        cursor.close();
        return sids;
    }
}
