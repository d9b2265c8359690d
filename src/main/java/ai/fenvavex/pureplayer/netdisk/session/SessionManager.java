/*
 * Static front over PreferenceUtil for the netdisk access token, its lifetime and the sync path.
 * isTokenValid combines the stored lifetime and creation time with the clock.
 */
package ai.fenvavex.pureplayer.netdisk.session;

import ai.fenvavex.pureplayer.util.PreferenceUtil;

/**
 * Session manager for the netdisk access token and sync path
 */
public class SessionManager {
    private static final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();

    public static String getLocalAccessToken() {
        return preferenceUtil.getNetdiskAccessToken();
    }

    /**
     * write the token and its life time
     */
    public static void writeAccessToken(String token, int tokenLifeTime) {
        preferenceUtil.writeNetdiskAccessToken(token, tokenLifeTime);
    }

    public static boolean isTokenValid() {
        // The token is valid only while the current time, in whole seconds, is strictly below
        // lifetime plus creation time. With 3600 and 1000, a time of 4599 gives true and 4600
        // gives false.
        long nowSeconds = System.currentTimeMillis() / 1000;
        return nowSeconds < (preferenceUtil.getAccessTokenLifeTime() + preferenceUtil.getTokenCreateTime());
    }

    public static String getSyncPath() {
        return preferenceUtil.getNetdiskSyncPath();
    }

    public static void writeSyncPath(String syncPath) {
        preferenceUtil.saveNetdiskSyncPath(syncPath);
    }
}
