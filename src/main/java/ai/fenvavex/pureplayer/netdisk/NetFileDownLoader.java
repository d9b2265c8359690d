/*
 * Downloads music files from a net disk folder into the local library and registers each one as a
 * song. start reads the sync path and queues a SyncTask on the shared executor. The task lists the
 * remote folder, fetches download links, drops names already in the store's last sync list and
 * unsupported types, then streams each remaining file into the inner library path. Each written
 * file is read with FFmpegMediaMetadataRetriever, saved as a Song and given a list entry. Progress
 * reaches the caller as messages on the handler given to the constructor, through the shared
 * syncing notification, and through FileHelper's status flag.
 */
package ai.fenvavex.pureplayer.netdisk;

import ai.fenvavex.pureplayer.manager.ExecutorManager;
import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlink;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskFile;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;
import ai.fenvavex.pureplayer.service.notification.SyncingNotification;
import ai.fenvavex.pureplayer.util.FileUtil;
import ai.fenvavex.pureplayer.webtransfer.FileHelper;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class NetFileDownLoader {
    // message codes sent to the download handler
    private static final int MSG_NET_DISK_REQUEST_EXCEPTION = 3;
    /**
     * Carries the number of files to download in arg1; it is sent once, before the first download.
     */
    private static final int MSG_GET_FILE_COUNT = 25;
    private static final int MSG_ONE_SYNC_FINISHED = 33;
    /**
     * Sent with the file name in obj when a file was written but its metadata could not be stored.
     */
    private static final int MSG_ONE_SYNC_FINISHED_FAIL = 34;
    private static final int MSG_UP_TO_DATE = 35;
    /**
     * Sent with the file name in obj just before each download is written.
     */
    private static final int MSG_CUR_FILE_NAME = 36;
    private static final int MSG_SYNC_TASK_FINISHED = 37;

    private final  String TAG = "NetFileDownLoader";
    /**
     * Set true when the first stream opens and back to false after the file loop; isDownloading()
     * returns it.
     */
    private boolean isDownloading = false ;
    private final Handler downHandler;
    /**
     * Counts files fully stored. It is a field of the outer instance, so every task started by the
     * same downloader adds to one total.
     */
    private  int synced = 0;
    /**
     * Fetched once, when the downloader is built, and shared by all its tasks.
     */
    private final SyncingNotification notification=  MusicPlayerRemote.getSyncingNotification();

    public NetFileDownLoader(Handler handler){
        downHandler = handler;

    }

    /**
     * Reads the sync path at call time and returns at once; all network and disk work runs on the
     * executor thread.
     */
    public void start (Context context)  {
         String path = SessionManager.getSyncPath();
          ExecutorManager.getExecutorService().execute(new SyncTask(path ,context));
    }


    private class SyncTask implements Runnable {
        private final String path;
        private final SongStore songStore;
        private final NetDiskClient netDiskClient ;
        private PowerManager.WakeLock wakeLock;

        /**
         * Runs on the caller's thread, so the store and client exist before the task is queued.
         */
        public  SyncTask(String path , Context context){
            this.path = path;
            songStore = new SongStore(context) ;
            this.netDiskClient = NetDiskClient.newInstance(context);

        }
        @Override
        public void run() {

            // An empty list only clears the sync status and sends MSG_UP_TO_DATE.
            List<NetDiskFile> fileList = netDiskClient.getFileList(path, downHandler);
            Log.d(TAG, "run: started");
            FileHelper.updateStatus(true);
            if (fileList.size()>0) {
                // Resolves a download link for each listed file; later steps work only on these
                // link entries.
                List<NetDiskDlink> simpleFilelist= netDiskClient.getDlinkUrls(fileList,downHandler) ;
                List<NetDiskDlink> difflist =getDifferFromNetdisk(songStore.getLastSyncList() ,simpleFilelist);
                List<NetDiskDlink> finallyList = FileHelper.filterSupported(difflist);
                if (finallyList.size()>0) {
                    Message msg = downHandler.obtainMessage() ;
                    msg.arg1 = finallyList.size() ;
                    msg.what =MSG_GET_FILE_COUNT ;
                    Log.d(TAG, "run: getlist and sent  msg is " + msg);
                    downHandler.sendMessage(msg);
                    // Keeps the total fixed for the notification, because msg now belongs to the
                    // handler.
                    int finalSize = msg.arg1 ;
                    for (NetDiskDlink info: finallyList) {

                        try {
                            // A null stream skips the file quietly: no message is sent and the
                            // count does not change.
                            InputStream inputStream = netDiskClient.getFileStream(info.getDlink(), downHandler);

                            if(inputStream!=null) {
                                Log.d(TAG, "got the download stream");
                                String fileName = info.getFileName();
                                //设置当前文件名称
                                Message fileNameMsg = downHandler.obtainMessage();
                                fileNameMsg.what = MSG_CUR_FILE_NAME;
                                fileNameMsg.obj = info.getFileName();
                                downHandler.sendMessage(fileNameMsg);

                                isDownloading =true ;
                                FileHelper.updateStatus(true);
                                // Updates the notification before the write, so the user sees
                                // progress while a large file is still streaming.
                                updateNotify(isDownloading ,synced ,finalSize);
                                // Short-circuit order matters: writeFile runs only for a name that
                                // resolves inside the library folder.
                                if (isWithinDir(FileUtil.getInnerLibPath(), fileName)
                                        && FileUtil.writeFile(FileUtil.getInnerLibPath(), fileName, inputStream)) {
                                    //逐收写入存储完成后扫描文件及元数据
                                    Message syncedMsg = downHandler.obtainMessage();
                                    long songID  = saveMetadata(FileUtil.getInnerLibPath() ,  fileName) ;
                                    // Zero is the failure value from saveMetadata, so only stored
                                    // songs are counted and get a list entry.
                                    if (songID!=0) {
                                        songStore.addListEntry(info.getFileName(), 1, songID);
                                        syncedMsg.obj =fileName ;
                                        syncedMsg.what = MSG_ONE_SYNC_FINISHED;
                                        synced++;
                                        updateNotify(isDownloading, synced, finalSize);
                                        Log.d(TAG, "run: scanSongMetaData and sent  msg is " + msg);
                                        downHandler.sendMessage(syncedMsg);

                                    }else {
                                        Message failedMsg = downHandler.obtainMessage() ;
                                        failedMsg.obj =fileName ;
                                        failedMsg.what = MSG_ONE_SYNC_FINISHED_FAIL ;
                                        downHandler.sendMessage(failedMsg);
                                        Log.d(TAG, "run: sync failed and sent  msg is " + msg);
                                        Log.d(TAG, "run: saveMeta data failed "+fileName);
                                    }
                                }
                                else{
                                    Log.d(TAG, "run: write song failed filename "+info.getFileName());
                                    // writeFile closes the stream itself; a rejected name never reaches it
                                    inputStream.close();
                                }
                            }

                        } catch (IOException e) {
                            Log.e(TAG, "run: get http file stream exception "+e.getMessage() );
                            stopNotify();
                            Message errorMsg = downHandler.obtainMessage();
                            errorMsg.what = MSG_NET_DISK_REQUEST_EXCEPTION;
                            downHandler.sendMessage(errorMsg);
                        }
                    }
                // Reached after every file has been tried, whether it succeeded or failed.
                downHandler.sendEmptyMessage(MSG_SYNC_TASK_FINISHED);
                updateNotify(isDownloading, synced, finalSize);
                stopNotify();
                Log.d(TAG, "run: sync finished");
                FileHelper.updateStatus(false);
                }else{
                    FileHelper.updateStatus(false);
                    downHandler.sendEmptyMessage(MSG_UP_TO_DATE);
                }
                isDownloading = false;
                FileHelper.updateStatus(false);
            }else {
                FileHelper.updateStatus(false);
                downHandler.sendEmptyMessage(MSG_UP_TO_DATE);
                Log.d(TAG, "no file sync ");
            }

        }

        /**
         * Copies the remote list and removes each entry whose file name equals the name of any
         * local index. For example, remote a.mp3 and b.mp3 with local a.mp3 leaves only b.mp3. An
         * empty remote list returns an empty copy.
         */
        private List<NetDiskDlink> getDifferFromNetdisk(List<SongSyncIndex> local, List<NetDiskDlink> netdisk ){
            List<NetDiskDlink> list = new ArrayList<>();
            list.addAll(netdisk) ;
            if(netdisk.size()>0){
                for(NetDiskDlink disk: netdisk){
                    for(SongSyncIndex index: local){
                        if (index.name.equals(disk.getFileName())){
                            list.remove(disk);
                        }
                    }
                }
            }
            return list ;
        }

        /**
         * Builds a Song with Android's MediaMetadataRetriever. A missing title falls back to the
         * file name before its first dot, and a missing year falls back to 1980. It returns false
         * when the song cannot be read back or a tag fails to parse.
         */
        private boolean scanSongMetaData(String saveDir , String fileName){
            Log.d(TAG, "saveMetadata: scanning metadata of "+ fileName);
            try{
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                String path = saveDir+"/"+  fileName   ;
                mediaMetadataRetriever.setDataSource(path);
                String albumName = getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_ALBUM, "");
                String title = getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_TITLE, getSongTitle(fileName));
                int trackNum = Integer.parseInt(getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, "0"));
                int year = Integer.parseInt(getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_YEAR, "1980"));

                // No default is used here; a missing duration gives a null string, and parsing it
                // throws, which the catch turns into false.
                long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                long createDate  = Long.parseLong(getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_DATE, "1980")) ;

                String artistName = getMeta(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_ARTIST, "");
                int songId = getIDByTs();
                Song newSong = new Song(songId, title, trackNum, year,
                        duration , fileName, createDate , 0,
                        albumName, 0, artistName, path,System.currentTimeMillis()/1000);
                songStore.addSong(newSong);
              if  (songStore.getSongByID(songId) != null){
                  return true ;
              }else{
                  Log.d(TAG, "scanMetadata: add failed of "+fileName);
                  return   false;
              }
            }catch (RuntimeException e){
                Log.e(TAG, "scanSongMetadata: ",e );
                return false ;
            }

        }

        /**
         * Returns the new song id, or 0 if the file cannot be read, a numeric tag does not parse,
         * or the song cannot be read back. getAttr keeps only the text before the first '-'. For
         * example, date "2011-05-01" gives year 2011 and createDate 2011. The track keeps its first
         * number, so "3/12" gives 3.
         */
        private long saveMetadata(String saveDir , String fileName){
            // Created outside the try so the finally block can always release it, even when
            // setDataSource throws.
            FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            try{
                Log.d(TAG, "saveMetadata: scanning metadata of "+ fileName);
                String path = saveDir+"/"+  fileName   ;
                File file =new File(path);
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                String albumName = getAttr(mediaMetadataRetriever, "album", "");
                String title = getAttr(mediaMetadataRetriever, "title", fileName);
                int trackNum = Integer.parseInt(FileHelper.getNumberAttr(mediaMetadataRetriever, "track", "0"));
                int year = Integer.parseInt(getAttr(mediaMetadataRetriever, "date", "1980"));

                long duration = Long.parseLong(getAttr(mediaMetadataRetriever, "duration", "0"));
                // Parsed from the same cut date text as the year, so it holds a year number, not a
                // timestamp.
                long createDate  = Long.parseLong(getAttr(mediaMetadataRetriever, "date", "1980")) ;

                String artistName = getAttr(mediaMetadataRetriever, "artist", "");
                int songId = getIDByTs();
                Song newSong = new Song(songId, title, trackNum, year,
                        duration, fileName, createDate, 0,
                        albumName, 0, artistName, path,System.currentTimeMillis()/1000);
                songStore.addSong(newSong);
                if  (songStore.getSongByID(songId) != null){
                    return songId ;
                }else{
                    Log.d(TAG, "scanMetadata: add failed of "+fileName);
                    return   0L;
                }
            }catch (RuntimeException e){
                Log.e(TAG, "scanSongMetadata: ",e );
                return 0L ;
            }finally {
                mediaMetadataRetriever.release();
            }

        }

        /**
         * Drops the first five digits and the last digit of the millisecond clock. For example,
         * 1700000123456 gives "0012345", which is 12345. The id changes every ten milliseconds.
         */
        private int getIDByTs(){
            String ts  = String.valueOf(System.currentTimeMillis()) ;
            int songId = Integer.parseInt(ts.substring(5,ts.length() - 1));
            return  songId ;
        }

    }


    /**
     * Resolves both paths to canonical form and requires the target to start with the base path
     * plus a separator. For example, base /lib with "../a.mp3" resolves to /a.mp3 and is rejected.
     * The added separator keeps /libx/a.mp3 from passing as inside /lib.
     */
    private boolean isWithinDir(String baseDir, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            String basePath = base.getPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.getPath().startsWith(prefix);
        } catch (IOException e) {
            Log.e(TAG, "isWithinDir: cannot resolve path of " + fileName, e);
            return false;
        }
    }

    private String getAttr(FFmpegMediaMetadataRetriever mediaMetadataRetriever,String key,String def){
        String result = mediaMetadataRetriever.extractMetadata(key);
        if(result!=null){
            // Splitting "-abc" gives an empty first part, so the result becomes empty and the
            // default is returned.
            if(result.split("-").length>1){
                result =result.split("-")[0];
            }
        }
        return  (result!=null && !result.isEmpty()) ? result : def;
    }

    private String getMeta(MediaMetadataRetriever metadataRetriever, int key, String def) {
        String result = metadataRetriever.extractMetadata(key);
        return  (result!=null && !result.isEmpty()) ? result : def;
    }

    private String getSongTitle(String fileName){
        // Keeps only the text before the first dot, so "a.b.mp3" gives "a"; a name with no dot
        // gives an empty title.
        return fileName.contains(".") ? fileName.split("\\.")[0] :  "" ;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * The parameter shadows the field, so callers decide which state is shown.
     */
    private void updateNotify(boolean isDownloading ,int progress ,int total){
        notification.setDownloading(isDownloading);
        notification.setProgress(progress,total);
        notification.update();
    }
    private void stopNotify(){
        notification.stop();
    }




}
