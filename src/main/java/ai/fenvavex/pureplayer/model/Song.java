package ai.fenvavex.pureplayer.model;

/**
 * One song of the library, as stored in the songstore table.
 */
public class Song {
    public int id;
    public String title;
    public int trackNumber;
    public int year;
    public long duration;
    /**
     * What is played: a file path, or the raw resource name of the built-in song.
     */
    public String data;
    public long dateModified;
    public int albumId;
    public String albumName;
    public int artistId;
    public String artistName;
    public String path;
    /**
     * Date added, in seconds since the epoch.
     */
    public long dateAdded;

    public Song(int id, String title, int trackNumber, int year, long duration, String data,
                long dateModified, int albumId, String albumName, int artistId, String artistName,
                String path, long dateAdded) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.duration = duration;
        this.data = data;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    /**
     * The file path is both the data to play and the path; the date added stays 0.
     */
    public Song(int id, String title, int trackNumber, int year, long duration, String path,
                long dateModified, int albumId, String albumName, int artistId, String artistName) {
        this(id, title, trackNumber, year, duration, path, dateModified, albumId, albumName,
                artistId, artistName, path, 0L);
    }

    public String getPath() {
        return path;
    }
}
