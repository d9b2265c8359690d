package ai.fenvavex.pureplayer.model;

import java.util.ArrayList;

/**
 * Albums of one artist.
 */
public class Artist {
    public final ArrayList<Album> albums = new ArrayList<>();
}
