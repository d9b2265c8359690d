/*
 * Binds the item_feature_playlist layout: a ConstraintLayout root with an image, a plain view and
 * a title TextView. inflate creates the tree, and bind finds the image, the view and the title by
 * ID. bind stops at the first one absent with a NullPointerException that carries its resource
 * name. The root doubles as playlistRoot, so that field and getRoot() return the same object.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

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

public final class ItemFeaturePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playlistImage;

  @NonNull
  public final View playlistOver;

  /**
   * Not looked up by ID; bind assigns it from the root view itself.
   */
  @NonNull
  public final ConstraintLayout playlistRoot;

  @NonNull
  public final TextView playlistTitle;

  private ItemFeaturePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playlistImage, @NonNull View playlistOver,
      @NonNull ConstraintLayout playlistRoot, @NonNull TextView playlistTitle) {
    this.rootView = rootView;
    this.playlistImage = playlistImage;
    this.playlistOver = playlistOver;
    this.playlistRoot = playlistRoot;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params here. Attaching, if requested, is done
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feature_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturePlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.playlist_image;
      ImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.playlist_over;
      View playlistOver = ViewBindings.findChildViewById(rootView, id);
      if (playlistOver == null) {
        break missingId;
      }

      // The root is cast before title is checked, so a root of the wrong type throws
      // ClassCastException even when title is also missing.
      ConstraintLayout playlistRoot = (ConstraintLayout) rootView;

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      return new ItemFeaturePlaylistBinding((ConstraintLayout) rootView, playlistImage, playlistOver,
          playlistRoot, playlistTitle);
    }
    // id holds the value set just before the failed lookup; for example, it is R.id.playlist_title
    // if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
