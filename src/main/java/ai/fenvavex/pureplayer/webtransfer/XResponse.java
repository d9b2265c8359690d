package ai.fenvavex.pureplayer.webtransfer;

import com.google.gson.annotations.SerializedName;

/**
 * A web transfer server answer, filled by Gson. data holds JSON text that callers parse.
 */
public class XResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
