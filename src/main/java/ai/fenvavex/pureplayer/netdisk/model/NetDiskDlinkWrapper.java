/*
 * Top-level download-link response: an error number and message, a request id and the NetDiskDlink
 * entries. Gson reads each of these from its annotated key.
 */
package ai.fenvavex.pureplayer.netdisk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetDiskDlinkWrapper {
    @SerializedName("errmsg")
    private String errMsg;

    /**
     * A response without errno leaves 0 here, the same value as an explicit errno of 0.
     */
    @SerializedName("errno")
    private int errNo;

    /**
     * Package-private, unlike the other fields. It is null if the response has no list key, so
     * callers of getDlinks must check before iterating.
     */
    @SerializedName("list")
    List<NetDiskDlink> dlinks;
    @SerializedName("request_id")
    private String requestID;

    public NetDiskDlinkWrapper(String errMsg, int errNo, List<NetDiskDlink> dlinks, String requestID) {
        this.errMsg = errMsg;
        this.errNo = errNo;
        this.dlinks = dlinks;
        this.requestID = requestID;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public List<NetDiskDlink> getDlinks() {
        return dlinks;
    }

    public void setDlinks(List<NetDiskDlink> dlinks) {
        this.dlinks = dlinks;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
