package ai.fenvavex.pureplayer.netdisk.ui;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.netdisk.session.SessionManager;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks to confirm the netdisk directory to sync. Submit saves the path as the sync path and sends
 * message 100 to the handler; cancel only closes the dialog.
 */
public class ChoseDirectoryDialog extends DialogFragment {
    private static final String TAG = "ChoseDirectoryDialog";
    private static final int MSG_DIRECTORY_CHOSEN = 100;
    private final String path;
    private final Handler handler;

    /**
     * The caller shows the dialog with the same manager, so it is not kept here.
     */
    public ChoseDirectoryDialog(String path, FragmentManager manager, Handler handler) {
        this.path = path;
        this.handler = handler;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.netdisk_submit_title);
        builder.setPositiveButton(R.string.submit, (dialog, id) -> {
            Log.d(TAG, "onCreateDialog: sync path chosen " + path);
            SessionManager.writeSyncPath(path);
            handler.sendEmptyMessage(MSG_DIRECTORY_CHOSEN);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> dismiss());
        return builder.create();
    }
}
