/*
 * Binds the screen_single_artist_primary layout to typed fields, so callers reach its views
 * without repeated id lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an existing root straight to bind. bind looks up eighteen views
 * by id in a fixed order and calls the private constructor only when every lookup finds a view.
 * The first id with no view stops the search and raises a NullPointerException naming that id.
 * Once built, the object only holds references and does no further lookups.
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

public final class ScreenSingleArtistPrimaryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to MotionLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bigBehind;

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
  public final View playBackground;

  @NonNull
  public final ImageView previewButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout statusBarParent;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and each argument it receives has either
   * passed a null check or is the root itself.
   */
  private ScreenSingleArtistPrimaryBinding(@NonNull MotionLayout rootView, @NonNull ImageView back,
      @NonNull View bigBehind, @NonNull PhotoView bigImage, @NonNull View bottomBackGradient,
      @NonNull TextView description, @NonNull ImageView fullscreen, @NonNull View gradientLine,
      @NonNull View gradientTopBackground, @NonNull Group group, @NonNull View headerGradient,
      @NonNull ImageView play, @NonNull View playBackground, @NonNull ImageView previewButton,
      @NonNull RecyclerView recyclerView, @NonNull MotionLayout root,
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
    this.playBackground = playBackground;
    this.previewButton = previewButton;
    this.recyclerView = recyclerView;
    this.root = root;
    this.springBackLayout = springBackLayout;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
    this.title = title;
  }

  /**
   * Declared with the MotionLayout type rather than plain View, so callers can use MotionLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * for the caller to add.
   */
  @NonNull
  public static ScreenSingleArtistPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSingleArtistPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout root itself rather than
    // the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.screen_single_artist_primary, parent, false);
    // Attaching is done by hand here; a true flag needs a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Tries the ids in field order and keeps the current one in id, so the labelled break carries it
   * out of the block. For example, if both play and title are absent, play is checked first, so
   * the error names play and title is never looked up.
   */
  @NonNull
  public static ScreenSingleArtistPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, and its result is cast to the declared type on assignment; a
      // view that exists under this id but has another class throws ClassCastException here
      // instead of the missing-view error.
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

      id = R.id.play_background;
      View playBackground = ViewBindings.findChildViewById(rootView, id);
      if (playBackground == null) {
        break missingId;
      }

      id = R.id.preview_button;
      ImageView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a MotionLayout throws
      // ClassCastException here, but only after the fourteen lookups above have succeeded.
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

      // Reached only when all eighteen lookups found a view; the first argument repeats the root
      // cast, so rootView and root end up holding the same object.
      return new ScreenSingleArtistPrimaryBinding((MotionLayout) rootView, back, bigBehind,
          bigImage, bottomBackGradient, description, fullscreen, gradientLine, gradientTopBackground,
          group, headerGradient, play, playBackground, previewButton, recyclerView, root,
          springBackLayout, statusBar, statusBarParent, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
