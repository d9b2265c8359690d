/*
 * Retrofit declaration of the web-transfer endpoints. Each path is an absolute URL built from
 * BASEURL, so Retrofit ignores the client's base URL and only the server-address interceptor can
 * redirect calls. Most calls are GETs keyed by an integer token query. addTask posts a fastjson
 * JSONObject through the Gson converter, and fileUpload sends one multipart file part with the
 * token as a String query.
 */
package ai.fenvavex.pureplayer.webtransfer;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface WebTransService {

    public static final String BASEURL = "http://203.0.113.10";
    @GET(BASEURL + "/file/list")
    Call<WebFileWrapper> getFileList(@Query("token") Integer token);

    @GET(BASEURL + "/file/get")
    Call<ResponseBody> getFile(@Query("token") Integer token, @Query("fsid") Long fsid);

    @GET(BASEURL + "/file/update")
    Call<ResponseBody> updateFile(@Query("token") Integer token, @Query("fsid") Long fsid);

    /**
     * Returns a raw body because WebFileClient parses it with fastjson rather than Gson.
     */
    @GET(BASEURL + "/token/get")
    Call<ResponseBody> getToken(@Query("token") Integer token);

    @GET(BASEURL + "/token/verify")
    Call<XResponse> verifyToken(@Query("token") Integer token);

    @GET(BASEURL + "/file/clean")
    Call<ResponseBody> fileClean(@Query("token") Integer token);

    @POST(BASEURL + "/offlinetask/add")
    Call<XResponse> addTask(@Body JSONObject taskparas);

    @GET(BASEURL + "/offlinetask/get")
    Call<XResponse> taskQuery(@Query("taskid") String taskid);

    @GET(BASEURL +"/offlinetask/clean")
    Call<XResponse> cleanTask(@Query("taskid") String taskid);

    @Multipart
    @POST(BASEURL + "/file/upload")
    Call<XResponse> fileUpload(@Part MultipartBody.Part file,@Query("token") String token);
 }
