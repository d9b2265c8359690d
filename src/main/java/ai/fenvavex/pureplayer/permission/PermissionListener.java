/*
 * Listener told of permission grants, changes and removals, each with a string.
 */
package ai.fenvavex.pureplayer.permission;

public interface PermissionListener {
    void permissionsGranted(String permission);
    void permissionsChanged(String message);
    void permissionsRemoved(String message);
}
