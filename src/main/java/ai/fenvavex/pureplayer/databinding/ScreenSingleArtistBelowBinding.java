/*
 * Binds the views of the screen_single_artist_below layout, whose root is a MotionLayout, to typed
 * final fields. Both inflate overloads create the tree with attachment turned off during
 * inflation, add it to the parent only when asked, and then call bind. bind resolves sixteen
 * children by id in a fixed order and casts the root partway through; the first missing child
 * becomes an exception naming its resource. The public root field and getRoot() hold the same
 * MotionLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.ldt.springback.view.SpringBackLayout;

public final class ScreenSingleArtistBelowBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bigBehind;

  /**
   * Typed as the PhotoView widget, so bind fails with ClassCastException if the view with this id
   * is of another class.
   */
  @NonNull
  public final PhotoView bigImage;

  @NonNull
  public final View bottomBackGradient;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final View gradientLine;

  @NonNull
  public final View gradientTopBackground;

  @NonNull
  public final Group group;

  @NonNull
  public final View headerGradient;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by casting rootView inside bind, not by a lookup, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Here SpringBackLayout is a required descendant found by id, not the root as in the tab
   * screen's binding.
   */
  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final View statusBar;

  /**
   * statusBar and statusBarParent are each searched from rootView on their own; neither lookup
   * depends on the other's result.
   */
  @NonNull
  public final FrameLayout statusBarParent;

  @NonNull
  public final TextView title;

  private ScreenSingleArtistBelowBinding(@NonNull MotionLayout rootView, @NonNull ImageView back,
      @NonNull View bigBehind, @NonNull PhotoView bigImage, @NonNull View bottomBackGradient,
      @NonNull TextView description, @NonNull ImageView fullscreen, @NonNull View gradientLine,
      @NonNull View gradientTopBackground, @NonNull Group group, @NonNull View headerGradient,
      @NonNull ImageView play, @NonNull RecyclerView recyclerView, @NonNull MotionLayout root,
      @NonNull SpringBackLayout springBackLayout, @NonNull View statusBar,
      @NonNull FrameLayout statusBarParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bigBehind = bigBehind;
    this.bigImage = bigImage;
    this.bottomBackGradient = bottomBackGradient;
    this.description = description;
    this.fullscreen = fullscreen;
    this.gradientLine = gradientLine;
    this.gradientTopBackground = gradientTopBackground;
    this.group = group;
    this.headerGradient = headerGradient;
    this.play = play;
    this.recyclerView = recyclerView;
    this.root = root;
    this.springBackLayout = springBackLayout;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
    this.title = title;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSingleArtistBelowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return a detached tree with no layout parameters taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSingleArtistBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so that it happens only in the branch below, and
    // only when asked.
    View root = inflater.inflate(R.layout.screen_single_artist_below, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSingleArtistBelowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.back;
      // A null result means the id was not found below rootView, and the break skips straight to
      // the error report with id still set to R.id.back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.big_behind;
      View bigBehind = ViewBindings.findChildViewById(rootView, id);
      if (bigBehind == null) {
        break missingId;
      }

      id = R.id.big_image;
      PhotoView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.bottom_back_gradient;
      View bottomBackGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackGradient == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.gradient_line;
      View gradientLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientLine == null) {
        break missingId;
      }

      id = R.id.gradient_top_background;
      View gradientTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientTopBackground == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.header_gradient;
      View headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after recycler_view and before springBackLayout. A root that is not a
      // MotionLayout throws ClassCastException here, so the later lookups never run.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_parent;
      FrameLayout statusBarParent = ViewBindings.findChildViewById(rootView, id);
      if (statusBarParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All sixteen lookups and the cast have succeeded, so every constructor argument is
      // non-null. rootView and root are the same object passed twice.
      return new ScreenSingleArtistBelowBinding((MotionLayout) rootView, back, bigBehind, bigImage,
          bottomBackGradient, description, fullscreen, gradientLine, gradientTopBackground, group,
          headerGradient, play, recyclerView, root, springBackLayout, statusBar, statusBarParent,
          title);
    }
    // Reached only through a break, so id names the first child that was missing. For example, if
    // play and title are both absent, play is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
