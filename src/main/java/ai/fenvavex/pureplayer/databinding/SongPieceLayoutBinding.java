/*
 * Binds the song_piece_layout layout, whose root is a ConstraintLayout, to seven child views,
 * including a RecyclerView and an ImageView with an overlaid View. inflate creates the tree from
 * the layout resource and passes the root to bind. bind looks up each view by id in a fixed order
 * and stops at the first one missing, throwing with its resource name. Only when all seven resolve
 * does it create the binding, so each public field is non-null for the binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongPieceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under back_top_header satisfies the lookup; the same
   * holds for refreshFront.
   */
  @NonNull
  public final View backTopHeader;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final View refreshFront;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the field order bind passes. title, number and seeAll are all
   * TextViews, so swapping two of them would still compile.
   */
  private SongPieceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backTopHeader,
      @NonNull TextView number, @NonNull RecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull View refreshFront, @NonNull TextView seeAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.backTopHeader = backTopHeader;
    this.number = number;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.refreshFront = refreshFront;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongPieceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongPieceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind casts.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.song_piece_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongPieceLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Labeled block: each null lookup breaks out carrying the failing id, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.back_top_header;
      View backTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (backTopHeader == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The id here is recycler_view, unlike recyclerView in search_main, so the two layouts'
      // lists are distinct resource ids.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_front;
      View refreshFront = ViewBindings.findChildViewById(rootView, id);
      if (refreshFront == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SongPieceLayoutBinding((ConstraintLayout) rootView, backTopHeader, number,
          recyclerView, refresh, refreshFront, seeAll, title);
    }
    // For example, with refresh_front absent, lookups one to four succeed, the fifth breaks out,
    // and the message reports refresh_front's resource name; see_all and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
