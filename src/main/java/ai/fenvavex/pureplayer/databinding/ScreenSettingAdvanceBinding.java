/*
 * Binds the views of the screen_setting_advance layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id and fails on the first one absent. bind can also be
 * called directly on a tree inflated elsewhere. The root is held in rootView and returned by
 * getRoot, and the public root field is that same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenSettingAdvanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView buttonOne;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field, so it is always the
   * same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  private ScreenSettingAdvanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView buttonOne, @NonNull ConstraintLayout root,
      @NonNull View statusBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonOne = buttonOne;
    this.root = root;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSettingAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done separately below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_setting_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSettingAdvanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_one;
      TextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before status_bar or title are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScreenSettingAdvanceBinding((ConstraintLayout) rootView, backButton, buttonOne,
          root, statusBar, title);
    }
    // Reached only by a break, so id still holds the first lookup that came back null. For
    // example, a tree lacking both button_one and title reports button_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
