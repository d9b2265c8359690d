/*
 * Gives typed access to the nine child views of the fragment_web_sync_diag layout under its
 * ConstraintLayout root: back, start and cancel buttons, a refresh image, a plain view and four
 * text views. Because the constructor is private, callers obtain an instance only through bind,
 * directly or via either inflate overload. bind resolves each ID in turn with
 * ViewBindings.findChildViewById. On the first null it converts that ID to its resource name and
 * throws NullPointerException; otherwise it casts the root and builds the binding.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebSyncDiagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ImageView refresh;

  /**
   * Declared as View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final Button syncCancelButton;

  @NonNull
  public final Button syncStartButton;

  @NonNull
  public final TextView webAccessToken;

  @NonNull
  public final TextView webTransSyncingHints;

  /**
   * Field names follow the underscores in each ID, so webTransSyncingHints comes from
   * web_trans_syncing_hints while webtransSyncingMessage comes from webtrans_syncing_message,
   * despite the similar names.
   */
  @NonNull
  public final TextView webtransSyncingMessage;

  private FragmentWebSyncDiagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView progressTitle, @NonNull ImageView refresh,
      @NonNull View statusBar, @NonNull Button syncCancelButton, @NonNull Button syncStartButton,
      @NonNull TextView webAccessToken, @NonNull TextView webTransSyncingHints,
      @NonNull TextView webtransSyncingMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressTitle = progressTitle;
    this.refresh = refresh;
    this.statusBar = statusBar;
    this.syncCancelButton = syncCancelButton;
    this.syncStartButton = syncStartButton;
    this.webAccessToken = webAccessToken;
    this.webTransSyncingHints = webTransSyncingHints;
    this.webtransSyncingMessage = webtransSyncingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebSyncDiagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebSyncDiagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, because parent only supplies
    // layout params here. Attaching happens in the next step and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_sync_diag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSyncDiagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in this fixed order, so if refresh and web_access_token were both absent,
      // the exception would name refresh.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.sync_cancel_button;
      Button syncCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (syncCancelButton == null) {
        break missingId;
      }

      id = R.id.sync_start_button;
      Button syncStartButton = ViewBindings.findChildViewById(rootView, id);
      if (syncStartButton == null) {
        break missingId;
      }

      id = R.id.web_access_token;
      TextView webAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (webAccessToken == null) {
        break missingId;
      }

      id = R.id.web_trans_syncing_hints;
      TextView webTransSyncingHints = ViewBindings.findChildViewById(rootView, id);
      if (webTransSyncingHints == null) {
        break missingId;
      }

      id = R.id.webtrans_syncing_message;
      TextView webtransSyncingMessage = ViewBindings.findChildViewById(rootView, id);
      if (webtransSyncingMessage == null) {
        break missingId;
      }

      return new FragmentWebSyncDiagBinding((ConstraintLayout) rootView, backButton, progressTitle,
          refresh, statusBar, syncCancelButton, syncStartButton, webAccessToken, webTransSyncingHints,
          webtransSyncingMessage);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
