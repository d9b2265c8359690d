/*
 * Gives typed access to the netdisk_sync_diag_view layout, which is a single ProgressBar at its
 * root. bind checks for null, casts the root, and stores that one ProgressBar both as rootView and
 * as netdiskSyncProgressBar.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NetdiskSyncDiagViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar netdiskSyncProgressBar;

  private NetdiskSyncDiagViewBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar netdiskSyncProgressBar) {
    this.rootView = rootView;
    this.netdiskSyncProgressBar = netdiskSyncProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static NetdiskSyncDiagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetdiskSyncDiagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.netdisk_sync_diag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetdiskSyncDiagViewBinding bind(@NonNull View rootView) {
    // Required because the cast below accepts null without error, which would put null into fields
    // declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ProgressBar throws ClassCastException at this cast.
    ProgressBar netdiskSyncProgressBar = (ProgressBar) rootView;

    return new NetdiskSyncDiagViewBinding((ProgressBar) rootView, netdiskSyncProgressBar);
  }
}
