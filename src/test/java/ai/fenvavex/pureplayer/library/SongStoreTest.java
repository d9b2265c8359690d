/*
 * Tests SongStore, the library's SQLite store, and ArtistLoader, which reads from it. Before each
 * test, songs 11, 12 and 13 are added with dateAdded 100, 200 and 300, next to the built-in song 1
 * at date 0, so newest-first order is 13, 12, 11, 1. The tests cover lookups and ordering, what a
 * plain delete keeps and what deleteRecords removes, playlists and play counts, the saved queues
 * and sync list, and how artists group albums.
 */
package ai.fenvavex.pureplayer.library;

import static org.junit.Assert.*;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.model.Artist;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.model.loader.medialoader.ArtistLoader;
import ai.fenvavex.pureplayer.provider.SongStore;

import android.app.Application;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SongStoreTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    private SongStore store;

    @Before
    public void addSongs() {
        store = SongStore.getInstance(app);
        store.addSong(song(11, "Alpha", "Road", "Ann", 100));
        store.addSong(song(12, "Beta", "Sea", "Bob", 200));
        store.addSong(song(13, "Gamma", "Road", "Ann", 300));
    }

    private static Song song(int id, String title, String album, String artist, long dateAdded) {
        // The /music/ path is the one contains and getPaths check below, and the last argument is
        // the date that orders the results.
        return new Song(id, title, 1, 2001, 1000, title + ".mp3", 0, 0, album, 0, artist, "/music/" + title + ".mp3", dateAdded);
    }

    private static List<Integer> ids(List<Song> songs) {
        return songs.stream().map(s -> s.id).collect(Collectors.toList());
    }

    private static ArrayList<Song> list(Song... songs) {
        return new ArrayList<>(List.of(songs));
    }

    @Test
    public void songsAreFoundOrderedUpdatedSearchedAndCleared() {
        Cursor indexes = store.getReadableDatabase().rawQuery("select name from sqlite_master where type = 'index' and name like 'idx_%'", null);
        // Seven indexes named idx_ exist in the schema.
        assertEquals(7, indexes.getCount());
        indexes.close();
        assertEquals("Beta", store.getSongByID(12).title);
        assertEquals(12, store.getSong("Beta", "Bob").id);
        // Title lookup is case sensitive: beta does not match Beta.
        assertNull(store.getSong("beta", "Bob"));
        // the built-in song 1 was added at date 0
        assertEquals(List.of(13, 12, 11, 1), ids(store.getAll()));
        // With "asc", the date order is reversed.
        assertEquals(List.of(1, 11, 12, 13), ids(store.getAll("asc")));

        store.addSong(song(12, "Other", "", "Bob", 400));
        // Re-adding an existing id, or adding a negative id, does not change the list of four ids
        // shown below.
        store.addSong(song(-5, "Negative", "", "Bob", 400));
        store.updateSong(song(12, "Beta 2", "Sea", "Bob", 200));
        // Updating an id that is not stored adds nothing.
        store.updateSong(song(99, "Missing", "", "Bob", 200));
        // A new SongStore on the same app reads the same four ids.
        assertEquals(List.of(13, 12, 11, 1), ids(new SongStore(app).getAll()));
        assertEquals("Beta 2", store.getSongByID(12).title);

        assertEquals(List.of(11), ids(store.searchSong("lph")));
        // searchSong matches parts of titles and ignores case when matching albums: ROAD finds 11
        // and 13, both on Road.
        assertEquals(List.of(11, 13), ids(store.searchSong("ROAD")));
        // contains compares the file's path with the stored paths.
        assertTrue(store.contains(new File("/music/Alpha.mp3")));
        assertFalse(store.contains(new File("/music/Delta.mp3")));
        assertTrue(store.getPaths().containsAll(List.of("/music/Alpha.mp3", "internal_song")));
        store.clear();
        assertTrue(store.getAll().isEmpty());
    }

    @Test
    public void deletingASongsRecordsRemovesItsQueueSyncPlaylistAndPlayCountEntries() {
        Song alpha = store.getSongByID(11);
        store.saveQueues(list(alpha), list(alpha));
        store.addListEntry("Alpha.mp3", 1, 11);
        store.addSongToPlayList(11, -4, "-4");
        store.addPlayCount(11);
        // a plain delete keeps them
        assertTrue(store.deleteSongByID(11));
        assertNull(store.getSongByID(11));
        // The re-added song is back in the saved queue and still liked, so a plain delete left
        // those entries in place.
        store.addSong(alpha);
        assertEquals(List.of(11), ids(store.getSavedPlayingQueue()));
        assertTrue(store.isLiked(11));

        // deleteRecords removes the song and every entry tied to it.
        store.deleteRecords(11);
        assertNull(store.getSongByID(11));
        store.addSong(alpha);
        assertTrue(store.getSavedPlayingQueue().isEmpty());
        assertTrue(store.getSavedOriginalPlayingQueue().isEmpty());
        assertTrue(store.getLastSyncList().isEmpty());
        assertFalse(store.isLiked(11));
        // -1 means no play count row exists.
        assertEquals(-1, store.getSongPlayCount(11));
    }

    @Test
    public void playlistsAndPlayCountsGiveTheirSongsInOrder() {
        assertEquals("favorite", store.getPlayListById(-4).name);
        // The four internal playlists have ids -1 to -4, and the favorite one is -4.
        assertEquals(List.of(-1, -2, -3, -4), store.getPlaylistWithoutAllsong().stream().map(p -> p.id).collect(Collectors.toList()));
        assertTrue(store.getPlaylistsWithoutInternal().isEmpty());
        store.addPlaylist("Trip");
        // The first user playlist gets id 1.
        assertEquals(1, store.getPlayListByName("Trip").id);
        store.updatePlayListName(1, "Journey");
        assertEquals("Journey", store.getPlayListById(1).name);
        store.addSongToPlayList(11, 1, "1");
        store.addSongToPlayList(12, 1, "1");
        assertEquals(List.of(12, 11), ids(store.getSongByPlaylistId(1)));
        // Sorted by title ascending, Alpha (11) comes before Beta (12).
        assertEquals(List.of(11, 12), ids(store.getSongByPlaylistId(1, "asc", "title")));
        // Playlist id 0 gives every song, in the same newest-first order as getAll.
        assertEquals(List.of(13, 12, 11, 1), ids(store.getSongByPlaylistId(0)));
        // Only dates above 100 are kept, so 12 (200) and 13 (300) appear, and 11 at exactly 100
        // does not.
        assertEquals(List.of(12, 13), ids(store.getSongByPlaylistIdDate("asc", "date_added", 100)));
        store.removePlayList(1);
        assertNull(store.getPlayListById(1));
        store.addSongToPlayList(13, -4, "-4");
        assertTrue(store.isLiked(13));
        // Liking the song twice leaves it liked.
        store.addSongToPlayList(13, -4, "-4");
        assertTrue(store.isLiked(13));
        assertFalse(store.isLiked(12));

        store.updatePlayCount(11, 4);
        // Updating a song with no count row does nothing; addPlayCount creates the row at 1.
        assertEquals(-1, store.getSongPlayCount(11));
        store.addPlayCount(11);
        store.addPlayCount(12);
        store.addPlayCount(13);
        assertEquals(1, store.getSongPlayCount(11));
        store.updatePlayCount(11, 5);
        store.updatePlayCount(13, 3);
        assertEquals(5, store.getSongPlayCount(11));
        // Counts are 11 = 5, 12 = 1 and 13 = 3. The top two by count are 11 and 13, and sorting
        // them by title descending puts Gamma (13) before Alpha (11).
        assertEquals(List.of(13, 11), ids(store.getSongByPlaylistIdTopN(-3, "desc", "title", 2)));
    }

    @Test
    public void syncListAndPlayingQueuesAreSavedAndReadBack() {
        store.addListEntry("a.mp3", 1, 1234567890123L);
        SongSyncIndex entry = store.getLastSyncList().get(0);
        // An id larger than int range reads back unchanged.
        assertEquals(List.of(1234567890123L, "a.mp3", 1), List.of(entry.id, entry.name, entry.isSynced));

        ArrayList<Song> songs = store.getAll();
        // getAll gives 13, 12, 11, 1, so the original queue is 11 then 12.
        store.saveQueues(songs, list(songs.get(2), songs.get(1)));
        // read back in the saved order
        assertEquals(List.of(13, 12, 11, 1), ids(store.getSavedPlayingQueue()));
        assertEquals(List.of(11, 12), ids(store.getSavedOriginalPlayingQueue()));
        // Saving again replaces both queues, and an empty list leaves the original queue empty.
        store.saveQueues(list(songs.get(0)), list());
        assertEquals(List.of(13), ids(store.getSavedPlayingQueue()));
        assertTrue(store.getSavedOriginalPlayingQueue().isEmpty());
    }

    @Test
    public void artistsGroupTheLibrarysAlbumsOneArtistPerName() {
        // Deleting song 1 first leaves only the test songs' artists.
        store.deleteSongByID(1);
        store.addSong(song(14, "Delta", "Road", "Bob", 400));
        // newest first: Delta (Bob, Road), Gamma (Ann, Road), Beta (Bob, Sea), Alpha (Ann, Road)
        List<Artist> artists = ArtistLoader.getAllArtists(app);
        assertEquals(2, artists.size());
        // Bob comes first because his song Delta is the newest. His albums are Road (Delta) and
        // Sea (Beta), each named by its first song.
        assertEquals(List.of(14, 12), artists.get(0).albums.stream().map(a -> a.songs.get(0).id).collect(Collectors.toList()));
        assertEquals(1, artists.get(1).albums.size());
        // Ann's Road album is separate from Bob's Road and holds Gamma then Alpha, newest first.
        assertEquals(List.of(13, 11), ids(artists.get(1).albums.get(0).songs));
    }
}
