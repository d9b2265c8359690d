/*
 * Holds one entry of a download-link listing as Gson reads it. Each field is filled from the JSON
 * key in its SerializedName annotation, and the class adds a full constructor plus a getter and
 * setter per field. NetDiskDlinkWrapper keeps a list of these under its list key.
 */
package ai.fenvavex.pureplayer.netdisk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the fields directly by key rather than through the setters, so a key missing from
 * the JSON leaves that field at its Java default.
 */
public class NetDiskDlink {
    /**
     * target file category
     */
    @SerializedName("category")
    private int category;
    /**
     * Filled from the date_taken key. Rename only the field, never the annotation string, or the
     * value is silently dropped.
     */
    @SerializedName("date_taken")
    private String dateTaken;
    /**
     * Read from the dlink key and returned unchanged by getDlink, with no check that it is present
     * or non-empty.
     */
    @SerializedName("dlink")
    private String dlink;
    /**
     * file name
     */
    @SerializedName("filename")
    private String fileName;
    /**
     * An int, so a missing isdir key reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("isdir")
    private int isDir;
    @SerializedName("md5")
    private String md5;
    @SerializedName("oper_id")
    private String operID;
    @SerializedName("path")
    private String path;
    /**
     * A boxed Long, so a missing key leaves null here. Assigning getServerCtime or getServerMtime
     * to a long then unboxes it and throws NullPointerException.
     */
    @SerializedName("server_ctime")
    private Long serverCtime;
    @SerializedName("server_mtime")
    private Long serverMtime;

    /**
     * Arguments run in field order. dateTaken, dlink and fileName are adjacent Strings, as are
     * md5, operID and path, so swapped arguments still compile and store the wrong values.
     */
    public NetDiskDlink(int category, String dateTaken, String dlink, String fileName,
                        int isDir, String md5, String operID, String path, Long serverCtime, Long serverMtime) {
        this.category = category;
        this.dateTaken = dateTaken;
        this.dlink = dlink;
        this.fileName = fileName;
        this.isDir = isDir;
        this.md5 = md5;
        this.operID = operID;
        this.path = path;
        this.serverCtime = serverCtime;
        this.serverMtime = serverMtime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getDlink() {
        return dlink;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIsDir() {
        return isDir;
    }

    public void setIsDir(int isDir) {
        this.isDir = isDir;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getOperID() {
        return operID;
    }

    public void setOperID(String operID) {
        this.operID = operID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getServerCtime() {
        return serverCtime;
    }

    public void setServerCtime(Long serverCtime) {
        this.serverCtime = serverCtime;
    }

    public Long getServerMtime() {
        return serverMtime;
    }

    public void setServerMtime(Long serverMtime) {
        this.serverMtime = serverMtime;
    }
}
