/*
 * Inflates and binds the floating search layout: a ConstraintLayout root with five child views
 * exposed as final public fields. The inflate overloads end in bind, which finds each child by id
 * in a fixed order. bind builds the binding only when all five are present and otherwise throws
 * naming the first missing id.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.ui.widget.view.MPSearchView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenSearchFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MPSearchView searchView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout statusBarParent;

  private ScreenSearchFloatingBinding(@NonNull ConstraintLayout rootView, @NonNull View dimView,
      @NonNull RecyclerView recyclerView, @NonNull MPSearchView searchView,
      @NonNull View statusBar, @NonNull FrameLayout statusBarParent) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.statusBarParent = statusBarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation without attaching. addView attaches
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ScreenSearchFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_search_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id and ClassCastException for a view or root
   * of the wrong type. No partial binding is returned.
   */
  @NonNull
  public static ScreenSearchFloatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These lookups use the ids dimView and recyclerView, not the underscored dim_view and
      // recycler_view that the queue bindings use. Renaming an id in the layout must be matched
      // here.
      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      MPSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ScreenSearchFloatingBinding((ConstraintLayout) rootView, dimView, recyclerView,
          searchView, statusBar, statusBarParent);
    }
    // If, say, search_view is absent, id still holds it and the message ends in id/search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
