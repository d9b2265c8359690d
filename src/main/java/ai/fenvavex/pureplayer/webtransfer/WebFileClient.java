/*
 * Wraps the web-transfer REST endpoints in blocking calls: listing, streaming, marking and
 * cleaning files, refreshing and verifying the access token, adding and polling offline tasks, and
 * uploading a song. newInstance builds an OkHttp client with 6.5-second timeouts and stores the
 * resulting WebFileRestClient in a static field. It must therefore run before any instance method,
 * and every instance uses the client from the most recent call. Each method runs its Retrofit call
 * on the caller's thread, except getToken, which starts its own thread. Results reach callers as
 * return values or as Handler messages carrying FileConst codes.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.netdisk.MsgCode;
import ai.fenvavex.pureplayer.netdisk.model.MessageBee;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class WebFileClient {

    /**
     * Keys and success code read from the token endpoint's JSON in getToken: a msgcode of 10 means
     * the data field holds the new token, and any other code means data holds an error text.
     */
    public static String RESPONSE_CODE_KEY = "msgcode";
    public static String RESPONSE_RESULT_KEY = "data";
    public static int RESPONSE_SUCCEED = 10;

    private final static String TAG = "WebFileClient";

    /**
     * Milliseconds applied to connect, read and write, replacing the 50-second values of the
     * default builder.
     */
    private final static int TIMEOUT = 6500;

    /**
     * Static, so each newInstance call replaces it for all instances; it stays null until
     * newInstance has run once.
     */
    private static WebFileRestClient webFileRestClient;

    /**
     * Read once when the instance is created; only updateFile uses this value, while the other
     * methods take the token as a parameter.
     */
    private final Integer token = PreferenceUtil.getInstance().getUserAccessToken();


    public static WebFileClient newInstance(Context context) {

        // Starts from the shared default builder, which already carries the server-address and
        // URL-logging interceptors. It then overrides the timeouts and swaps the pool for one
        // keeping up to 15 idle connections for 5 minutes.
        OkHttpClient client = WebFileRestClient
                .createDefaultOkHttpClientBuilder(context)
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(15, 5, TimeUnit.MINUTES))
                .followRedirects(true).build();
        webFileRestClient = new WebFileRestClient(client);
        return new WebFileClient();
    }

    /**
     * Posts a message whose what is msgNo, with no arguments or object attached.
     */
    private void sendMessage(Handler handler, int msgNo) {
        Message message = new Message();
        message.what = msgNo;
        handler.sendMessage(message);
    }


    /**
     * Returns the body's byte stream when the status is 2xx and null otherwise. The caller owns
     * the stream and must close it, because the OkHttp response stays open until the stream is
     * consumed or closed. Network failures propagate as IOException.
     */
    public InputStream getFileStream(Integer token, Long fsid) throws IOException {

        Call<ResponseBody> fileStreamCall = webFileRestClient.getWebTransService().getFile(token, fsid);
        Response<ResponseBody> response;
        InputStream ins = null;
        response = fileStreamCall.execute();
        if (response.isSuccessful()) {
            ins = response.body().byteStream();
        } else {
            Log.d(TAG, "getFileStream result: " + response.message());
        }
        return ins;
    }


    /**
     * Returns an empty list when the status is not 2xx or when the body or its data field is null,
     * so callers can test size without a null check; network failures still throw.
     */
    public List<WebFile> getFiles(Integer token) throws IOException {
        Call<WebFileWrapper> fileListCall = webFileRestClient.getWebTransService().getFileList(token);
        Response<WebFileWrapper> response;

        response = fileListCall.execute();
        if (response.isSuccessful()) {
            WebFileWrapper fileList = response.body();
            if (fileList != null && fileList.getFiles() != null) {
                return fileList.getFiles();
            }
        } else {
            Log.e(TAG, "getFiles: request error and return code is " + response.code());

        }
        return new ArrayList<>();

    }

    /**
     * The sync executor calls this after a downloaded song is stored. The body is closed so the
     * connection can go back to the pool, and network errors are only logged.
     */
    public void updateFile(Long fsid) {
        try {
            Response<ResponseBody> response = webFileRestClient.getWebTransService().updateFile(token, fsid).execute();
            if (response.body() != null) {
                response.body().close();
            }
        } catch (IOException e) {
            Log.e(TAG, "updateFile: failed", e);
        }
    }

    /**
     * Refreshes the token on a new thread and posts a FileConst.TOKEN_REQUEST message whose obj is
     * a MessageBee. The bee starts at GET_TOKEN_ERROR. It takes the server's msgcode when the body
     * parses, NETWORK_ERROR on IOException, or GET_TOKEN_CONTENT_EXCEPTION on malformed JSON.
     */
    public void getToken(final Handler handler) {
        new Thread(new Runnable() {
            // Read when the Runnable is built on the calling thread, before the new thread starts.
            Integer oldToken = PreferenceUtil.getInstance().getUserAccessToken();

            @Override
            public void run() {
                Call<ResponseBody> tokenCall = webFileRestClient.getWebTransService().getToken(oldToken);
                MessageBee statusBee = new MessageBee(FileConst.GET_TOKEN_ERROR, "", 0);
                try {
                    Response<ResponseBody> response = tokenCall.execute();
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        // A body of zero or one character is skipped, leaving the bee at
                        // GET_TOKEN_ERROR.
                        if (result.length() > 1) {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            if (jsonObject != null) {
                                Integer resultcode = jsonObject.getInteger(RESPONSE_CODE_KEY);
                                statusBee.setCode(resultcode);
                                // Example: {"msgcode":10,"data":12345} puts 12345 into the bee and
                                // into preferences; msgcode 11 takes the else branch and reads
                                // data as the error message.
                                if (resultcode != null && resultcode == RESPONSE_SUCCEED) {
                                    Integer newToken = jsonObject.getInteger(RESPONSE_RESULT_KEY);
                                    if (newToken != null) {
                                        statusBee.setToken(newToken);
                                        // Persisting here makes later readers of
                                        // getUserAccessToken, such as new WebFileClient or
                                        // WebFileSyncExecutor instances, send the refreshed token.
                                        PreferenceUtil.getInstance().setUserAccessToken(newToken);
                                    }
                                } else {
                                    String errMessage = jsonObject.getString(RESPONSE_RESULT_KEY);
                                    statusBee.setMessage(errMessage);
                                    Log.w(TAG, "getToken failed " + errMessage);
                                }
                            }
                        }
                    }
                } catch (IOException ioException) {
                    statusBee.setCode(FileConst.NETWORK_ERROR);
                    Log.e(TAG, "getToken: " + ioException.getMessage());
                } catch (JSONException e) {
                    statusBee.setCode(FileConst.GET_TOKEN_CONTENT_EXCEPTION);
                    Log.e(TAG, "getToken: " + e.getMessage());
                }
                Log.d(TAG, "getToken: the response code is: " + statusBee.getCode()+" and the message  is "+statusBee.getMessage());
                Message message = new Message();
                message.what = FileConst.TOKEN_REQUEST;
                message.obj = statusBee;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Called after a sync run finishes; the response is ignored and network errors are only
     * logged.
     */
    public void cleanTask(Integer token) {
        Log.d(TAG, "cleanTask: clean the tasks");
        Call<ResponseBody> call = webFileRestClient.getWebTransService().fileClean(token);
        try {
            call.execute();
        } catch (IOException e) {
            Log.e(TAG, "cleanTask: failed", e);
        }
    }

    /**
     * Returns true only when the status is exactly 200, the body is present, and its data string
     * parses to JSON whose taskStatus is 1. Any other status or a null body gives false.
     */
    public boolean queryTask(String taskid) throws IOException {
        Call<XResponse> call = webFileRestClient.getWebTransService().taskQuery(taskid);
        Response<XResponse> response;

        response = call.execute();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            XResponse xResponse = response.body();
            if (xResponse != null) {
                String taskInfo = xResponse.getData();
                JSONObject jsonObject = JSON.parseObject(taskInfo);
                if (jsonObject != null) {
                    int status = jsonObject.getInteger("taskStatus");
                    if (status == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the new taskid when all of these hold: the status is 200, the body's code equals
     * MsgCode.OFFLINE_TASK_ADD_SUCCEED, and its data JSON holds a non-empty taskid. Every other
     * outcome returns the string "0", which acts as the failure value.
     */
    public String AddTask(JSONObject jsonTaskParas) throws IOException, JSONException {
        Call<XResponse> call = webFileRestClient.getWebTransService().addTask(jsonTaskParas);
        Response<XResponse> response;
        response = call.execute();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            XResponse xresponse = response.body();
            if (xresponse != null) {
                int responseCode = xresponse.getCode();
                if (responseCode == MsgCode.OFFLINE_TASK_ADD_SUCCEED) {
                    String taskInfo = xresponse.getData();
                    if (taskInfo != null) {
                        JSONObject jsonObject = JSONObject.parseObject(taskInfo);
                        if (jsonObject != null) {
                            String taskId = jsonObject.getString("taskid");
                            if (taskId != null && taskId.length() > 0) {
                                Log.d(TAG, "AddTask: add task succeed and the taskid is " + taskId);
                                return taskId;
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "AddTask: add task failed and the message is :" + xresponse.getMessage());
                }
            } else {
                Log.e(TAG, "AddTask: the return body is null");
            }
        } else {
            Log.e(TAG, "AddTask: faild and the return code is " + response.code());
        }
        return "0";
    }


    /**
     * Returns the static client that all instances share.
     */
    public WebFileRestClient getRestClient() {
        return webFileRestClient;
    }

    /**
     * Runs on the caller's thread with blocking network calls, so it must not run on the main
     * thread. It verifies the token, uploads the file at the song's path, and reports the outcome
     * through MsgHelper. Verification yielding AUTH_TOKEN_INVALID is passed on as is. Other
     * failures give SONG_SHARE_FAILED, and an IOException gives SONG_SHARE_EXCEPTION.
     */
    public void shareSong(Song song,String token,Handler handler){
        MsgHelper msgHelper = new MsgHelper(handler);
        String path = song.getPath();
        // Only paths containing '/' are uploaded; any other path, including null, reports
        // SONG_CAN_NOT_SHARE.
        if(path!=null && path.contains("/")){
            try {
                // The token arrives as a String but must parse as an integer for this query; a
                // non-numeric token throws NumberFormatException, which this method does not
                // catch.
                Call<XResponse> call = webFileRestClient.getWebTransService().verifyToken(Integer.valueOf(token));
                Response<XResponse> response = call.execute();
                if(response.code() == HttpURLConnection.HTTP_OK){
                    XResponse xresponse = response.body();
                    if(xresponse != null){
                        int responseCode = xresponse.getCode();
                        if(responseCode == FileConst.AUTH_TOKEN_VALID){
                            File file = new File(path);
                            String fileType = FileHelper.getFileExtension(path);
                            String mimeType = FileHelper.getAudioMimeType(fileType);
                            Log.d(TAG, "shareSong: the shared file type is "+mimeType);
                            // MediaType.parse returns null for an unparsable type string, in which
                            // case the file part is sent without a content type.
                            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType),file);
                            // The endpoint receives the file under the form field "files" with its
                            // base name as the filename.
                            MultipartBody.Part body = MultipartBody.Part.createFormData("files",file.getName(),requestFile);
                            Call<XResponse> uploadCall = webFileRestClient.getWebTransService().fileUpload(body,token);
                            Response<XResponse> uploadresponse = uploadCall.execute();
                            if(uploadresponse.code()== HttpURLConnection.HTTP_OK){
                                XResponse uploadResult  =  uploadresponse.body();
                                if(uploadResult!=null){
                                    // The server's own code is forwarded, so both success and
                                    // server-side rejection come from the upload body.
                                    msgHelper.sendEmptyMsg(uploadResult.getCode());
                                }else{
                                    Log.e(TAG, "shareSong: send share file request failed");
                                    msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_FAILED);
                                }
                            }else{
                                Log.e(TAG, "shareSong: request failed and the return code is "+uploadresponse.code());
                                msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_FAILED);
                            }
                        }else if(responseCode == FileConst.AUTH_TOKEN_INVALID){
                            msgHelper.sendEmptyMsg(responseCode);
                        }else{
                            msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_FAILED);
                        }

                    }else{
                        msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_FAILED);
                    }
                }else{
                    msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_FAILED);
                }
            } catch (IOException e) {
                Log.e(TAG, "shareSong: exception",e );
                msgHelper.sendEmptyMsg(FileConst.SONG_SHARE_EXCEPTION);
            }
        }else{
            msgHelper.sendEmptyMsg(FileConst.SONG_CAN_NOT_SHARE);
            Log.e(TAG, "shareSong: the song not support share ");
        }
    }


}
