/*
 * Feeds an asset to the ijk player through IMediaDataSource by holding the whole asset in memory.
 * getSize reads all bytes on its first call and returns the descriptor length, and readAt serves
 * copies from that array, so getSize has to run before readAt. close shuts the descriptor and
 * drops both references.
 */
package ai.fenvavex.pureplayer.provider;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {
    private byte[] mMediaBytes;
    private AssetFileDescriptor mDescriptor;


    public RawDataSourceProvider(AssetFileDescriptor afd) {
        this.mDescriptor = afd;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // At or past the end, -1 reports end of data.
        if (position >= mMediaBytes.length) {
            return -1;
        }

        // Example: 1000 bytes, position 900 and size 200 copy only the last 100 bytes; the count
        // is also capped at the buffer length.
        if (position + size >= mMediaBytes.length) {
            size = (int)(mMediaBytes.length - position);
            if (size > buffer.length) {
                size = buffer.length;
            }
        }


        System.arraycopy(mMediaBytes, (int)position, buffer, offset, size);

        return size;
    }

    @Override
    public long getSize() throws IOException {
        long length = mDescriptor.getLength();
        // Only the first call reads the stream; later calls reuse the array.
        if (mMediaBytes == null ){
            try (InputStream inputStream = mDescriptor.createInputStream()) {
                mMediaBytes = readBytes(inputStream);
            }
        }
        return length;
    }


    @Override
    public void close() throws IOException {
        if (mDescriptor != null) {
            mDescriptor.close();
        }

        mDescriptor = null;
        mMediaBytes = null;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, then returns all bytes read.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

}
