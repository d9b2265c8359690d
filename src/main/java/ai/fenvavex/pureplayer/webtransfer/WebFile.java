package ai.fenvavex.pureplayer.webtransfer;

import com.google.gson.annotations.SerializedName;

/**
 * One file waiting on the web transfer server, filled by Gson.
 */
public class WebFile {
    @SerializedName("server_filename")
    private String serverFilename;
    @SerializedName("fs_id")
    private Long fsId;

    public String getServerFilename() {
        return serverFilename;
    }

    public Long getFsId() {
        return fsId;
    }
}
