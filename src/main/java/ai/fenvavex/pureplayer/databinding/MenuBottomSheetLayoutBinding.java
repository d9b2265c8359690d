/*
 * Gives typed access to the nine TextView entries of the menu_bottom_sheet_layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind; bind can also be called on
 * a view inflated elsewhere. bind looks the nine entries up by ID one after another and builds the
 * instance only when all nine are found, otherwise throwing a NullPointerException naming the
 * first ID absent.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; it is not among the nine entry fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupSongAddToPlaylist;

  @NonNull
  public final TextView popupSongAddToQueue;

  @NonNull
  public final TextView popupSongDelete;

  @NonNull
  public final TextView popupSongGoToAlbum;

  @NonNull
  public final TextView popupSongGoToArtist;

  @NonNull
  public final TextView popupSongPlay;

  @NonNull
  public final TextView popupSongPlayNext;

  @NonNull
  public final TextView popupSongRemovePlaylist;

  @NonNull
  public final TextView popupSongShare;

  private MenuBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupSongAddToPlaylist, @NonNull TextView popupSongAddToQueue,
      @NonNull TextView popupSongDelete, @NonNull TextView popupSongGoToAlbum,
      @NonNull TextView popupSongGoToArtist, @NonNull TextView popupSongPlay,
      @NonNull TextView popupSongPlayNext, @NonNull TextView popupSongRemovePlaylist,
      @NonNull TextView popupSongShare) {
    this.rootView = rootView;
    this.popupSongAddToPlaylist = popupSongAddToPlaylist;
    this.popupSongAddToQueue = popupSongAddToQueue;
    this.popupSongDelete = popupSongDelete;
    this.popupSongGoToAlbum = popupSongGoToAlbum;
    this.popupSongGoToArtist = popupSongGoToArtist;
    this.popupSongPlay = popupSongPlay;
    this.popupSongPlayNext = popupSongPlayNext;
    this.popupSongRemovePlaylist = popupSongRemovePlaylist;
    this.popupSongShare = popupSongShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root; when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id at the value of the
    // failed lookup, so the error names exactly that view; later lookups are not tried.
    missingId: {
      id = R.id.popup_song_add_to_playlist;
      // A view with this ID that is not a TextView throws ClassCastException here, not the
      // NullPointerException below.
      TextView popupSongAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (popupSongAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.popup_song_add_to_queue;
      TextView popupSongAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (popupSongAddToQueue == null) {
        break missingId;
      }

      id = R.id.popup_song_delete;
      TextView popupSongDelete = ViewBindings.findChildViewById(rootView, id);
      if (popupSongDelete == null) {
        break missingId;
      }

      id = R.id.popup_song_go_to_album;
      TextView popupSongGoToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (popupSongGoToAlbum == null) {
        break missingId;
      }

      id = R.id.popup_song_go_to_artist;
      TextView popupSongGoToArtist = ViewBindings.findChildViewById(rootView, id);
      if (popupSongGoToArtist == null) {
        break missingId;
      }

      id = R.id.popup_song_play;
      TextView popupSongPlay = ViewBindings.findChildViewById(rootView, id);
      if (popupSongPlay == null) {
        break missingId;
      }

      id = R.id.popup_song_play_next;
      TextView popupSongPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (popupSongPlayNext == null) {
        break missingId;
      }

      id = R.id.popup_song_remove_playlist;
      TextView popupSongRemovePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (popupSongRemovePlaylist == null) {
        break missingId;
      }

      id = R.id.popup_song_share;
      TextView popupSongShare = ViewBindings.findChildViewById(rootView, id);
      if (popupSongShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // nine lookups have succeeded.
      return new MenuBottomSheetLayoutBinding((LinearLayout) rootView, popupSongAddToPlaylist,
          popupSongAddToQueue, popupSongDelete, popupSongGoToAlbum, popupSongGoToArtist,
          popupSongPlay, popupSongPlayNext, popupSongRemovePlaylist, popupSongShare);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
