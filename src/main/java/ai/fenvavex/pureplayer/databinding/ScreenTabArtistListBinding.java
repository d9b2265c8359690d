/*
 * Binds the artist-list tab layout's fast-scroll recycler view and its spring-back container to
 * final fields. Both inflate overloads inflate screen_tab_artist_list and pass the root to bind.
 * bind looks up the two ids in turn and throws, naming the first one that is absent, or returns an
 * instance holding the root cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBindings;

import com.ldt.springback.view.SpringBackLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ScreenTabArtistListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final SpringBackLayout springBackLayout;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ScreenTabArtistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull SpringBackLayout springBackLayout) {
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
  public static ScreenTabArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabArtistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root gets LayoutParams from parent but is not attached here, so the root itself
    // is returned; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_tab_artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabArtistListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is recycler_view, then springBackLayout. If both are missing, the message names
    // recycler_view, because the block is left at the first miss.
    missingId: {
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ScreenTabArtistListBinding((ConstraintLayout) rootView, recyclerView,
          springBackLayout);
    }
    // id still holds whichever lookup failed, so the message ends in that id's entry name, such as
    // ":id/springBackLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
