/*
 * Inflates and binds the expanded playing-queue layout, whose root is a MotionLayout. It exposes
 * eleven final public fields: constraintRoot is the root itself, and the other ten are children
 * found by id. bind casts the root first, then looks up the children in a fixed order. It either
 * returns a binding with all fields set or throws naming the first id not found.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dtrung98.insetsview.viewgroup.InsetsFrameLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ScreenPlayingQueueExpandedUnusedBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * The same object as the private rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final MotionLayout constraintRoot;

  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView lyric;

  @NonNull
  public final View minimizeBar;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final InsetsFrameLayout spacingInsetTop;

  @NonNull
  public final FrameLayout spacingInsetTopParent;

  /**
   * Private, so bind is the only caller, and it passes the root view twice, first as rootView and
   * then as constraintRoot.
   */
  private ScreenPlayingQueueExpandedUnusedBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout constraintRoot, @NonNull ImageView down, @NonNull TextView lyric,
      @NonNull View minimizeBar, @NonNull TextView playlistTitle,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull ImageView repeatButton,
      @NonNull TextView save, @NonNull ImageView shuffleButton,
      @NonNull InsetsFrameLayout spacingInsetTop, @NonNull FrameLayout spacingInsetTopParent) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.down = down;
    this.lyric = lyric;
    this.minimizeBar = minimizeBar;
    this.playlistTitle = playlistTitle;
    this.recyclerView = recyclerView;
    this.repeatButton = repeatButton;
    this.save = save;
    this.shuffleButton = shuffleButton;
    this.spacingInsetTop = spacingInsetTop;
    this.spacingInsetTopParent = spacingInsetTopParent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPlayingQueueExpandedUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPlayingQueueExpandedUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation. Attachment happens through
    // addView afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_playing_queue_expanded_unused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPlayingQueueExpandedUnusedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException before any missing child can be reported. This order differs from the
      // bindings that cast the root only at the end.
      MotionLayout constraintRoot = (MotionLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.lyric;
      TextView lyric = ViewBindings.findChildViewById(rootView, id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.minimize_bar;
      View minimizeBar = ViewBindings.findChildViewById(rootView, id);
      if (minimizeBar == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.spacingInsetTop;
      InsetsFrameLayout spacingInsetTop = ViewBindings.findChildViewById(rootView, id);
      if (spacingInsetTop == null) {
        break missingId;
      }

      id = R.id.spacingInsetTopParent;
      FrameLayout spacingInsetTopParent = ViewBindings.findChildViewById(rootView, id);
      if (spacingInsetTopParent == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView parameter. It cannot fail here, since the
      // same cast already passed at the top of the block.
      return new ScreenPlayingQueueExpandedUnusedBinding((MotionLayout) rootView, constraintRoot,
          down, lyric, minimizeBar, playlistTitle, recyclerView, repeatButton, save, shuffleButton,
          spacingInsetTop, spacingInsetTopParent);
    }
    // Reports the id stored by the last lookup attempted, as its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
