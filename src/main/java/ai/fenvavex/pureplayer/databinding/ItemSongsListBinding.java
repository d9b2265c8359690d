/*
 * Gives typed access to the two text views and the image view of the item_songs_list layout, whose
 * root is a LinearLayout. inflate builds the layout and passes its root to bind; bind can also be
 * called on an existing view from that layout. A lookup that finds nothing ends binding with a
 * NullPointerException naming that ID.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSongsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAlbumViewAritst;

  @NonNull
  public final ImageView itemAlbumViewImage;

  @NonNull
  public final TextView itemAlbumViewTitle;

  private ItemSongsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlbumViewAritst, @NonNull ImageView itemAlbumViewImage,
      @NonNull TextView itemAlbumViewTitle) {
    this.rootView = rootView;
    this.itemAlbumViewAritst = itemAlbumViewAritst;
    this.itemAlbumViewImage = itemAlbumViewImage;
    this.itemAlbumViewTitle = itemAlbumViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's root rather than the parent,
    // and bind receives that root.
    View root = inflater.inflate(R.layout.item_songs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first one to fail is the one reported, because id still
    // holds its value on break.
    missingId: {
      id = R.id.item_album_view_aritst;
      TextView itemAlbumViewAritst = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumViewAritst == null) {
        break missingId;
      }

      id = R.id.item_album_view_image;
      ImageView itemAlbumViewImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumViewImage == null) {
        break missingId;
      }

      id = R.id.item_album_view_title;
      TextView itemAlbumViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumViewTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here after all three lookups succeed.
      return new ItemSongsListBinding((LinearLayout) rootView, itemAlbumViewAritst,
          itemAlbumViewImage, itemAlbumViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
