/*
 * Tests the file helpers of the library and the netdisk. It covers saving a tagged file's metadata
 * into SongStore and the rules that turn raw tag values and file names into titles and numbers. It
 * also checks audio MIME types, which netdisk files are new, FileUtil's writing, reading and
 * listing, and SongUti's clock ids and cursor reading.
 */
package ai.fenvavex.pureplayer.library;

import static org.junit.Assert.*;

import ai.fenvavex.pureplayer.TestAudio;
import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlink;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.util.SongUti;
import ai.fenvavex.pureplayer.webtransfer.FileHelper;

import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FileHelpersTest extends AppTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers the given tag values, as the retriever would read them from a file. */
    private static FFmpegMediaMetadataRetriever tags(Map<String, String> values) {
        return new FFmpegMediaMetadataRetriever() {
            @Override
            public String extractMetadata(String key) {
                return values.get(key);
            }
        };
    }

    @Test
    public void saveMetadataStoresATaggedFileOnceAndRefusesUnreadableOnes() throws Exception {
        SongStore store = SongStore.getInstance(RuntimeEnvironment.getApplication());
        File file = TestAudio.song(tmp.getRoot(), "x.wav", 1500, "Title - Live", "Ann", "Road", "4", "1999");
        // The stored song keeps the title cut at its dash with the space before it, the track and
        // year parsed as numbers, the 1500 ms length and the absolute path.
        Song song = store.getSongByID(FileHelper.saveMetadata(store, file));
        assertEquals(List.of("Title ", "Ann", "Road", 4, 1999, 1500L, file.getAbsolutePath()),
                List.of(song.title, song.artistName, song.albumName, song.trackNumber, song.year, song.duration, song.path));

        Thread.sleep(15); // ids come from the clock in 10 ms steps
        // By the same cut this file gives the title "Title " and artist "Ann", as the first one
        // did, and the save returns 0.
        assertEquals(0, FileHelper.saveMetadata(store, TestAudio.song(tmp.getRoot(), "y.wav", 500, "Title - Acoustic", "Ann")));
        File broken = tmp.newFile("broken.wav");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        // Three bytes are no readable WAV, so the save returns 0.
        assertEquals(0, FileHelper.saveMetadata(store, broken));
        assertEquals(2, store.getAll().size());
    }

    @Test
    public void tagRulesCutAtTheFirstDashAndTakeTheFirstNumber() {
        // Worked values: "Ann - Live" cuts to "Ann ", the empty album falls back to "unknown",
        // "3/12" gives its first number 3, "2003-05-01" gives 2003, and the missing duration falls
        // back to "0".
        FFmpegMediaMetadataRetriever tags = tags(Map.of("artist", "Ann - Live", "album", "", "track", "3/12",
                "date", "2003-05-01", "title", "Song - Remix"));
        assertEquals(List.of("Ann ", "unknown", "3", "2003", "0"), List.of(FileHelper.getAttr(tags, "artist", "unknown"),
                FileHelper.getAttr(tags, "album", "unknown"), FileHelper.getNumberAttr(tags, "track", "0"),
                FileHelper.getNumberAttr(tags, "date", "1980"), FileHelper.getNumberAttr(tags, "duration", "0")));
        // A value with no digits at all throws instead of giving the default.
        assertThrows(IllegalStateException.class, () -> FileHelper.getNumberAttr(tags(Map.of("track", "side A")), "track", "0"));
        // With the title tag, a .flac name gives the cut tag, but My.Song.MP3 gives the name up to
        // its first dot. With no tag the last extension is stripped, and an empty tag leaves the
        // name whole.
        assertEquals(List.of("Song ", "My", "file.v2", "file.ogg"), List.of(FileHelper.getTitle(tags, "title", "file.flac"),
                FileHelper.getTitle(tags, "title", "My.Song.MP3"), FileHelper.getTitle(tags(Map.of()), "title", "file.v2.ogg"),
                FileHelper.getTitle(tags(Map.of("title", "")), "title", "file.ogg")));
    }

    @Test
    public void mimeTypesAndTheNetdiskDifferenceOfSupportedFiles() {
        assertEquals("audio/x-flac", FileHelper.getAudioMimeType("flac"));
        // mp4 gets no audio type, so the lookup gives null.
        assertNull(FileHelper.getAudioMimeType("mp4"));

        List<NetDiskDlink> netdisk = List.of(dlink("synced.mp3"), dlink("new.flac"), dlink("new.MP3"), dlink("README"));
        List<SongSyncIndex> local = List.of(new SongSyncIndex(1L, "synced.mp3", 1));
        // new.MP3 and README are not supported names, and synced.mp3 is already local, which
        // leaves only new.flac.
        assertEquals(List.of("new.flac"), names(FileHelper.getDifferFromNetdisk(local, netdisk)));
        assertEquals(List.of("synced.mp3", "new.flac"), names(FileHelper.filterSupported(netdisk)));
    }

    @Test
    public void fileUtilWritesReadsListsAndNamesFiles() throws Exception {
        String appPath = FileUtil.getmPath();
        FileUtil.setmPath(tmp.getRoot().getAbsolutePath());
        String lib = FileUtil.getInnerLibPath();
        FileUtil.setmPath(appPath); // a static: later tests must not get this test's folder
        // The inner library is the songs folder under the path set just before.
        assertEquals(new File(tmp.getRoot(), "songs").getAbsolutePath(), lib);
        assertTrue(FileUtil.writeFile(lib, "a.txt", new ByteArrayInputStream("old".getBytes())));
        // Writing the same name again replaces the old content.
        assertTrue(FileUtil.writeFile(lib, "a.txt", new ByteArrayInputStream("one\r\ntwo\n".getBytes())));
        // Reading joins lines with a plain line feed, so the CR LF becomes LF and the last line
        // break is dropped.
        assertEquals("one\ntwo", FileUtil.read(new File(lib, "a.txt")));
        File sub = new File(lib, "sub");
        assertTrue(sub.mkdir() && FileUtil.writeFile(sub.getPath(), "b.mp3", new ByteArrayInputStream(new byte[1])));
        // listFiles looks one level down and includes the folder, while listFilesDeep descends
        // into it and lists only files.
        assertEquals(List.of("a.txt", "sub"), sorted(FileUtil.listFiles(new File(lib), f -> true)));
        assertEquals(List.of("a.txt", "b.mp3"), sorted(FileUtil.listFilesDeep(new File(lib), f -> true)));

        MimeTypeMap map = MimeTypeMap.getSingleton();
        // The extension is matched whatever its case and against a wildcard type; a name without
        // an extension matches nothing.
        assertTrue(FileUtil.fileIsMimeType(new File(sub, "b.MP3"), "audio/*", map));
        assertFalse(FileUtil.fileIsMimeType(new File(sub, "b.mp3"), "video/*", map));
        assertFalse(FileUtil.fileIsMimeType(new File(lib, "noext"), "audio/*", map));
        assertEquals("a.tar", FileUtil.stripExtension("a.tar.gz"));
        // The name is the last path segment, with the trailing space trimmed.
        assertEquals("c.mp3", FileUtil.getFileNameFromUrl("http://host/a/b/c.mp3 "));
    }

    @Test
    public void songUtilGivesClockIdsAndReadsSongsFromCursors() {
        String before = String.valueOf(System.currentTimeMillis());
        int id = SongUti.getSongId();
        String after = String.valueOf(System.currentTimeMillis());
        // The id is the seven digits at indexes 5 to 11 of the millisecond clock string, so it
        // must lie between the values read before and after the call.
        assertTrue(id >= Integer.parseInt(before.substring(5, 12)) && id <= Integer.parseInt(after.substring(5, 12)));

        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "_data", "duration"});
        cursor.addRow(new Object[]{42, "Alpha", "Ann", "/music/a.mp3", 65000L});
        cursor.moveToFirst();
        Song song = SongUti.getSongFromCursor(cursor);
        // album, year and track are missing: their defaults
        assertEquals(List.of(42, "Alpha", "Ann", "/music/a.mp3", 65000L, "", 1980, 1), List.of(song.id, song.title,
                song.artistName, song.path, song.duration, song.albumName, song.year, song.trackNumber));
        // The name is the last segment of the URI path.
        assertEquals("a.mp3", SongUti.getNameFromUri(Uri.parse("file:///music/a.mp3")));
    }

    private static NetDiskDlink dlink(String name) {
        // The name ends the link and sits under /music/ in the path, and names() reads it back
        // through getFileName.
        return new NetDiskDlink(2, null, "http://d/" + name, name, 0, null, null, "/music/" + name, null, null);
    }

    private static List<String> names(List<NetDiskDlink> dlinks) {
        return dlinks.stream().map(NetDiskDlink::getFileName).collect(Collectors.toList());
    }

    private static List<String> sorted(List<File> files) {
        // Names are sorted so that the check does not depend on the order in which the file system
        // lists them.
        return files.stream().map(File::getName).sorted().collect(Collectors.toList());
    }
}
