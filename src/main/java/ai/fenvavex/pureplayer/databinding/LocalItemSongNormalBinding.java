/*
 * Gives typed access to the views of the local_item_song_normal layout, which binds the same view
 * IDs and types as the item_song_normal binding. inflate builds the layout and hands its root to
 * bind; bind can also wrap a view already inflated from it. Each required child is looked up by ID
 * in turn, and the first one not found ends binding with a NullPointerException naming it.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.CircularPlayPauseProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LocalItemSongNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView number;

  @NonNull
  public final View panel;

  @NonNull
  public final CircularPlayPauseProgressBar previewButton;

  @NonNull
  public final ImageView quickPlayPause;

  /**
   * Set to the root view itself, so root, rootView and getRoot all refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private LocalItemSongNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RoundedImageView image,
      @NonNull ImageView menuButton, @NonNull TextView number, @NonNull View panel,
      @NonNull CircularPlayPauseProgressBar previewButton, @NonNull ImageView quickPlayPause,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.menuButton = menuButton;
    this.number = number;
    this.panel = panel;
    this.previewButton = previewButton;
    this.quickPlayPause = quickPlayPause;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalItemSongNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalItemSongNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns this layout's root instead of the
    // parent and bind gets the view it expects.
    View root = inflater.inflate(R.layout.local_item_song_normal, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalItemSongNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out on null, so the code after this block
    // knows which ID failed; the first missing one in this order wins.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.preview_button;
      // Found by ID but of another type, the view throws ClassCastException at this assignment
      // rather than breaking out.
      CircularPlayPauseProgressBar previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.quick_play_pause;
      ImageView quickPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (quickPlayPause == null) {
        break missingId;
      }

      // The root is cast, not found by ID; a root of another type throws ClassCastException here,
      // after the seven lookups before it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LocalItemSongNormalBinding((ConstraintLayout) rootView, description, image,
          menuButton, number, panel, previewButton, quickPlayPause, root, title);
    }
    // The resource name makes the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
