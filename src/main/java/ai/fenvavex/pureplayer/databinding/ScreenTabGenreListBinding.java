/*
 * Wraps the genre-list tab layout, whose only exposed view is the root itself. bind skips id
 * lookups, checks the root for null, casts it to ConstraintLayout and stores that one object both
 * in rootView, which getRoot returns, and in the public root field.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenTabGenreListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ScreenTabGenreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTabGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams, so the inflated root comes back, and attaches it below
    // only when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_tab_genre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabGenreListBinding bind(@NonNull View rootView) {
    // A null root would pass the casts unchanged and fill both fields with null, so it fails here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new ScreenTabGenreListBinding((ConstraintLayout) rootView, root);
  }
}
