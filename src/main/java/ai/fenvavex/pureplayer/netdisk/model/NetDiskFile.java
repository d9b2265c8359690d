package ai.fenvavex.pureplayer.netdisk.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the netdisk's file list, filled by Gson.
 */
public class NetDiskFile {
    @SerializedName("fs_id")
    private long fsId;
    @SerializedName("path")
    private String path;
    @SerializedName("server_filename")
    private String serverFilename;
    /**
     * 1 for a directory, 0 for a file.
     */
    @SerializedName("isdir")
    private int isdir;
    /**
     * 1 for a directory that has no sub-directories, 0 otherwise.
     */
    @SerializedName("dir_empty")
    private int dirEmpty;

    public long getFsId() {
        return fsId;
    }

    public String getPath() {
        return path;
    }

    public int getIsdir() {
        return isdir;
    }

    public int getIsEmpty() {
        return dirEmpty;
    }

    /**
     * The tree view shows the file name.
     */
    @Override
    public String toString() {
        return serverFilename;
    }
}
