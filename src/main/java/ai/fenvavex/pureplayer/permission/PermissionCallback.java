/*
 * Callback pair reporting whether a requested permission was granted or refused.
 */
package ai.fenvavex.pureplayer.permission;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
