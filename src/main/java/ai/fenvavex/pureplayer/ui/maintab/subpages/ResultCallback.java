/*
 * Delivers a result: a LastFmArtist or image URI strings on success, an exception on failure.
 */
package ai.fenvavex.pureplayer.ui.maintab.subpages;

import ai.fenvavex.pureplayer.addon.lastfm.rest.model.LastFmArtist;

import java.util.ArrayList;

public interface ResultCallback {
    void onSuccess(LastFmArtist artist);
    void onSuccess(ArrayList<String> imageUris);

    void onFailure(Exception e);
}
