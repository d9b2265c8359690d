/*
 * Binds the song_tag_edit layout, whose root is a FrameLayout, to a title TextView, two Material
 * TextInputLayout fields, two Buttons and a MaterialDivider. inflate creates the tree and calls
 * bind. bind resolves the six views by id in a fixed order and constructs the binding only if all
 * are present; otherwise it throws a NullPointerException naming the first absent id. The public
 * fields then give callers direct access to the views without further lookups.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;

public final class SongTagEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView editSongInfoTitle;

  /**
   * Holds the TextInputLayout container, not the text box itself; the typed text is reached
   * through its getEditText(), as with songTitleField.
   */
  @NonNull
  public final TextInputLayout songArtistField;

  @NonNull
  public final TextInputLayout songTitleField;

  @NonNull
  public final Button textDismiss;

  @NonNull
  public final Button textSubmit;

  @NonNull
  public final MaterialDivider theDivider;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private SongTagEditBinding(@NonNull FrameLayout rootView, @NonNull TextView editSongInfoTitle,
      @NonNull TextInputLayout songArtistField, @NonNull TextInputLayout songTitleField,
      @NonNull Button textDismiss, @NonNull Button textSubmit,
      @NonNull MaterialDivider theDivider) {
    this.rootView = rootView;
    this.editSongInfoTitle = editSongInfoTitle;
    this.songArtistField = songArtistField;
    this.songTitleField = songTitleField;
    this.textDismiss = textDismiss;
    this.textSubmit = textSubmit;
    this.theDivider = theDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the root elsewhere if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the returned view is the FrameLayout root, not the parent,
    // and attaches it manually below.
    View root = inflater.inflate(R.layout.song_tag_edit, parent, false);
    // A null parent with attachToParent true throws at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongTagEditBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup either continues or breaks out with id set to the missing view, so the exception
    // below always names the first absent view in this order.
    missingId: {
      id = R.id.edit_song_info_title;
      TextView editSongInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (editSongInfoTitle == null) {
        break missingId;
      }

      id = R.id.songArtistField;
      // The result is cast to TextInputLayout at this assignment, so a different view class under
      // songArtistField throws ClassCastException rather than returning null.
      TextInputLayout songArtistField = ViewBindings.findChildViewById(rootView, id);
      if (songArtistField == null) {
        break missingId;
      }

      id = R.id.songTitleField;
      TextInputLayout songTitleField = ViewBindings.findChildViewById(rootView, id);
      if (songTitleField == null) {
        break missingId;
      }

      id = R.id.textDismiss;
      Button textDismiss = ViewBindings.findChildViewById(rootView, id);
      if (textDismiss == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      Button textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.the_divider;
      MaterialDivider theDivider = ViewBindings.findChildViewById(rootView, id);
      if (theDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of song_tag_edit is not a FrameLayout.
      return new SongTagEditBinding((FrameLayout) rootView, editSongInfoTitle, songArtistField,
          songTitleField, textDismiss, textSubmit, theDivider);
    }
    // For example, if textSubmit and the_divider are both absent, id is R.id.textSubmit when the
    // block exits, so the message names only textSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
