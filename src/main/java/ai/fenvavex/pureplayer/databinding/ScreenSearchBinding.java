/*
 * Inflates the search screen layout and wraps its ConstraintLayout root, exposing no child views.
 * Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ScreenSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScreenSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no lookups, so it cannot fail on missing children.
   */
  @NonNull
  public static ScreenSearchBinding bind(@NonNull View rootView) {
    // An explicit check throws NullPointerException with the message "rootView" instead of failing
    // later inside the cast. A non-null root that is not a ConstraintLayout still throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenSearchBinding((ConstraintLayout) rootView);
  }
}
