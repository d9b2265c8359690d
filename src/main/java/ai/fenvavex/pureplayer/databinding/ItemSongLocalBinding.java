/*
 * View binding for the item_song_local row. inflate builds the row view, and bind looks up each of
 * its six required children by id and passes them to the private constructor, so callers reach
 * them as typed fields. A missing child stops binding with a NullPointerException that names the
 * child's resource.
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

public final class ItemSongLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView quickPlayPause;

  @NonNull
  public final TextView title;

  private ItemSongLocalBinding(@NonNull LinearLayout rootView, @NonNull TextView artistName,
      @NonNull TextView duration, @NonNull ImageView image, @NonNull TextView number,
      @NonNull ImageView quickPlayPause, @NonNull TextView title) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.duration = duration;
    this.image = image;
    this.number = number;
    this.quickPlayPause = quickPlayPause;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and attaching is left to the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_song_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongLocalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.quick_play_pause;
      ImageView quickPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (quickPlayPause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or a
      // ClassCastException is thrown.
      return new ItemSongLocalBinding((LinearLayout) rootView, artistName, duration, image, number,
          quickPlayPause, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
