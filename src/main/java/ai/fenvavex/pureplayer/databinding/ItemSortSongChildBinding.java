/*
 * Gives typed access to the image, text and root of the item_sort_song_child layout. bind finds
 * the image and text among the root's descendants by ID and throws a NullPointerException naming
 * the first ID it cannot find; inflate builds the layout and delegates to bind.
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

public final class ItemSortSongChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ConstraintLayout sortParent;

  @NonNull
  public final TextView sortText;

  private ItemSortSongChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortImage, @NonNull ConstraintLayout sortParent,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.sortImage = sortImage;
    this.sortParent = sortParent;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortSongChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortSongChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_song_child, parent, false);
    // Adding by hand needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortSongChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_image;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      // sortParent is the root view itself, so it is cast rather than looked up; it and getRoot
      // refer to the same ConstraintLayout.
      ConstraintLayout sortParent = (ConstraintLayout) rootView;

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      return new ItemSortSongChildBinding((ConstraintLayout) rootView, sortImage, sortParent,
          sortText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
