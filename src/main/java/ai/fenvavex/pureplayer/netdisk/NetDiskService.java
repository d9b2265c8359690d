/*
 * Retrofit declarations of the netdisk calls. Each method returns a Call that the caller must
 * execute or enqueue. The list and metadata paths are relative, while the download and lyrics
 * calls take a full URL through @Url.
 */
package ai.fenvavex.pureplayer.netdisk;

import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlinkWrapper;
import ai.fenvavex.pureplayer.netdisk.model.NetdiskFileWrapper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Netdisk REST API, relative to NetDiskRestClient.BASE_URL.
 */
public interface NetDiskService {
    /**
     * folder is Constants.NETDISK_LIST_ALL for all entries or NETDISK_LIST_DIRS for directories only.
     */
    @GET("rest/2.0/xpan/file?method=list")
    Call<NetdiskFileWrapper> getFileList(@Query("access_token") String accessToken,
                                         @Query("dir") String dir,
                                         @Query("folder") int folder);

    /**
     * fsids is a JSON array text, e.g. "[1,2]".
     */
    @GET("rest/2.0/xpan/multimedia?method=filemetas&dlink=1")
    Call<NetDiskDlinkWrapper> getDlinks(@Query("access_token") String accessToken,
                                        @Query("fsids") String fsids);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String dlink, @Query("access_token") String accessToken);

    @GET
    Call<ResponseBody> getLyrics(@Url String url, @Query("title") String songName, @Query("artist") String artist);
}
