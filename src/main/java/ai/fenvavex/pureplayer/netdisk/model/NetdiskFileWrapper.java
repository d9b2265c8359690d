/*
 * Directory-listing response read by Gson: an error number, the guid fields, a request id and the
 * NetDiskFile entries under list, each bound to its annotated key.
 */
package ai.fenvavex.pureplayer.netdisk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the default no-argument one exists and every field starts as null
 * or 0 until it is set.
 */
public class NetdiskFileWrapper {
    @SerializedName("errno")
    public int errno;
    @SerializedName("guid")
    public Long guid;
    @SerializedName("guid_info")
    public String guidInfo;
    @SerializedName("list")
    public List<NetDiskFile> list;
    /**
     * A Long here, unlike the String request_id in NetDiskDlinkWrapper.
     */
    @SerializedName("request_id")
    public Long requestId;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getGuidInfo() {
        return guidInfo;
    }

    public void setGuidInfo(String guidInfo) {
        this.guidInfo = guidInfo;
    }

    public List<NetDiskFile> getList() {
        return list;
    }

    public void setList(List<NetDiskFile> list) {
        this.list = list;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }
}
