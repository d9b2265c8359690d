/*
 * Binds the playlist-list tab layout's recycler view and spring-back container to final fields.
 * Here the list is typed as a plain RecyclerView rather than a fast-scroll one. The inflate
 * overloads inflate screen_tab_playlist_list and pass the root to bind, which looks up both ids in
 * turn and throws naming the first one that is absent.
 */
package ai.fenvavex.pureplayer.databinding;

import ai.fenvavex.pureplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;

public final class ScreenTabPlaylistListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view under this id that is not a RecyclerView fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringBackLayout springBackLayout;

  /**
   * Reached only from bind, once both lookups have returned views.
   */
  private ScreenTabPlaylistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SpringBackLayout springBackLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.springBackLayout = springBackLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTabPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent without being attached, so the root itself comes
    // back; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_tab_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabPlaylistListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recycler_view is checked before springBackLayout, so when both are missing, recycler_view is
    // the one named.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ScreenTabPlaylistListBinding((ConstraintLayout) rootView, recyclerView,
          springBackLayout);
    }
    // Resolves id, which holds the failed lookup, to a name such as one ending in
    // ":id/recycler_view" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
