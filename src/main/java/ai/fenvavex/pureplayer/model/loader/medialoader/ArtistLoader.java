/*
 * Builds artists by splitting all songs into albums and then attaching each album to an artist
 * entry. The entry is found by a linear search over the artists built so far, so each album costs
 * one pass over that list.
 */
package ai.fenvavex.pureplayer.model.loader.medialoader;

import ai.fenvavex.pureplayer.model.Album;
import ai.fenvavex.pureplayer.model.Artist;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;

import java.util.ArrayList;

public class ArtistLoader {
    /**
     * Ignores the context and returns the artist sort order stored in preferences.
     */
    public static String getSongLoaderSortOrder(Context context) {
        return PreferenceUtil.getInstance().getArtistSortOrder();
    }

    public static ArrayList<Artist> getAllArtists(final Context context) {
        ArrayList<Album> albums = AlbumLoader.splitIntoAlbums(SongLoader.getAllSongs(context));
        return splitIntoArtists(albums);
    }

    public static ArrayList<Artist> splitIntoArtists(final ArrayList<Album> albums) {
        ArrayList<Artist> artists = new ArrayList<>();
        if (albums != null) {
            for (Album album : albums) {
                getOrCreateArtist(artists, album.getArtistName()).albums.add(album);
            }
        }
        return artists;
    }

    /**
     * An artist is matched through the first song of its first album. A new Artist starts empty
     * and becomes matchable only once the caller adds an album. If that album has no songs, no
     * later album can ever join that entry.
     */
    private static Artist getOrCreateArtist(ArrayList<Artist> artists, String artistName) {
        for (Artist artist : artists) {
            if (!artist.albums.isEmpty()) {
                if (!artist.albums.get(0).songs.isEmpty()) {
                    if (artist.albums.get(0).songs.get(0).artistName.equals(artistName)) {
                        return artist;
                    }
                }
            }
        }
        Artist artist = new Artist();
        artists.add(artist);
        return artist;
    }
}
