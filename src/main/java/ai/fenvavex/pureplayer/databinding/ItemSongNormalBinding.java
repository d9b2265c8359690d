/*
 * Gives typed access to the views of the item_song_normal layout. A caller either inflates the
 * layout, which hands the new root to bind, or calls bind on a view already built from it. bind
 * looks up each required child by ID in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find, so an instance exists only when every field is set.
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

public final class ItemSongNormalBinding implements ViewBinding {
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
   * The layout's root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ItemSongNormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull RoundedImageView image, @NonNull ImageView menuButton, @NonNull TextView number,
      @NonNull View panel, @NonNull CircularPlayPauseProgressBar previewButton,
      @NonNull ImageView quickPlayPause, @NonNull ConstraintLayout root, @NonNull TextView title) {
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
  public static ItemSongNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, which bind needs, while a
    // non-null parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_song_normal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the ID that
    // was not found, which the code after the block reports.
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
      // A view with this ID but of another type throws ClassCastException at this assignment
      // instead of taking the break.
      CircularPlayPauseProgressBar previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.quick_play_pause;
      ImageView quickPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (quickPlayPause == null) {
        break missingId;
      }

      // Cast rather than searched for, as root is the root view; a root that is not a
      // ConstraintLayout fails here, but only after the seven lookups above succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSongNormalBinding((ConstraintLayout) rootView, description, image, menuButton,
          number, panel, previewButton, quickPlayPause, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
