/*
 * Shared constants for network-disk listing: two list modes and the root path.
 */
package ai.fenvavex.pureplayer.common;

public class Constants {
    public static final int NETDISK_LIST_ALL = 0;
    public static final int NETDISK_LIST_DIRS = 1;
    public static final String NETDISK_ROOT = "/";
}
