/*
 * Binds the fragment_netdisk_sync_progress layout, rooted at a ConstraintLayout, to seven typed
 * fields: a back button, a progress bar, four text views and a plain view. Both inflate overloads
 * funnel into bind, which resolves each child by ID in a fixed order. It stops at the first miss
 * by throwing a NullPointerException carrying that ID's resource name. Only a fully resolved set
 * of views reaches the private constructor, so no field of a returned binding is null.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNetdiskSyncProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar netdiskSyncProgressBar;

  @NonNull
  public final TextView progressNum;

  @NonNull
  public final TextView progressTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView syncingHints;

  @NonNull
  public final TextView syncingMessage;

  private FragmentNetdiskSyncProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ProgressBar netdiskSyncProgressBar,
      @NonNull TextView progressNum, @NonNull TextView progressTitle, @NonNull View statusBar,
      @NonNull TextView syncingHints, @NonNull TextView syncingMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.netdiskSyncProgressBar = netdiskSyncProgressBar;
    this.progressNum = progressNum;
    this.progressTitle = progressTitle;
    this.statusBar = statusBar;
    this.syncingHints = syncingHints;
    this.syncingMessage = syncingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetdiskSyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetdiskSyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. When attachToParent is true the
    // view is then added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_netdisk_sync_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetdiskSyncProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both back_button and syncing_message are missing,
      // the exception names back_button, the earlier one.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.netdisk_sync_progress_bar;
      ProgressBar netdiskSyncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (netdiskSyncProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_num;
      TextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.syncing_hints;
      TextView syncingHints = ViewBindings.findChildViewById(rootView, id);
      if (syncingHints == null) {
        break missingId;
      }

      id = R.id.syncing_message;
      TextView syncingMessage = ViewBindings.findChildViewById(rootView, id);
      if (syncingMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is a different
      // view type, even though every child was found.
      return new FragmentNetdiskSyncProgressBinding((ConstraintLayout) rootView, backButton,
          netdiskSyncProgressBar, progressNum, progressTitle, statusBar, syncingHints,
          syncingMessage);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
