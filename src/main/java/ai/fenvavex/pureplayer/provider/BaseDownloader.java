/*
 * Metadata helpers. One cuts a retriever tag at its first hyphen and falls back to a default. The
 * other takes a title from the part of a file name before its first dot.
 */
package ai.fenvavex.pureplayer.provider;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class BaseDownloader {

    /**
     * Example: Artist-Remix gives Artist; a null or empty result gives defaultString.
     */
    private String getAttr(FFmpegMediaMetadataRetriever metadataRetriever, String key, String defaultString) {
        String res = metadataRetriever.extractMetadata(key);
        if (res != null) {
            String[] aspects = res.split("-");
            if (aspects.length > 1) {
                res = aspects[0];
            }
        }
        return res != null && !res.isEmpty() ? res : defaultString;
    }

    /**
     * Example: song.mp3 gives song and a.b.mp3 gives a; a name without a dot gives an empty
     * string.
     */
    private String getSongTitle(String file) {
        String title = "";
        if (file.contains(".")) {
            //从文件名中取标题
            String[] temp = file.split("\\.");
            title = temp[0];
        }
        return title;
    }

}
