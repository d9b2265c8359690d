/*
 * Plain holder for one file's metadata. All twelve fields are public, each also has a getter and a
 * setter, and the only constructor sets every one of them. Times and size are primitive longs, so
 * none of them can be null.
 */
package ai.fenvavex.pureplayer.netdisk.model;

public class NetDiskFileMetaInfo {
    /**
     * Because the fields are public, callers can skip the setters; a write made either way changes
     * the same value.
     */
    public int category;
    /**
     * A long here, whereas NetDiskDlink keeps date_taken as a String, so moving a value between
     * the two needs a parse.
     */
    public long data_taken;
    public String fileName;
    public String fsID;
    public int height;
    public int isDir;
    public String md5;
    public String operID;
    public String path;
    public long serverCtime;
    public long serverMtime;
    public long size;

    /**
     * Twelve positional arguments in field order. fileName and fsID are adjacent Strings, as are
     * md5, operID and path; height and isDir are adjacent ints; serverCtime, serverMtime and size
     * are three adjacent longs. A swapped pair therefore compiles and silently stores the wrong
     * value.
     */
    public NetDiskFileMetaInfo(int category, long data_taken, String fileName, String fsID,
                               int height, int isDir, String md5, String operID, String path,
                               long serverCtime, long serverMtime, long size) {
        this.category = category;
        this.data_taken = data_taken;
        this.fileName = fileName;
        this.fsID = fsID;
        this.height = height;
        this.isDir = isDir;
        this.md5 = md5;
        this.operID = operID;
        this.path = path;
        this.serverCtime = serverCtime;
        this.serverMtime = serverMtime;
        this.size = size;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getData_taken() {
        return data_taken;
    }

    public void setData_taken(long data_taken) {
        this.data_taken = data_taken;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFsID() {
        return fsID;
    }

    public void setFsID(String fsID) {
        this.fsID = fsID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public long getServerCtime() {
        return serverCtime;
    }

    public void setServerCtime(long serverCtime) {
        this.serverCtime = serverCtime;
    }

    public long getServerMtime() {
        return serverMtime;
    }

    public void setServerMtime(long serverMtime) {
        this.serverMtime = serverMtime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
