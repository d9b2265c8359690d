/*
 * Creates a netdisk offline sync task on the web transfer server, polls its status and removes it.
 * Each outcome is reported as an OfflineTaskConst code through the caller's Handler. submitTask
 * runs addTask on ExecutorManager's executor: it swaps the stored access token for a fresh token,
 * then buildTask diffs the netdisk sync folder against the last local sync list and posts the new
 * names as an encrypted JSON payload. The returned task id is saved through TaskHelper. It is the
 * shared state that checkOfflineTaskStatus and cleanTask later read, each through its own submit
 * method on the same executor.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.netdisk.NetDiskClient;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlink;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskFile;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.sec.CryptUtil;
import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OfflineTask implements Runnable{
    public static final String TAG= OfflineTask.class.getSimpleName();
    private final WebFileClient webFileClient;
    private final SongStore songStore;
    private final MsgHelper msgHelper;
    /**
     * Used both for result messages through msgHelper and for the netDiskClient listing calls.
     */
    private final Handler handler;
    private final  NetDiskClient netDiskClient;

    public OfflineTask(Context context, Handler handler){
        webFileClient = WebFileClient.newInstance(context);
        songStore = SongStore.getInstance(context);
        msgHelper = new MsgHelper(handler);
        this.handler = handler;
        netDiskClient = NetDiskClient.newInstance(context);
    }

    private void addTask() {
        // The stored access token is exchanged for a new token, which replaces it in preferences
        // on success.
        Integer accessToken = PreferenceUtil.getInstance().getUserAccessToken();
        try {
            Response<ResponseBody> tokenResponse = webFileClient.getRestClient().getWebTransService().getToken(accessToken).execute();
            boolean hasSucceed =false;
            if(tokenResponse.isSuccessful() && tokenResponse.body()!=null){
                String body = tokenResponse.body().string();
                // A body of one character or less is treated like a missing body and ends in
                // OFFLINE_TASK_ADD_FAILED.
                if(body.length()>1){
                    JSONObject object = JSONObject.parseObject(body);
                    if(object!=null){
                        Integer code = object.getInteger(FileConst.RESPONSE_CODE_KEY);
                        // Success needs msgcode equal to RESPONSE_SUCCEED (10) and an integer
                        // under "data". Any other code logs the server's message field.
                        if(code!=null && code==FileConst.RESPONSE_SUCCEED){
                            Integer token = object.getInteger(FileConst.RESPONSE_RESULT_KEY);
                            if(token!=null){
                                PreferenceUtil.getInstance().setUserAccessToken(token);
                                // hasSucceed is set before buildTask runs, so failures inside
                                // buildTask are reported by its own messages rather than by
                                // ADD_FAILED here.
                                hasSucceed = true;
                                buildTask(token);
                            }else{
                                Log.e(TAG, "addTask: return token is null");
                            }
                        }else{
                            Log.w(TAG, "add offline  failed  and error message is "+object.getString(FileConst.RESPONSE_RESULT_MESSAGE));
                        }
                    }
                    else{
                        Log.e(TAG, "addTask: get token parse to jsonObject error and the string is "+body);
                    }
                }
            }
            else{
                Log.e(TAG, "addTask: get token return null");
            }
            if(!hasSucceed){
                msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_ADD_FAILED);
            }
        } catch (IOException  e) {
            Log.e(TAG, "addTask: exception and error is ",e);
            // A network IOException while fetching the token reports OFFLINE_TASK_EXCEPTION.
            msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_EXCEPTION);
        }
    }

    private void buildTask(Integer token) {
        // Each name is Base64-encoded before joining. Base64 output has no commas, so the
        // comma-separated list splits cleanly.
        List<String> curSongs = encodeIncSongs(getIncSongs());
        String accessKey = getAccessKey();
        boolean buildSuccess =  false;
        if(curSongs.size()>0){
            Log.i(TAG, "buildTask: has songs to sync");
            buildSuccess = true;
        }
        else{
            Log.w(TAG, "buildTask: no files to sync");
            msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_NO_FILES_TO_SYNC);
            return ;
        }
        // buildSuccess is always true here because the empty case returned above. An empty netdisk
        // access key or a zero token ends the method without sending any message.
        if(buildSuccess && accessKey.length()>0 && token!=0){
            StringBuilder songs = new StringBuilder();
            for(String song: curSongs){
                // Every entry is followed by a comma, so encoded names X and Y join as "X,Y," with
                // a trailing comma.
                songs.append(song).append(",");
            }
            Log.d(TAG, "buildTask: assemble the song to song list and the song is "+songs);
            JSONObject dataJson = new JSONObject();
            dataJson.put(Keys.OFFLINE_TASK_ACCESS_KEY,accessKey);
            dataJson.put(Keys.OFFLINE_TASK_CURRENT_SONGS,songs.toString());
            dataJson.put(Keys.OFFLINE_TASK_TOKEN,token);
            dataJson.put(Keys.OFFLINE_TASK_DST_DIR,getNetDiskDstDir());

            String jsonStr = dataJson.toJSONString();
            // The whole field set is encrypted with CryptUtil and sent as one string under "data".
            jsonStr = CryptUtil.encrypt(jsonStr);
            JSONObject postJson = new JSONObject();
            postJson.put(Keys.OFFLINE_TASK_DATA,jsonStr);
            String taskId;
            try {
                taskId = webFileClient.AddTask(postJson);
                // A task id of "0" means failure. Any other id is stored through TaskHelper so the
                // later status and clean calls can find it.
                if(!taskId.equals("0")){
                    msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_ADD_SUCCEED);
                    TaskHelper.writeTaskID(taskId);
                }else{
                    Log.d(TAG, "buildTask: return task id is empty");
                    msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_ADD_FAILED);
                }
            } catch (IOException | JSONException e) {
                Log.e(TAG, "addTask: exception",e);
                msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_EXCEPTION);
            }
        }
    }

    private String getAccessKey() {
        return PreferenceUtil.getInstance().getNetdiskAccessToken();
    }

    public void submitTask(){
        ExecutorManager.getExecutorService().execute(this);
    }

    public void submitTaskQuery(){
        ExecutorManager.getExecutorService().execute(this::checkOfflineTaskStatus);
    }

    public void checkOfflineTaskStatus() {
        int resultCode = -1;
        // An empty stored id means no task is pending, and the method returns without sending a
        // message.
        String taskId = TaskHelper.getTaskId();
        if(!taskId.equals("")){
            try {
                Response<XResponse> resultResponse = webFileClient.getRestClient().getWebTransService().
                        taskQuery(taskId).execute();
                // Only HTTP 200 is handled. Other status codes, or a null body, produce no
                // message.
                if(resultResponse.code()==200){
                    XResponse result = resultResponse.body();
                    if(result != null ){
                        resultCode = result.getCode();
                        Log.d(TAG, "checkOfflineTaskStatus: result string is "+result.getData());
                        if(resultCode==FileConst.RESPONSE_SUCCEED ){
                            // The status sits two levels deep: the data string is parsed as JSON,
                            // then its "data" object holds "taskStatus". A value of 1 means
                            // finished, and any other value means not finished.
                            JSONObject jsonObject = JSON.parseObject(result.getData());
                            if(jsonObject!=null){
                                JSONObject taskResult = jsonObject.getJSONObject("data");
                                if(taskResult!=null){
                                    int taskStatus = taskResult.getInteger("taskStatus");
                                    Log.d(TAG, String.format("task id :%s finished and status is %s",taskId,taskStatus));
                                    if(taskStatus == 1){
                                        msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_FINISHED);
                                    }else{
                                       msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_NOT_FINISHED);
                                    }

                                }
                            }
                        }else{
                           // A non-success server code clears the stored task id, so later checks
                           // return early.
                           TaskHelper.writeTaskID("");
                        }
                    }
                }

            } catch (IOException | JSONException e) {
                msgHelper.sendEmptyMsg(OfflineTaskConst.OFFLINE_TASK_EXCEPTION);
                Log.e(TAG, "checkTaskStatus: exception",e);
            }
        }
    }

    private String getNetDiskDstDir() {
        return PreferenceUtil.getInstance().getNetdiskSyncPath();
    }

    @Override
    public void run() {
        addTask();
    }

    public void submitCleanTask() {
        ExecutorManager.getExecutorService().execute(this::cleanTask);
    }

    public void cleanTask() {
            String taskId = TaskHelper.getTaskId();
            int count = 0;
            if(!taskId.equals("")){
                // Allows up to three attempts, and the second and third each wait RETRY_WAIT_TIME
                // (5 minutes) first. A run where every attempt fails holds an executor thread for
                // about 10 minutes.
                while(count<3){
                    try {
                        if(count>0){
                            Thread.sleep(FileConst.RETRY_WAIT_TIME);
                        }
                        // An HTTP 200 reply clears the stored id and stops the loop. Other codes
                        // fall through to the next attempt.
                        if(webFileClient.getRestClient().getWebTransService().cleanTask(taskId).execute().code()==200){
                            TaskHelper.writeTaskID("");
                            Log.d(TAG, "cleanTask: succeed");
                            break;
                        }
                    }catch (IOException | JSONException | InterruptedException e){
                        // An exception also clears the stored id, yet the loop keeps retrying with
                        // the local taskId copy.
                        TaskHelper.writeTaskID("");
                        Log.e(TAG, "cleanTask: clean task exception",e );
                    }
                    count++;
                }
            }
    }

    /**
     * get the increased songs
     * @return names of the netdisk songs that are not synced yet
     */
    private List<String> getIncSongs(){
        Log.d(TAG, "getIncSongs: getting the increment lists");
        List<String> result = new ArrayList<>();
        String dir = SessionManager.getSyncPath();
        // An empty listing skips the download-link lookup and yields an empty list, which
        // buildTask reports as OFFLINE_TASK_NO_FILES_TO_SYNC.
        List<NetDiskFile> netDiskFiles = netDiskClient.getFileList(dir,handler);//get the files under the dir
        if(netDiskFiles.size()>0){
            List<NetDiskDlink>  netDiskDlinks = netDiskClient.getDlinkUrls(netDiskFiles,handler);
            // File names are compared exactly with the last sync list, then FileHelper drops
            // unsupported extensions.
            List<NetDiskDlink>  different = FileHelper.getDifferFromNetdisk(songStore.getLastSyncList(),netDiskDlinks);
            //different from database
            if(different.size()>0){
                for(NetDiskDlink n:different){
                    result.add(n.getFileName());
                    Log.d(TAG, "getIncSongs: needed down song is "+n.getFileName());
                }
            }
        }
        return result;
    }

    private List<String> encodeIncSongs(List<String> source){
        List<String> result = new ArrayList<>();
        for(String s : source){
            // getBytes() uses the platform default charset.
            String encodeVal = Base64.getEncoder().encodeToString(s.getBytes());
            result.add(encodeVal);
        }
        return result;
    }
}
