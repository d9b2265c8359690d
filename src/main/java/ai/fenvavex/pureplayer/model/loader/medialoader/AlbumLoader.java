package ai.fenvavex.pureplayer.model.loader.medialoader;

import ai.fenvavex.pureplayer.model.Album;
import ai.fenvavex.pureplayer.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumLoader {
    /**
     * Groups songs by album name and artist name, in first-seen order. Album ids are not used, as
     * stored songs all have album id 0.
     */
    public static ArrayList<Album> splitIntoAlbums(List<Song> songs) {
        ArrayList<Album> albums = new ArrayList<>();
        for (Song song : songs) {
            getOrCreateAlbum(albums, song).songs.add(song);
        }
        return albums;
    }

    private static Album getOrCreateAlbum(ArrayList<Album> albums, Song song) {
        for (Album album : albums) {
            Song first = album.songs.get(0);
            if (Objects.equals(first.albumName, song.albumName)
                    && Objects.equals(first.artistName, song.artistName)) {
                return album;
            }
        }
        Album album = new Album();
        albums.add(album);
        return album;
    }
}
