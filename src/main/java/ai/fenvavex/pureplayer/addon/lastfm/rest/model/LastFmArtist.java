package ai.fenvavex.pureplayer.addon.lastfm.rest.model;

/**
 * Artist details passed to ResultCallback.onSuccess.
 */
public class LastFmArtist {
}
