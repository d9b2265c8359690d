/*
 * Gson model of the file-list response: msgCode, the data array of WebFile entries and message map
 * to these fields. getFiles returns null when data is absent.
 */
package ai.fenvavex.pureplayer.webtransfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebFileWrapper {
    @SerializedName("msgCode")
    public int msgNo;
    @SerializedName("data")
    public List<WebFile> files;
    @SerializedName("message")
    public String message;

    public int getMsgNo(){
        return msgNo;
    }

    public void setMsgNo(int msgNo){
        this.msgNo = msgNo;
    }

    public List<WebFile> getFiles(){
        return files;
    }
    public void setFiles(List<WebFile> files){
        this.files = files;
    }

}
