/*
 * Gives typed access to the lyric viewer layout: its image panel, lyric text and scroll view, the
 * edit controls, the top inset views and the gradient overlays. Inflation always ends in bind,
 * which looks up twenty-three required children by id in a fixed order and casts the root to
 * FrameLayout along the way. It builds the binding only if all of them are present. The first
 * missing id stops the walk and becomes the message of a NullPointerException, so later views are
 * never looked up.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ScreenLyricViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same FrameLayout that bind also stores in parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View alignView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ConstraintLayout editConstraintRoot;

  @NonNull
  public final FrameLayout editRoot;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FrameLayout imagePanel;

  @NonNull
  public final ConstraintLayout lyricConstraintRoot;

  @NonNull
  public final TextView lyricContent;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind fills it from the cast root, so it is the same object as getRoot().
   */
  @NonNull
  public final FrameLayout parent;

  /**
   * Unlike parent, this is a child found by R.id.root, so it is a MotionLayout inside the root and
   * not the object getRoot() returns.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View topInsetView;

  @NonNull
  public final FrameLayout topInsetViewParent;

  /**
   * Private, and bind is the sole caller. The twenty-five arguments must stay in this order,
   * because many share the TextView, View or FrameLayout types and a swap would still compile.
   */
  private ScreenLyricViewerBinding(@NonNull FrameLayout rootView, @NonNull View alignView,
      @NonNull ImageView back, @NonNull View bottomGradient, @NonNull TextView cancel,
      @NonNull TextView copy, @NonNull TextView description, @NonNull View divider,
      @NonNull TextView edit, @NonNull ConstraintLayout editConstraintRoot,
      @NonNull FrameLayout editRoot, @NonNull EditText editText, @NonNull RoundedImageView image,
      @NonNull FrameLayout imagePanel, @NonNull ConstraintLayout lyricConstraintRoot,
      @NonNull TextView lyricContent, @NonNull ImageView menu,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout parent,
      @NonNull MotionLayout root, @NonNull TextView save, @NonNull TextView title,
      @NonNull View topGradient, @NonNull View topInsetView,
      @NonNull FrameLayout topInsetViewParent) {
    this.rootView = rootView;
    this.alignView = alignView;
    this.back = back;
    this.bottomGradient = bottomGradient;
    this.cancel = cancel;
    this.copy = copy;
    this.description = description;
    this.divider = divider;
    this.edit = edit;
    this.editConstraintRoot = editConstraintRoot;
    this.editRoot = editRoot;
    this.editText = editText;
    this.image = image;
    this.imagePanel = imagePanel;
    this.lyricConstraintRoot = lyricConstraintRoot;
    this.lyricContent = lyricContent;
    this.menu = menu;
    this.nestedScrollView = nestedScrollView;
    this.parent = parent;
    this.root = root;
    this.save = save;
    this.title = title;
    this.topGradient = topGradient;
    this.topInsetView = topInsetView;
    this.topInsetViewParent = topInsetViewParent;
  }

  /**
   * Returns the FrameLayout root, narrowing the View return type of ViewBinding, so callers get
   * the concrete layout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLyricViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLyricViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching is done by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_lyric_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLyricViewerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.align_view;
      // Lookups search beneath rootView, and the found view is cast to the declared type at the
      // assignment. An id on a view of another class therefore throws ClassCastException rather
      // than breaking out.
      View alignView = ViewBindings.findChildViewById(rootView, id);
      if (alignView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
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

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_constraint_root;
      ConstraintLayout editConstraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (editConstraintRoot == null) {
        break missingId;
      }

      id = R.id.edit_root;
      FrameLayout editRoot = ViewBindings.findChildViewById(rootView, id);
      if (editRoot == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image;
      // The image is declared as RoundedImageView, so a plain ImageView under R.id.image fails the
      // cast here.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_panel;
      FrameLayout imagePanel = ViewBindings.findChildViewById(rootView, id);
      if (imagePanel == null) {
        break missingId;
      }

      id = R.id.lyric_constraint_root;
      ConstraintLayout lyricConstraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyricConstraintRoot == null) {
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

      // The root is cast here, after seventeen lookups. A root that is not a FrameLayout throws
      // ClassCastException only once those children were all found.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.root;
      MotionLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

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

      // Last check: once topInsetViewParent is found, every required view exists and the
      // constructor call below receives no null.
      id = R.id.topInsetViewParent;
      FrameLayout topInsetViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topInsetViewParent == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView argument; it is the same object already
      // held in parent.
      return new ScreenLyricViewerBinding((FrameLayout) rootView, alignView, back, bottomGradient,
          cancel, copy, description, divider, edit, editConstraintRoot, editRoot, editText, image,
          imagePanel, lyricConstraintRoot, lyricContent, menu, nestedScrollView, parent, root, save,
          title, topGradient, topInsetView, topInsetViewParent);
    }
    // Only a break reaches here. Example: with back found and bottom_gradient missing, id holds
    // R.id.bottom_gradient, so the message is the fixed prefix followed by that id's full resource
    // name, and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
