package ai.fenvavex.pureplayer.util;

import ai.fenvavex.pureplayer.App;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

/**
 * The app's settings, kept in the "pureplayer_prefs" shared preferences file.
 */
public final class PreferenceUtil {
    private static final String PREFS_NAME = "pureplayer_prefs";

    private static final String NETDISK_OFFLINE_SYNC_TASK_ID = "netdisk_offline_sync_task_id";
    private static final String NETDISK_ACCESS_TOKEN = "netdisk_access_token";
    private static final String NETDISK_ACCESS_TOKEN_LIFETIME = "netdisk_access_token_lifetime";
    private static final String NETDISK_TOKEN_CREATE_TIME = "netdisk_token_create_time";
    private static final String NETDISK_SYNC_PATH = "netdisk_sync_path";
    private static final String USER_ACCESS_TOKEN = "user_access_token";
    private static final String WEB_TRANSFER_STATUS = "web_transfer_status";
    private static final String AGREEMENT_OF_OFFLINE_TASK = "agreement_of_offline_task";
    private static final String ARTIST_SORT_ORDER = "artist_sort_order";
    private static final String FIRST_TIME = "first_time";
    private static final String LANGUAGE = "language";
    private static final String USE_ARTIST_IMG_AS_BG = "use_artist_img_as_bg";
    private static final String SERVER_ADDRESS = "server_address";

    private static PreferenceUtil sInstance;

    private final SharedPreferences mPreferences;

    private PreferenceUtil(final Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PreferenceUtil(App.getInstance());
        }
        return sInstance;
    }

    /**
     * @return the id of the pending offline sync task, "" when there is none
     */
    public String getNetdiskOfflineSyncTaskId() {
        return mPreferences.getString(NETDISK_OFFLINE_SYNC_TASK_ID, "");
    }

    public void saveNetdiskOfflineSyncTaskId(String taskId) {
        mPreferences.edit().putString(NETDISK_OFFLINE_SYNC_TASK_ID, taskId).apply();
    }

    /**
     * @return the netdisk access token, "" when there is none
     */
    public String getNetdiskAccessToken() {
        return mPreferences.getString(NETDISK_ACCESS_TOKEN, "");
    }

    /**
     * Stores the token with its lifetime and the current time, both in seconds.
     */
    public void writeNetdiskAccessToken(String token, int lifetimeSeconds) {
        mPreferences.edit()
                .putString(NETDISK_ACCESS_TOKEN, token)
                .putInt(NETDISK_ACCESS_TOKEN_LIFETIME, lifetimeSeconds)
                .putLong(NETDISK_TOKEN_CREATE_TIME, System.currentTimeMillis() / 1000)
                .apply();
    }

    /**
     * @return the lifetime of the netdisk access token in seconds, 0 when there is none
     */
    public int getAccessTokenLifeTime() {
        return mPreferences.getInt(NETDISK_ACCESS_TOKEN_LIFETIME, 0);
    }

    /**
     * @return when the netdisk access token was written, in seconds since the epoch, 0 when never
     */
    public long getTokenCreateTime() {
        return mPreferences.getLong(NETDISK_TOKEN_CREATE_TIME, 0L);
    }

    public String getNetdiskSyncPath() {
        return mPreferences.getString(NETDISK_SYNC_PATH, "");
    }

    public void saveNetdiskSyncPath(String syncPath) {
        mPreferences.edit().putString(NETDISK_SYNC_PATH, syncPath).apply();
    }

    /**
     * @return the web transfer token, 0 when there is none
     */
    public Integer getUserAccessToken() {
        return mPreferences.getInt(USER_ACCESS_TOKEN, 0);
    }

    public void setUserAccessToken(Integer token) {
        mPreferences.edit().putInt(USER_ACCESS_TOKEN, token).apply();
    }

    /**
     * @return true while a web transfer or netdisk sync is downloading
     */
    public boolean getWebTransferStatus() {
        return mPreferences.getBoolean(WEB_TRANSFER_STATUS, false);
    }

    public void setWebTransferStatus(boolean isDownloading) {
        mPreferences.edit().putBoolean(WEB_TRANSFER_STATUS, isDownloading).apply();
    }

    /**
     * @return true once the user has agreed to offline tasks
     */
    public boolean getAgeementOfOfflineTask() {
        return mPreferences.getBoolean(AGREEMENT_OF_OFFLINE_TASK, false);
    }

    public void setAgeementOfOfflineTask() {
        mPreferences.edit().putBoolean(AGREEMENT_OF_OFFLINE_TASK, true).apply();
    }

    public String getArtistSortOrder() {
        return mPreferences.getString(ARTIST_SORT_ORDER, MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
    }

    public void setFirstTime(boolean isFirstTime) {
        mPreferences.edit().putBoolean(FIRST_TIME, isFirstTime).apply();
    }

    public boolean isFirstTime() {
        return mPreferences.getBoolean(FIRST_TIME, true);
    }

    /**
     * @return "en" or "zh", or "" to follow the system language
     */
    public String getLanguage() {
        return mPreferences.getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        mPreferences.edit().putString(LANGUAGE, language).apply();
    }

    public boolean isUseArtistImgAsBg() {
        return mPreferences.getBoolean(USE_ARTIST_IMG_AS_BG, false);
    }

    public void setUseArtistImgAsBg(boolean useArtistImgAsBg) {
        mPreferences.edit().putBoolean(USE_ARTIST_IMG_AS_BG, useArtistImgAsBg).apply();
    }

    /**
     * @return the base address (scheme, host, port, e.g. "http://127.0.0.1:8765") the OkHttp
     * clients send every request to, or "" to use the hosts the code names
     */
    public String getServerAddress() {
        return mPreferences.getString(SERVER_ADDRESS, "");
    }

    public void setServerAddress(String address) {
        mPreferences.edit().putString(SERVER_ADDRESS, address).apply();
    }
}
