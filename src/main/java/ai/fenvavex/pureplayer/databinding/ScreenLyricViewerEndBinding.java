/*
 * Gives typed, non-null access to the views of the screen_lyric_viewer_end layout, whose root is a
 * MotionLayout. Both inflate overloads inflate that layout and pass it to bind. bind looks up each
 * required child by ID in a fixed order, then either builds an instance holding all of them or
 * throws naming the first ID not found. Instances cannot change: every field is final and is set
 * once by the private constructor, which only bind calls.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ScreenLyricViewerEndBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout editRoot;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FrameLayout imagePanel;

  @NonNull
  public final TextView lyricContent;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not found by ID: bind fills it by casting rootView itself, so it is always the same instance
   * that getRoot() returns.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View topInsetView;

  @NonNull
  public final FrameLayout topInsetViewParent;

  /**
   * Private, so an instance only comes from bind after every view has been found; the arguments
   * follow the field order.
   */
  private ScreenLyricViewerEndBinding(@NonNull MotionLayout rootView, @NonNull ImageView back,
      @NonNull View bottomGradient, @NonNull TextView description, @NonNull View divider,
      @NonNull FrameLayout editRoot, @NonNull RoundedImageView image,
      @NonNull FrameLayout imagePanel, @NonNull TextView lyricContent, @NonNull ImageView menu,
      @NonNull NestedScrollView nestedScrollView, @NonNull MotionLayout root,
      @NonNull TextView title, @NonNull View topGradient, @NonNull View topInsetView,
      @NonNull FrameLayout topInsetViewParent) {
    this.rootView = rootView;
    this.back = back;
    this.bottomGradient = bottomGradient;
    this.description = description;
    this.divider = divider;
    this.editRoot = editRoot;
    this.image = image;
    this.imagePanel = imagePanel;
    this.lyricContent = lyricContent;
    this.menu = menu;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.title = title;
    this.topGradient = topGradient;
    this.topInsetView = topInsetView;
    this.topInsetViewParent = topInsetViewParent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLyricViewerEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLyricViewerEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding it; the add is done by hand below. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_lyric_viewer_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLyricViewerEndBinding bind(@NonNull View rootView) {
    // Set before each search, so when a break leaves the labeled block it still holds the ID of
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.back;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but
      // another class fails with ClassCastException instead of the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_root;
      FrameLayout editRoot = ViewBindings.findChildViewById(rootView, id);
      if (editRoot == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_panel;
      FrameLayout imagePanel = ViewBindings.findChildViewById(rootView, id);
      if (imagePanel == null) {
        break missingId;
      }

      id = R.id.lyric_content;
      TextView lyricContent = ViewBindings.findChildViewById(rootView, id);
      if (lyricContent == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws ClassCastException if rootView is not a
      // MotionLayout. It is reached only after the ten lookups above succeed, so a missing earlier
      // view is reported first.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.topInsetView;
      View topInsetView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetView == null) {
        break missingId;
      }

      id = R.id.topInsetViewParent;
      FrameLayout topInsetViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topInsetViewParent == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all fields carry
      // NonNull.
      return new ScreenLyricViewerEndBinding((MotionLayout) rootView, back, bottomGradient,
          description, divider, editRoot, image, imagePanel, lyricContent, menu, nestedScrollView,
          root, title, topGradient, topInsetView, topInsetViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later on first use. The message carries
    // the full resource name, e.g. ai.fenvavex.pureplayer:id/back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
