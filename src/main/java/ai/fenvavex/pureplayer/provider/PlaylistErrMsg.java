/*
 * Holds the error code for a failed playlist creation.
 */
package ai.fenvavex.pureplayer.provider;

public class PlaylistErrMsg {
    public static final int CREATE_PLAYLIST_ERROR = 5;
}
