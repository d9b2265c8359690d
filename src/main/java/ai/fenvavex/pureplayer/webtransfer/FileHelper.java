/*
 * Reads tags from local audio files with FFmpegMediaMetadataRetriever and stores each file as a
 * Song in SongStore. A song whose title and artist already exist is skipped. Tag values pass
 * through shared helpers: getAttr keeps the part before the first hyphen, getNumberAttr then takes
 * the first run of digits, and getTitle falls back to the file name. The class also finds netdisk
 * files missing from the local sync index, keeping only supported extensions. It wraps the
 * preference flags for transfer status and the offline-task agreement.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.model.Song;
import ai.fenvavex.pureplayer.model.SongSyncIndex;
import ai.fenvavex.pureplayer.netdisk.model.NetDiskDlink;
import ai.fenvavex.pureplayer.provider.SongStore;
import ai.fenvavex.pureplayer.util.PreferenceUtil;
import ai.fenvavex.pureplayer.util.SongUti;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class FileHelper {
    public static final String TAG = FileHelper.class.getSimpleName();
    /**
     * Keys are lower-case extensions. "mp4" is in FileConst.supportedExtensions but not here, so
     * getAudioMimeType returns null for it.
     */
    private static final HashMap<String, String> mimeMap = new HashMap<String,String>(){{
        put("mp3", "audio/mpeg");
        put("flac","audio/x-flac");
        put("wav","audio/wav");
        put("ape","audio/ape");
        put("ogg","audio/ogg");
    }};


    /**
     * read the metadata of a music file and store it as a song
     * @return id of the added song, or 0 if it was not added
     */
    public static int saveMetadata(SongStore songStore, String innerlibPath, String fpath){
        // The file is read from innerlibPath + "/" + fpath, while fpath alone is stored as the
        // song path and used as the fallback title. The retriever is released in the finally block
        // whichever way the method exits.
        FFmpegMediaMetadataRetriever mediaMetadata  = new FFmpegMediaMetadataRetriever();
        try{
            Log.d(TAG, "saveMetadata: scanning metadata of "+fpath);
            String fileAbsPath = innerlibPath+"/"+fpath;
            mediaMetadata.setDataSource(new File(fileAbsPath).getAbsolutePath());

            String album = getAttr(mediaMetadata,"album","");
            String name = getTitle(mediaMetadata, "title",fpath);
            // parseInt can throw NumberFormatException, and getNumberAttr throws
            // IllegalStateException on a value without digits. Both are RuntimeExceptions caught
            // below, so the method then returns 0.
            int songNumber = Integer.parseInt(getNumberAttr(mediaMetadata,"track","0"));
            // Year and dateModified are both read from the "date" tag with default 1980. A date of
            // "2019-05-01" gives 2019 for both, because getAttr keeps only "2019".
            int year = Integer.parseInt(getNumberAttr(mediaMetadata,"date","1980"));
            long duration = Long.parseLong(getNumberAttr(mediaMetadata, "duration","0"));
            long dateModified=Long.parseLong(getNumberAttr(mediaMetadata,"date","1980"));
            String artist = getAttr(mediaMetadata,"artist","unknown");
            // The id is taken before the duplicate check, so a skipped duplicate still consumes
            // one SongUti.getSongId call.
            int songId = SongUti.getSongId();
            Song song = new Song(songId, name,songNumber,year,duration,fpath,dateModified,0,album,0, artist,fileAbsPath, System.currentTimeMillis()/1000);
            // An existing song with the same title and artist blocks the insert, and the method
            // returns 0.
            if(songStore.getSong(name,artist)!=null){
                Log.w(TAG, "saveMetadata: the song have exists");
                return 0;
            }

            songStore.addSong(song);
            // The insert is confirmed by reading the row back by id. Only a readable row yields a
            // non-zero result.
            Song scanFile = songStore.getSongByID(songId);
            if(scanFile!=null){
                return songId;
            }else{
                Log.d(TAG, "scanMetadata: add failed of "+fpath);
                return 0;
            }
        }catch (RuntimeException e){
            Log.e(TAG, "scanSongMetadata: ",e);
        }finally {
            mediaMetadata.release();
        }
        return 0;
    }

    public static int saveMetadata(SongStore songStore, File file){
        // Splits the absolute path at the last "/". "/music/a.flac" gives directory "/music" and
        // name "a.flac", which the other overload joins again.
        String path = file.getAbsoluteFile().toString();
        String abPath = path.substring(0,path.lastIndexOf("/"));
        return saveMetadata(songStore,abPath,file.getName());

    }

    /**
     * Returns defaultValue when the tag is missing or empty. A value containing "-" is cut to its
     * first segment, so "2019-05-01" becomes "2019" and "Artist - Song" becomes "Artist ".
     */
    public static String getAttr(FFmpegMediaMetadataRetriever mediaMetadata, String key,String defaultValue){
        String value = mediaMetadata.extractMetadata(key);
        if(value!=null){
            String[] values =  value.split("-");
            if(values.length>1){
                value = values[0];
            }
        }else{
            return defaultValue;
        }
        if(value!=null && !value.isEmpty()){
            return value;
        }else{
            return defaultValue;
        }
    }

    /**
     * After getAttr, any value other than "0" is reduced to its first digit run, so "3/12" gives
     * "3". A default of "0" passes through untouched, and "1980" goes through the regex unchanged.
     * A value with no digits makes matcher.group() throw IllegalStateException.
     */
    public static String getNumberAttr(FFmpegMediaMetadataRetriever mediaMetadata, String key,String defaultValue){
        String attr = FileHelper.getAttr(mediaMetadata,key,defaultValue);
        if(!attr.equals("0")){
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(attr);
            matcher.find();
            attr = matcher.group();
        }
        return attr;
    }

    /**
     * For a name ending in ".mp3" in any case, the tag is ignored and the text before the first
     * dot is returned, so "my.song.mp3" gives "my". Otherwise, a missing tag gives the name
     * without its last extension ("a.flac" gives "a"). A tag is cut at its first hyphen, and an
     * empty tag returns the full file name.
     */
    public static String getTitle(FFmpegMediaMetadataRetriever mediaMetadata, String key,String defaultValue){
        if(defaultValue.toUpperCase().endsWith(".MP3")){
            return defaultValue.split("\\.")[0];
        }
        String value = mediaMetadata.extractMetadata(key);
        if(value!=null){
            String[] values =  value.split("-");
            if(values.length>1){
                value = values[0];
            }
        }else{
            return defaultValue.substring(0,defaultValue.lastIndexOf("."));
        }
        if(value!=null && !value.isEmpty()){
            return value;
        }else{
            return defaultValue;
        }
    }

    public static void updateStatus(Boolean isDownloading){
        Log.d(TAG, "updateStatus: writing the current status ,the current status is: "+isDownloading);
        // Persists whether a web transfer is in progress through PreferenceUtil.
        PreferenceUtil.getInstance().setWebTransferStatus(isDownloading);
    }

    public static boolean isAgreedOfflineTask(){
        return PreferenceUtil.getInstance().getAgeementOfOfflineTask();
    }

    public static void saveAgreementOfOfflineTask(){
        PreferenceUtil.getInstance().setAgeementOfOfflineTask();
    }

    /**
     * Starts from a copy of the netdisk list and removes each entry whose file name equals the
     * name of any local sync index entry. It then keeps only supported extensions. An empty
     * netdisk list gives an empty result.
     */
    public static List<NetDiskDlink> getDifferFromNetdisk(List<SongSyncIndex> localFiles, List<NetDiskDlink> netdiskFiles){
        List<NetDiskDlink> result = new ArrayList<>();
        result.addAll(netdiskFiles);
        if(netdiskFiles.size()>0){
            for(NetDiskDlink nf:netdiskFiles){
                for(SongSyncIndex lf:localFiles){
                    if(lf.name.equals(nf.getFileName())){
                        result.remove(nf);
                    }
                }
            }
        }
        return filterSupported(result);
    }

    public static List<NetDiskDlink> filterSupported(List<NetDiskDlink> dlinks){
        List<NetDiskDlink> result = new ArrayList<>();
        String fileExt;
        for(NetDiskDlink d : dlinks){
            String fileName = d.getFileName();
            // Names without a dot are dropped. The extension is the text after the last dot, so
            // "a.b.ogg" gives "ogg".
            int index = fileName.lastIndexOf(".");
            if(index!=-1){
                fileExt = fileName.substring(index+1,fileName.length());
                if(isSupportedExt(fileExt)){
                    result.add(d);
                }
            }
        }
        return result;
    }

    public static boolean isSupportedExt(final String ext){
        for(int i=0;i<FileConst.supportedExtensions.length;i++){
            if(ext.equals(FileConst.supportedExtensions[i])){
                return true;
            }
        }
        return false;
    }

    //    Get file extension
    public static String getFileExtension(String filename) {
        String extension = "";
        if (filename != null) {
            try{
                // Without a dot, lastIndexOf gives -1, so the whole name is returned ("song" gives
                // "song"). A null name gives an empty string.
                extension = filename.substring(filename.lastIndexOf(".")+1);
            }catch (Exception e){

            }
        }
        return extension;
    }

    /**
     * Returns null for extensions not in mimeMap.
     */
    public static String getAudioMimeType(String extension) {
        return mimeMap.get(extension);
    }
}
