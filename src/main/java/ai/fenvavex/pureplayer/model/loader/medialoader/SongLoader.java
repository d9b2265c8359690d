package ai.fenvavex.pureplayer.model.loader.medialoader;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.provider.SongStore;

import android.content.Context;

import java.util.ArrayList;

public class SongLoader {
    /**
     * @return every song of the library, newest first
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        return SongStore.getInstance(context).getAll();
    }
}
