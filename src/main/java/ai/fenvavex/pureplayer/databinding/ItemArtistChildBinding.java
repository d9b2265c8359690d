/*
 * Binds the item_artist_child layout: a ConstraintLayout root with count and detail text views, a
 * RoundedImageView, two plain views and a title. inflate produces the view tree, and bind collects
 * the children by ID. If one is missing, bind fails with a NullPointerException that names the
 * first missing ID. The root is also exposed as the field root, so root and getRoot() return the
 * same object.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemArtistChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View panel;

  @NonNull
  public final View panelColor;

  /**
   * Not found by ID; bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private ItemArtistChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView detail, @NonNull RoundedImageView image, @NonNull View panel,
      @NonNull View panelColor, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.detail = detail;
    this.image = image;
    this.panel = panel;
    this.panelColor = panelColor;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. With attachToParent true the view is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_artist_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so its result is assigned as RoundedImageView with no
      // visible cast. A view of another type under this ID fails with ClassCastException at this
      // assignment.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.panel_color;
      View panelColor = ViewBindings.findChildViewById(rootView, id);
      if (panelColor == null) {
        break missingId;
      }

      // The root cast happens between lookups, before title is checked. A root of another type
      // therefore throws ClassCastException here even if title is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemArtistChildBinding((ConstraintLayout) rootView, count, detail, image, panel,
          panelColor, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
