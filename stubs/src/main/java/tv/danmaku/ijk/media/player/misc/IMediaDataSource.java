// Stand-in for the ijkplayer library (not served by any registry here): a source of media bytes that
// the player reads by position instead of opening a file.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    /**
     * Copies up to size bytes starting at position into buffer at offset.
     *
     * @return the number of bytes copied, or -1 at the end of the data
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
